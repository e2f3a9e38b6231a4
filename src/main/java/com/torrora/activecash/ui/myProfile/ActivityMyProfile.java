/*
 * Runs folio registration and the first purchase as a chain of fragments swapped into one frame
 * layout: FATCA, nominee and bank steps build up a CreateFolioRequest, the request goes to the
 * folio creation API through the presenter, and payment selection and a final confirmation screen
 * follow. The step fragments drive the chain through the listener methods this activity
 * implements. Payment outcomes arrive on three routes: BillDesk results through onNewIntent,
 * Razorpay through PaymentResultListener, and OTP results through an activity result launcher.
 * Each route is forwarded to the FragmentSelectPayment found by its tag. On each back press,
 * per-step drop-off records stored as JSON through the presenter are rewritten according to the
 * current back stack depth.
 */
package com.torrora.activecash.ui.myProfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.billdesk.BillDeskCallBack;
import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.data.model.CreateFolioResponse;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.registrationDropCart.EventBankDetailsModel;
import com.torrora.activecash.data.model.registrationDropCart.EventFatcaDetailsModel;
import com.torrora.activecash.data.model.registrationDropCart.EventNomineeDetailsModel;
import com.torrora.activecash.data.model.registrationDropCart.EventPancardRegistationModel;
import com.torrora.activecash.data.model.registrationDropCart.EventSummaryModel;
import com.torrora.activecash.data.remote.ApiHelper;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myProfile.fragments.FragmentBankDetails;
import com.torrora.activecash.ui.myProfile.fragments.FragmentFatca;
import com.torrora.activecash.ui.myProfile.fragments.FragmentNewFolioFinal;
import com.torrora.activecash.ui.myProfile.fragments.FragmentNominee;
import com.torrora.activecash.ui.myProfile.fragments.FragmentSelectPayment;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.FontedTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.razorpay.PaymentResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMyProfile extends BaseActivity
        implements MyProfileMvpView,
        FragmentFatca.OnFragmentInteractionListener,
        FragmentBankDetails.OnFragmentInteractionListener,
        FragmentSelectPayment.OnFragmentInteractionListener,
        FragmentNominee.OnFragmentInteractionListener,
        FragmentNewFolioFinal.OnFragmentInteractionListener,
        PaymentResultListener {

    public static final String TAG = "ActivityMyProfile";
    private FontedTextView toolbartext;
    @Inject
    public MyProfilePresenter mPresenter;
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 111;
    private String mMobileNumber;
    private String pan, dob;
    /**
     * Purchase amount from the "amount" extra, defaulting to 25000, handed to the payment
     * fragment.
     */
    private int mAmount;
    private FundType selectedFundType;
    /**
     * Folio used by the payment and final screens. It is set from the presenter in the investment
     * flow, or from the create-folio response, before the payment fragment is shown.
     */
    private String folioNumber;
    /**
     * Set to true only after a folio is created here, so leaving from the last screen goes home
     * instead of just finishing.
     */
    private boolean fromFolioCreation;
    private UserDetailModel userDetailModel;
    /**
     * True when either drop extra is set; it is passed to every step fragment and to the payment
     * fragment.
     */
    private Boolean isRegistrationDrop = false;
    /**
     * Set when the EUIN screen is opened so that the next back press pops normally. It is reset
     * after every back press.
     */
    private boolean openEuin = false;
    /**
     * Launcher for ActivityOtp. It must be registered during onCreate, because
     * registerForActivityResult is rejected once the activity is started.
     */
    private ActivityResultLauncher<Intent> otpAuthLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_my_profile, frameLayoutBase);
        // Injection has to come before attachView and every presenter call below, since mPresenter
        // is null until then.
        activityComponent().inject(this);
        mPresenter.attachView(this);

        mMobileNumber = mPresenter.getMobileNumber();
        mAmount = getIntent().getIntExtra("amount", 25000);

        // A missing extra falls back to LiquidFund, so selectedFundType is never null after this
        // point.
        selectedFundType = getIntent().getParcelableExtra("FUND_TYPE");
        if (selectedFundType == null) {
            selectedFundType = FundType.LiquidFund;
        }

        userDetailModel = mPresenter.getUserDetails();

        // IS_REGISTRATION_DROP is checked first; IS_PURCHASE_DROP is used only when the first flag
        // is absent or false.
        if (getIntent() != null && getIntent().getBooleanExtra("IS_REGISTRATION_DROP", false)) {
            Logger.d("TEST_VALUE", "" + getIntent().getBooleanExtra("IS_REGISTRATION_DROP", false));
            isRegistrationDrop = getIntent().getBooleanExtra("IS_REGISTRATION_DROP", false);
        } else if (getIntent() != null && getIntent().getBooleanExtra("IS_PURCHASE_DROP", false)) {
            isRegistrationDrop = getIntent().getBooleanExtra("IS_PURCHASE_DROP", false);
        }

        // Registered before any fragment is added, so the amount the payment fragment posts always
        // reaches startFinalFragment.
        setFragmentResultListener(getSupportFragmentManager());

        setUpActionBar();
        initOTPAuthResultListener();

        // Any non-null Investment_Flow extra skips the registration steps and goes straight to
        // payment.
        if (getIntent().getStringExtra("Investment_Flow") != null) {
            // Go straight to payment for the selected folio
            folioNumber = mPresenter.getSelectedFolio();
            startSelectPaymentFragment(folioNumber);
        } else {
            try {
                pan = mPresenter.getPan();
                dob = mPresenter.getDob();
                // Reformats, for example, "05-03-1990" into "05-Mar-1990". Any exception, such as
                // a null or differently formatted date, leaves dob as the presenter returned it.
                SimpleDateFormat inSDF = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat outSDF = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                dob = outSDF.format(inSDF.parse(dob));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // On recreation the fragment manager restores the back stack itself, so the first step
            // is added only on a fresh start. Without Flow_Type equal to "Pan_Card_Flow", no
            // fragment is started here.
            if (savedInstanceState == null && getIntent().getStringExtra("Flow_Type") != null && getIntent().getStringExtra("Flow_Type").equals("Pan_Card_Flow")) {
                startFatcaFragment(getIntent().getStringExtra("User_Name"), getCreateFolioRequestWithDefaults());
            }
        }
        setNavigationDrawer(false);
        NotifyVisitorEventList.showScreen(this, "MyProfile");
    }

    /**
     * Seeds the request with the fixed defaults and stored identity values. Fields this method
     * leaves unset, such as email, applicant name and status code, are read back later in
     * createFolio.
     */
    private CreateFolioRequest getCreateFolioRequestWithDefaults() {
        CreateFolioRequest createFolioRequest = new CreateFolioRequest(new CreateFolioRequest().new Request());
        createFolioRequest.getRequest().setMobileNo(mMobileNumber);
        createFolioRequest.getRequest().setEkyc("N");
        createFolioRequest.getRequest().setPANCard(pan);
        createFolioRequest.getRequest().setAadhaarNo("");
        createFolioRequest.getRequest().setDOB(dob);
        createFolioRequest.getRequest().setSource("");
        createFolioRequest.getRequest().setHoldingNature("SI");
        createFolioRequest.getRequest().setBrokerCode("DIRECT");
        createFolioRequest.getRequest().setUBODECLARATION("Y");
        createFolioRequest.getRequest().setValidPAN("Y");
        createFolioRequest.getRequest().setUserId(userDetailModel.getmUserId());
        createFolioRequest.getRequest().setPassword(userDetailModel.getmUserPassword());
        return createFolioRequest;
    }

    /**
     * Does nothing when the payment fragment is not attached.
     */
    private void onOTPAuthCanceled() {
        Fragment fragmentSelectPayment = getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG);
        if (fragmentSelectPayment != null) {
            ((FragmentSelectPayment) fragmentSelectPayment).onOTPAuthCanceled();
        }
    }

    private void initOTPAuthResultListener() {
        otpAuthLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK counts as success; any other code, including backing out of
                    // the OTP screen, is treated as a cancel.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mPresenter.onOTPAuthSuccess();
                    } else {
                        onOTPAuthCanceled();
                    }
                });
    }

    private void setFragmentResultListener(FragmentManager fm) {
        // Tied to this activity's lifecycle, so the result is delivered only while it is at least
        // started. The amount arrives as a string and may contain commas.
        fm.setFragmentResultListener(FragmentSelectPayment.TAG, this, (requestKey, bundle) -> {
            if (requestKey.equals(FragmentSelectPayment.TAG)) {
                String amount = bundle.getString("nAmount");
                startFinalFragment(folioNumber, amount);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String status = intent.getStringExtra("status");

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG);

        // A null or empty status is reported as a failure. The analytics event fires even when no
        // payment fragment exists to inform.
        if (status == null || status.isEmpty()) {
            NotifyVisitorEventList.fireEvent(this, "net_banking_payment_failed");
            String statusCode = "unknown";

            if (fragment == null) {
                return;
            }
            ((FragmentSelectPayment) fragment).onBilldeskFailure(getString(R.string.payment_status_is_null_empty), statusCode);
            return;
        }

        // The pipe is escaped because split takes a regex; a bare "|" would split between every
        // character.
        String[] arrayStatus = status.split("\\|");
        String statusCode = "unknown";
        if (arrayStatus.length > 14) {
            statusCode = arrayStatus[14];
        }

        Logger.d(TAG, "onNewIntent: billdesk statusCode = " + statusCode + ", reference = "
                + (arrayStatus.length > 2 ? arrayStatus[2] : "") + ", mBankName = ");

        // The length check comes first, which keeps the arrayStatus[14] access in bounds.
        if (arrayStatus.length == 26 && arrayStatus[14].equalsIgnoreCase("0300")) {
            NotifyVisitorEventList.fireEvent(this, "net_banking_payment_successed");
            if (fragment != null) {
                ((FragmentSelectPayment) fragment).onBilldeskSuccess(arrayStatus[2]);
            }
        } else {
            NotifyVisitorEventList.fireEvent(this, "net_banking_payment_failed");
            if (fragment == null) {
                return;
            }
            ((FragmentSelectPayment) fragment).onBilldeskFailure(BillDeskCallBack.getErrorInfo(status), statusCode);
        }
    }

    private void setUpActionBar() {
        setDisplayActionBar(true);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (null != mActionBar) {
            mActionBar.setDisplayShowCustomEnabled(true);
        }
        LayoutInflater mInflater = LayoutInflater.from(this);

        // The custom toolbar is inflated without a parent because the action bar attaches it
        // through setCustomView.
        @SuppressLint("InflateParams")
        View mCustomView = mInflater.inflate(R.layout.custom_toolbar, null);
        if (null != mActionBar) {
            mActionBar.setCustomView(mCustomView);
        }
        // title_text is looked up after the custom view is set, since that view lives inside the
        // custom toolbar.
        toolbartext = findViewById(R.id.title_text);

        // The back icon goes through onBackPressed, so the drop-off records are updated just as
        // for the system back key.
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById(R.id.back_icon),
                v -> onBackPressed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow takes the same path as the back key, including the progress update.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Runs before the stack changes, so the depth it reads is that of the step being left.
        updateEventSummaryData();
        // A normal pop happens after the EUIN screen, or when more than one entry exists and the
        // final screen is absent. For example, depth 3 pops to 2. At depth 1, or on the final
        // screen, the activity goes home after a fresh folio creation and otherwise finishes.
        if (openEuin || (getSupportFragmentManager().getBackStackEntryCount() > 1 && getSupportFragmentManager().findFragmentByTag(FragmentNewFolioFinal.TAG) == null)) {
            super.onBackPressed();
        } else {
            if (fromFolioCreation) {
                homeClicked();
            } else {
                finish();
            }
        }
        openEuin = false;
    }

    /**
     * Marks the step being left as incomplete, depending on the current back stack depth.
     */
    private void updateEventSummaryData() {
        // At depth 1 the summary record is also marked incomplete and the selected bank is
        // cleared. A missing or unparsable summary skips this part only.
        String eventSummaryModelString = mPresenter.getSummaryDetailsModel();
        EventSummaryModel eventSummaryModel = getSummaryDetailsModel(eventSummaryModelString);
        if (eventSummaryModel != null && getSupportFragmentManager().getBackStackEntryCount() == 1) {
            eventSummaryModel.setComplete(false);
            mPresenter.saveSummaryDetailsModel(getSummaryDetailsModelString(eventSummaryModel));
            mPresenter.saveSelectBankDetailsModel(null);
        }
        String eventPanCardDetailsModelString = mPresenter.getPanCardDetails();
        EventPancardRegistationModel eventPancardRegistationModel = getEventPancardRegistationModel(eventPanCardDetailsModelString);
        // Each depth marks its own record incomplete and clears the next step's record, so that
        // step has to be redone. Depth 1 affects the PAN card record and clears FATCA, 2 affects
        // FATCA and clears nominee, 3 affects nominee and clears bank, and 4 affects bank and
        // clears the selected bank. Other depths change nothing.
        if (eventPancardRegistationModel != null) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                eventPancardRegistationModel.setComplete(false);
                mPresenter.savePanCardDetails(getEventPanCardModelString(eventPancardRegistationModel));
                mPresenter.saveFatcaDetailsModel(null);
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                String eventFatcaDetailsModelString = mPresenter.getFatcaDetailsModel();
                EventFatcaDetailsModel eventFatcaDetailsModel = getFatcaDetailsModel(eventFatcaDetailsModelString);
                if (eventFatcaDetailsModel != null) {
                    eventFatcaDetailsModel.setComplete(false);
                    mPresenter.saveFatcaDetailsModel(getFatcaDetailsModelString(eventFatcaDetailsModel));
                    mPresenter.saveNomineeDetailsModel(null);
                }
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 3) {
                String eventNomineeDetailsModelString = mPresenter.getNomineeDetailsModel();
                EventNomineeDetailsModel eventNomineeDetailsModel = getNomineeDetailsModel(eventNomineeDetailsModelString);
                if (eventNomineeDetailsModel != null) {
                    eventNomineeDetailsModel.setComplete(false);
                    mPresenter.saveNomineeDetailsModel(getNomineeDetailsModelString(eventNomineeDetailsModel));
                    mPresenter.saveBankDetailsModel(null);
                }
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 4) {
                String eventBankDetailsModelString = mPresenter.getBankDetailsModel();
                EventBankDetailsModel eventBankDetailsModel = getBankDetailsModel(eventBankDetailsModelString);
                if (eventBankDetailsModel != null) {
                    eventBankDetailsModel.setComplete(false);
                    mPresenter.saveBankDetailsModel(getBankDetailsModelString(eventBankDetailsModel));
                    mPresenter.saveSelectBankDetailsModel(null);
                }
            }
        }
    }

    /**
     * Malformed JSON is logged and turns into null. A null string also yields null from Gson, so
     * callers must null-check the result.
     */
    public EventSummaryModel getSummaryDetailsModel(String userDetailsString) {
        try {
            return new Gson().fromJson(userDetailsString, EventSummaryModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getSummaryDetailsModel error = " + exception.getMessage());
            return null;
        }
    }

    /**
     * Inverse of the parser above. Together they form the read-modify-write round trip used by
     * updateEventSummaryData.
     */
    public String getSummaryDetailsModelString(EventSummaryModel eventSummaryModel) {
        return new Gson().toJson(eventSummaryModel);
    }

    /**
     * Parses the same way as getSummaryDetailsModel: bad JSON is logged and gives null.
     */
    public EventPancardRegistationModel getEventPancardRegistationModel(String userDetailsString) {
        try {
            return new Gson().fromJson(userDetailsString, EventPancardRegistationModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getEventPancardRegistationModel error = " + exception.getMessage());
            return null;
        }
    }

    public String getEventPanCardModelString(EventPancardRegistationModel eventPancardRegistationModel) {
        return new Gson().toJson(eventPancardRegistationModel);
    }

    /**
     * Parses the same way as getSummaryDetailsModel: bad JSON is logged and gives null.
     */
    public EventFatcaDetailsModel getFatcaDetailsModel(String userDetailsString) {
        try {
            return new Gson().fromJson(userDetailsString, EventFatcaDetailsModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getFatcaDetailsModel error = " + exception.getMessage());
            return null;
        }
    }

    public String getFatcaDetailsModelString(EventFatcaDetailsModel eventFatcaDetailsModel) {
        return new Gson().toJson(eventFatcaDetailsModel);
    }

    /**
     * Parses the same way as getSummaryDetailsModel: bad JSON is logged and gives null.
     */
    public EventNomineeDetailsModel getNomineeDetailsModel(String userDetailsString) {
        try {
            return new Gson().fromJson(userDetailsString, EventNomineeDetailsModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getNomineeDetailsModel error = " + exception.getMessage());
            return null;
        }
    }

    public String getNomineeDetailsModelString(EventNomineeDetailsModel eventNomineeDetailsModel) {
        return new Gson().toJson(eventNomineeDetailsModel);
    }

    /**
     * Parses the same way as getSummaryDetailsModel: bad JSON is logged and gives null.
     */
    public EventBankDetailsModel getBankDetailsModel(String userDetailsString) {
        try {
            return new Gson().fromJson(userDetailsString, EventBankDetailsModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getBankDetailsModel error = " + exception.getMessage());
            return null;
        }
    }

    public String getBankDetailsModelString(EventBankDetailsModel eventBankDetailsModel) {
        return new Gson().toJson(eventBankDetailsModel);
    }

    @Override
    public void setNormalActionBarTitle(String title) {
        setToolbarText(title);
    }

    @Override
    public void setNormalActionBarWithBackButton() {
        // Disables the custom toolbar view so that the base class's plain back-button bar is shown
        // instead.
        setDisplayActionBar(true);
        ActionBar mActionBar = getSupportActionBar();
        if (null != mActionBar) {
            mActionBar.setDisplayShowCustomEnabled(false);
        }
        super.setNavigationDrawer(false);
        super.setActionBarWithBackButton();
    }

    @Override
    public void setActionBarTitle(String title) {
        // Writes into the title view found in setUpActionBar.
        toolbartext.setText(title);
    }

    @Override
    public void setIndicator(int screen) {
        // Both indicators are hidden first, then only the one for screen 1 or 2 is shown. Any
        // other value leaves both hidden. Failures, such as a view missing from the toolbar, are
        // logged instead of thrown.
        try {
            toolbar.findViewById(R.id.indicator_one).setVisibility(View.INVISIBLE);
            toolbar.findViewById(R.id.indicator_two).setVisibility(View.INVISIBLE);

            switch (screen) {
                case 1:
                    toolbar.findViewById(R.id.indicator_one).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    toolbar.findViewById(R.id.indicator_two).setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            Logger.e(TAG, "setIndicator: " + e.getMessage());
        }
    }

    /**
     * Each step replaces the content and is pushed under its own tag. Back stack depth therefore
     * tracks the steps taken, which updateEventSummaryData relies on, and the tag is how fragments
     * are found later.
     */
    private void startFatcaFragment(String userName, CreateFolioRequest createFolioRequest) {
        FragmentFatca fragmentFatca = FragmentFatca.newInstance(userName, createFolioRequest, isRegistrationDrop);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction
                .addToBackStack(FragmentFatca.TAG)
                .replace(R.id.frame_layout, fragmentFatca, FragmentFatca.TAG)
                .commit();
    }

    @Override
    public void startBankDetailsFragment(CreateFolioRequest createFolioRequest) {
        FragmentBankDetails fragmentBankDetails = FragmentBankDetails.newInstance(createFolioRequest, isRegistrationDrop);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction
                .addToBackStack(FragmentBankDetails.TAG)
                .replace(R.id.frame_layout, fragmentBankDetails, FragmentBankDetails.TAG)
                .commit();
    }

    @Override
    public void startNomineeFragment(CreateFolioRequest createFolioRequest) {
        FragmentNominee fragmentNominee = FragmentNominee.newInstance(createFolioRequest, isRegistrationDrop);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction
                .addToBackStack(FragmentNominee.TAG)
                .replace(R.id.frame_layout, fragmentNominee, FragmentNominee.TAG)
                .commit();
    }


    private void startSelectPaymentFragment(String folioNumber) {
        FragmentSelectPayment fragmentSelectPayment = FragmentSelectPayment.newInstance(userDetailModel, folioNumber, mAmount, isRegistrationDrop, mPresenter.isNRIFolio(), selectedFundType);
        // Clears the whole back stack synchronously before pushing, so payment becomes the only
        // entry at depth 1. Back from here then leaves the activity instead of returning to the
        // registration forms.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction
                .addToBackStack(FragmentSelectPayment.TAG)
                .replace(R.id.frame_layout, fragmentSelectPayment, FragmentSelectPayment.TAG)
                .commit();
    }

    public void startFinalFragment(String folioNumber, String amount) {
        // Commas are stripped before parsing, so "25,000" becomes 25000. A non-numeric amount
        // throws NumberFormatException.
        FragmentNewFolioFinal fragmentFinal =
                FragmentNewFolioFinal.newInstance(mPresenter.getUserName(), Integer.parseInt(amount.replace(",", "")), folioNumber, selectedFundType);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction
                .addToBackStack(FragmentNewFolioFinal.TAG)
                .replace(R.id.frame_layout, fragmentFinal, FragmentNewFolioFinal.TAG)
                .commit();
    }

    /**
     * Goes by its name but does not open an MPIN screen: it computes a checksum over "PAN|Aadhaar"
     * and submits the request for folio creation. The MPIN-pending flag is saved only when
     * creation succeeds.
     */
    @Override
    public void startCreateMpinActivity(CreateFolioRequest createFolioRequest) {
        UtilEncrypt.getChecksum(createFolioRequest.getRequest().getPANCard() + "|" + createFolioRequest.getRequest().getAadhaarNo());

        callCreateFolioApi(createFolioRequest);
    }

    private void callCreateFolioApi(final CreateFolioRequest createFolioRequest) {
        // When offline, no request is made and the retry dialog opens at once.
        if (Utilities.isNetworkAvailable(ActivityMyProfile.this)) {

            DialogUtils.displayProgressDialog(ActivityMyProfile.this, getString(R.string.please_wait));

            mPresenter.callCreateFolio(new Callback<CreateFolioResponse>() {
                @Override
                public void onResponse(@NonNull Call<CreateFolioResponse> call, @NonNull Response<CreateFolioResponse> response) {
                    // The progress dialog is closed in both callbacks before any branching.
                    DialogUtils.cancelProgressDialog();

                    if (response.isSuccessful()) {
                        CreateFolioResponse createFolioResponse = response.body();

                        if (createFolioResponse != null) {
                            // Return code "1" is the only success. Any other code shows the
                            // server's own message with a retry option.
                            if (createFolioResponse.getNewFolioCreationResult().getReturnCode().equals("1")) {

                                // The folio number is stored in the field before the payment
                                // fragment starts, so the later fragment result can pass it to the
                                // final screen.
                                folioNumber = createFolioResponse.getNewFolioCreationResult().getFolioNo();
                                final Folio folio = createFolio(createFolioRequest, folioNumber);
                                saveDefaultInSharedPrefs(folio);
                                // The scheme summary is fetched only while still online, and the
                                // flow continues either way.
                                if (Utilities.isNetworkAvailable(ActivityMyProfile.this)) {
                                    getFolioSchemeSummary(folioNumber);
                                }
                                mPresenter.savePanOTPVerified();
                                mPresenter.saveMobileNumber(createFolioRequest.getRequest().getMobileNo());
                                mPresenter.saveEmail(createFolioRequest.getRequest().getEmail());
                                NotifyVisitorEventList.fireEvent(ActivityMyProfile.this, "Fatca_Bank_Information_Submitted");
                                mPresenter.saveSelectedFolio(folio);
                                saveMpinCreationPendingState();

                                // Makes back from the first or final screen go home instead of
                                // finishing.
                                fromFolioCreation = true;

                                startSelectPaymentFragment(folioNumber);
                            } else {
                                showTryAgainToCreateFolio(createFolioResponse.getNewFolioCreationResult().getReturnMsg(), createFolioRequest);
                            }

                        } else {
                            showTryAgainToCreateFolio(getString(R.string.error_occurred), createFolioRequest);
                        }
                    } else {
                        showTryAgainToCreateFolio(getString(R.string.error_occurred), createFolioRequest);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CreateFolioResponse> call, @NonNull Throwable throwable) {
                    DialogUtils.cancelProgressDialog();
                    showTryAgainToCreateFolio(getString(R.string.retrofit_failure_message), createFolioRequest);
                }
            }, createFolioRequest);
        } else {
            showTryAgainToCreateFolio(getString(R.string.error_internet_message), createFolioRequest);
        }
    }

    /*******
     * Save the folio objects in shared preferences
     *
     * @param folio - Folio added by user
     */
    private void saveDefaultInSharedPrefs(Folio folio) {
        // The stored folio list is replaced by a list holding only the new folio.
        final List<Folio> folios = new ArrayList<>();
        folios.add(folio);
        mPresenter.saveFolioObject(folios);
        mPresenter.saveFolioSchemeSummary(folio);
    }

    /**
     * This method will create a folio object and return it
     *
     * @param createFolioRequest - json body of request
     * @param folioNumber        - folio number returned for the new folio
     * @return folio object with values initialized
     */
    private Folio createFolio(CreateFolioRequest createFolioRequest, String folioNumber) {
        // The literal values are fixed for every new folio; everything else is copied from the
        // submitted request and the returned folio number.
        return new Folio("0", createFolioRequest.getRequest().getEmail(),
                createFolioRequest.getRequest().getMobileNo(),
                createFolioRequest.getRequest().getApplicantName(),
                createFolioRequest.getRequest().getPANCard(),
                "Y",
                folioNumber,
                createFolioRequest.getRequest().getStatusCode(),
                "N", "");
    }

    private void getFolioSchemeSummary(String folioNumber) {
        // User details are read fresh from the presenter rather than taken from the
        // userDetailModel field.
        UserDetailModel userDetailsModel = mPresenter.getUserDetails();
        mPresenter.getFolioSchemeSummary(ApiHelper.createGetFolioSchemeSummaryInput(folioNumber, userDetailsModel));
    }

    private void saveMpinCreationPendingState() {
        mPresenter.saveMpin("Create_Mpin");
    }

    private void showTryAgainToCreateFolio(String msg, final CreateFolioRequest createFolioRequest) {
        // Retry recomputes the checksum and resends the same request object. Cancel only dismisses
        // the dialog and leaves the user on the current step.
        DialogUtils.dialogBoxWithButtons(ActivityMyProfile.this, "", msg,
                getString(R.string.retry), getString(R.string.cancel), false,
                (dialog, which) -> {
                    dialog.dismiss();
                    UtilEncrypt.getChecksum(createFolioRequest.getRequest().getPANCard()
                            + "|" + createFolioRequest.getRequest().getAadhaarNo());

                    callCreateFolioApi(createFolioRequest);
                },
                (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Razorpay delivers its callbacks to the activity. The event always fires, and the result
        // is forwarded only if the payment fragment is present.
        NotifyVisitorEventList.fireEvent(this, "upi_payment_succeeded");

        Fragment fragmentSelectPayment = getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG);
        if (fragmentSelectPayment != null) {
            ((FragmentSelectPayment) fragmentSelectPayment).onPaymentSuccess(razorpayPaymentID);
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Error code and response are passed through unchanged to the payment fragment, when there
        // is one.
        NotifyVisitorEventList.fireEvent(this, "upi_payment_failed");

        Fragment fragmentSelectPayment = getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG);
        if (fragmentSelectPayment != null) {
            ((FragmentSelectPayment) fragmentSelectPayment).onPaymentError(code, response);
        }
    }

    @Override
    public void informOtpSuccessInInitialFragment() {
        // Forwards OTP success to the payment fragment, and does nothing if that fragment is
        // absent.
        Fragment fragmentSelectPayment = getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG);
        if (fragmentSelectPayment != null) {
            ((FragmentSelectPayment) fragmentSelectPayment).onOTPAuthSuccess();
        }
    }

    @Override
    public void updateArn(String arn) {

    }

    @Override
    public void openArnEuinFragment(boolean openEuin) {
        // The flag is set to true whatever the argument is, and the argument itself goes to the
        // base class.
        this.openEuin = true;
        super.openEuinFragment("Save", openEuin);
    }

    @Override
    public void shareClicked() {
        implementShareFromHome();
    }

    @Override
    public void openOtpFragment(String phone, String email) {
        Intent intent= new Intent(this, ActivityOtp.class);
        intent.putExtra("OTP_FLOW", "INVESTMENT_OTP_FLOW");
        intent.putExtra("User_Mobile_Number", phone);
        intent.putExtra("User_Email", email);

        otpAuthLauncher.launch(intent);
    }
}
