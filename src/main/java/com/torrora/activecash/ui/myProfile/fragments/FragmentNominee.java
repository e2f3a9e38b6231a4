/*
 * Collects a nominee's name, date of birth, relationship and, when needed, a guardian name as one
 * step of profile creation, and keeps a JSON record of the answers in preferences under
 * "nominee_details". In drop-cart mode that record is read back to refill the form and, once the
 * step is complete, to go straight on to bank details. Each text watcher, the date picker and the
 * Yes/No handler reads the stored record, changes one field and writes the whole record back.
 * Submit copies the values into the CreateFolioRequest from newInstance, or clears them on "No",
 * and passes the request to the host through OnFragmentInteractionListener. It then marks the
 * record complete with the request inside. The host activity must implement the listener, and
 * onCreateView must run before any handler because it creates mPreferenceHelper.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.local.PreferencesHelper;
import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.data.model.registrationDropCart.EventNomineeDetailsModel;
import com.torrora.activecash.ui.myProfile.MyProfileMvpView;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FragmentNominee extends Fragment implements MyProfileMvpView {
    public static final String TAG = FragmentNominee.class.getSimpleName();

    private View mRootView;
    private OnFragmentInteractionListener mListener;
    /**
     * Read from the fragment arguments in onCreate; submit writes the nominee fields into its
     * inner request before handing it to the host.
     */
    private CreateFolioRequest createFolioRequest;

    @BindView(R.id.Nominee_name_text)
    public EditText nomineeName;
    @BindView(R.id.Nominee_dob_text)
    public EditText nomineeDOB;
    @BindView(R.id.Nominee_Gaurdian_text)
    public EditText nomineeGaurdian;
    @BindView(R.id.Yes)
    public RadioButton yes;
    @BindView(R.id.No)
    public RadioButton no;
    @BindView(R.id.RadioGroup)
    public RadioGroup radiGroup;
    @BindView(R.id.NomineeName)
    public TextInputLayout nomineeNameTit;
    @BindView(R.id.detail_layout)
    public LinearLayout detail_layout;
    @BindView(R.id.Gaurdian_detail)
    public LinearLayout mGaurdianDetal;
    @BindView(R.id.NomineeDOB)
    public TextInputLayout nomineeDOBTit;
    @BindView(R.id.Nominee_relation_title)
    public TextInputLayout mNominee_relation_title;
    @BindView(R.id.Nominee_relation_text)
    public EditText mNominee_relation_text;
    @BindView(R.id.NomineeGaurdian)
    public TextInputLayout nomineeGaurdianTit;

    /**
     * Set by the date picker from Utilities.validateAge and starts false; onCreateView and
     * initYesButton read it to decide whether the guardian section is shown.
     */
    public boolean status=false;
    /**
     * Taken from the "IS_Drop_cart" argument; when true, onCreateView refills the form from the
     * stored record through prefillData.
     */
    private Boolean isDropCart=false;
    /**
     * Working copy only: every handler first replaces it with a fresh parse of the stored JSON, so
     * the preference string is what carries state between edits and screens.
     */
    private EventNomineeDetailsModel eventNomineeDetailsModel;

    /**
     * Created in onCreateView; all four read and write helpers below go through it, so none of
     * them can run before the view exists.
     */
    private PreferencesHelper mPreferenceHelper;

    /**
     * Both watchers use the same read-modify-write cycle, so every keystroke rewrites the full
     * stored record with the current text of one field.
     */
    private void addListener() {
        nomineeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // A missing or empty stored string starts a new model instead of parsing, so the
                // first edit creates the record.
                eventNomineeDetailsModel = getNomineeDetailsModel() != null && !getNomineeDetailsModel().isEmpty() ? getNomineeDetailsModel(getNomineeDetailsModel()) : new EventNomineeDetailsModel();
                eventNomineeDetailsModel.setName(s.toString());
                saveNomineeDetailsModel(getNomineeDetailsModelString(eventNomineeDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNominee_relation_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // Same cycle as the name watcher, but it stores the relationship text.
                eventNomineeDetailsModel = getNomineeDetailsModel() != null && !getNomineeDetailsModel().isEmpty() ? getNomineeDetailsModel(getNomineeDetailsModel()) : new EventNomineeDetailsModel();
                eventNomineeDetailsModel.setRelationship(s.toString());
                saveNomineeDetailsModel(getNomineeDetailsModelString(eventNomineeDetailsModel));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden sections still take up their space in the
     * layout.
     */
    private void initNoButton() {
        detail_layout.setVisibility(View.INVISIBLE);
        mGaurdianDetal.setVisibility(View.INVISIBLE);
    }

    private void initYesButton() {
        detail_layout.setVisibility(View.VISIBLE);
        // The guardian section appears only if the last picked birth date set status to true.
        mGaurdianDetal.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        nomineeName.setFocusable(true);
    }

    /**
     * The keys "create_folio_request" and "IS_Drop_cart" must match the ones onCreate reads back.
     */
    public static FragmentNominee newInstance(CreateFolioRequest createFolioRequest,Boolean isDropCart) {
        FragmentNominee fragment = new FragmentNominee();
        Bundle args = new Bundle();
        args.putSerializable("create_folio_request", createFolioRequest);
        args.putBoolean("IS_Drop_cart",isDropCart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void informOtpSuccessInInitialFragment() {

    }


    /**
     * Does nothing beyond the superclass; the listener lookup happens in the Context overload.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        // Check to see whether the activity implements the callback interface. If not it throws a exception
        onAttachToContext(context);

    }

    /**
     * Casts the host to OnFragmentInteractionListener and rethrows a ClassCastException naming the
     * activity if the host does not implement it, so a wrong host fails at attach time and not on
     * the first callback.
     */
    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, createFolioRequest stays null and isDropCart stays false.
        if (getArguments() != null) {
            createFolioRequest = (CreateFolioRequest) getArguments().getSerializable("create_folio_request");
            isDropCart =getArguments().getBoolean("IS_Drop_cart",false);
        }
        eventNomineeDetailsModel = new EventNomineeDetailsModel();
        // Fires the "nominee_detai_visited" event each time the fragment is created.
        NotifyVisitorEventList.fireEvent(getActivity(), "nominee_detai_visited");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_nominee, container, false);
        // Binding must come before any use of the view fields below; it also attaches the Yes/No,
        // back and submit handlers.
        ButterKnife.bind(this, mRootView);
        mListener.setActionBarTitle(getString(R.string.nomineeDetail));
        // This screen is step 2 of the flow's indicator.
        mListener.setIndicator(2);
        // Created here, before addListener and prefillData, which both read and write the stored
        // record through it.
        mPreferenceHelper = new PreferencesHelper(getActivity());
        if (status){
            mGaurdianDetal.setVisibility(View.VISIBLE);
        }else {
            mGaurdianDetal.setVisibility(View.INVISIBLE);
        }
        nomineeDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAsOfDateSelect();
            }
        });
        // The watchers are attached before prefillData, so its setText calls fire them and write
        // the same values back into the stored record.
        addListener();
        if (isDropCart) {
            prefillData();
        }

        return mRootView;
    }

    // Restores the saved nominee details and skips ahead when this step was already completed
    private void prefillData() {
        // If nothing has been stored, Gson returns null for a null string and the whole refill is
        // skipped.
        eventNomineeDetailsModel = getNomineeDetailsModel(getNomineeDetailsModel());
        if (eventNomineeDetailsModel != null) {
            nomineeName.setText(eventNomineeDetailsModel.getName() != null ? eventNomineeDetailsModel.getName() : "");
            nomineeDOB.setText(eventNomineeDetailsModel.getDob() != null ? eventNomineeDetailsModel.getDob() : "");
            mNominee_relation_text.setText(eventNomineeDetailsModel.getRelationship() != null ? eventNomineeDetailsModel.getRelationship() : "");
            // Checking a button also fires onRadioButtonCheckChanged through the binding, which
            // stores the choice again; initYesButton or initNoButton then sets which sections are
            // visible.
            if (eventNomineeDetailsModel.getNominee()) {
                yes.setChecked(true);
                initYesButton();
            } else {
                no.setChecked(true);
                initNoButton();
            }
            // Both the complete flag and a saved request are needed; the saved request, not the
            // one from the arguments, is passed on.
            if (eventNomineeDetailsModel.getComplete() && eventNomineeDetailsModel.getCreateFolioRequest() != null) {
                mListener.startBankDetailsFragment(eventNomineeDetailsModel.getCreateFolioRequest());
            }
        }
    }

    private void openAsOfDateSelect() {
        // Hides the keyboard first so it does not cover the dialog.
        Utilities.hideKeyboard(getActivity());
        Calendar c = Calendar.getInstance();
        // The picker opens on today's date; the three values are the current year, the zero-based
        // month and the day.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, datePickerListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setTitle(getString(R.string.select_the_date));
        // Capping the date at the current time stops a future birth date from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * The picker gives a zero-based month, so 1 is added, and month and day are zero-padded to
     * build a yyyy-MM-dd string that is then reformatted as dd-MMM-yyyy in English. For example,
     * year 1990, month 0 and day 5 become "1990-01-05" and then "05-Jan-1990".
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            try {
                String mYear = String.valueOf(year);
                String mMonth = String.valueOf(month + 1);
                if (mMonth.length() == 1) {
                    mMonth = "0" + mMonth;
                }
                String mDay = String.valueOf(dayOfMonth);
                if (mDay.length() == 1) {
                    mDay = "0" + mDay;
                }
                SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                nomineeDOB.setText(originalFormat.format(currentDate.parse(mYear + "-" + mMonth + "-" + mDay)));
                // Same read-modify-write cycle as the watchers, here storing the formatted birth
                // date.
                eventNomineeDetailsModel = getNomineeDetailsModel() != null && !getNomineeDetailsModel().isEmpty() ? getNomineeDetailsModel(getNomineeDetailsModel()) : new EventNomineeDetailsModel();
                eventNomineeDetailsModel.setDob(originalFormat.format(currentDate.parse(mYear + "-" + mMonth + "-" + mDay)));
                saveNomineeDetailsModel(getNomineeDetailsModelString(eventNomineeDetailsModel));
                // Receives the year and the zero-based month; a true result shows the guardian
                // section and sets status, which initYesButton relies on later.
                if(Utilities.validateAge(year, month)){
                    mGaurdianDetal.setVisibility(View.VISIBLE);
                    status=true;
                }else {
                    mGaurdianDetal.setVisibility(View.INVISIBLE);
                    status=false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick(R.id.back_button)
    public void backButtonClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Returns the raw JSON, or null if no record has ever been saved.
     */
    public String getNomineeDetailsModel() {
        return mPreferenceHelper.getString("nominee_details", null);
    }

    public String getNomineeDetailsModelString(EventNomineeDetailsModel eventNomineeDetailsModel) {
        return new Gson().toJson(eventNomineeDetailsModel);
    }

    /**
     * Malformed JSON is logged and turned into a null result instead of an exception.
     */
    public EventNomineeDetailsModel getNomineeDetailsModel(String eventNomineeDetailsModel) {
        try {
            return new Gson().fromJson(eventNomineeDetailsModel, EventNomineeDetailsModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getNomineeDetailsModel error = " + exception.getMessage());
            return null;
        }
    }

    /**
     * Replaces the whole stored record; callers pass the full serialized model, not a partial one.
     */
    public void saveNomineeDetailsModel(String nomineeDetailsModel) {
        mPreferenceHelper.putString("nominee_details", nomineeDetailsModel);
    }

    /**
     * Switching the selection fires for both buttons, once unchecked and once checked, so the
     * checked guard lets only the newly selected one act.
     */
    @OnCheckedChanged({R.id.Yes, R.id.No})
    public void onRadioButtonCheckChanged(CompoundButton button, boolean checked) {
        if (checked) {
            switch (button.getId()) {
                case R.id.Yes:
                    eventNomineeDetailsModel = getNomineeDetailsModel() != null && !getNomineeDetailsModel().isEmpty() ? getNomineeDetailsModel(getNomineeDetailsModel()) : new EventNomineeDetailsModel();
                    eventNomineeDetailsModel.setNominee(true);
                    saveNomineeDetailsModel(getNomineeDetailsModelString(eventNomineeDetailsModel));
                    initYesButton();
                    break;
                case R.id.No:
                    eventNomineeDetailsModel = getNomineeDetailsModel() != null && !getNomineeDetailsModel().isEmpty() ? getNomineeDetailsModel(getNomineeDetailsModel()) : new EventNomineeDetailsModel();
                    eventNomineeDetailsModel.setNominee(false);
                    saveNomineeDetailsModel(getNomineeDetailsModelString(eventNomineeDetailsModel));
                    initNoButton();
                    break;
            }
        }
    }

    @OnClick(R.id.submit_button)
    public void submitButtonClicked() {
        if(yes.isChecked()) {
            if(validate()) {
                // Name and relationship are trimmed; the birth date is stored as shown, in
                // dd-MMM-yyyy form.
                createFolioRequest.getRequest().setNomineeName(nomineeName.getText().toString().trim());
                Logger.d(TAG, "yes");
                createFolioRequest.getRequest().setNomineeDob(nomineeDOB.getText().toString());
                createFolioRequest.getRequest().setNomineeRelationship(mNominee_relation_text.getText().toString().trim());
                NotifyVisitorEventList.fireEvent(getActivity(), "Nominee_Information_Submitted");
                mListener.startBankDetailsFragment(createFolioRequest);
            } else return;
        }else {
            Logger.d(TAG, "no");
            createFolioRequest.getRequest().setNomineeName(null);
            createFolioRequest.getRequest().setNomineeDob(null);
            createFolioRequest.getRequest().setNomineeRelationship(null);
            mListener.startBankDetailsFragment(createFolioRequest);
        }
        // Marking the record complete and embedding the request is what lets prefillData skip this
        // step on a later drop-cart visit.
        eventNomineeDetailsModel = getNomineeDetailsModel() != null && !getNomineeDetailsModel().isEmpty() ? getNomineeDetailsModel(getNomineeDetailsModel()) : new EventNomineeDetailsModel();
        eventNomineeDetailsModel.setComplete(true);
        eventNomineeDetailsModel.setCreateFolioRequest(createFolioRequest);
        saveNomineeDetailsModel(getNomineeDetailsModelString(eventNomineeDetailsModel));
    }

    /**
     * Checks name, birth date, relationship and then guardian, the last only while its section is
     * visible. The first empty field gets an error-styled hint and focus, so each call shows at
     * most one error. Text is not trimmed here, so whitespace-only input passes.
     */
    private boolean validate() {

        if (nomineeName.getText().toString().isEmpty()) {
            nomineeNameTit.setHintTextAppearance(R.style.errorTheme);
            nomineeNameTit.setHint(getString(R.string.enter_name));
            nomineeName.requestFocus();
            return false;
        } else if (nomineeDOB.getText().toString().isEmpty()) {
            nomineeDOBTit.setHintTextAppearance(R.style.errorTheme);
            nomineeDOBTit.setHint(getString(R.string.enter_dob));
            nomineeDOB.requestFocus();
            return false;
        } else if (mNominee_relation_text.getText().toString().isEmpty()) {
            mNominee_relation_title.setHintTextAppearance(R.style.errorTheme);
            mNominee_relation_title.setHint(getString(R.string.enter_relation));
            mNominee_relation_text.requestFocus();
            return false;
        }else if(mGaurdianDetal.getVisibility() == View.VISIBLE && nomineeGaurdian.getText().toString().isEmpty()){
            nomineeGaurdianTit.setHintTextAppearance(R.style.errorTheme);
            nomineeGaurdianTit.setHint(getString(R.string.enter_gaurdian_name));
            nomineeGaurdian.requestFocus();
            return false;
        }


        return true;
    }


    /**
     * The host must implement this interface, or onAttachToContext throws.
     */
    public interface OnFragmentInteractionListener {
        void startBankDetailsFragment(CreateFolioRequest createFolioRequest);

        void setActionBarTitle(String title);

        void setIndicator(int stepNumber);
    }
}
