/*
 * Runs a one-time-password screen. It shows the masked mobile number, asks the presenter to send a
 * code when the user taps resend, and submits the typed code for validation. Requests go out
 * through OtpPresenter, and results come back later as EventGenerateOtp and EventValidateOtp on
 * the default EventBus, which the fragment joins on attach and leaves on detach. The flow string
 * given to newInstance picks the functionality code put into both requests, and it decides whether
 * the host activity is told through OnFragmentInteractionListener after a successful check. When
 * READ_SMS is granted, a 30-second countdown dialog appears when the view is created and after
 * each send reply.
 */
package com.torrora.activecash.ui.otpConfirmation.otp;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.myFolio.FolioDetailsInputModel;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.otp.ValidateOtpInputModel;
import com.torrora.activecash.data.model.registrationDropCart.EventOTPModel;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.events.EventValidateOtp;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.otpConfirmation.OtpMvpView;
import com.torrora.activecash.ui.otpConfirmation.OtpPresenter;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentOtp extends Fragment implements OtpMvpView {
    public static final String TAG = FragmentOtp.class.getSimpleName();
    /**
     * Bundle keys for the newInstance arguments. The key strings only need to match between
     * newInstance and onCreate.
     */
    private static final String WHICH_OTP = "Adhar_Otp";
    private static final String MOBILE_NUMBER = "Mobile_Number";
    private static final String EMAIL = "EMAIL";
    private static final String FOLIO_NUMBER = "Folio_Number";
    private static final String ADHAR_NUMBER = "Adhar_Number";
    private static final String REF_ID = "Ref_Number";
    private static final String IS_DROP_CART = "IS_Drop_cart";
    private CountDownTimer mCountDownTimer;
    @Inject
    public OtpPresenter mOtpPresenter;
    @BindView(R.id.otp_editText)
    public EditText mOtpEditText;
    @BindView(R.id.input_layout_otp)
    public TextInputLayout mOtpInputLayout;
    @BindView(R.id.pan_heading)
    public TextView mHeading;
    @BindView(R.id.mobile_editText)
    public EditText mMobileEditText;
    @BindView(R.id.input_layout_mobile)
    public TextInputLayout mMobileInputLayout;
    @BindView(R.id.aadhaar_mobile_message_tv)
    public TextView mAadhaarMobileMessage;
    @BindView(R.id.tv_brief)
    public TextView tvBrief;
    /**
     * This is the same instance as EventBus.getDefault(), which onAttachToContext and onDetach
     * query, so registration state stays consistent for the two subscriber methods.
     */
    public EventBus bus = EventBus.getDefault();
    /**
     * This is filled in onCreateView from the presenter's stored JSON, or replaced by a new model.
     * It must be non-null before OnEvent(EventValidateOtp) sets its fields.
     */
    private EventOTPModel eventOTPModel;

    private View view;
    private OnFragmentInteractionListener mListener;
    private FolioDetailsInputModel mInputModel;
    private String mMobileNumber = "";
    private String email = "";
    /**
     * Compared case-insensitively against the five named flow strings. Any other value, including
     * the empty default, sends NEWLGN on resend and gets no listener callback on success.
     */
    private String mWhichOTP = "";
    private String mAdhaarNumber = "";
    private String mRefId = "";
    private String mFolioNumber = "";
    /**
     * Set to true only by a successful PAN-flow validation on this instance. doWork reads it when
     * the view is built again.
     */
    private Boolean mOtpVerified = false;
    private Boolean isDropCart = false;
    /**
     * Holds the countdown dialog from showDialogWithTimer. Each call replaces it, and onPause and
     * onDestroy dismiss it.
     */
    private MaterialDialog dialog;
    /**
     * Holds the running countdown for the dialog. The dialog's dismiss listener sets it to null.
     */
    private CountDownTimer counter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentOtp.
     */
    public static FragmentOtp newInstance(String whichOtp, String mobileNumber, String email, String pAdhaarNumber
            , String pRefId, String folioNumber, Boolean isDropCart) {
        FragmentOtp fragment = new FragmentOtp();
        // Every argument goes into the Bundle so the values come back in onCreate after the
        // fragment is recreated. onCreate reads them with empty-string and false defaults.
        Bundle args = new Bundle();
        args.putString(WHICH_OTP, whichOtp);
        args.putString(MOBILE_NUMBER, mobileNumber);
        args.putString(EMAIL, email);
        args.putString(ADHAR_NUMBER, pAdhaarNumber);
        args.putString(REF_ID, pRefId);
        args.putString(FOLIO_NUMBER, folioNumber);
        args.putBoolean(IS_DROP_CART, isDropCart);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentOtp() {
        // Required empty public constructor
    }

    /**
     * Builds a generate request from the stored user id, password and source, plus this screen's
     * mobile number and email, and hands it to the presenter. The reply arrives as
     * EventGenerateOtp. With no network, the method returns without showing anything.
     */
    private void callResendOtpApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            // This stays on screen until OnEvent(EventGenerateOtp) cancels it.
            DialogUtils.displayProgressDialog(getActivity(), "Generating OTP");
            GenerateOtpInputModel generateOtpInputModel = new GenerateOtpInputModel();
            GenerateOtpInputModel.GenerateOTPRequest GenerateOTPRequest = generateOtpInputModel.new GenerateOTPRequest();
            UserDetailModel loginInputModel =mOtpPresenter.getUserDetails();
            GenerateOTPRequest.setUserId(loginInputModel.getmUserId());
            GenerateOTPRequest.setPassword(loginInputModel.getmUserPassword());
            GenerateOTPRequest.setSource(loginInputModel.getmSource());
            GenerateOTPRequest.setMobileNo(mMobileNumber);
            GenerateOTPRequest.setEmail(email);
            // Maps each flow to a code. Forget MPIN Flow sends FMPIN, Pan_Card_Otp_Flow sends TG3,
            // the withdrawal, investment and NFO flows all send 2FAPartner, and any other flow
            // sends NEWLGN.
            if (mWhichOTP.equalsIgnoreCase("Forget MPIN Flow")) {
                UtilEncrypt
                        .getChecksum(mMobileNumber + "|" + "FMPIN");
                GenerateOTPRequest.setFunctionality("FMPIN");
            } else if (mWhichOTP.equalsIgnoreCase("Pan_Card_Otp_Flow")) {
                UtilEncrypt
                        .getChecksum(mMobileNumber + "|" + "TG3");
                GenerateOTPRequest.setFunctionality("TG3");
            } else if (mWhichOTP.equalsIgnoreCase("Forget WITHDRAWAL_OTP_FLOW")) {
                UtilEncrypt
                        .getChecksum(mMobileNumber + "|" + "2FAPartner");
                GenerateOTPRequest.setFunctionality("2FAPartner");
            } else if (mWhichOTP.equalsIgnoreCase("INVESTMENT_OTP_FLOW")) {
                UtilEncrypt
                        .getChecksum(mMobileNumber + "|" + "2FAPartner");
                GenerateOTPRequest.setFunctionality("2FAPartner");
            } else if (mWhichOTP.equalsIgnoreCase("NFO_OTP_FlOW")) {
                UtilEncrypt
                        .getChecksum(mMobileNumber + "|" + "2FAPartner");
                GenerateOTPRequest.setFunctionality("2FAPartner");
            } else {
                UtilEncrypt
                        .getChecksum(mMobileNumber + "|" + "NEWLGN");
                GenerateOTPRequest.setFunctionality("NEWLGN");
            }
            GenerateOTPRequest.setUDP("");
            generateOtpInputModel.setGenerateOTPRequest(GenerateOTPRequest);

            mOtpPresenter.sendOtp(generateOtpInputModel);
        }
    }


    @OnClick(R.id.text_resend_OTP)
    public void onResendOtpClick() {
        callResendOtpApi();
    }


    @OnClick(R.id.approve_button)
    public void onApproveClick() {
        Utilities.hideKeyboard(getActivity());
        // When validateEditText rejects the field text, no request is sent. Instead the hint
        // switches to the error style and asks for the OTP.
        if (Utilities.validateEditText(mOtpEditText.getText().toString())) {
            // Shown before the network check, so callVerifyOtpApi cancels it on its offline branch
            // and OnEvent(EventValidateOtp) cancels it otherwise.
            DialogUtils.displayProgressDialog(getActivity(), "Validating OTP");
            callVerifyOtpApi();
        } else {
            mOtpInputLayout.setHintTextAppearance(R.style.errorTheme);
            mOtpInputLayout.setHint("Please enter OTP.");

        }
    }

    /**
     * Sends the code currently in the field, together with the stored credentials and this
     * screen's mobile number and email. The outcome arrives as EventValidateOtp.
     */
    private void callVerifyOtpApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            ValidateOtpInputModel validateOtpInputModel = new ValidateOtpInputModel();
            ValidateOtpInputModel.ValidateOTPRequest ValidateOTPRequest = validateOtpInputModel.new ValidateOTPRequest();
            UserDetailModel loginInputModel =mOtpPresenter.getUserDetails();
            ValidateOTPRequest.setUserId(loginInputModel.getmUserId());
            ValidateOTPRequest.setPassword(loginInputModel.getmUserPassword());
            ValidateOTPRequest.setMobileNo(mMobileNumber);
            ValidateOTPRequest.setEmail(email);
            ValidateOTPRequest.setUDP("");
            ValidateOTPRequest.setOTPCode(mOtpEditText.getText().toString());
            // Uses the same flow mapping as the resend request, but sets no functionality code for
            // flows outside the five named ones.
            if (mWhichOTP.equalsIgnoreCase("Forget MPIN Flow")) {
                UtilEncrypt
                        .getChecksum(mOtpEditText.getText().toString() + "|" +
                                "FMPIN" + "|" + mMobileNumber);
                ValidateOTPRequest.setFunctionality("FMPIN");
            } else if (mWhichOTP.equalsIgnoreCase("Pan_Card_Otp_Flow")) {
                UtilEncrypt
                        .getChecksum(mOtpEditText.getText().toString() + "|" +
                                "TG3" + "|" + mMobileNumber);
                ValidateOTPRequest.setFunctionality("TG3");
            } else if (mWhichOTP.equalsIgnoreCase("Forget WITHDRAWAL_OTP_FLOW")) {
                UtilEncrypt
                        .getChecksum(mOtpEditText.getText().toString() + "|" +
                                "2FAPartner" + "|" + mMobileNumber);
                ValidateOTPRequest.setFunctionality("2FAPartner");
            } else if (mWhichOTP.equalsIgnoreCase("INVESTMENT_OTP_FLOW")) {
                UtilEncrypt
                        .getChecksum(mOtpEditText.getText().toString() + "|" +
                                "2FAPartner" + "|" + mMobileNumber);
                ValidateOTPRequest.setFunctionality("2FAPartner");
            } else if (mWhichOTP.equalsIgnoreCase("NFO_OTP_FlOW")) {
                UtilEncrypt
                        .getChecksum(mOtpEditText.getText().toString() + "|" +
                                "2FAPartner" + "|" + mMobileNumber);
                ValidateOTPRequest.setFunctionality("2FAPartner");
            }
            validateOtpInputModel.setValidateOTPRequest(ValidateOTPRequest);
            mOtpPresenter.verifyOtp(validateOtpInputModel);
        } else {
            // Closes the progress dialog opened by onApproveClick before offering a retry.
            DialogUtils.cancelProgressDialog();
            showTryAgainToCallGenerateOtpApi(getString(R.string.error_internet_message));
        }
    }

    /**
     * Retry runs callVerifyOtpApi again with whatever code is in the field at that moment, and
     * Cancel only closes the box. This is shown when offline, on a transport error, and when the
     * server rejects the code.
     */
    private void showTryAgainToCallGenerateOtpApi(String message) {
        DialogUtils.dialogBoxWithButtons(getActivity(), "", message, getString(R.string.retry),
                getString(R.string.cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        callVerifyOtpApi();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    /**
     * Handles the presenter's reply to a send request. It first closes the progress dialog from
     * callResendOtpApi, then a toast reports that the OTP was sent, that the model was missing, or
     * the error message.
     */
    @Subscribe
    public void OnEvent(EventGenerateOtp pEvent) {
        DialogUtils.cancelProgressDialog();
        Toast errorMessage;
        if (!pEvent.isError) {
            errorMessage = Toast.makeText(getActivity(), pEvent.getModel() != null ? getString(R.string.otp_sent_text) : getString(R.string.error_occurred), Toast.LENGTH_LONG);
        } else {
            errorMessage = Toast.makeText(getActivity(), pEvent.getmError().getMessage(), Toast.LENGTH_LONG);
        }
        errorMessage.show();
        // The countdown dialog appears again only when SMS reading is allowed, the same check
        // onCreateView makes.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            showDialogWithTimer(getActivity(), false);
        }

    }

    @Subscribe
    public void OnEvent(EventValidateOtp pEvent) {
        // Success needs no transport error, a non-null model and a return code equal to "1",
        // ignoring case. For example, "1" passes, while "0" or a null code leads to the retry
        // dialog with the server's return message or a generic error.
        if (!pEvent.isError) {
            if (pEvent.getModel() != null && pEvent.getModel().getReturnCode() != null && pEvent.getModel().getReturnCode().equalsIgnoreCase("1")) {
                DialogUtils.cancelProgressDialog();
                pEvent.getchecksum();
                // Saves in order: first the mobile number and email, then the EventOTPModel marked
                // complete with this flow as JSON, and only then runs the flow's success step.
                mOtpPresenter.saveMobileNumber(mMobileNumber);
                mOtpPresenter.saveUserEmail(email);
                eventOTPModel.setComplete(true);
                eventOTPModel.setWhichOtp(mWhichOTP);
                mOtpPresenter.saveOtpDetails(getEventOtpModelString(eventOTPModel));
                onOtpValidationSuccess(mWhichOTP);
            } else {
                DialogUtils.cancelProgressDialog();
                showTryAgainToCallGenerateOtpApi(pEvent.getModel() != null ? pEvent.getModel().getReturnMsg() : getString(R.string.error_occurred));
            }
        } else {
            DialogUtils.cancelProgressDialog();
            showTryAgainToCallGenerateOtpApi(pEvent.getmError().getMessage());
        }
    }

    /**
     * Only the five named flows reach the listener. The PAN flow also fires the pan_otp_verified
     * event and records the verification both through the presenter and in mOtpVerified. Any other
     * flow value does nothing.
     */
    public void onOtpValidationSuccess(String mWhichOTP) {
        if (mWhichOTP.equalsIgnoreCase("Pan_Card_Otp_Flow")) {
            NotifyVisitorEventList.fireEvent(getActivity(), "pan_otp_verified");
            mOtpVerified = true;
            mOtpPresenter.savePanOTPVerified();
            mListener.onOtpAuthSuccess();
        } else if (mWhichOTP.equalsIgnoreCase("Forget MPIN Flow")) {
            mListener.onOtpAuthSuccess();
        } else if (mWhichOTP.equalsIgnoreCase("Forget WITHDRAWAL_OTP_FLOW")) {
            mListener.onOtpAuthSuccess();
        } else if (mWhichOTP.equalsIgnoreCase("INVESTMENT_OTP_FLOW")) {
            mListener.onOtpAuthSuccess();
        } else if (mWhichOTP.equalsIgnoreCase("NFO_OTP_FlOW")) {
            mListener.onOtpAuthSuccess();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        // Registration happens on attach so presenter replies are delivered while the fragment is
        // attached.
        super.onAttach(context);
        onAttachToContext(context);
    }

    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        // The isRegistered check keeps a second attach from registering twice, because EventBus
        // throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            bus.register(this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their empty-string and false defaults. getString with
        // a default also covers absent keys.
        if (getArguments() != null) {
            mWhichOTP = getArguments().getString(WHICH_OTP, "");
            mMobileNumber = getArguments().getString(MOBILE_NUMBER, "");
            email = getArguments().getString(EMAIL, "");
            mRefId = getArguments().getString(REF_ID, "");
            mAdhaarNumber = getArguments().getString(ADHAR_NUMBER, "");
            mFolioNumber = getArguments().getString(FOLIO_NUMBER, "");
            isDropCart = getArguments().getBoolean(IS_DROP_CART, false);
        }
        // The host activity must implement OnFragmentInteractionListener, or creation fails here
        // with a ClassCastException naming the activity.
        try {
            mListener = (OnFragmentInteractionListener) requireActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view =
                inflater.inflate(R.layout.fragment_otp, container, false);
        // Binding must come before setHeading and initView, which use the bound views. Injection
        // must come before any presenter call below.
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        mOtpPresenter.attachView(this);
        // Restores the stored progress record. A parse failure returns null, and a new model is
        // used instead.
        eventOTPModel = getEventOtpModel(mOtpPresenter.getOtpDetails());
        if (eventOTPModel == null) {
            eventOTPModel = new EventOTPModel();
        }
        setHeading();
        // When a folio number is present, doWork may finish the screen before any code is typed.
        if (!mFolioNumber.isEmpty()) {
            doWork();
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            showDialogWithTimer(getActivity(), false);
        }
        initView();
        return view;
    }

    /**
     * Skips code entry in two cases. A drop-cart screen runs the flow's success step as if the
     * code had been validated, and a screen whose PAN check already passed on this instance just
     * notifies the listener.
     */
    private void doWork() {
        if (isDropCart) {
            onOtpValidationSuccess(mWhichOTP);
        } else if (mOtpVerified) {
            mListener.onOtpAuthSuccess();
        }
    }

    private void initView() {
        setHeader();
        if (isWithdrawalOtp()) {
            showWithdrawalBrief();
        }
    }

    private boolean isWithdrawalOtp() {
        return mWhichOTP.equalsIgnoreCase("Forget WITHDRAWAL_OTP_FLOW");
    }

    private void showWithdrawalBrief() {
        tvBrief.setVisibility(View.VISIBLE);
    }

    private void setHeader() {
        // The PAN heading is shown only for Pan_Card_Otp_Flow and is removed from layout for every
        // other flow.
        mHeading.setVisibility(mWhichOTP.equalsIgnoreCase("Pan_Card_Otp_Flow") ? View.VISIBLE : View.GONE);
    }

    private void setHeading() {
        // A mobile number of "-1" swaps the number field for the Aadhaar message. Its length is 2,
        // so it then falls to the stored-number branch below.
        if (mMobileNumber.equalsIgnoreCase("-1")) {
            mAadhaarMobileMessage.setVisibility(View.VISIBLE);
            mMobileInputLayout.setVisibility(View.GONE);
        } else {
            mAadhaarMobileMessage.setVisibility(View.GONE);
            mMobileInputLayout.setVisibility(View.VISIBLE);
        }
        // Masks all but the last four digits. For "+911234567890" (length 13), substring(3, 13)
        // gives "1234567890", substring(6, 10) of that gives "7890", and the field shows "+91
        // XXXXXX7890".
        if (mMobileNumber.length() == 13 && mMobileNumber.startsWith("+91")) {
            String number = mMobileNumber.substring(3, 13);
            mMobileEditText.setText("+91 XXXXXX" + number.substring(6, 10));
        } else if (mMobileNumber.length() == 10) {
            mMobileEditText.setText("+91 XXXXXX" + mMobileNumber.substring(6, 10));
        } else {
            // Any other length falls back to the presenter's stored mobile number and email, which
            // also replace the values used in later requests. If the stored number is not 10
            // characters long, the field is left as it is.
            mMobileNumber = mOtpPresenter.getMobileNumber();
            email = mOtpPresenter.getUserEmail();
            if (mMobileNumber.length() != 10) {
                return;
            }
            mMobileEditText.setText("+91 XXXXXX" + mOtpPresenter.getMobileNumber().substring(6, 10));
        }
    }

    @Override
    public void onDestroy() {
        // Closes the countdown dialog so it does not outlive the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener and unregisters from EventBus, so replies that arrive after detach
        // do not reach this fragment.
        mListener = null;
        if (EventBus.getDefault().isRegistered(this))
            bus.unregister(this);
    }

    /**
     * Only fills the field; validation still waits for the approve button.
     */
    public void fillOtp(String pOtp) {
        mOtpEditText.setText(pOtp);
    }

    /**
     * The host activity must implement this, which onCreate checks. onOtpAuthSuccess is the only
     * signal this screen sends back.
     */
    public interface OnFragmentInteractionListener {
        void onOtpAuthSuccess();
    }

    /**
     * Returns null when Gson cannot parse the stored text, after logging the error, so
     * onCreateView starts a new model.
     */
    public EventOTPModel getEventOtpModel(String json) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, EventOTPModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getEventOtpModel error = " + exception.getMessage());
        }
        return null;
    }

    /**
     * The inverse of getEventOtpModel. Its output is what OnEvent(EventValidateOtp) passes to
     * saveOtpDetails.
     */
    public String getEventOtpModelString(EventOTPModel eventOTPModel) {
        Gson gson = new Gson();
        return gson.toJson(eventOTPModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the countdown dialog whenever the screen pauses, which also fires its dismiss
        // listener.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a transparent custom-view dialog whose 30-second countdown writes the remaining
     * seconds into time_left once per second. The dialog closes itself when the timer finishes.
     * Any exception while building or showing it is printed and otherwise ignored.
     */
    public void showDialogWithTimer(final Context ctx, final boolean cancel) {
        try {
            dialog = new MaterialDialog.Builder(ctx)
                    .customView(R.layout.dialog_timer, false)
                    .backgroundColorRes(android.R.color.transparent)
                    .cancelable(true)
                    .build();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View dialogueView = dialog.getView();
            TextView time = (TextView) dialogueView.findViewById(R.id.time_left);
            ProgressBar progressBar = (ProgressBar) dialogueView.findViewById(R.id.progress_bar);
            counter = new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                    if (ctx != null) {
                        // Whole seconds left. For example, 12500 ms gives 12500 % 30000 = 12500,
                        // and dividing by 1000 gives 12.
                        int seconds = (int) (millisUntilFinished % (30000)) / 1000;
                        if (seconds < 10) {
                            time.setText("" + seconds);
                        } else {
                            time.setText("" + seconds);
                        }
                    }
                }

                public void onFinish() {
                    // The dialog may already be closed by onPause, onDestroy or the user, hence
                    // the check.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }.start();
            // Sets counter to null whenever the dialog closes, whether from the timer, the user or
            // a lifecycle callback.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    counter = null;
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
