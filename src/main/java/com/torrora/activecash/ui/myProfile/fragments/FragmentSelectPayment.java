/*
 * Lets the user invest in a fund: they enter an amount, choose direct or advisor mode, pick
 * one-time or SIP, and choose a payment method, then start the transaction. The fragment is a
 * passive view: widget listeners forward each choice to the injected SelectPaymentPresenter, which
 * calls back through the SelectPaymentMvpView methods to show or hide sections, set errors, open
 * pickers and launch the BillDesk or Razorpay checkout. Selection state is shared as an
 * EventSelectPaymentModel that the presenter stores as a Gson JSON string; every change reloads
 * it, edits one field and saves it back. Arguments must come from newInstance, views are bound in
 * onCreateView before the presenter is attached, and completion goes to the parent fragment
 * manager as a fragment result keyed by TAG.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.billdesk.sdk.PaymentOptions;
import com.torrora.activecash.R;
import com.torrora.activecash.billdesk.BillDeskCallBack;
import com.torrora.activecash.data.model.OTMBankListResponseModel;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.ValidateArnRequest;
import com.torrora.activecash.data.model.ValidateArnResponse;
import com.torrora.activecash.data.model.registrationDropCart.EventSelectPaymentModel;
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.databinding.FragmentSelectPaymentBinding;
import com.torrora.activecash.events.EventARN;
import com.torrora.activecash.events.EventCheckKycStatus;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.acknowledgement.sip.SipAckData;
import com.torrora.activecash.ui.acknowledgement.sip.SipAcknowledgementActivity;
import com.torrora.activecash.ui.bankSelection.BankSelectionBottomSheetKt;
import com.torrora.activecash.ui.bankSelection.BuildingUtilKt;
import com.torrora.activecash.ui.bankSelection.CommonBank;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.myProfile.AdvisorMode;
import com.torrora.activecash.ui.myProfile.NeftRtgsForm;
import com.torrora.activecash.ui.myProfile.SelectPaymentMvpView;
import com.torrora.activecash.ui.myProfile.SelectPaymentPresenter;
import com.torrora.activecash.ui.myProfile.SipForm;
import com.torrora.activecash.ui.myProfile.TransactionType;
import com.torrora.activecash.ui.otm.ActivityOTMRegistration;
import com.torrora.activecash.ui.picker.DayPickerDialog;
import com.torrora.activecash.ui.picker.MonthYearPickerDialog;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.FilePathUtil;
import com.torrora.activecash.utilities.ImagePickerUtil;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.PermissionUtil;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.UtilitiesKotlin;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.FontedTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Host-facing screen and presenter view in one. The two PaymentResultListener callbacks only relay
 * Razorpay outcomes to the presenter, which owns all payment logic.
 */
public class FragmentSelectPayment extends Fragment implements SelectPaymentMvpView,
        PaymentResultListener {
    public static final String TAG = FragmentSelectPayment.class.getSimpleName();
    /**
     * Created empty in onCreate and filled only in moveToFinalFragment, where it carries the
     * entered amount as "nAmount" in the fragment result posted under TAG.
     */
    public Bundle data;

    /**
     * Argument keys shared by newInstance (writer) and onCreate (reader); both sides must use the
     * same constant or the value silently comes back as null, 0 or false.
     */
    private static final String USER_DETAIL_MODEL = "user_detail_model";
    private static final String FOLIO_NUMBER = "folio_number";
    private static final String AMOUNT = "amount";
    private static final String IS_DROP_CART = "IS_Drop_cart";
    private static final String IS_NRI_FOLIOS = "is_nri_folios";
    private static final String FUND_TYPE = "FUND_TYPE";

    private UserDetailModel userDetailModel;
    private String folioNumberString;
    private int amount;
    /**
     * Boxed, but onCreate overwrites it with Bundle.getBoolean and a false default, so after
     * onCreate it holds a plain true or false.
     */
    private Boolean isDropCart = false;
    private boolean isNRI = false;

    /**
     * Set after the first onViewCreated so the init API calls run once per fragment instance, even
     * when the view is destroyed and recreated from the back stack.
     */
    private boolean isInitApiCallDone = false;
    /**
     * Passed to the host whenever the ARN/EUIN picker is opened; updateDirectOrAdviserSelection
     * sets it to false when the last broker was shared with the "Y" flag.
     */
    private boolean isArnChangeAllowed = true;

    /**
     * Working copy of the presenter's saved selection. Each writer reloads it from the presenter's
     * JSON (or starts a new one when that JSON is null or empty), changes one field and saves it
     * straight back, so this copy never drifts far from the stored string.
     */
    private EventSelectPaymentModel eventSelectPaymentModel;

    /**
     * Null until onCreateView injects it through the host BaseActivity's component, so no
     * presenter call may happen before onCreateView.
     */
    @Inject
    public SelectPaymentPresenter mPresenter;

    @BindView(R.id.amount_edit)
    public EditText amountEdit;

    @BindView(R.id.rbAdvisor)
    public RadioButton advisorRadio;

    @BindView(R.id.rbDirect)
    public RadioButton directRadio;


    @BindView(R.id.btnTransact)
    public Button btnTransact;

    @BindView(R.id.btn50000)
    public Button btn50000;

    @BindView(R.id.btn25000)
    public Button btn25000;

    @BindView(R.id.btn10000)
    public Button btn10000;

    @BindView(R.id.advisor_name_label)
    public FontedTextView advisorName;

    @BindView(R.id.advisor_name_edit_label)
    public FontedTextView advisorNameEdit;

    @BindView(R.id.arn_no_label)
    public FontedTextView arn_no_label;

    @BindView(R.id.rbOneTime)
    public RadioButton rbOneTime;

    @BindView(R.id.rbSip)
    public RadioButton mrbSip;

    @BindView(R.id.rbUpi)
    public RadioButton rbUpi;

    @BindView(R.id.tvPaymentTitle)
    public FontedTextView tvPaymentTitle;

    @BindView(R.id.folio_number)
    public TextView folioNumber;

    @BindView(R.id.tv_bank_name)
    public TextView tvBankName;

    @BindView(R.id.tv_account_number_end)
    public TextView tvAccountNumberEnd;

    @BindView(R.id.rgAdvisorMode)
    public RadioGroup rgAdvisorMode;

    @BindView(R.id.rgInvestmentType)
    public RadioGroup rgInvestmentType;

    @BindView(R.id.rgPaymentMethod)
    public RadioGroup rgPaymentMethod;


    @BindView(R.id.iv_expand)
    public ImageView ivExpand;

    @BindView(R.id.tvTransferMoney)
    public FontedTextView tvTransferMoney;

    @BindView(R.id.mode_option_lin)
    public LinearLayout modeOptionLin;

    @BindView(R.id.clForm)
    public ConstraintLayout sipForm;

    @BindView(R.id.frequency)
    public AppCompatAutoCompleteTextView frequency;

    @BindView(R.id.dayOfWeek)
    public AppCompatAutoCompleteTextView dayOfWeek;

    @BindView(R.id.tilFromMonthYear)
    public TextInputLayout tilFromMonthYear;

    @BindView(R.id.etFromMonthYear)
    public EditText etFromMonthYear;

    @BindView(R.id.tilToMonthYear)
    public TextInputLayout tilToMonthYear;

    @BindView(R.id.etToMonthYear)
    public EditText etToMonthYear;

    @BindView(R.id.tilInvestmentDate)
    public TextInputLayout tilInvestmentDate;

    @BindView(R.id.etInvestmentDate)
    public EditText etInvestmentDate;

    @BindView(R.id.separator_1)
    public View separator1;

    @BindView(R.id.headerFrequency)
    public TextInputLayout headerFrequency;

    @BindView(R.id.titleFrequency)
    public FontedTextView titleFrequency;

    @BindView(R.id.headerDay)
    public TextInputLayout headerDay;

    @BindView(R.id.titleDay)
    public TextView titleDay;

    @BindView(R.id.tvFrom)
    public FontedTextView tvFrom;

    @BindView(R.id.tvTo)
    public FontedTextView tvTo;

    @BindView(R.id.separator_2)
    public View separator2;

    @BindView(R.id.cb_minor_declaration)
    public CheckBox cbMinorDeclaration;

    @BindView(R.id.cbUntilCancel)
    public CheckBox cbUntilCancel;

    @BindView(R.id.space)
    public Space space;

    private FragmentSelectPaymentBinding binding;

    /**
     * Broker from the user's last transaction, set in updateDirectOrAdviserSelection. enableArn
     * prefers it over the presenter's ARN, and both advisor-name tap handlers reset it to null so
     * a newly picked advisor takes over.
     */
    private LastTransactionOutputModel.ListTransactionBrokerItem lastTransactionBroker;

    private OTMBankListResponseModel otmResponseModel;

    private FundType selectedFundType;

    private OnFragmentInteractionListener mListener;
    private PermissionUtil permissionUtil;
    private ImagePickerUtil imagePickerUtil;

    /**
     * Remembered so that onCreateView can reapply a disabled direct option after the view is
     * recreated.
     */
    private boolean isDirectEnabled = true;

    /**
     * Builds the fragment with its arguments. isFromDropCart is unboxed by Bundle.putBoolean, so
     * passing null throws a NullPointerException here.
     */
    public static FragmentSelectPayment newInstance(final UserDetailModel param1,
                                                    final String folioNo, final int amount,
                                                    final Boolean isFromDropCart,
                                                    final boolean isNRI, FundType fundType) {
        FragmentSelectPayment fragment = new FragmentSelectPayment();
        Bundle args = new Bundle();
        args.putParcelable(USER_DETAIL_MODEL, param1);
        args.putString(FOLIO_NUMBER, folioNo);
        args.putInt(AMOUNT, amount);
        args.putBoolean(IS_DROP_CART, isFromDropCart);
        args.putBoolean(IS_NRI_FOLIOS, isNRI);
        args.putParcelable(FUND_TYPE, fundType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity ac) {
        super.onAttach(ac);
    }

    /**
     * The Context overload is the one the framework calls on current APIs; it resolves the host
     * listener through onAttachToContext.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Requires the context to be an Activity that implements OnFragmentInteractionListener. A host
     * that doesn't implement it fails fast with a ClassCastException naming the activity, rather
     * than failing later at the first mListener call.
     */
    public void onAttachToContext(Context context) {
        Logger.d(TAG, "onAttachToContext");
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reads the arguments, builds the permission and image-picker helpers whose callbacks forward
     * to the presenter, and registers the bank-selection result listener with this fragment as
     * lifecycle owner. No views exist yet, so none are touched here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires a named screen-visit event through the event list helper, once per fragment
        // creation.
        NotifyVisitorEventList.fireEvent(getActivity(), "activate_investment_landing_visited");

        permissionUtil = new PermissionUtil(this, this::onPermissionResult);
        imagePickerUtil = new ImagePickerUtil(this, this::onImgPickerResult);

        if (getArguments() != null) {
            userDetailModel = getArguments().getParcelable(USER_DETAIL_MODEL);
            folioNumberString = getArguments().getString(FOLIO_NUMBER);
            amount = getArguments().getInt(AMOUNT);
            isDropCart = getArguments().getBoolean(IS_DROP_CART, false);
            isNRI = getArguments().getBoolean(IS_NRI_FOLIOS, false);
            selectedFundType = getArguments().getParcelable(FUND_TYPE);
        }
        eventSelectPaymentModel = new EventSelectPaymentModel();

        setBankSelectionFragResultListener(this);
        data = new Bundle();

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for one instance, so registration is guarded; onDestroyView unregisters to keep the pair
        // balanced.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentSelectPaymentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        ButterKnife.bind(this, root);

        // Reapplies state remembered in fields to freshly bound views. At first creation both
        // calls are effectively no-ops (direct enabled, change allowed).
        enableDirect(isDirectEnabled);
        setArnChangeAllowed(isArnChangeAllowed);

        ((BaseActivity) getActivity())
                .activityComponent()
                .inject(this);
        mPresenter.attachView(this);
        return root;
    }


    /**
     * Gson returns null for a null or empty string, so callers that may pass an unsaved value
     * (prefillData) must handle a null model.
     */
    public EventSelectPaymentModel getSelectPaymentDetailsModel(String userArray) {
        Gson gson = new Gson();
        return gson.fromJson(userArray, EventSelectPaymentModel.class);
    }

    public String getSelectPaymentDetailsModelString(EventSelectPaymentModel selectPaymentDetailModelObject) {
        Gson gson = new Gson();
        return gson.toJson(selectPaymentDetailModelObject);
    }

    /**
     * Disabling hides the direct option and checks the advisor button, which fires the
     * advisor-mode group listener once listeners exist. Enabling only re-enables the button and
     * does not make it visible again.
     */
    private void enableDirect(final boolean enable) {
        isDirectEnabled = enable;

        if (!enable) {
            directRadio.setVisibility(View.GONE);
            advisorRadio.setChecked(true);
        }

        directRadio.setEnabled(enable);
    }

    private void setArnChangeAllowed(boolean isArnChangeAllowed) {
        this.isArnChangeAllowed = isArnChangeAllowed;
    }

    /**
     * The presenter initializes views on every view creation, but the network init calls are gated
     * so they happen only for the first view of this instance.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initializeViews();
        if (!isInitApiCallDone) {
            //make api calls here
            callInitApis();
            isInitApiCallDone = true;
        }
    }

    // Initial api calls
    private void callInitApis() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait));
            mPresenter.callInitApis(userDetailModel);
        } else {
            mPresenter.retryInitApis(R.string.no_internet);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void askStoragePermission34() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_MEDIA_IMAGES"}, ActivityMyProfile.MY_PERMISSIONS_REQUEST_READ_STORAGE);
    }

    /**
     * Payment gateway outcomes arrive here and go unchanged to the presenter, which decides what
     * screen or message follows.
     */
    public void onBilldeskFailure(String transactionStatus, String transactionType) {
        mPresenter.onBilldeskFailure(transactionStatus, transactionType);
    }

    public void onBilldeskSuccess(String bankName) {
        mPresenter.onBilldeskSuccess(bankName);
    }

    @Override
    public void onPaymentError(int code, String response) {
        mPresenter.razorPayPaymentFailed(code, response);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        mPresenter.razorPayPaymentSuccess(razorpayPaymentID);
    }

    /**
     * Undoes onCreateView in reverse: stops event delivery, then detaches the presenter so late
     * responses don't reach destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    /**
     * After this, any path that calls mListener (enableArn, disableAndClearArn, initOtherViews,
     * openOtpFragment) would throw, so those must run only while attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Date-field clicks are bound by raw resource ids and only forwarded; the presenter decides
     * whether to call showFromMonthYearPicker or showToMonthYearPicker.
     */
    @OnClick(2131362167)
    public void onFromMonthYearClick() {
        mPresenter.onFromMonthYearClick();
    }

    @OnClick(2131362172)
    public void onToMonthYearClick() {
        mPresenter.onToMonthYearClick();
    }

    /**
     * Maps each payment radio id to a presenter hook. RadioGroup.check also fires this listener,
     * so the presenter's own selectNetBanking or selectUpi calls come back to it as selections. An
     * id not listed here is ignored.
     */
    private void setPaymentSelectionListener() {
        rgPaymentMethod.setOnCheckedChangeListener((grp, checkedId) -> {
            if (checkedId == R.id.rbNetBanking) {
                mPresenter.netBankingSelected();
            } else if (checkedId == R.id.rbUpi) {
                mPresenter.upiSelected();
            } else if (checkedId == R.id.rbNeftRtgs) {
                mPresenter.neftRtgsSelected();
            } else if (checkedId == R.id.rbOtm) {
                mPresenter.otmSelected();
            }
        });
    }

    /**
     * Same relay for direct/advisor. selectAdvisorModeRadio and enableDirect(false) both change
     * the checked button, so they also notify the presenter through this listener.
     */
    private void setAdviserModeListener() {
        rgAdvisorMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbDirect) {
                mPresenter.adVisorModeChanged(AdvisorMode.DIRECT);
            } else if (checkedId == R.id.rbAdvisor) {
                mPresenter.adVisorModeChanged(AdvisorMode.ADVISOR);
            }
        });
    }

    /**
     * Implemented by the host activity and resolved in onAttachToContext; it owns the toolbar,
     * step indicator, OTP screen and ARN/EUIN picker that this fragment drives.
     */
    public interface OnFragmentInteractionListener {
        void updateArn(String arn);

        void openOtpFragment(String oldPass, String newPass);

        void openArnEuinFragment(boolean isArnChangeAllowed);

        void setIndicator(int screenNumber);

        void setActionBarTitle(String title);
    }

    /**
     * Bound to rb_advisor. A checked state hides and clears the advisor details and stores self =
     * true; an unchecked state shows them via enableArn and stores self = false. Either way the
     * saved JSON is reloaded, changed in one field and written back.
     */
    @OnCheckedChanged(R.id.rb_advisor)
    public void checkChange(boolean isChecked) {
        Logger.d(TAG, "checkChange = " + isChecked);
        if (isChecked) {

            disableAndClearArn();
            eventSelectPaymentModel = mPresenter.getSelectBankDetailsModel() != null &&
                    !mPresenter.getSelectBankDetailsModel().isEmpty() ?
                    getSelectPaymentDetailsModel(mPresenter.getSelectBankDetailsModel()) : new EventSelectPaymentModel();
            eventSelectPaymentModel.setSelf(true);
            mPresenter.saveSelectBankDetailsModel(getSelectPaymentDetailsModelString(eventSelectPaymentModel));
        } else {
            enableArn();
            eventSelectPaymentModel = mPresenter.getSelectBankDetailsModel() != null &&
                    !mPresenter.getSelectBankDetailsModel().isEmpty() ?
                    getSelectPaymentDetailsModel(mPresenter.getSelectBankDetailsModel()) : new EventSelectPaymentModel();
            eventSelectPaymentModel.setSelf(false);
            mPresenter.saveSelectBankDetailsModel(getSelectPaymentDetailsModelString(eventSelectPaymentModel));
        }
    }

    /**
     * Resolves which ARN and advisor name to show. The last transaction's broker wins. Without one
     * it falls back to the presenter's ARN, and if that is empty too it shows a toast and opens
     * the ARN picker. The host gets the ARN only when one was found, and the labels change only
     * when a name was found.
     */
    private void enableArn() {
        String tempArn = "";
        String advisorNameStr = "";
        Logger.d(TAG, "enableArn starts");
        advisorName.setVisibility(View.VISIBLE);
        arn_no_label.setVisibility(View.VISIBLE);
        advisorNameEdit.setVisibility(View.VISIBLE);

        Logger.d(TAG, "enableArn lastTransactionBroker = " + lastTransactionBroker);
        if (lastTransactionBroker != null) {
            // Outside the link-install case, the broker code is stored in the presenter raw and
            // then prefixed for display: "12345" becomes "ARN-12345", while "INA001" or "ARN-9"
            // stay as they are. In the link case the presenter's ARN and name are used and the
            // edit label is hidden.
            if (!mPresenter.getIsInstalledFromLink()) {
                tempArn = lastTransactionBroker.getBrokerCode();
                mPresenter.setMyArn(tempArn);
                Logger.d(TAG, "enableArn lastTransactionBroker arn = " + tempArn);
                if (!tempArn.startsWith("ARN-") && !tempArn.startsWith("INA")
                        && !tempArn.startsWith("INZ"))
                    tempArn = "ARN-" + tempArn;
                advisorNameStr = lastTransactionBroker.getBrokerName();
            } else {
                tempArn = mPresenter.getARNNumber();
                advisorNameStr = mPresenter.getAdvisorName();
                advisorNameEdit.setVisibility(View.GONE);
            }
            Logger.d(TAG, "enableArn lastTransactionBroker advisorNameStr = " + advisorNameStr);
            mPresenter.setAdvisorName(advisorNameStr);

        } else {
            Logger.d(TAG, "enableArn getARN = " + mPresenter.getArn());
            if (mPresenter.getIsInstalledFromLink()) {
                advisorNameEdit.setVisibility(View.GONE);
            }
            if (mPresenter.getArn() != null && !mPresenter.getArn().isEmpty()) {
                tempArn = mPresenter.getArn();
                Logger.d(TAG, "enableArn mPresenter arn = " + tempArn);
                // Unlike the broker path, only the "ARN-" prefix is checked here, so an "INA..."
                // value from the presenter would also receive "ARN-".
                if (!tempArn.startsWith("ARN-"))
                    tempArn = "ARN-" + tempArn;
                advisorNameStr = String.valueOf(mPresenter.getAdvisorName());
                Logger.d(TAG, "enableArn mPresenter advisorNameStr = " + advisorNameStr);
            } else {
                Toast.makeText(getActivity(), getString(R.string.please_choose_arn), Toast.LENGTH_SHORT).show();
                mListener.openArnEuinFragment(isArnChangeAllowed);
            }
        }

        if (!TextUtils.isEmpty(tempArn)) {
            mListener.updateArn(tempArn);
        }
        if (!TextUtils.isEmpty(advisorNameStr)) {
            // The ARN label shows the presenter's getARNNumber, not tempArn, so the two can differ
            // when the value came from the last broker.
            advisorName.setText(getString(R.string.advisor_name_label_prefix) + advisorNameStr);
            arn_no_label.setText(getString(R.string.arn_label_prefix) + mPresenter.getARNNumber());
        }
    }

    // This function is used to select default mode i.e. direct and clear the advisor details
    private void selectDefaultMode() {
        directRadio.setChecked(true);
        directRadio.setVisibility(View.VISIBLE);
        disableAndClearArn();
    }

    private void disableAndClearArn() {
        // An empty ARN tells the host that no advisor applies to this transaction.
        mListener.updateArn("");
        advisorName.setVisibility(View.GONE);
        arn_no_label.setVisibility(View.GONE);
        advisorNameEdit.setVisibility(View.GONE);
    }

    /**
     * Treats a press on the right compound drawable of the advisor label as a request to change
     * advisor. Index 2 of getCompoundDrawables is the right drawable. With getRight() of 1000 and
     * a 48-wide drawable, presses at raw x of 952 or more count. With no drawable the width is 0,
     * so only presses at or past the right edge match. It returns false so other touch handling
     * still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setAdvisorNameTouchListener() {
        advisorName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Drawable drawable = advisorName.getCompoundDrawables()[DRAWABLE_RIGHT];
                    int drawableWidth = drawable != null ? drawable.getBounds().width() : 0;
                    if (event.getRawX() >= (advisorName.getRight() - drawableWidth)) {
                        //Remove cached last broker
                        lastTransactionBroker = null;
                        mListener.openArnEuinFragment(isArnChangeAllowed);
                    }
                }
                return false;
            }
        });
    }

    private void setAdvisorNameEditTouchListener() {
        // A tap on the edit label also drops the cached broker before opening the picker, so
        // enableArn then uses whatever the picker stores rather than the old broker.
        InstrumentationCallbacks.setOnClickListenerCalled(advisorNameEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Remove cached last broker
                lastTransactionBroker = null;
                mListener.openArnEuinFragment(isArnChangeAllowed);
            }
        });
    }

    /**
     * Quick-add buttons add to the current amount instead of replacing it.
     */
    private void setQuickMoneySelection() {
        InstrumentationCallbacks.setOnClickListenerCalled(btn50000, (View v) -> add50000());

        InstrumentationCallbacks.setOnClickListenerCalled(btn25000, (View v) -> add25000());

        InstrumentationCallbacks.setOnClickListenerCalled(btn10000, (View v) -> add10000());
    }

    private void add50000() {
        // The field may hold formatted text such as "1,00,000"; convertToNumber strips commas to
        // 100000, 50000 is added to make 150000, and setText triggers the watcher, which formats
        // it again.
        int currentAmount = convertToNumber(amountEdit.getText().toString());
        int newAmount = currentAmount + 50000;
        amountEdit.setText(String.valueOf(newAmount));
    }

    private void add25000() {
        int currentAmount = convertToNumber(amountEdit.getText().toString());
        int newAmount = currentAmount + 25000;
        amountEdit.setText(String.valueOf(newAmount));
    }

    private void add10000() {
        int currentAmount = convertToNumber(amountEdit.getText().toString());
        int newAmount = currentAmount + 10000;
        amountEdit.setText(String.valueOf(newAmount));
    }

    /**
     * Formats the amount as the user types and saves it into the selection JSON.
     */
    private void setTextWatcher() {
        amountEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {


                // The watcher removes itself before setText and adds itself back afterwards;
                // otherwise its own setText would call afterTextChanged again without end. An
                // empty field skips both formatting and saving.
                if (s.toString().length() > 0) {
                    amountEdit.removeTextChangedListener(this);
                    double replacedValue;

                    String replaceRegExp = ActivitySummery.replaceRegular(s.toString());

                    if (!replaceRegExp.isEmpty()) {
                        // The cleaned text is parsed as a double and truncated to int before
                        // formatting, so any fractional part is dropped. The cursor is then moved
                        // to the end because setText resets the cursor position.
                        replacedValue = Double.parseDouble(replaceRegExp);
                        String newValue = String.valueOf((int) replacedValue);
                        String formattedValue = Utilities.INRFormat(newValue);

                        amountEdit.setText(formattedValue);
                        amountEdit.setSelection(formattedValue.length());
                    }
                    amountEdit.addTextChangedListener(this);

                    if (mPresenter.getSelectBankDetailsModel() != null && !mPresenter.getSelectBankDetailsModel().isEmpty()) {
                        eventSelectPaymentModel = getSelectPaymentDetailsModel(mPresenter.getSelectBankDetailsModel());
                    } else
                        eventSelectPaymentModel = new EventSelectPaymentModel();

                    // Stores the text taken from the Editable handed to this callback, in whatever
                    // formatting it carries, not a parsed number.
                    eventSelectPaymentModel.setAmount(s.toString());
                    mPresenter.saveSelectBankDetailsModel(getSelectPaymentDetailsModelString(eventSelectPaymentModel));
                }

            }
        });
    }

    /**
     * Applies the stored advisor state to the radios and labels. A link-installed user is forced
     * into advisor mode with the direct option disabled. Otherwise advisor mode is kept when it is
     * already checked and an ARN exists. In every other case the view falls back to direct with
     * self = true. The tap handlers for changing advisor are attached at the end, except in the
     * link branch, which returns first.
     */
    public void setViewFromData() {
        String tempARN = "";
        if (mPresenter.getIsInstalledFromLink()) {
            tempARN = mPresenter.getArn();
            enableArn();

            // The ARN is prefixed here as well as inside enableArn, so the host receives the
            // "ARN-" form last, whichever source enableArn chose.
            if (!tempARN.startsWith("ARN-"))
                tempARN = "ARN-" + tempARN;
            mListener.updateArn(tempARN);

            enableDirect(false);
            advisorRadio.setChecked(true);

            eventSelectPaymentModel = (mPresenter.getSelectBankDetailsModel() != null &&
                    !mPresenter.getSelectBankDetailsModel().isEmpty()) ?
                    getSelectPaymentDetailsModel(mPresenter.getSelectBankDetailsModel()) : new EventSelectPaymentModel();

            eventSelectPaymentModel.setSelf(false);
            mPresenter.saveSelectBankDetailsModel(getSelectPaymentDetailsModelString(eventSelectPaymentModel));
            advisorName.setText(getString(R.string.advisor_name_label_prefix) + mPresenter.getAdvisorName());
            arn_no_label.setText(getString(R.string.arn_label_prefix) + mPresenter.getARNNumber());
            // The test repeats the outer condition, so in the link branch it returns with the
            // drawable removed and without attaching the change-advisor handlers, which leaves the
            // advisor fixed.
            if (mPresenter.getIsInstalledFromLink()) {
                advisorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            }
        } else if (advisorRadio.isChecked() && mPresenter.getArn() != null && !mPresenter.getArn().isEmpty()) {
            tempARN = mPresenter.getArn();
            enableArn();

            if (!tempARN.startsWith("ARN-"))
                tempARN = "ARN-" + tempARN;
            mListener.updateArn(tempARN);
            advisorRadio.setChecked(true);
            eventSelectPaymentModel = (mPresenter.getSelectBankDetailsModel() != null &&
                    !mPresenter.getSelectBankDetailsModel().isEmpty()) ?
                    getSelectPaymentDetailsModel(mPresenter.getSelectBankDetailsModel()) : new EventSelectPaymentModel();

            eventSelectPaymentModel.setSelf(false);
            mPresenter.saveSelectBankDetailsModel(getSelectPaymentDetailsModelString(eventSelectPaymentModel));
            advisorName.setText(getString(R.string.advisor_name_label_prefix) + mPresenter.getAdvisorName());
            arn_no_label.setText(getString(R.string.arn_label_prefix) + mPresenter.getARNNumber());
        } else {

            Logger.d(TAG, "setViewFromData advisorRadio.isChecked else " + advisorRadio.isChecked() + ", " + advisorName.getText().toString());

            // The literal compares against an advisor label that has only its prefix and no name,
            // so an advisor selection without a resolved name also falls back to direct.
            if (!advisorRadio.isChecked() || advisorName.getText().toString().equalsIgnoreCase("Advisor Name: ")) {

                directRadio.setChecked(true);
                directRadio.setVisibility(View.VISIBLE);
                advisorRadio.setChecked(false);
                eventSelectPaymentModel = (mPresenter.getSelectBankDetailsModel() != null &&
                        !mPresenter.getSelectBankDetailsModel().isEmpty()) ?
                        getSelectPaymentDetailsModel(mPresenter.getSelectBankDetailsModel()) : new EventSelectPaymentModel();

                eventSelectPaymentModel.setSelf(true);
                mPresenter.saveSelectBankDetailsModel(getSelectPaymentDetailsModelString(eventSelectPaymentModel));
            }
        }

        setAdvisorNameTouchListener();
        setAdvisorNameEditTouchListener();
    }


    // This method is used to update the arn No. in select payment screen
    @Override
    public void updateDirectOrAdviserSelection(LastTransactionOutputModel.ListTransactionBrokerItem lastBroker, String shareAdvisor) {

        Logger.d(TAG, "Last used Broker = " + lastBroker);
        if (lastBroker.getBrokerCode().equalsIgnoreCase("DIRECT")) {
            lastTransactionBroker = null;
            if (!directRadio.isEnabled())
                advisorRadio.setChecked(true);
            else
                directRadio.setChecked(true);

        } else if (lastBroker.getBrokerCode().startsWith("INA")
                || lastBroker.getBrokerCode().startsWith("INZ")) {
            lastTransactionBroker = lastBroker;
            directRadio.setChecked(true);
        } else {
            callValidateArn(lastBroker.getBrokerCode());
            // The broker is cached before the advisor button is checked, so any listener reacting
            // to that check already sees it.
            lastTransactionBroker = lastBroker;
            advisorRadio.setChecked(true);

            if (shareAdvisor != null && shareAdvisor.equalsIgnoreCase("Y")) {
                enableDirect(false);
                setArnChangeAllowed(false);
            }
        }

    }


    /**
     * A null message clears the error and collapses its space; any other message shows it and
     * reserves that space.
     */
    private void setTextInputLayoutError(TextInputLayout layout, String message) {
        layout.setError(message);
        layout.setErrorEnabled(message != null);
    }

    /**
     * Captured at submit time from the current field texts. The proof field holds the file name
     * set by displayNeftProofFileName, not user typing.
     */
    private NeftRtgsForm createNeftRtgsForm() {
        return new NeftRtgsForm(binding.etUtr.getText().toString(),
                binding.etAccountNumber.getText().toString(),
                binding.etFundTransferProof.getText().toString());
    }
    /**
     * Trimmed texts, so fields holding only spaces reach the presenter as empty strings.
     */
    private SipForm createSipForm() {
        return new SipForm(etFromMonthYear.getText().toString().trim(),
                etToMonthYear.getText().toString().trim(),
                etInvestmentDate.getText().toString().trim());
    }
    /**
     * Blank text gives 0, and "1,50,000" gives 150000. Any other non-digit character, or a value
     * above Integer.MAX_VALUE, makes Integer.parseInt throw a NumberFormatException, so amounts
     * must stay within int range.
     */
    private int convertToNumber(String text) {
        return text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim().replace(",", ""));
    }

    /**
     * Collects everything needed for submission; the presenter performs all validation and picks
     * the payment flow.
     */
    @OnClick(R.id.btnTransact)
    public void clicked(View view) {
        mPresenter.transactBtnClicked(convertToNumber(amountEdit.getText().toString().trim()),
                selectedFundType,
                createSipForm(),
                createNeftRtgsForm());
    }

    @OnClick(R.id.small_text_declaration)
    public void declarationClicked() {
        Utilities.hideKeyboard(getActivity());
        // An empty negative label and a null negative callback leave a single OK button, which
        // dismisses through positiveCallBack.
        DialogUtils.dialogBoxWithButtons(getActivity(), Utilities.getString(getActivity(), R.string.declaration_label),
                Utilities.getString(getActivity(), R.string.declaration_text),
                Utilities.getString(getActivity(), R.string.ok), "", true, positiveCallBack, null);
    }

    public DialogInterface.OnClickListener positiveCallBack = (dialog, id) -> {
        dialog.dismiss();
    };

    private void setBankSelectionEvent() {
        InstrumentationCallbacks.setOnClickListenerCalled(ivExpand, view -> {
            mPresenter.bankViewClicked();
        });
    }

    private void setOtmRegisterClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.tvOtmRegister, view -> mPresenter.onOtmRegisterClicked());
    }

    private void setOtmRetryClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.btnRetry, view -> mPresenter.OnOtmRetryClick());
    }

    private void setNeftRtgsProofClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.etFundTransferProof, view -> mPresenter.onNeftRtgsProofClicked());
    }

    /**
     * The bottom sheet is shown on the child fragment manager in showBankList, so the result is
     * listened for there under the same key. A result without "SELECTED_BANK_POS" would give index
     * 0, because Bundle.getInt defaults to 0.
     */
    private void setBankSelectionFragResultListener(LifecycleOwner owner) {
        getChildFragmentManager().setFragmentResultListener(
                "BankSelectionBtmSheet",
                owner, (str, bundle) -> {
                    mPresenter.onBankSelectionChange(bundle.getInt("SELECTED_BANK_POS"));
                });


    }

    @Override
    public boolean isNetworkAvailable() {
        return Utilities.isNetworkAvailable(getActivity());
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String title, String message, String positiveText, boolean isCancelable, DialogInterface.OnClickListener listener) {
        DialogUtils.dialogBoxWithOneButton(getActivity(), title, message, positiveText, isCancelable, listener);
    }

    @Override
    public void showErrorDialog(String message) {
        // Both buttons only dismiss, and the dialog is not cancelable, so the user must press a
        // button to leave it.
        DialogUtils.dialogBoxWithButtons(getActivity(), "", message, getString(R.string.ok), "", false,
                (dialog, id) -> dialog.dismiss(), (dialog, id) -> dialog.dismiss());
    }

    @Override
    public void displayProgressDialog(String message) {
        DialogUtils.displayProgressDialog(getActivity(), message);
    }

    @Override
    public void dismissProgressDialog() {
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public boolean isNri() {
        return isNRI;
    }

    @Override
    public UserDetailModel getUserDetailModel() {
        return userDetailModel;
    }

    @Override
    public void setPaymentTitle(@StringRes int stringId) {
        tvPaymentTitle.setText(stringId);
    }

    @Override
    public void selectNetBanking() {
        rgPaymentMethod.check(R.id.rbNetBanking);
    }

    @Override
    public void selectUpi() {
        rgPaymentMethod.check(R.id.rbUpi);
    }

    @Override
    public void setSubmissionButtonText(@StringRes int stringId) {
        btnTransact.setText(stringId);
    }

    @Override
    public void setAmountError(@StringRes int stringId) {
        amountEdit.requestFocus();
        Toast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setBankViewNotAvailable() {
        tvBankName.setText(R.string.not_available);
        tvAccountNumberEnd.setText(R.string.not_available);
    }

    @Override
    public void setBankView(String bankName, String lastFiveDigitsOfAccNumber) {
        tvBankName.setText(bankName);
        // The formatting of the account ending is delegated to the lastFour helper, which writes
        // into the text view.
        BuildingUtilKt.lastFour(tvAccountNumberEnd, lastFiveDigitsOfAccNumber);
    }

    @Override
    public void showBankList(@NonNull List<CommonBank> bankList, int selectedBankIndex) {
        // An empty list shows a toast instead of an empty sheet; selectedBankIndex is passed so
        // the sheet can mark the current bank.
        if (bankList.isEmpty()) {
            showToast(getString(R.string.bank_list_is_empty));
        } else {
            BankSelectionBottomSheetKt.showBankSelectionSheet(
                    getChildFragmentManager(),
                    bankList,
                    selectedBankIndex);

        }
    }

    @Override
    public void showRetryDialog(int errorMessage, boolean cancelable, Runnable onRetryClicked) {
        // Retry dismisses the dialog and runs the caller's action. Cancel either just dismisses,
        // or, when the error is not cancelable, backs out of the screen so the user cannot stay
        // without the data.
        DialogInterface.OnClickListener positiveCallBack = (dialog, id) -> {
            dialog.dismiss();
            onRetryClicked.run();
        };
        DialogInterface.OnClickListener negativeCallBack = (dialog, id) -> {
            if (cancelable)
                dialog.dismiss();
            else
                getActivity().onBackPressed();
        };
        DialogUtils.dialogBoxWithButtons(getActivity(), "", getString(errorMessage),
                getString(R.string.retry), getString(R.string.cancel),
                cancelable, positiveCallBack, negativeCallBack);
    }

    @Override
    public void selectAdvisorModeRadio(AdvisorMode mode) {
        switch (mode) {
            case DIRECT:
                rgAdvisorMode.check(R.id.rbDirect);
                break;
            case ADVISOR:
                rgAdvisorMode.check(R.id.rbAdvisor);
                break;
        }
    }

    @Override
    public void selectInvestmentTypeRadio(TransactionType type) {
        switch (type) {
            case SIP:
                rgInvestmentType.check(R.id.rbSip);
                break;
            case ONE_TIME:
                rgInvestmentType.check(R.id.rbOneTime);
                break;
        }
    }

    @Override
    public void showNetBankingNote() {
        binding.tvNote1.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetBankingNote() {
        binding.tvNote1.setVisibility(View.GONE);
    }

    @Override
    public void showNeftRtgsOptions() {
        binding.clNeftRtgs.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNeftRtgsOptions() {
        binding.clNeftRtgs.setVisibility(View.GONE);
    }

    @Override
    public void enableConfirmButton() {

    }

    @Override
    public void setErrorInAbslAccount(@StringRes int stringId) {
        binding.tilAccNo.setError(getString(stringId));
    }

    @Override
    public void clearErrorInAbslAccount() {
        binding.tilAccNo.setError(null);
    }

    @Override
    public void setErrorInUtr(@StringRes int stringId) {
        binding.tilUtr.setError(getString(stringId));
    }

    @Override
    public void clearErrorInUtr() {
        binding.tilUtr.setError(null);
    }

    @Override
    public void setErrorInNeftProofAccount(@StringRes int stringId) {
        binding.tilFundTransferProof.setError(getString(stringId));
    }

    @Override
    public void clearErrorInNeftProofAccount() {
        binding.tilFundTransferProof.setError(null);
    }

    /**
     * The parent must listen on its fragment manager for the TAG key to move on. If this fragment
     * is no longer added, nothing is posted and only a success toast is shown.
     */
    @Override
    public void moveToFinalFragment() {
        if (isAdded()) {
            data.putString("nAmount", amountEdit.getText().toString().trim());
            getParentFragmentManager().setFragmentResult(TAG, data);
        } else {
            showToast(getString(R.string.transaction_completed_successfully));
        }
    }

    @Override
    public FundType getFundType() {
        return selectedFundType;
    }

    /**
     * Requires a non-null fund type from the arguments; otherwise getShortFundNameRes is called on
     * null.
     */
    @Override
    public String getShortFundName() {
        return getString(getFundType().getShortFundNameRes());
    }

    @Override
    public boolean doesReadStoragePermissionExist() {
        return permissionUtil.doesReadStoragePermissionExist();
    }

    @Override
    public void requestReadStoragePermission() {
        // From API 33 the media-permission variant is requested, because the general read-storage
        // permission no longer covers images there. Older versions use the legacy request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permissionUtil.requestReadStoragePermission33();
        else
            permissionUtil.requestReadStoragePermission();
    }

    @Override
    public void openImagePicker() {
        imagePickerUtil.open();
    }

    @Override
    public String getPath(Uri result) {
        return FilePathUtil.getPath(requireContext(), result);
    }

    @Override
    public void displayNeftProofFileName(String filename) {
        binding.etFundTransferProof.setText(filename);
    }

    @Override
    public void hideOtmOptions() {
        binding.llOtm.setVisibility(View.GONE);
    }

    @Override
    public void showOtmOptions() {
        binding.llOtm.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSipDayView() {
        headerDay.setVisibility(View.GONE);
        titleDay.setVisibility(View.GONE);
    }

    @Override
    public void hideOtmRegistration() {
        binding.tvOtmRegister.setVisibility(View.GONE);
    }

    @Override
    public void hideOtmRetry() {
        binding.llOtmRetry.setVisibility(View.GONE);
    }

    @Override
    public void hideOtmDetails() {
        binding.llOtmDetails.setVisibility(View.GONE);
    }


    @Override
    public void hidePaymentMethods() {
        space.setVisibility(View.GONE);
        rgPaymentMethod.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentMethods() {
        space.setVisibility(View.VISIBLE);
        rgPaymentMethod.setVisibility(View.VISIBLE);
    }

    @Override
    public void openOtmRegistration(List<OTMBankListResponseModel.GetOTMBanksResult.OTMBank> otmBankList,
                                    List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> mandateBankList) {

        Intent intent = new Intent(requireActivity(), ActivityOTMRegistration.class);
        // The raw casts require both lists to actually be ArrayLists of Parcelable items; any
        // other List implementation throws a ClassCastException here.
        intent.putParcelableArrayListExtra("OTM_BANKS", (ArrayList) otmBankList);
        intent.putParcelableArrayListExtra("MANDATE_BANKS", (ArrayList) mandateBankList);
        startActivity(intent);
    }

    @Override
    public void openOtpFragment(String oldPass, String newPass) {
        mListener.openOtpFragment(oldPass, newPass);
    }

    private void onPermissionResult(boolean isGranted) {
        mPresenter.onReadStoragePermissionResult(isGranted);
    }

    private void onImgPickerResult(ActivityResult result) {
        mPresenter.onImgPickerResult(result);
    }


    @OnClick(R.id.sip_day)
    public void onSipDayPickerClicked() {
        mPresenter.onSipDayPickerClicked();
    }

    /**
     * A new dialog is built each time, and the chosen day goes straight to the presenter, which
     * then updates the field through setDayOfWeek.
     */
    private DayPickerDialog buildSipDayPickerDialog(String[] daysOfWeek) {
        DayPickerDialog dialog = new DayPickerDialog(daysOfWeek);
        dialog.setListener(day -> mPresenter.onSipDayPicked(day));
        return dialog;
    }

    @Override
    public void setUpSipDayOfWeek(String[] daysOfWeek) {
        // A selection goes to the presenter as the item's text. Tapping the field opens the
        // dropdown, so the user does not need to type to see the choices.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, daysOfWeek);
        dayOfWeek.setAdapter(adapter);
        dayOfWeek.setOnItemClickListener((adapterView, view, i, l) -> {
            mPresenter.sipDaySelected((String) adapterView.getItemAtPosition(i));
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dayOfWeek, (View v) -> dayOfWeek.showDropDown());
    }

    @Override
    public void setDayOfWeek(String day) {
        // Passing false to setText keeps the dropdown from filtering and popping open when the
        // value is set from code.
        dayOfWeek.setText(day, false);
    }

    @Override
    public void showSipDayPicker(String[] daysOfWeek) {
        buildSipDayPickerDialog(daysOfWeek).show(getChildFragmentManager(), "DayPickerDialog");
    }

    @Override
    public void showSipDayView() {
        headerDay.setVisibility(View.VISIBLE);
        titleDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOtmRegistration() {
        binding.tvOtmRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOtmRetry(String errorMsg) {
        binding.llOtmRetry.setVisibility(View.VISIBLE);
        binding.tvOtmError.setText(errorMsg);
    }

    @Override
    public void setOtmBankDetails(String validityPeriod, String transactionAmountLimit) {
        binding.tvOtmAmountLimit.setText(transactionAmountLimit);
        binding.tvOtmValidity.setText(validityPeriod);
    }

    @Override
    public void showOtmDetails() {
        binding.llOtmDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableSipForm(boolean enable) {
        sipForm.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isFragmentAttached() {
        return isAdded();
    }

    @Override
    public void startBillDeskPayment(String json, String email, String phone) {

        BillDeskCallBack paymentResponse = new BillDeskCallBack();

        // Launches the BillDesk SDK's payment-options screen with the prepared message, contact
        // details, portrait orientation and a callback object in the intent. The payment category
        // extra is fixed to "NB-F".
        Intent intent = new Intent(getActivity(), PaymentOptions.class);
        intent.putExtra("msg", json);
        intent.putExtra("user-email", email);
        intent.putExtra("user-mobile", phone);
        intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
        intent.putExtra("callback", paymentResponse);
        intent.putExtra("txtpaycategory", "NB-F");
        startActivity(intent);
    }

    @Override
    public void startRazorPayment(JSONObject orderPayload, String key) {
        // If the checkout cannot open (for example a bad payload), the exception goes to the
        // presenter instead of crashing; later results come back through onPaymentSuccess and
        // onPaymentError.
        Checkout checkout = new Checkout();
        checkout.setKeyID(key);
        try {
            checkout.open(requireActivity(), orderPayload);
        } catch (Exception exception) {
            mPresenter.razorPayPaymentStartFailed(exception);
        }
    }

    @Override
    public void enableEndDateViews() {
        tilToMonthYear.setEnabled(true);
    }

    @Override
    public void setSipFormLabels() {
        titleFrequency.setText(R.string.sip_frequency);
        tvFrom.setText(R.string.start_date);
        tvTo.setText(R.string.end_date);
    }

    /**
     * The start picker refuses to open until a frequency is chosen. Its earliest allowed date
     * comes from the presenter, and the caller passes the day limit for the start month.
     */
    @Override
    public void showFromMonthYearPicker(int maxDaysInStartMonth) {
        String frequency = this.frequency.getText().toString().trim();
        if (frequency.isEmpty()) {
            showToast(getString(R.string.please_select_sip_frequency_first));
        } else {
            Date date = mPresenter.getValidFromDate();
            buildMonthYearPickerDialog(MonthYearPickerType.FROM, date, maxDaysInStartMonth)
                    .show(getChildFragmentManager(), "MonthYearPickerDialog");
        }
    }

    private MonthYearPickerDialog buildMonthYearPickerDialog(MonthYearPickerType type,
                                                             Date validDate,
                                                             int maxDaysInMonth) {
        MonthYearPickerDialog dialog = new MonthYearPickerDialog(validDate,
                maxDaysInMonth);
        // The picker also reports a day, but only month and year are forwarded, tagged with FROM
        // or TO so one builder serves both fields.
        dialog.setListener((picker, year, month, day) -> onMonthYearPickerResult(type,
                month,
                year));
        return dialog;
    }

    private void onMonthYearPickerResult(MonthYearPickerType type,
                                         int month,
                                         int year) {
        switch (type) {
            case FROM:
                mPresenter.fromSipMonthYearSelected(month, year);
                break;
            case TO:
                mPresenter.toSipMonthYearSelected(month, year);
                break;
        }
    }

    /**
     * The end picker needs a start date. That text is parsed back by the presenter, and the
     * earliest valid end date is derived from it, so an end date before the start cannot be
     * picked.
     */
    @Override
    public void showToMonthYearPicker(int maxDaysInStartMonth) {
        String startMonthYear = etFromMonthYear.getText().toString().trim();
        if (startMonthYear.isEmpty()) {
            showToast(getString(R.string.please_select_start_date_first));
        } else {
            Date date = mPresenter.formDate(etFromMonthYear.getText().toString());
            buildMonthYearPickerDialog(MonthYearPickerType.TO,
                    mPresenter.getValidToDateFor(date),
                    maxDaysInStartMonth).show(getChildFragmentManager(),
                    "MonthYearPickerDialog");
        }
    }

    @Override
    public void selectSipFrequency(String frequency) {
        // As with the day field, false stops the autocomplete from filtering on a value set from
        // code.
        this.frequency.setText(frequency, false);
    }

    @Override
    public void setErrorInSipFrequency(String error) {
        setTextInputLayoutError(headerFrequency, error);
    }

    @Override
    public void setErrorInSipDay(String error) {
        setTextInputLayoutError(headerDay, error);
    }

    @Override
    public void setErrorInSipFromView(String error) {
        setTextInputLayoutError(tilFromMonthYear, error);
    }

    @Override
    public void setStartDateText(String date) {
        etFromMonthYear.setText(date);
    }

    @Override
    public void setEndDateText(String date) {
        etToMonthYear.setText(date);
    }

    @Override
    public void setSipDate(String date) {
        etInvestmentDate.setText(date);
    }

    @Override
    public void disableEndDateViews() {
        tilToMonthYear.setEnabled(false);
    }

    @Override
    public void setErrorInInvestmentDate(String error) {
        setTextInputLayoutError(tilInvestmentDate, error);
    }

    @Override
    public void showUntilCancel() {
        cbUntilCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkUntilCancel() {
        cbUntilCancel.setChecked(true);
    }

    @Override
    public void setCheckedChangeListener() {
        // Only changes made after this call reach the presenter; a checkUntilCancel call made
        // before it is not reported.
        cbUntilCancel.setOnCheckedChangeListener(
                (buttonView, isChecked) -> mPresenter.onCheckedChange(isChecked));
    }

    @Override
    public void setErrorInSipToView(String error) {
        setTextInputLayoutError(tilToMonthYear, error);
    }

    @Override
    public void setUpSipFrequency(String[] frequencyList) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(),
                        R.layout.spinner_item,
                        frequencyList);
        frequency.setAdapter(adapter);
        frequency.setOnItemClickListener((adapterView, view, i, l) -> {
            mPresenter.sipFrequencySelected((String) adapterView.getItemAtPosition(i));
        });
        InstrumentationCallbacks.setOnClickListenerCalled(frequency, (View v) -> frequency.showDropDown());
    }

    /**
     * Tells the shared month-year picker result handler which SIP field a selection belongs to.
     */
    public enum MonthYearPickerType {
        FROM,
        TO
    }

    @Override
    public void goToSipAcknowledgementScreen(SipAckData sipAckData) {
        SipAcknowledgementActivity.startActivity(requireActivity(), sipAckData);
        // The host activity is finished after the acknowledgement opens, so Back cannot return to
        // a completed payment form.
        requireActivity().finish();
    }

    /**
     * All listeners are attached before initOtherViews, so the programmatic checks made while
     * restoring defaults reach the presenter as ordinary selections.
     */
    @Override
    public void initViews() {
        UtilitiesKotlin.makeTvAutoSize(tvAccountNumberEnd, R.dimen.textsize_llarge);
        setPaymentSelectionListener();
        setAdviserModeListener();
        setTextWatcher();
        setInvestmentModeListener();
        setQuickMoneySelection();
        setBankSelectionEvent();
        setNeftRtgsProofClickListener();
        setOtmRegisterClickListener();
        setOtmRetryClickListener();
        initOtherViews();
    }

    private void setInvestmentModeListener() {
        // Any id other than rbSip counts as one-time, including a cleared group. The default check
        // comes after the listener is set, so the presenter starts out in ONE_TIME.
        rgInvestmentType.setOnCheckedChangeListener((grp, checkedId) -> {
            if (checkedId == R.id.rbSip) {
                mPresenter.investmentTypeSelected(TransactionType.SIP);
            } else {
                mPresenter.investmentTypeSelected(TransactionType.ONE_TIME);
            }
        });
        // Only one-time investment is offered for the overnight fund; the SIP button is hidden and
        // the one-time button is checked below.
        if (selectedFundType == FundType.OverNightFund) {
            mrbSip.setVisibility(View.GONE);
        }
        rgInvestmentType.check(R.id.rbOneTime);
    }

    private void initOtherViews() {
        mListener.setActionBarTitle(getString(R.string.select_payment_toolbar_text));
        mListener.setIndicator(0);
        folioNumber.setText(folioNumberString);
        tvTransferMoney.setText(String.format(getString(R.string.invest_money_to_fund),
                getString(selectedFundType.getFundNameRes())
        ));
        // A drop-cart return restores the saved amount and mode. A fresh entry starts in direct
        // mode with the amount from the arguments, then applies any stored advisor state.
        if (isDropCart) {
            prefillData();
        } else {
            selectDefaultMode();
            amountEdit.setText(String.valueOf(amount));
            setViewFromData();
        }
        if (isNRI) {
            // For NRI users the UPI button is removed from the group, not just hidden, so
            // selectUpi would check an id that no longer has a view.
            rgPaymentMethod.removeView(rbUpi);
        }
    }

    /**
     * Restores amount and mode from the saved JSON. When nothing was saved, Gson returns null and
     * the view keeps its layout defaults. In advisor mode a link-installed user gets no
     * change-advisor drawable or tap handler, but still gets the edit-label click handler.
     */
    private void prefillData() {

        eventSelectPaymentModel = getSelectPaymentDetailsModel(mPresenter.getSelectBankDetailsModel());
        if (eventSelectPaymentModel != null) {
            amountEdit.setText(eventSelectPaymentModel.getAmount() != null ? eventSelectPaymentModel.getAmount() : "");
            if (eventSelectPaymentModel.getSelf()) {
                directRadio.setChecked(true);
                advisorRadio.setChecked(false);
            } else {
                directRadio.setChecked(false);
                advisorRadio.setChecked(true);

                advisorName.setText(getString(R.string.advisor_name_label_prefix) + mPresenter.getAdvisorName());
                arn_no_label.setText(getString(R.string.arn_label_prefix) + mPresenter.getARNNumber());

                if (mPresenter.getIsInstalledFromLink()) {
                    advisorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    advisorRadio.setChecked(true);
                } else
                    setAdvisorNameTouchListener();

                setAdvisorNameEditTouchListener();
            }
        }

    }

    @Override
    public void setUpMinorDeclarationCheckbox() {
        // The listener is set before the reset, so if the box was checked, the presenter is told
        // it is now unchecked.
        cbMinorDeclaration.setOnCheckedChangeListener((button, isChecked) -> mPresenter.onMinorDeclarationCheck(isChecked));
        cbMinorDeclaration.setChecked(false);
    }

    /**
     * Default thread mode, so this runs on whichever thread posts the OTP event; the KYC handler
     * below is forced onto the main thread.
     */
    @Subscribe
    public void OnEvent(EventGenerateOtp eventObj) {
        mPresenter.onGenerateOtpResult(eventObj);
    }

    public void onOTPAuthSuccess() {
        mPresenter.onOTPAuthSuccess();
    }

    public void onOTPAuthCanceled() {
        mPresenter.onOTPAuthCanceled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EventCheckKycStatus event) {
        mPresenter.onCheckKycStatusEvent(event);
    }

    /**
     * Handles an ARN validation result. A return code of "1" stores the EUIN of the first broker
     * entry only, or an empty EUIN when no entry came back. Any other code clears the EUIN and
     * shows a toast. A transport error shows its message.
     */
    @Subscribe
    public void onEvent(EventARN event) {
        Logger.d(TAG, "onEvent isError = " + event.isError);
        if (!event.isError) {

            if (event.getModel().getReturnCode().equalsIgnoreCase("1")) {
                if (event.getModel().getCamsBrokerInfo() != null && event.getModel().getCamsBrokerInfo().size() > 0) {
                    boolean isSet = false;
                    // isSet stops after the first entry, so later broker entries are ignored even
                    // when there are several.
                    for (ValidateArnResponse.CamsBrokerInfo camsBrokerInfo : event.getModel().getCamsBrokerInfo()) {
                        if (!isSet) {
                            Logger.d(TAG, "onEvent setMyEuin = " + camsBrokerInfo.getEUIN());
                            mPresenter.setMyEuin(camsBrokerInfo.getEUIN());
                            isSet = true;
                        }
                    }
                } else {
                    Logger.d(TAG, "onEvent setMyEuin empty");
                    mPresenter.setMyEuin("");
                }
            } else {
                Logger.d(TAG, "onEvent Incorrect ARN no");
                mPresenter.setMyEuin("");
                Toast.makeText(getActivity(), "Incorrect ARN no", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), event.mError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Call validate arn
    private void callValidateArn(String brokerCode) {
        Logger.d(TAG, "callValidateArn brokerCode = " + brokerCode);
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait));

            final ValidateArnRequest validateArnRequest = new ValidateArnRequest(new ValidateArnRequest().new CAMSBrokerInfoRequest(userDetailModel.getmUserId(), userDetailModel.getmUserPassword(), brokerCode));
            UtilEncrypt.getChecksum(brokerCode);
            mPresenter.callValidateArn(validateArnRequest);
        } else {
            Logger.e(TAG, "Network not available");
        }
    }

}
