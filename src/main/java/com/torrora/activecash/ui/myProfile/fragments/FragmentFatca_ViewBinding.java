/*
 * Binds the views of a layout to fields of a FragmentFatca, routes their clicks and focus changes
 * back to that fragment, and undoes both on unbind. The constructor looks up each view by resource
 * id inside the source hierarchy, casts it to the field's type, and assigns it to the fragment.
 * Views that get listeners are also kept in private fields of this binder, so unbind can detach
 * the listeners later. Ten picker fields get a debounced click listener calling clickFunction and
 * a focus listener calling focusChangeFunction. Four more fields get only the click listener, and
 * the back and submit buttons call their own handlers. The constructor runs once first; unbind may
 * then run once, and a second call throws.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Serves as the Unbinder for one fragment instance. Holding the listener-bearing views separately
 * lets unbind clear their listeners even though the fragment's own fields are nulled first.
 */
public class FragmentFatca_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value is what unbind treats as "already
     * cleared", so it doubles as the single-use guard.
     */
    private FragmentFatca target;

    /**
     * Typed as plain View because it is only used to remove listeners, never to read text. Each of
     * the sixteen fields below follows the same pattern and is nulled in unbind after its
     * listeners are removed.
     */
    private View genderEditView;
    private View maritalStatusEditView;
    private View countryOfBirthEditView;
    private View occupationEditView;
    private View incomeRangeEditView;
    private View taxStatusEditView;
    private View politicalStatusEditView;
    private View taxResidualCountryEditView;
    private View mobileBelongsToEditView;
    private View emailBelongsToEditView;
    private View namePrefixView;
    private View motherNamePrefixView;
    private View fatherNamePrefixView;
    private View addressTypeEditTextView;
    private View backButtonView;
    private View submitButtonView;

    /**
     * Must run on the main thread, like all view access. Every lookup uses the required variant,
     * so an id absent from source throws and stops binding part-way, with only the earlier fields
     * assigned.
     */
    @UiThread
    public FragmentFatca_ViewBinding(final FragmentFatca target, View source) {
        this.target = target;
        // Scratch holder reused for each view that needs both a field and listeners. It lets one
        // lookup feed the cast, the stored copy and the listener calls.
        View view;

        // The yes and no buttons are bound on their own and also through their group at
        // mRadio_option further down. The fragment can therefore read either the single buttons or
        // the group's checked state.
        target.yesSelected = Utils.findRequiredViewAsType(source, R.id.radio_option_yes, "field 'yesSelected'", RadioButton.class);
        target.noSelected = Utils.findRequiredViewAsType(source, R.id.radio_option_no, "field 'noSelected'", RadioButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source,
                R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source,
                R.id.name_edit, "field 'nameEdit'", EditText.class);
        target.emailEdit = Utils.findRequiredViewAsType(source,
                R.id.email_edit, "field 'emailEdit'", EditText.class);

        // Lookup and cast are split so the untyped view can be kept for unbind. The description
        // string names the field and both handler methods; it only serves as text for the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.gender_edit, "field 'genderEdit', method 'clickFunction', and method 'focusChangeFunction'");
        // Throws if the view found under this id is not an EditText. The id is passed again only
        // so the error can name it.
        target.genderEdit = Utils.castView(view, R.id.gender_edit, "field 'genderEdit'", EditText.class);
        // Kept here because target.genderEdit is set to null in unbind before the listeners are
        // removed. This copy is what the removal uses.
        genderEditView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending. A quick double tap across two bound views therefore runs
        // only the first handler. The listener goes through InstrumentationCallbacks instead of
        // view.setOnClickListener, and unbind removes it the same way.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The closure captures the constructor's target parameter, not this.target. It
                // keeps calling the fragment until the listener itself is removed, which is why
                // unbind clears every listener and does not rely only on nulling target.
                target.clickFunction(p0);
            }
        });
        // Not debounced. It fires both when the field gains focus and when it loses it, so each
        // picker reports every focus transition.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // p1 is true when the view gains focus and false when it loses it.
                // focusChangeFunction gets the view as well, because all ten pickers share this
                // one handler.
                target.focusChangeFunction(p0, p1);
            }
        });

        // The resource id is spelled marita_status_edit and must match the layout as it stands.
        // The field name maritalStatusEdit is unrelated to the id spelling.
        view = Utils.findRequiredView(source, R.id.marita_status_edit, "field 'maritalStatusEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.maritalStatusEdit = Utils.castView(view, R.id.marita_status_edit, "field 'maritalStatusEdit'", EditText.class);
        maritalStatusEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same shared handler as for gender. clickFunction tells the pickers apart only
                // through the view passed in.
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Same click-plus-focus wiring as the gender field; only the id, field and stored copy
        // differ.
        view = Utils.findRequiredView(source, R.id.country_of_birth_edit, "field 'countryOfBirthEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.countryOfBirthEdit = Utils.castView(view, R.id.country_of_birth_edit, "field 'countryOfBirthEdit'", EditText.class);
        countryOfBirthEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Plain text field with no listener. Its taps and focus changes never reach the fragment
        // through this binder.
        target.placeOfBirthEdit = Utils.findRequiredViewAsType(source,
                R.id.place_of_birth_edit, "field 'placeOfBirthEdit'", EditText.class);

        // Picker wiring identical to the gender field.
        view = Utils.findRequiredView(source, R.id.occupation_edit, "field 'occupationEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.occupationEdit = Utils.castView(view, R.id.occupation_edit, "field 'occupationEdit'", EditText.class);
        occupationEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Picker wiring identical to the gender field.
        view = Utils.findRequiredView(source, R.id.income_range_edit, "field 'incomeRangeEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.incomeRangeEdit = Utils.castView(view, R.id.income_range_edit, "field 'incomeRangeEdit'", EditText.class);
        incomeRangeEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Picker wiring identical to the gender field.
        view = Utils.findRequiredView(source, R.id.tax_status_edit, "field 'taxStatusEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.taxStatusEdit = Utils.castView(view, R.id.tax_status_edit, "field 'taxStatusEdit'", EditText.class);
        taxStatusEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Bound without listeners, like the other free-text fields.
        target.fatherOrSpouseEdit = Utils.findRequiredViewAsType(source,
                R.id.father_spouse_edit, "field 'fatherOrSpouseEdit'", EditText.class);

        // Picker wiring identical to the gender field.
        view = Utils.findRequiredView(source, R.id.political_status_edit, "field 'politicalStatusEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.politicalStatusEdit = Utils.castView(view, R.id.political_status_edit, "field 'politicalStatusEdit'", EditText.class);
        politicalStatusEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Picker wiring identical to the gender field; the id name is used exactly as it is.
        view = Utils.findRequiredView(source, R.id.tax_residual_country_edit, "field 'taxResidualCountryEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.taxResidualCountryEdit = Utils.castView(view, R.id.tax_residual_country_edit, "field 'taxResidualCountryEdit'", EditText.class);
        taxResidualCountryEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Free-text field, no listeners; the field name spells IDEdit while its wrapper below is
        // taxPayerIdTil.
        target.taxPayerIDEdit = Utils.findRequiredViewAsType(source,
                R.id.tax_payer_id_edit, "field 'taxPayerIDEdit'", EditText.class);

        // Picker wiring identical to the gender field.
        view = Utils.findRequiredView(source, R.id.mobile_belongs_to_edit, "field 'mobileBelongsToEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.mobileBelongsToEdit = Utils.castView(view, R.id.mobile_belongs_to_edit, "field 'mobileBelongsToEdit'", EditText.class);
        mobileBelongsToEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // Last of the ten views that get both a click and a focus listener.
        view = Utils.findRequiredView(source, R.id.email_belongs_to_edit, "field 'emailBelongsToEdit', method 'clickFunction', and method 'focusChangeFunction'");
        target.emailBelongsToEdit = Utils.castView(view, R.id.email_belongs_to_edit, "field 'emailBelongsToEdit'", EditText.class);
        emailBelongsToEditView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeFunction(p0, p1);
            }
        });

        // The TextInputLayout wrappers are looked up separately from the EditTexts inside them,
        // each by its own id. A layout that drops a wrapper id fails binding even if the inner
        // field is still present.
        target.nameTil = Utils.findRequiredViewAsType(source,
                R.id.name_til, "field 'nameTil'", TextInputLayout.class);
        target.emailTil = Utils.findRequiredViewAsType(source,
                R.id.email_til, "field 'emailTil'", TextInputLayout.class);
        // Plain mobile field placed among the wrappers; it has no listener.
        target.mobileEdit = Utils.findRequiredViewAsType(source,
                R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
        target.genderTil = Utils.findRequiredViewAsType(source,
                R.id.gender_til, "field 'genderTil'", TextInputLayout.class);
        target.maritalStatusTil = Utils.findRequiredViewAsType(source,
                R.id.marital_status_til, "field 'maritalStatusTil'", TextInputLayout.class);
        target.countryOfBirthTil = Utils.findRequiredViewAsType(source,
                R.id.country_of_birth_til, "field 'countryOfBirthTil'", TextInputLayout.class);
        target.placeOfBirthTil = Utils.findRequiredViewAsType(source,
                R.id.place_of_birth_til, "field 'placeOfBirthTil'", TextInputLayout.class);
        target.occupationTil = Utils.findRequiredViewAsType(source,
                R.id.occupation_til, "field 'occupationTil'", TextInputLayout.class);
        target.incomeRangeTil = Utils.findRequiredViewAsType(source,
                R.id.income_range_til, "field 'incomeRangeTil'", TextInputLayout.class);
        target.taxStatusTil = Utils.findRequiredViewAsType(source,
                R.id.tax_status_til, "field 'taxStatusTil'", TextInputLayout.class);
        target.fatherOrSpouseTil = Utils.findRequiredViewAsType(source,
                R.id.father_spouse_til, "field 'fatherOrSpouseTil'", TextInputLayout.class);
        target.politicalStatusTil = Utils.findRequiredViewAsType(source,
                R.id.political_status_til, "field 'politicalStatusTil'", TextInputLayout.class);
        target.taxResidualCountryTil = Utils.findRequiredViewAsType(source,
                R.id.tax_residual_country_til, "field 'taxResidualCountryTil'", TextInputLayout.class);
        target.taxPayerIdTil = Utils.findRequiredViewAsType(source,
                R.id.tax_payer_id_til, "field 'taxPayerIdTil'", TextInputLayout.class);

        // No listener here. Any checked state is read from the field directly rather than pushed
        // to the fragment.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);

        // Click listener only. Tapping the prefix reaches clickFunction, but its focus changes
        // never reach focusChangeFunction, unlike the ten pickers above.
        view = Utils.findRequiredView(source, R.id.name_prefix, "field 'mNamePrefix' and method 'clickFunction'");
        target.mNamePrefix = Utils.castView(view, R.id.name_prefix, "field 'mNamePrefix'", EditText.class);
        namePrefixView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same shared clickFunction as the pickers. The prefix is told apart only by the
                // view argument.
                target.clickFunction(p0);
            }
        });

        // Bound without a listener, like the maiden name views below. None of them get any click
        // routing from this binder.
        target.mCKYCNumberLayout = Utils.findRequiredViewAsType(source,
                R.id.input_layout_ckyc, "field 'mCKYCNumberLayout'", TextInputLayout.class);
        target.mCkycNumberEditText = Utils.findRequiredViewAsType(source,
                R.id.ckyc_number_editText, "field 'mCkycNumberEditText'", EditText.class);
        target.mMaidenPrefix = Utils.findRequiredViewAsType(source,
                R.id.maiden_name_prefix, "field 'mMaidenPrefix'", EditText.class);
        target.mMaidenNameLayout = Utils.findRequiredViewAsType(source,
                R.id.input_layout_maiden_name, "field 'mMaidenNameLayout'", TextInputLayout.class);
        target.mMaidenNameEditText = Utils.findRequiredViewAsType(source,
                R.id.maiden_name_editText, "field 'mMaidenNameEditText'", EditText.class);

        // Click-only wiring matching the name prefix. Its stored copy lets unbind clear the
        // listener.
        view = Utils.findRequiredView(source, R.id.mother_name_prefix, "field 'mMothernamePrefix' and method 'clickFunction'");
        target.mMothernamePrefix = Utils.castView(view, R.id.mother_name_prefix, "field 'mMothernamePrefix'", EditText.class);
        motherNamePrefixView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });

        target.mMotherNameLayout = Utils.findRequiredViewAsType(source,
                R.id.input_layout_mother_name, "field 'mMotherNameLayout'", TextInputLayout.class);
        target.mMotherNameEditText = Utils.findRequiredViewAsType(source,
                R.id.mother_name_editText, "field 'mMotherNameEditText'", EditText.class);

        // Click-only wiring matching the name prefix.
        view = Utils.findRequiredView(source, R.id.father_name_prefix, "field 'mFatherNamePrefix' and method 'clickFunction'");
        target.mFatherNamePrefix = Utils.castView(view, R.id.father_name_prefix, "field 'mFatherNamePrefix'", EditText.class);
        fatherNamePrefixView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });

        target.mAddressTypeLayout = Utils.findRequiredViewAsType(source,
                R.id.address_type_til, "field 'mAddressTypeLayout'", TextInputLayout.class);

        // Click-only wiring. The address type field routes taps to clickFunction while its wrapper
        // above gets no listener.
        view = Utils.findRequiredView(source, R.id.address_type_edittext, "field 'mAddressTypeEditText' and method 'clickFunction'");
        target.mAddressTypeEditText = Utils.castView(view, R.id.address_type_edittext, "field 'mAddressTypeEditText'", EditText.class);
        addressTypeEditTextView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFunction(p0);
            }
        });

        // Date-of-birth field with no listener. It is bound only so the fragment can read or set
        // it.
        target.mDOBEditText = Utils.findRequiredViewAsType(source,
                R.id.dob_editText, "field 'mDOBEditText'", EditText.class);

        // Group holding the yes and no buttons bound at the top.
        target.mRadio_option = Utils.findRequiredViewAsType(source,
                R.id.radio_option, "field 'mRadio_option'", RadioGroup.class);

        // Only a method is bound, no field. The view is kept solely so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClicked'");
        backButtonView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Takes no arguments, unlike clickFunction. The back button needs no view to
                // identify it.
                target.backButtonClicked();
            }
        });

        // Same method-only binding as the back button.
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitButtonClicked'");
        submitButtonView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced like every click here, so a rapid second tap does not submit twice
                // through this listener.
                target.submitButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads into a local before clearing the field. The null check turns a second unbind into
        // an IllegalStateException instead of a silent no-op.
        FragmentFatca target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step failed, a retry would hit the
        // guard.
        this.target = null;

        // Every field assigned in the constructor is nulled, so the fragment holds no views after
        // unbinding. Fields left set here would keep the old hierarchy reachable.
        target.yesSelected = null;
        target.noSelected = null;
        target.scrollView = null;
        target.nameEdit = null;
        target.emailEdit = null;
        target.genderEdit = null;
        target.maritalStatusEdit = null;
        target.countryOfBirthEdit = null;
        target.placeOfBirthEdit = null;
        target.occupationEdit = null;
        target.incomeRangeEdit = null;
        target.taxStatusEdit = null;
        target.fatherOrSpouseEdit = null;
        target.politicalStatusEdit = null;
        target.taxResidualCountryEdit = null;
        target.taxPayerIDEdit = null;
        target.mobileBelongsToEdit = null;
        target.emailBelongsToEdit = null;
        target.nameTil = null;
        target.emailTil = null;
        target.mobileEdit = null;
        target.genderTil = null;
        target.maritalStatusTil = null;
        target.countryOfBirthTil = null;
        target.placeOfBirthTil = null;
        target.occupationTil = null;
        target.incomeRangeTil = null;
        target.taxStatusTil = null;
        target.fatherOrSpouseTil = null;
        target.politicalStatusTil = null;
        target.taxResidualCountryTil = null;
        target.taxPayerIdTil = null;
        target.checkBox = null;
        target.mNamePrefix = null;
        target.mCKYCNumberLayout = null;
        target.mCkycNumberEditText = null;
        target.mMaidenPrefix = null;
        target.mMaidenNameLayout = null;
        target.mMaidenNameEditText = null;
        target.mMothernamePrefix = null;
        target.mMotherNameLayout = null;
        target.mMotherNameEditText = null;
        target.mFatherNamePrefix = null;
        target.mAddressTypeLayout = null;
        target.mAddressTypeEditText = null;
        target.mDOBEditText = null;
        target.mRadio_option = null;

        // Passing null through the same InstrumentationCallbacks path removes the listener
        // installed in the constructor. Without this the captured target would still receive
        // clicks and focus changes.
        InstrumentationCallbacks.setOnClickListenerCalled(genderEditView, null);
        // Only the ten pickers got a focus listener, so only they need this second call.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(genderEditView, null);
        genderEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(maritalStatusEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(maritalStatusEditView, null);
        maritalStatusEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(countryOfBirthEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(countryOfBirthEditView, null);
        countryOfBirthEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(occupationEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(occupationEditView, null);
        occupationEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(incomeRangeEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(incomeRangeEditView, null);
        incomeRangeEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(taxStatusEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(taxStatusEditView, null);
        taxStatusEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(politicalStatusEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(politicalStatusEditView, null);
        politicalStatusEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(taxResidualCountryEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(taxResidualCountryEditView, null);
        taxResidualCountryEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(mobileBelongsToEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(mobileBelongsToEditView, null);
        mobileBelongsToEditView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(emailBelongsToEditView, null);
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(emailBelongsToEditView, null);
        emailBelongsToEditView = null;
        // The prefixes and address type field never had a focus listener, so only the click
        // listener is cleared for them.
        InstrumentationCallbacks.setOnClickListenerCalled(namePrefixView, null);
        namePrefixView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(motherNamePrefixView, null);
        motherNamePrefixView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(fatherNamePrefixView, null);
        fatherNamePrefixView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(addressTypeEditTextView, null);
        addressTypeEditTextView = null;
        // The two buttons only had click listeners; clearing them ends all routing from this
        // binder to the fragment.
        InstrumentationCallbacks.setOnClickListenerCalled(backButtonView, null);
        backButtonView = null;
        InstrumentationCallbacks.setOnClickListenerCalled(submitButtonView, null);
        submitButtonView = null;
    }
}
