/*
 * Collects a customer's identity, contact, birth, occupation, income, tax status, political status
 * and foreign tax residency answers, then writes them as codes into the shared CreateFolioRequest
 * and hands it to the host through startNomineeFragment. Text edits, most picker choices, the
 * radio group and the declaration checkbox each reload a JSON draft from MyProfilePresenter, set
 * one field and save it back. A later visit with isDropCart set can then rebuild the form in
 * preFillData. Picker fields hold an index into a names array, and submission maps that index into
 * a parallel codes array. onCreateView fixes the order of steps: bind, inject, prefill or seed
 * defaults, then attach listeners.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.data.model.registrationDropCart.EventFatcaDetailsModel;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myProfile.MyProfileMvpView;
import com.torrora.activecash.ui.myProfile.MyProfilePresenter;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Must be hosted by an Activity that implements OnFragmentInteractionListener. Its only
 * MyProfileMvpView callback is an empty one.
 */
public class FragmentFatca extends Fragment implements MyProfileMvpView {
    /**
     * Log tag, used when the stored draft JSON fails to parse.
     */
    public static final String TAG = FragmentFatca.class.getSimpleName();
    /**
     * Host callbacks, set in onAttachToContext and cleared in onDetach. onCreateView, preFillData
     * and submitButtonClicked all call through it, so they depend on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    /**
     * Request carried in from earlier steps through the arguments. submitButtonClicked fills its
     * inner request, stores the object in the draft and passes that same object to the nominee
     * step.
     */
    private CreateFolioRequest createFolioRequest;

    @BindView(R.id.name_edit)
    public EditText nameEdit;
    @BindView(R.id.email_edit)
    public EditText emailEdit;
    @BindView(R.id.mobile_edit)
    public EditText mobileEdit;

    @BindView(R.id.gender_edit)
    public EditText genderEdit;
    @BindView(R.id.mobile_belongs_to_edit)
    public EditText mobileBelongsToEdit;
    @BindView(R.id.email_belongs_to_edit)
    public EditText emailBelongsToEdit;
    @BindView(R.id.country_of_birth_edit)
    public EditText countryOfBirthEdit;
    @BindView(R.id.place_of_birth_edit)
    public EditText placeOfBirthEdit;
    @BindView(R.id.occupation_edit)
    public EditText occupationEdit;
    @BindView(R.id.income_range_edit)
    public EditText incomeRangeEdit;
    @BindView(R.id.tax_status_edit)
    public EditText taxStatusEdit;
    @BindView(R.id.political_status_edit)
    public EditText politicalStatusEdit;
    @BindView(R.id.tax_residual_country_edit)
    public EditText taxResidualCountryEdit;
    @BindView(R.id.tax_payer_id_edit)
    public EditText taxPayerIDEdit;
    @BindView(R.id.father_spouse_edit)
    public EditText fatherOrSpouseEdit;
    @BindView(R.id.marita_status_edit)
    public EditText maritalStatusEdit;


    @BindView(R.id.ckyc_number_editText)
    public EditText mCkycNumberEditText;
    @BindView(R.id.input_layout_ckyc)
    public TextInputLayout mCKYCNumberLayout;

    @BindView(R.id.dob_editText)
    public EditText mDOBEditText;


    @BindView(R.id.name_til)
    public TextInputLayout nameTil;
    @BindView(R.id.email_til)
    public TextInputLayout emailTil;
    @BindView(R.id.gender_til)
    public TextInputLayout genderTil;
    @BindView(R.id.country_of_birth_til)
    public TextInputLayout countryOfBirthTil;
    @BindView(R.id.place_of_birth_til)
    public TextInputLayout placeOfBirthTil;
    @BindView(R.id.occupation_til)
    public TextInputLayout occupationTil;
    @BindView(R.id.income_range_til)
    public TextInputLayout incomeRangeTil;
    @BindView(R.id.tax_status_til)
    public TextInputLayout taxStatusTil;
    @BindView(R.id.marital_status_til)
    public TextInputLayout maritalStatusTil;
    @BindView(R.id.political_status_til)
    public TextInputLayout politicalStatusTil;
    @BindView(R.id.tax_residual_country_til)
    public TextInputLayout taxResidualCountryTil;
    @BindView(R.id.tax_payer_id_til)
    public TextInputLayout taxPayerIdTil;
    @BindView(R.id.father_spouse_til)
    public TextInputLayout fatherOrSpouseTil;
    @BindView(R.id.address_type_til)
    public TextInputLayout mAddressTypeLayout;

    @BindView(R.id.address_type_edittext)
    public EditText mAddressTypeEditText;

    /**
     * Declaration checkbox. validate refuses to pass while it is unchecked, its state is saved to
     * the draft as TnC, and its label gets a clickable span in setTermsAndConditionFunctionality.
     */
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.radio_option_yes)
    public RadioButton yesSelected;
    @BindView(R.id.radio_option_no)
    public RadioButton noSelected;
    /**
     * Yes/No group whose listener, set in onCreateView, toggles the tax-residency fields and
     * BCNT_flag and saves TaxResidency into the draft.
     */
    @BindView(R.id.radio_option)
    public RadioGroup mRadio_option;

    /**
     * Indices into relationship_name and relationship_code. They start at 0 rather than -1, so the
     * first relationship is preselected by doDefaultRelationSelection, and validate has no check
     * for them.
     */
    private int mobileBelongsToVal = 0;
    private int emailBelongsToVal = 0;
    /**
     * Picker indices into the matching name and code arrays, where -1 means nothing was picked.
     * validate rejects -1 for gender, country of birth, occupation, income, tax status and
     * political status, and for tax residual country only when BCNT_flag is "Y". Marital status
     * and address type are never checked.
     */
    private int gender = -1;
    private int maritalStatus = -1;
    private int countryOfBirth = -1;
    private int occupation = -1;
    private int incomeRange = -1;
    private int taxStatus = -1;
    private int politicalStatus = -1;
    private int taxResidualCountry = -1;
    private int address_type = -1;

    /**
     * Working copy of the draft. Nearly every handler replaces it with a fresh parse of the
     * presenter's stored JSON before setting a field, so the stored string, not this object, holds
     * the current state.
     */
    private EventFatcaDetailsModel eventFatcaDetailsModel;

    /**
     * Holds "Y" or "N" and is switched only by initRadioYes and initRadioNo. It decides whether
     * validate demands the tax-residency country and payer ID, and whether submit sends them or
     * sends nulls.
     */
    private String BCNT_flag = "N";
    /**
     * Read in onCreate from the host activity's "Flow_Type" intent extra.
     */
    private String mFlowType = "";
    /**
     * Applicant name from the arguments. customiseFields shows it and locks the name field when it
     * is non-empty.
     */
    private String name;

    /**
     * When true, onCreateView rebuilds the form from the stored draft in preFillData instead of
     * seeding defaults in customiseFields.
     */
    private Boolean isDropCart = false;

    /**
     * Injected in onCreateView after view binding. Every draft read and write goes through it, so
     * no code that uses it may run before that injection.
     */
    @Inject
    public MyProfilePresenter myProfilePresenter;

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;


    /**
     * The prefix fields are filled only through their pickers. They are never saved to the draft
     * or copied into the request.
     */
    @BindView(R.id.name_prefix)
    public EditText mNamePrefix;
    @BindView(R.id.maiden_name_prefix)
    public EditText mMaidenPrefix;

    @BindView(R.id.father_name_prefix)
    public EditText mFatherNamePrefix;

    @BindView(R.id.mother_name_prefix)
    public EditText mMothernamePrefix;


    @BindView(R.id.input_layout_mother_name)
    public TextInputLayout mMotherNameLayout;
    @BindView(R.id.mother_name_editText)
    public EditText mMotherNameEditText;
    @BindView(R.id.input_layout_maiden_name)
    public TextInputLayout mMaidenNameLayout;
    @BindView(R.id.maiden_name_editText)
    public EditText mMaidenNameEditText;

    /**
     * The argument keys written here must match the ones onCreate reads back. The request is
     * stored as a Serializable.
     */
    public static FragmentFatca newInstance(String name, CreateFolioRequest createFolioRequest, Boolean isDropCart) {
        FragmentFatca fragment = new FragmentFatca();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putSerializable("create_folio_request", createFolioRequest);
        args.putBoolean("IS_Drop_cart", isDropCart);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only forwards to the superclass. The host listener is wired in the Context overload.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The Activity cast sits outside the try, so a non-Activity context fails with a plain
     * ClassCastException. An Activity that lacks the interface fails with the descriptive message
     * instead.
     */
    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are checked for null here, but customiseFields dereferences name and
        // createFolioRequest. Those arguments are therefore required in practice, which
        // newInstance provides.
        if (getArguments() != null) {
            name = getArguments().getString("name");
            createFolioRequest = (CreateFolioRequest) getArguments().getSerializable("create_folio_request");
            isDropCart = getArguments().getBoolean("IS_Drop_cart", false);
        }
        // Needs the host activity, which is guaranteed at onCreate because attachment has already
        // happened.
        mFlowType = getActivity().getIntent().getStringExtra("Flow_Type");
        // Analytics event recording that this form was opened. submitButtonClicked fires the
        // matching submitted event.
        NotifyVisitorEventList.fireEvent(getActivity(), "Fatca_Information_Visited");
        // Empty starting model. Both onCreateView paths replace it from the stored draft.
        eventFatcaDetailsModel = new EventFatcaDetailsModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fatca, container, false);
        // Binding must come first, because every step below touches the bound views.
        ButterKnife.bind(this, mRootView);
        // Uses mListener, which onAttachToContext has already set by the time the view is created.
        mListener.setActionBarTitle(getString(R.string.login_action_bar_text));
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Shows the first relationship name for mobile and email, matching the default indices of
        // 0. In the prefill path, preFillData then overwrites both with the saved text.
        doDefaultRelationSelection();
        // Prefill and defaults run before addListener and before the radio and checkbox listeners
        // exist. Their setText and setChecked calls therefore don't fire a draft save for each
        // field.
        if (isDropCart) {
            preFillData();
        } else {
            customiseFields();
        }
        setTermsAndConditionFunctionality();


        // The two branches run in different orders. No saves TaxResidency=false and then hides the
        // fields. Yes first reveals the fields and sets BCNT_flag, then saves true. Both reload
        // the stored draft so that other saved fields survive.
        mRadio_option.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.radio_option_no) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();
                eventFatcaDetailsModel.setTaxResidency(false);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
                initRadioNo();
            }
            else if (checkedId == R.id.radio_option_yes) {
                initRadioYes();
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();
                eventFatcaDetailsModel.setTaxResidency(true);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        });


        // Runs after prefill, so restored picker texts are already in place when typing is
        // blocked.
        disableEditBoxes();
        // Reports step 1 to the host.
        mListener.setIndicator(1);
        // Shows the father/spouse field when the restored tax status index is 0. On a fresh form
        // taxStatus is still -1, so nothing happens. enableFatherOrSpouse also clears the field's
        // text.
        if (taxStatus == 0)
            enableFatherOrSpouse();
        updateUIForAadhaar();
        // Watchers are attached last, so the programmatic fills above did not each trigger a draft
        // save. Any setText after this point does.
        addListener();
        return mRootView;
    }

    /**
     * A non-null inner request hides the CKYC, prefix, maiden name, mother name, address type and
     * marital status views, and re-enables gender. In the fresh path customiseFields has already
     * dereferenced getRequest(), so there it is non-null and these views are always hidden.
     */
    private void updateUIForAadhaar() {
        if (createFolioRequest.getRequest() != null) {
            mCKYCNumberLayout.setVisibility(View.GONE);
            mNamePrefix.setVisibility(View.GONE);
            mMaidenPrefix.setVisibility(View.GONE);
            mMaidenNameLayout.setVisibility(View.GONE);
            mMothernamePrefix.setVisibility(View.GONE);
            mMotherNameLayout.setVisibility(View.GONE);
            mFatherNamePrefix.setVisibility(View.GONE);
            mAddressTypeLayout.setVisibility(View.GONE);
            maritalStatusTil.setVisibility(View.GONE);
            // Gender stays untypable even when enabled, because disableEditBoxes has already
            // removed its key listener. It is still filled only through its picker.
            genderEdit.setEnabled(true);

        }

    }

    // Every edit is written straight back into the saved FATCA draft model.
    private void addListener() {

        // onTextChanged fires for typing and for any setText after attachment, including the trim
        // in validate. Each change re-parses the stored JSON, sets the name and saves, so values
        // saved by other handlers are kept. Clearing the field stores an empty string.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setName(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        // validate never checks the date of birth. Whatever text it holds is saved as-is, while
        // the request keeps the DOB that customiseFields copied into it.
        mDOBEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setDob(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Saves the raw text, including any spaces. validate later trims the view's text, which
        // fires this watcher again and stores the trimmed value.
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setEmailId(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // validate does not check the mobile number. submitButtonClicked copies whatever this
        // field holds into the request.
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setMobile(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Fires when openMobileRelationSelect sets the text. The draft then holds both the
        // relation name, saved here, and its index, saved by the picker right after.
        mobileBelongsToEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setMobileBelongsTo(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Like the mobile relation watcher: the email relation picker's setText triggers it, and
        // the picker then saves the index separately.
        emailBelongsToEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setEmailBelongsTo(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // openGenderSelect sets the text before saving the index. This watcher stores the name
        // first, and the picker's reload of the draft then keeps it when the index is added.
        genderEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setGender(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fires from the country picker's setText. The matching index is stored by
        // openCountryOfBirthSelect, and by customiseFields in the fresh path.
        countryOfBirthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setCob(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Place of birth is the only birth field typed directly. validate requires it to be
        // non-empty after trimming, and submit sends the text unchanged.
        placeOfBirthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setPob(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Stores the display name chosen by the occupation picker. The code sent on submit comes
        // from the separately saved index.
        occupationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setOccupation(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same pairing as occupation: the text is stored here and the income index is stored by
        // openIncomeRangeSelect.
        incomeRangeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setIncomeRange(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Stores the tax status name. The index that drives the father/spouse rules is saved by
        // openTaxStatusSelect and disableTaxStatusWithDefault.
        taxStatusEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setTaxStatus(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Stores the political status name, while the index saved by the picker is what submit
        // maps to the code sent as the PEP flag.
        politicalStatusEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setPoliticalStatus(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Saves the text even while initRadioNo has hidden the field, because hiding it does not
        // clear the text.
        taxResidualCountryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setTaxResidentialCountry(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The payer ID stays in the draft even after "No" is chosen, but submit sends it only when
        // BCNT_flag is "Y".
        taxPayerIDEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setTaxIdreference(s.toString());
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void customiseFields() {
        // Looks up "India" in the country name list. If that entry is missing, indexOf gives -1,
        // and validate rejects country of birth until a country is picked.
        countryOfBirth = (new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.country_options_name)))).indexOf("India");
        countryOfBirthEdit.setText("India");
        // A non-empty name from the arguments is shown and locked against both editing and focus.
        // An empty name leaves the field editable.
        if (!name.isEmpty()) {
            nameEdit.setText(name);
            nameEdit.setEnabled(false);
            nameEdit.setFocusable(false);
        }
        // The stored user email fills the email field.
        if (myProfilePresenter.getUserEmail().isEmpty() && myProfilePresenter.getUserEmail() == null) {
            emailEdit.setText("");
        } else {
            emailEdit.setText(myProfilePresenter.getUserEmail());
        }

        // If the request has no DOB, the presenter's DOB is shown and written back into the
        // request so later steps see it. Otherwise the request's DOB is shown.
        if (TextUtils.isEmpty(createFolioRequest.getRequest().getDOB())) {
            mDOBEditText.setText(myProfilePresenter.getDob());
            createFolioRequest.getRequest().setDOB(mDOBEditText.getText().toString());
        } else {
            mDOBEditText.setText(createFolioRequest.getRequest().getDOB());
        }
        // A null mobile number shows as an empty field.
        mobileEdit.setText(createFolioRequest.getRequest().getMobileNo() != null ? createFolioRequest.getRequest().getMobileNo() : "");

        // Seeds the draft with the values just shown. The text watchers aren't attached yet, so
        // nothing else would have saved them.
        eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

        eventFatcaDetailsModel.setMobile(mobileEdit.getText().toString());
        eventFatcaDetailsModel.setEmailId(emailEdit.getText().toString());
        eventFatcaDetailsModel.setDob(mDOBEditText.getText().toString());
        eventFatcaDetailsModel.setCob(countryOfBirthEdit.getText().toString());
        eventFatcaDetailsModel.setCountryOfBirthVal(countryOfBirth);
        eventFatcaDetailsModel.setName(nameEdit.getText().toString());
        myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
    }


    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference. Any later callback that reaches mListener would run without a
        // host.
        mListener = null;
    }

    @OnClick(R.id.backButton)
    public void backButtonClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Routes taps on picker-style fields to their option dialogs. The name, father and mother
     * prefixes and address type open only on click, because they are absent from the focus binding
     * below. The maiden name prefix is in neither list, so it has no picker.
     */
    @OnClick({R.id.mobile_belongs_to_edit, R.id.email_belongs_to_edit, R.id.gender_edit, R.id.marita_status_edit,
            R.id.country_of_birth_edit, R.id.occupation_edit, R.id.income_range_edit, R.id.tax_status_edit,
            R.id.political_status_edit, R.id.tax_residual_country_edit, R.id.name_prefix, R.id.father_name_prefix, R.id.mother_name_prefix, R.id.address_type_edittext})
    public void clickFunction(View view) {
        switch (view.getId()) {
            case R.id.gender_edit:
                openGenderSelect();
                break;
            case R.id.marita_status_edit:
                openMaritalSelect();
                break;
            case R.id.mobile_belongs_to_edit:
                openMobileRelationSelect();
                break;
            case R.id.email_belongs_to_edit:
                openEmailRelationSelect();
                break;
            case R.id.country_of_birth_edit:
                openCountryOfBirthSelect();
                break;
            case R.id.occupation_edit:

                openOccupationSelect();
                break;
            case R.id.income_range_edit:

                openIncomeRangeSelect();
                break;
            case R.id.tax_status_edit:

                openTaxStatusSelect();
                break;
            case R.id.political_status_edit:

                openPoliticalStatusSelect();
                break;
            case R.id.tax_residual_country_edit:

                openTaxResidualCountrySelect();
                break;
            case R.id.name_prefix:
                openNamePrefix();
                break;
            case R.id.father_name_prefix:
                openFatherPrefix();
                break;
            case R.id.mother_name_prefix:
                openMotherPrefix();
                break;
            case R.id.address_type_edittext:
                openAddressType();
                break;
        }
    }

    @OnFocusChange({R.id.mobile_belongs_to_edit, R.id.email_belongs_to_edit, R.id.gender_edit,
            R.id.country_of_birth_edit, R.id.occupation_edit, R.id.income_range_edit, R.id.tax_status_edit,
            R.id.marita_status_edit,
            R.id.political_status_edit, R.id.tax_residual_country_edit})
    public void focusChangeFunction(View view, boolean hasFocus) {
        // A picker opens when its field gains focus, as well as on click. This includes when
        // validate calls requestFocus on a picker field that failed a check.
        if (hasFocus) {
            clickFunction(view);
        }
    }

    @OnClick(R.id.submit_button)
    public void submitButtonClicked() {
        // When validate fails, it has already marked the field or shown the declaration toast. The
        // generic "Enter fields" toast is shown on top of that.
        if (validate()) {

            createFolioRequest.getRequest().setMobileNo(mobileEdit.getText().toString());
            createFolioRequest.getRequest().setEmail(emailEdit.getText().toString());
            createFolioRequest.getRequest().setApplicantName(nameEdit.getText().toString());
            // Each index picks the code at the same position as the name that was shown, so each
            // name array and its code array must stay aligned. validate has already ruled out -1
            // for these indices.
            createFolioRequest.getRequest().setGender(getResources().getStringArray(R.array.gender_options_code)[gender]);
            createFolioRequest.getRequest().setCOUNTRYOFBIRTH(getResources().getStringArray(R.array.country_options_code)[countryOfBirth]);
            // Country of citizenship is sent from the country of birth index, since the form has
            // no separate citizenship picker.
            createFolioRequest.getRequest().setCOUNTRYOFCITIZEN(getResources().getStringArray(R.array.country_options_code)[countryOfBirth]);
            createFolioRequest.getRequest().setPlaceOfBirth(placeOfBirthEdit.getText().toString());
            createFolioRequest.getRequest().setGrossAnnualIncome(getResources().getStringArray(R.array.income_range_options_code)[incomeRange]);
            createFolioRequest.getRequest().setStatusCode(getResources().getStringArray(R.array.tax_status_options_code)[taxStatus]);
            // The relationship indices default to 0, so the first relationship code is sent if the
            // user never opened these pickers.
            createFolioRequest.getRequest().setEmailBelongsTo(getResources().getStringArray(R.array.relationship_code)[emailBelongsToVal]);
            createFolioRequest.getRequest().setMobileBelongsTo(getResources().getStringArray(R.array.relationship_code)[mobileBelongsToVal]);
            // The father/spouse name is sent only for tax status index 0. Any other status sends
            // null, matching the field being hidden.
            if (taxStatus == 0)
                createFolioRequest.getRequest().setFatherOrSpouse(fatherOrSpouseEdit.getText().toString());
            else
                createFolioRequest.getRequest().setFatherOrSpouse(null);

            createFolioRequest.getRequest().setPepFlag(getResources().getStringArray(R.array.political_status_options_code)[politicalStatus]);

            createFolioRequest.getRequest().setBCNTFlag(BCNT_flag);

            // With "Y", the tax-residency country code and payer ID are sent, and validate has
            // already ensured both are set. With "N", both are nulled, so values typed earlier and
            // then hidden are not sent.
            if (BCNT_flag.equalsIgnoreCase("Y")) {

                createFolioRequest.getRequest().setCOUNTRYTAXRESIDENCY1(getResources().getStringArray(R.array.country_options_code)[taxResidualCountry]);
                createFolioRequest.getRequest().setTAXPAYERIDNO1(taxPayerIDEdit.getText().toString());
            }


            else {
                createFolioRequest.getRequest().setCOUNTRYTAXRESIDENCY1(null);
                createFolioRequest.getRequest().setTAXPAYERIDNO1(null);
            }

            createFolioRequest.getRequest().setOCCUPATIONCODE(getResources().getStringArray(R.array.occupation_options_code)[occupation]);


            // Stores the finished request inside the draft and marks it complete. preFillData
            // checks exactly this pair to skip straight to the nominee step on a later visit.
            eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                    getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

            eventFatcaDetailsModel.setComplete(true);
            eventFatcaDetailsModel.setCreateFolioRequest(createFolioRequest);
            myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));

            // The draft is saved before navigation, so the stored state already reflects the
            // submission when the next step starts.
            mListener.startNomineeFragment(createFolioRequest);
            NotifyVisitorEventList.fireEvent(getActivity(), "Fatca_Information_Submitted");
        } else
            Toast.makeText(getActivity(), "Enter fields", Toast.LENGTH_LONG).show();
    }

    /**
     * Required by MyProfileMvpView. This fragment takes no action on it.
     */
    @Override
    public void informOtpSuccessInInitialFragment() {

    }

    /**
     * Parses a stored draft. If the JSON is malformed, the error is logged and null is returned;
     * Gson also returns null for a null or empty string. Most callers first check that the stored
     * string is non-null and non-empty, but preFillData does not.
     */
    public EventFatcaDetailsModel getFatcaDetailsModel(String fatcaModelString) {

        EventFatcaDetailsModel eventFatcaDetailsModel = null;

        try {
            Gson gson = new Gson();
            eventFatcaDetailsModel = gson.fromJson(fatcaModelString, EventFatcaDetailsModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getFatcaDetailsModel error = " + exception.getMessage());
        }

        return eventFatcaDetailsModel;
    }

    /**
     * Counterpart of getFatcaDetailsModel. Both use a default-configured Gson, so a draft written
     * here reads back with the same model class.
     */
    public String getFatcaDetailsModelString(EventFatcaDetailsModel eventFatcaDetailsModel) {
        Gson gson = new Gson();
        return gson.toJson(eventFatcaDetailsModel);
    }

    /**
     * Host-side callbacks: report the step number, continue with the filled request, and set the
     * action bar title.
     */
    public interface OnFragmentInteractionListener {
        void setIndicator(int step);

        void startNomineeFragment(CreateFolioRequest createFolioRequest);

        void setActionBarTitle(String title);
    }

    private boolean validate() {
        // Trimming writes back into the views. This fires the text watchers and saves the trimmed
        // values to the draft before any check runs.
        nameEdit.setText(nameEdit.getText().toString().trim());
        emailEdit.setText(emailEdit.getText().toString().trim());
        placeOfBirthEdit.setText(placeOfBirthEdit.getText().toString().trim());
        taxPayerIDEdit.setText(taxPayerIDEdit.getText().toString().trim());
        fatherOrSpouseEdit.setText(fatherOrSpouseEdit.getText().toString().trim());

        // Checks run in screen order and stop at the first failure. That field's hint is restyled
        // as an error, given a message and focused. For example, an empty name with an empty email
        // reports only the name.
        if (nameEdit.getText().toString().isEmpty()) {
            nameTil.setHintTextAppearance(R.style.errorTheme);
            nameTil.setHint(getString(R.string.enter_name));
            nameEdit.requestFocus();
            return false;
        } else if (emailEdit.getText().toString().isEmpty()) {
            emailTil.setHintTextAppearance(R.style.errorTheme);
            emailTil.setHint(getString(R.string.enter_email));
            emailEdit.requestFocus();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches()) {
            emailTil.setHintTextAppearance(R.style.errorTheme);
            emailTil.setHint(getString(R.string.invalid_email));
            emailEdit.requestFocus();
            return false;
        } else if (genderEdit.getText().toString().isEmpty() || gender == -1) {
            genderTil.setHintTextAppearance(R.style.errorTheme);
            genderTil.setHint(getString(R.string.enter_gender));
            genderEdit.requestFocus();
            return false;
        } else if (countryOfBirthEdit.getText().toString().isEmpty() || countryOfBirth == -1) {
            countryOfBirthTil.setHintTextAppearance(R.style.errorTheme);
            countryOfBirthTil.setHint(getString(R.string.enter_country_of_birth));
            countryOfBirthEdit.requestFocus();
            return false;
        } else if (placeOfBirthEdit.getText().toString().isEmpty()) {
            placeOfBirthTil.setHintTextAppearance(R.style.errorTheme);
            placeOfBirthTil.setHint(getString(R.string.enter_place_of_birth));
            placeOfBirthEdit.requestFocus();
            return false;
        } else if (occupationEdit.getText().toString().isEmpty() || occupation == -1) {
            occupationTil.setHintTextAppearance(R.style.errorTheme);
            occupationTil.setHint(getString(R.string.enter_occupation));
            occupationEdit.requestFocus();
            return false;
        } else if (incomeRangeEdit.getText().toString().isEmpty() || incomeRange == -1) {
            incomeRangeTil.setHintTextAppearance(R.style.errorTheme);
            incomeRangeTil.setHint(getString(R.string.enter_income_range));
            incomeRangeEdit.requestFocus();
            return false;
        } else if (taxStatusEdit.getText().toString().isEmpty() || taxStatus == -1) {
            taxStatusTil.setHintTextAppearance(R.style.errorTheme);
            taxStatusTil.setHint(getString(R.string.enter_status));
            taxStatusEdit.requestFocus();
            return false;
        } else if (taxStatus == 0 && fatherOrSpouseEdit.getText().toString().isEmpty()) {
            fatherOrSpouseTil.setHintTextAppearance(R.style.errorTheme);
            fatherOrSpouseTil.setHint(getString(R.string.enter_father_spouse));
            fatherOrSpouseEdit.requestFocus();
            return false;
        } else if (politicalStatusEdit.getText().toString().isEmpty() || politicalStatus == -1) {
            politicalStatusTil.setHintTextAppearance(R.style.errorTheme);
            politicalStatusTil.setHint(getString(R.string.enter_political_status));
            politicalStatusEdit.requestFocus();
            return false;
        } else if (BCNT_flag.equalsIgnoreCase("Y")) {
            if (taxResidualCountryEdit.getText().toString().isEmpty() || taxResidualCountry == -1) {
                taxResidualCountryTil.setHintTextAppearance(R.style.errorTheme);
                taxResidualCountryTil.setHint(getString(R.string.enter_tax_residual_country));
                taxResidualCountryEdit.requestFocus();
                return false;
            } else if (taxPayerIDEdit.getText().toString().isEmpty()) {
                taxPayerIdTil.setHintTextAppearance(R.style.errorTheme);
                taxPayerIdTil.setHint(getString(R.string.enter_tax_residual_country));
                taxPayerIDEdit.requestFocus();
                return false;
            }
        }
        // The declaration is checked last, only after every field passes, and it reports by toast
        // rather than by a field hint.
        if (!checkBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.please_accept_declaration), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Each picker follows the same steps: hide the keyboard, list the names array, then on a
     * choice set the text, remember the index, dismiss, and save the index into a freshly reloaded
     * draft.
     */
    private void openGenderSelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This setText fires the gender text watcher, which saves the name before the
                // index is stored below.
                genderEdit.setText(getResources().getStringArray(R.array.gender_options_name)[which]);
                gender = which;
                dialog.dismiss();
                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setGenderVal(gender);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "", getResources().getStringArray(R.array.gender_options_name),
                listener);
    }

    /**
     * The prefix pickers only set display text. No index is kept and nothing is saved to the
     * draft.
     */
    private void openNamePrefix() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mNamePrefix.setText(getResources().getStringArray(R.array.name_prefix_list)[which]);
                dialog.dismiss();
            }
        };
        DialogUtils.showSelectOptionList(getActivity(), "", getResources().getStringArray(R.array.name_prefix_list),
                listener);
    }


    /**
     * The address type index is saved, but the field has no text watcher. Its text isn't stored,
     * and preFillData restores only the index.
     */
    private void openAddressType() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAddressTypeEditText.setText(getResources().getStringArray(R.array.address_type_list)[which]);
                address_type = which;
                dialog.dismiss();


                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setAddressTypeVal(address_type);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "", getResources().getStringArray(R.array.address_type_list),
                listener);
    }

    /**
     * Display-only picker, like the name prefix: nothing reaches the draft or the request.
     */
    private void openFatherPrefix() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mFatherNamePrefix.setText(getResources().getStringArray(R.array.father_name_prefix_list)[which]);
                dialog.dismiss();
            }
        };
        DialogUtils.showSelectOptionList(getActivity(), "",
                getResources().getStringArray(R.array.father_name_prefix_list), listener);
    }

    /**
     * Display-only picker, like the name prefix: nothing reaches the draft or the request.
     */
    private void openMotherPrefix() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mMothernamePrefix.setText(getResources().getStringArray(R.array.mother_name_prefix_list)[which]);
                dialog.dismiss();
            }
        };
        DialogUtils.showSelectOptionList(getActivity(), "",
                getResources().getStringArray(R.array.mother_name_prefix_list), listener);
    }

    /**
     * Only the marital status index is stored, because maritalStatusEdit has no text watcher.
     * preFillData restores the index but not the text, and submitButtonClicked does not copy
     * marital status into the request.
     */
    private void openMaritalSelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                maritalStatusEdit.setText(getResources().getStringArray(R.array.marital_status_options_name)[which]);
                maritalStatus = which;
                dialog.dismiss();

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setMaritalStatusVal(maritalStatus);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "",
                getResources().getStringArray(R.array.marital_status_options_name), listener);
    }

    /**
     * Written as a lambda but behaves like the other pickers. mobileBelongsToVal feeds the
     * relationship code sent on submit.
     */
    private void openMobileRelationSelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            mobileBelongsToEdit.setText(getResources().getStringArray(R.array.relationship_name)[which]);
            mobileBelongsToVal = which;
            dialog.dismiss();

            eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                    getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

            eventFatcaDetailsModel.setMobileBelongsToVal(mobileBelongsToVal);
            myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
        };

        DialogUtils.showSelectOptionList(getActivity(), "", getResources().getStringArray(R.array.relationship_name),
                listener);
    }

    /**
     * Mirror of the mobile relation picker for the email relation, sharing the same relationship
     * arrays.
     */
    private void openEmailRelationSelect() {

        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            emailBelongsToEdit.setText(getResources().getStringArray(R.array.relationship_name)[which]);
            emailBelongsToVal = which;
            dialog.dismiss();

            eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                    getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

            eventFatcaDetailsModel.setEmailBelongsToVal(emailBelongsToVal);
            myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));

        };


        DialogUtils.showSelectOptionList(getActivity(), "", getResources().getStringArray(R.array.relationship_name),
                listener);
    }

    /**
     * Replaces the "India" default from customiseFields. The chosen index is also reused for the
     * citizenship code on submit.
     */
    private void openCountryOfBirthSelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                countryOfBirthEdit.setText(getResources().getStringArray(R.array.country_options_name)[which]);
                countryOfBirth = which;
                dialog.dismiss();

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setCountryOfBirthVal(countryOfBirth);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "", getResources().getStringArray(R.array.country_options_name),
                listener);
    }

    /**
     * This picker dismisses before storing the index. The order doesn't matter, because everything
     * runs inside this one callback.
     */
    private void openOccupationSelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                occupationEdit.setText(getResources().getStringArray(R.array.occupation_options_name)[which]);
                dialog.dismiss();
                occupation = which;

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setOccupationVal(occupation);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "",
                getResources().getStringArray(R.array.occupation_options_name), listener);
    }

    /**
     * The income index chooses the gross annual income code sent on submit.
     */
    private void openIncomeRangeSelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                incomeRangeEdit.setText(getResources().getStringArray(R.array.income_range_options_name)[which]);
                dialog.dismiss();
                incomeRange = which;

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setIncomeRangeVal(incomeRange);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "",
                getResources().getStringArray(R.array.income_range_options_name), listener);
    }

    private void openTaxStatusSelect() {
        // Scrolls the form to the bottom before the dialog opens, bringing the lower tax fields
        // toward view.
        scrollView.scrollTo(0, scrollView.getBottom());
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                taxStatusEdit.setText(getResources().getStringArray(R.array.tax_status_options_name)[which]);
                dialog.dismiss();
                taxStatus = which;
                // Index 0 reveals the father/spouse field and any other index hides it. Both paths
                // clear its text, so re-picking status 0 wipes a name already typed.
                if (which == 0)
                    enableFatherOrSpouse();
                else
                    disableFatherOrSpouse();

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setTaxStatusVal(taxStatus);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "",
                getResources().getStringArray(R.array.tax_status_options_name), listener);
    }

    /**
     * Locks tax status to the first option and stores index 0 in the draft. Unlike the picker, it
     * leaves the father/spouse field's visibility unchanged.
     */
    private void disableTaxStatusWithDefault() {
        taxStatusEdit.setEnabled(false);
        taxStatusEdit.setText(getResources().getStringArray(R.array.tax_status_options_name)[0]);
        taxStatus = 0;

        eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

        eventFatcaDetailsModel.setTaxStatusVal(taxStatus);
        myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
    }

    /**
     * Removing the key listener stops typing while the views still take clicks and focus. These
     * fields can therefore be filled only through their pickers.
     */
    private void disableEditBoxes() {
        genderEdit.setKeyListener(null);
        maritalStatusEdit.setKeyListener(null);
        countryOfBirthEdit.setKeyListener(null);
        occupationEdit.setKeyListener(null);
        incomeRangeEdit.setKeyListener(null);
        taxResidualCountryEdit.setKeyListener(null);
        taxStatusEdit.setKeyListener(null);
        politicalStatusEdit.setKeyListener(null);
        mAddressTypeEditText.setKeyListener(null);

        mNamePrefix.setKeyListener(null);
        mMaidenPrefix.setKeyListener(null);
        mFatherNamePrefix.setKeyListener(null);
        mMothernamePrefix.setKeyListener(null);


    }

    /**
     * Hides the father/spouse field and empties it, so a later index 0 starts blank.
     */
    private void disableFatherOrSpouse() {
        fatherOrSpouseTil.setVisibility(View.GONE);
        fatherOrSpouseEdit.setText("");
    }

    /**
     * Shows the father/spouse field with empty text. This happens even when it was already
     * visible, as on a repeat pick of index 0.
     */
    private void enableFatherOrSpouse() {
        fatherOrSpouseTil.setVisibility(View.VISIBLE);
        fatherOrSpouseEdit.setText("");
    }

    /**
     * The political status index is mapped to the PEP flag code on submit.
     */
    private void openPoliticalStatusSelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                politicalStatusEdit.setText(getResources().getStringArray(R.array.political_status_options_name)[which]);
                dialog.dismiss();
                politicalStatus = which;

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setPoliticalStatusVal(politicalStatus);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "",
                getResources().getStringArray(R.array.political_status_options_name), listener);
    }

    /**
     * Reuses the country name list, so taxResidualCountry indexes country_options_code on submit
     * in the same way as country of birth.
     */
    private void openTaxResidualCountrySelect() {
        Utilities.hideKeyboard(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                taxResidualCountryEdit.setText(getResources().getStringArray(R.array.country_options_name)[which]);

                dialog.dismiss();
                taxResidualCountry = which;

                eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                        getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

                eventFatcaDetailsModel.setTaxResidualCountryVal(taxResidualCountry);
                myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
            }
        };

        DialogUtils.showSelectOptionList(getActivity(), "", getResources().getStringArray(R.array.country_options_name),
                listener);
    }

    /**
     * Shows the names at the current relationship indices, which are 0 on a fresh form.
     */
    private void doDefaultRelationSelection() {
        mobileBelongsToEdit.setText(getResources().getStringArray(R.array.relationship_name)[mobileBelongsToVal]);
        emailBelongsToEdit.setText(getResources().getStringArray(R.array.relationship_name)[emailBelongsToVal]);
    }

    /**
     * The scroll is posted to a Handler and runs 200 ms later, after the two tax-residency fields
     * below have been made visible.
     */
    private void initRadioYes() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        }, 200);
        taxResidualCountryTil.setVisibility(View.VISIBLE);
        taxPayerIdTil.setVisibility(View.VISIBLE);
        // Makes validate require the country and payer ID, and makes submit send them.
        BCNT_flag = "Y";
    }

    /**
     * Hides the fields without clearing their text. submit ignores them because BCNT_flag becomes
     * "N".
     */
    private void initRadioNo() {
        taxResidualCountryTil.setVisibility(View.GONE);
        taxPayerIdTil.setVisibility(View.GONE);
        BCNT_flag = "N";

    }

    private void preFillData() {

        // Passes the stored string without the null or empty guard used elsewhere. A missing,
        // empty or malformed draft yields a null model, and the form keeps its defaults.
        eventFatcaDetailsModel = getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel());
        if (eventFatcaDetailsModel != null) {
            // Indices are restored alongside the texts, because validate needs both and submit
            // maps the indices to codes.
            gender = eventFatcaDetailsModel.getGenderVal();
            emailBelongsToVal = eventFatcaDetailsModel.getEmailBelongsToVal();
            mobileBelongsToVal = eventFatcaDetailsModel.getMobileBelongsToVal();
            maritalStatus = eventFatcaDetailsModel.getMaritalStatusVal();
            countryOfBirth = eventFatcaDetailsModel.getCountryOfBirthVal();
            occupation = eventFatcaDetailsModel.getOccupationVal();
            incomeRange = eventFatcaDetailsModel.getIncomeRangeVal();
            taxStatus = eventFatcaDetailsModel.getTaxStatusVal();
            politicalStatus = eventFatcaDetailsModel.getPoliticalStatusVal();
            taxResidualCountry = eventFatcaDetailsModel.getTaxResidualCountryVal();
            address_type = eventFatcaDetailsModel.getAddressTypeVal();

            nameEdit.setText(eventFatcaDetailsModel.getName() != null ? eventFatcaDetailsModel.getName() : "");
            emailEdit.setText(eventFatcaDetailsModel.getEmailId() != null ? eventFatcaDetailsModel.getEmailId() : "");
            mobileEdit.setText(eventFatcaDetailsModel.getMobile() != null ? eventFatcaDetailsModel.getMobile() : "");
            mDOBEditText.setText(eventFatcaDetailsModel.getDob() != null ? eventFatcaDetailsModel.getDob() : "");
            genderEdit.setText(eventFatcaDetailsModel.getGender() != null ? eventFatcaDetailsModel.getGender() : "");
            emailBelongsToEdit.setText(eventFatcaDetailsModel.getEmailBelongsTo() != null ? eventFatcaDetailsModel.getEmailBelongsTo() : "");
            mobileBelongsToEdit.setText(eventFatcaDetailsModel.getMobileBelongsTo() != null ? eventFatcaDetailsModel.getMobileBelongsTo() : "");
            countryOfBirthEdit.setText(eventFatcaDetailsModel.getCob() != null ? eventFatcaDetailsModel.getCob() : "");
            placeOfBirthEdit.setText(eventFatcaDetailsModel.getPob() != null ? eventFatcaDetailsModel.getPob() : "");
            occupationEdit.setText(eventFatcaDetailsModel.getOccupation() != null ? eventFatcaDetailsModel.getOccupation() : "");
            incomeRangeEdit.setText(eventFatcaDetailsModel.getIncomeRange() != null ? eventFatcaDetailsModel.getIncomeRange() : "");
            taxStatusEdit.setText(eventFatcaDetailsModel.getTaxStatus() != null ? eventFatcaDetailsModel.getTaxStatus() : "");
            politicalStatusEdit.setText(eventFatcaDetailsModel.getPoliticalStatus() != null ? eventFatcaDetailsModel.getPoliticalStatus() : "");
            taxResidualCountryEdit.setText(eventFatcaDetailsModel.getTaxResidentialCountry() != null ? eventFatcaDetailsModel.getTaxResidentialCountry() : "");
            taxPayerIDEdit.setText(eventFatcaDetailsModel.getTaxIdreference() != null ? eventFatcaDetailsModel.getTaxIdreference() : "");
            // The radio listener isn't attached yet, so setChecked does not fire it. initRadioYes
            // or initRadioNo is called directly to set visibility and BCNT_flag.
            if (eventFatcaDetailsModel.getTaxResidency()) {
                yesSelected.setChecked(true);
                initRadioYes();
            } else {
                noSelected.setChecked(true);
                initRadioNo();
            }
            // The checkbox listener is set later in setTermsAndConditionFunctionality, so
            // restoring TnC here does not save it again.
            checkBox.setChecked(eventFatcaDetailsModel.getTnC());
            // A draft that was already submitted, complete and with its request stored, forwards
            // straight to the nominee step with the saved request.
            if (eventFatcaDetailsModel.getComplete() && eventFatcaDetailsModel.getCreateFolioRequest() != null)
                mListener.startNomineeFragment(eventFatcaDetailsModel.getCreateFolioRequest());
        }
    }

    private void setTermsAndConditionFunctionality() {
        String text = getResources().getString(R.string.i_accept_declaration);
        SpannableString spannableString = new SpannableString(text);

        // Saves every change of the declaration state into a freshly reloaded draft, including the
        // changes made by the span below.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            eventFatcaDetailsModel = (myProfilePresenter.getFatcaDetailsModel() != null && !myProfilePresenter.getFatcaDetailsModel().isEmpty()) ?
                    getFatcaDetailsModel(myProfilePresenter.getFatcaDetailsModel()) : new EventFatcaDetailsModel();

            eventFatcaDetailsModel.setTnC(isChecked);
            myProfilePresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
        });

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the checkbox's text also toggles the checkbox itself, so this inversion
                // puts it back where it was before the declaration dialog opens. Each toggle goes
                // through the listener above.
                checkBox.setChecked(!checkBox.isChecked());
                DialogUtils.dialogBoxWithButtons(getActivity(), Utilities.getString(getActivity(), R.string.declaration),
                        Utilities.getString(getActivity(), R.string.declaration_text_2), Utilities.getString(getActivity(),
                                R.string.ok), "", true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.colorPrimary));
            }
        };
        // The span runs from the first "Declaration" in the text to its end. The string resource
        // must contain that word, because an indexOf result of -1 would make setSpan throw.
        spannableString.setSpan(clickableSpan, text.indexOf("Declaration"), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the selection colour that LinkMovementMethod would
        // otherwise show on a tap.
        checkBox.setHighlightColor(Color.TRANSPARENT);
        checkBox.setText(spannableString);
        // Without this movement method, taps on the span would not reach its onClick.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
