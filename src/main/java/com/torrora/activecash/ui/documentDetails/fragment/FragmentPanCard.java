/*
 * Collects a PAN, date of birth and mobile number for registration, and checks them through
 * DocumentPresenter before sending the user on to the OTP, FATCA or appointment screens through
 * the host activity's listener. Each edit to the three fields is merged into a JSON draft that the
 * presenter stores, and prefillData restores that draft when the fragment starts in drop-cart
 * mode. Server replies come back as EventBus events (EventPanAadharLink, EventPanValidate,
 * EventGenerateOtp), so the fragment registers on the bus in onAttach and unregisters in onDetach.
 * A successful PAN validation returns folios. Their mobile numbers are reduced to one chosen
 * number, which then drives OTP generation and the move to the OTP screen.
 */
package com.torrora.activecash.ui.documentDetails.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.myFolio.FolioDetailsInputModel;
import com.torrora.activecash.data.model.myFolio.UserFolioDetailsModel;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.panAadhar.PanAadharOutputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.MobilePopupModel;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.data.model.panCard.ValidatePanCardInputModel;
import com.torrora.activecash.data.model.registrationDropCart.EventOTPModel;
import com.torrora.activecash.data.model.registrationDropCart.EventPancardRegistationModel;
import com.torrora.activecash.events.EventCallPermission;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.events.EventPanAadharLink;
import com.torrora.activecash.events.EventPanValidate;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.documentDetails.DocumentPresenter;
import com.torrora.activecash.ui.documentDetails.adapters.MobilePopupAdapter;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.comparator.FolioComparator;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must implement OnFragmentInteractionListener and extend BaseActivity, because
 * onAttachToContext casts it to the first and onCreateView casts it to the second for injection.
 */
public class FragmentPanCard extends Fragment {

    /**
     * Argument key that newInstance writes and onCreate reads.
     */
    private static final String IS_DROP_CART = "IS_Drop_cart";
    /**
     * Request code sent with the CALL_PHONE permission request in askCallPermision.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2;
    public static final String TAG = FragmentPanCard.class.getSimpleName();
    /**
     * Injected in onCreateView after view binding and before addListener, so the text watchers
     * always find it set.
     */
    @Inject
    public DocumentPresenter mDocumentPresenter;
    @BindView(R.id.pan_card_editText)
    public EditText mPANcardEditText;
    @BindView(R.id.mobile_no_editText)
    public EditText mMobileEditText;
    @BindView(R.id.no_panCard_checkbox)
    public TextView mNoPanCardCheckbox;
    @BindView(R.id.date_editText)
    public EditText mButtonDate;
    @BindView(R.id.input_layout_date)
    public TextInputLayout mDateInputLayout;
    @BindView(R.id.input_layout_pan)
    public TextInputLayout mPanInputLayout;
    @BindView(R.id.pan_aadharError)
    public TextView panLinkError;
    @BindView(R.id.input_layout_mobile)
    public TextInputLayout mMobileInputLayout;
    /**
     * Receives the name, email and mobile number of the folio that selectMobilePopup picks as
     * default. It is only written here.
     */
    private final UserFolioDetailsModel mUserFolioDetailModel = new UserFolioDetailsModel();
    private FragmentPanCard.OnFragmentInteractionListener mListener;
    private View view;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Mobile-number picker. It is kept as a field so onDestroy can dismiss it if it is still
     * showing.
     */
    private MaterialDialog dialog;
    private FolioDetailsInputModel mInputModel;
    public EventBus bus = EventBus.getDefault();
    /**
     * Becomes true only when a PAN–Aadhaar reply allows transactions. callValidatePan uses it to
     * choose between running the link check and running PAN validation.
     */
    private boolean isPanAadharLinked = false;
    /**
     * Formats the picked date as dd-MM-yyyy with zero padding. For example, picking year 1980,
     * month index 0, day 5 gives "05-01-1980". It then stores that DOB in the saved draft.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            // DatePicker months are zero-based, so 1 is added: index 0 becomes "01".
            String month = String.valueOf(selectedMonth + 1);
            if (month.length() == 1) {
                month = "0" + month;
            }
            String day = String.valueOf(selectedDay);
            if (day.length() == 1) {
                day = "0" + day;
            }
            // This setText also fires the date TextWatcher. The full 10-character text is neither
            // 2 nor 5 long, so no extra dash is added.
            mButtonDate.setText(day + "-" + month + "-" + year1);

            // The draft is rebuilt from the stored JSON so the PAN and mobile saved by the other
            // watchers survive. Only the DOB is replaced.
            if (mDocumentPresenter.getPanCardDetails() != null && !mDocumentPresenter.getPanCardDetails().isEmpty()) {
                eventPancardRegistationModel = FragmentPanCard.this.getEventPancardRegistationModel(mDocumentPresenter.getPanCardDetails());
            } else {
                eventPancardRegistationModel = new EventPancardRegistationModel();
            }
            eventPancardRegistationModel.setDob(day + "-" + month + "-" + year1);
            mDocumentPresenter.savePanCardDetails(FragmentPanCard.this.getEventPanCardModelString(eventPancardRegistationModel));
        }
    };
    /**
     * Created empty in onCreate and replaced by the stored OTP draft when one exists.
     */
    private EventOTPModel eventOTPModel;
    private EventPancardRegistationModel eventPancardRegistationModel;
    /**
     * Number chosen for OTP. While it is empty, callOtpGenerateApi shows the retry dialog instead
     * of calling the server.
     */
    private String mMobileNumber = "";
    private String email = "";
    /**
     * Folio number picked in selectMobilePopup. It is carried into the OTP draft and the OTP
     * screen.
     */
    private String mDefaultFolioNumber = "";
    /**
     * Read from the arguments in onCreate and reset to false by onApproveSubmit. Its value is
     * passed on to openFatcaFlow.
     */
    private Boolean isDropCart = false;

    /**
     * Attaches three watchers. The PAN and mobile watchers save every keystroke into the stored
     * draft, and the date watcher inserts dashes while the user types.
     */
    private void addListener() {
        mPANcardEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pancardNumber = s.toString();
                // Read-modify-write on the stored draft, so a keystroke here keeps the DOB and
                // mobile already saved.
                if (mDocumentPresenter.getPanCardDetails() != null && !mDocumentPresenter.getPanCardDetails().isEmpty()) {
                    eventPancardRegistationModel = getEventPancardRegistationModel(mDocumentPresenter.getPanCardDetails());
                } else {
                    eventPancardRegistationModel = new EventPancardRegistationModel();
                }
                eventPancardRegistationModel.setPanNumber(pancardNumber);
                mDocumentPresenter.savePanCardDetails(getEventPanCardModelString(eventPancardRegistationModel));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mMobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobileNumber = s.toString();
                // Same read-modify-write as the PAN watcher; only the mobile number field of the
                // draft changes.
                if (mDocumentPresenter.getPanCardDetails() != null && !mDocumentPresenter.getPanCardDetails().isEmpty()) {
                    eventPancardRegistationModel = getEventPancardRegistationModel(mDocumentPresenter.getPanCardDetails());
                } else {
                    eventPancardRegistationModel = new EventPancardRegistationModel();
                }

                eventPancardRegistationModel.setMobileNumber(mobileNumber);
                mDocumentPresenter.savePanCardDetails(getEventPanCardModelString(eventPancardRegistationModel));


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mButtonDate.addTextChangedListener(new TextWatcher() {
            // Text length before each change, used to tell typing apart from deleting.
            public int prevL = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                prevL = mButtonDate.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // A dash is added only when the text grew to length 2 or 5. Typing "12" gives
                // "12-", and typing on to "12-03" gives "12-03-". Deleting back to length 5 adds
                // nothing because prevL is larger. The setText re-enters this watcher at length 3
                // or 6, so it does not loop.
                if (prevL < length && (length == 2 || length == 5)) {
                    mButtonDate.setText(s + "-");
                    // setText moves the cursor to the start, so it is put back at the end.
                    mButtonDate.setSelection(mButtonDate.getText().toString().length());
                }
            }
        });
    }

    /**
     * Calls at once when CALL_PHONE is already granted. Otherwise it requests the permission, and
     * both rationale branches send the same request.
     */
    private void askCallPermision() {

        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CALL_PHONE)) {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);

            } else {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);

            }
        } else {
            callNo();
        }
    }

    /**
     * Shown when no folio has a mobile number. "Call" goes through the permission check. "Cancel"
     * clears the PAN field, and the PAN watcher then saves the empty PAN into the draft.
     */
    private void callMobilePopUp() {
        DialogUtils.dialogBoxWithButtons(getActivity(), "",
                getString(R.string.mobile_not_registered),
                getString(R.string.call),
                getString(R.string.cancel), true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        askCallPermision();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        mPANcardEditText.setText("");
                    }
                });


    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE. It is reached only after a granted
     * check or through the EventCallPermission subscriber.
     */
    private void callNo() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:18005550100"));
        startActivity(intent);
    }

    /**
     * Sends the stored user id, password and source together with the chosen number, its email and
     * the functionality code "TG3". The reply arrives as EventGenerateOtp, which closes the
     * progress dialog this method opens.
     */
    private void callOtpGenerateApi() {

        if (Utilities.isNetworkAvailable(getActivity()) && !mMobileNumber.isEmpty()) {
            Utilities.hideKeyboard(getActivity());
            DialogUtils.displayProgressDialog(getActivity(), "Validating PAN");

            GenerateOtpInputModel mOtpInputModel = new GenerateOtpInputModel();
            GenerateOtpInputModel.GenerateOTPRequest tGenerateOTPRequest = mOtpInputModel.new GenerateOTPRequest();
            UserDetailModel userDetailsModel = mDocumentPresenter.getUserDetail();

            tGenerateOTPRequest.setUserId(userDetailsModel.getmUserId());
            tGenerateOTPRequest.setPassword(userDetailsModel.getmUserPassword());
            tGenerateOTPRequest.setSource(userDetailsModel.getmSource());
            tGenerateOTPRequest.setMobileNo(mMobileNumber);
            tGenerateOTPRequest.setEmail(email);
            tGenerateOTPRequest.setFunctionality("TG3");
            tGenerateOTPRequest.setUDP("");
            mOtpInputModel.setGenerateOTPRequest(tGenerateOTPRequest);

            String inputString = mMobileNumber + "|TG3";
            UtilEncrypt.getChecksum(inputString);

            mDocumentPresenter.sendOtp(mOtpInputModel);
        } else {
            // Also reached when no number is chosen. Its retry button runs this method again.
            showTryAgainGenerateOtp(getString(R.string.error_internet_message));
        }


    }

    /**
     * Starts the PAN–Aadhaar link check on the uppercased PAN. The reply is handled in
     * onEvent(EventPanAadharLink), which sets isPanAadharLinked.
     */
    private void callPanAadhar() {
        if (!Utilities.isNetworkAvailable(getActivity())) {
            showTryAgainToCallVerifyPanAadhar(getString(R.string.error_internet_message));
            return;
        } else {
            mDocumentPresenter.verifyAadharPan(mPANcardEditText.getText().toString().toUpperCase());
        }
    }

    /**
     * Sends the user id, password, uppercased PAN and the DOB text as entered (dd-MM-yyyy). The
     * result arrives on the main thread as EventPanValidate.
     */
    private void callValidatePanCard() {

        if (!Utilities.isNetworkAvailable(getActivity())) {
            // Without network, the retry dialog calls this same method again.
            showTryAgainToCallGenerateOtpApi(getString(R.string.error_internet_message));
            return;
        }

        DialogUtils.displayProgressDialog(getActivity(), "Validating PAN");
        ValidatePanCardInputModel validatePanCardInputModel = new ValidatePanCardInputModel();
        ValidatePanCardInputModel.ValidatePAN validatePAN = validatePanCardInputModel.new ValidatePAN();
        UserDetailModel userDetailModel = mDocumentPresenter.getUserDetail();
        validatePAN.setUserId(userDetailModel.getmUserId());
        validatePAN.setPassword(userDetailModel.getmUserPassword());
        validatePAN.setUDP("");
        validatePAN.setPANNo(mPANcardEditText.getText().toString().toUpperCase());
        validatePAN.setDOB(mButtonDate.getText().toString());
        validatePanCardInputModel.setValidatePAN(validatePAN);

        String inputString = mPANcardEditText.getText().toString().toUpperCase();
        UtilEncrypt.getChecksum(inputString);
        mDocumentPresenter.verifyPanCard(validatePanCardInputModel);
        // The PAN is saved to preferences when the request is sent, before any reply arrives.
        mDocumentPresenter.savePanToPreferences(mPANcardEditText.getText().toString().toUpperCase());

    }

    /**
     * The entered PAN, DOB and mobile are saved first. Then one of three branches runs. With a
     * folio list, the folios are sorted and saved, then the ARN popup and number selection follow.
     * Without folios but with eKYC "Y", the link check runs and the FATCA flow opens. Otherwise
     * the KYC-not-verified branch runs, clears the folios and opens the appointment screen.
     */
    private void handleResponse(ValidatePANOutputModel.ValidatePANResult panResult) {
        mDocumentPresenter.saveDetails(mPANcardEditText.getText().toString(), mButtonDate.getText().toString());
        mDocumentPresenter.saveMobileNumber(mMobileEditText.getText().toString());


        // Defaults to an empty string so openFatcaFlow never receives a null name.
        String userName = "";
        if (panResult.getmUserName() != null && !panResult.getmUserName().isEmpty()) {
            userName = panResult.getmUserName();
        }
        List<Folio> list = panResult.getFolios();
        if (list != null) {
            // The comparator's order decides which folio selectMobilePopup falls back to as
            // default and the order of numbers in the popup.
            Collections.sort(list, new FolioComparator());
            mDocumentPresenter.saveFolioObject(panResult);
            mDocumentPresenter.setFolioListSource("Folio_List_Source_PanCard");
            NotifyVisitorEventList.fireEvent(getActivity(), "Pan_Success_TG3");

            // The progress dialog closes before any popup from isARNAvailable can appear.
            DialogUtils.cancelProgressDialog();
            isARNAvailable(list);
        } else if (panResult.getIsEKYCVerified() != null && panResult.getIsEKYCVerified().equalsIgnoreCase("Y")) {
            DialogUtils.cancelProgressDialog();
            // The link-check reply is handled by its own subscriber, separately from the FATCA
            // screen opened just after.
            callPanAadhar();
            NotifyVisitorEventList.fireEvent(getActivity(), "Pan_Success_TG2");
            NotifyVisitorEventList.fireEvent(getActivity(), "Registration_Done");
            mListener.openFatcaFlow("Pan_Card_Flow", isDropCart, userName);
        } else {
            DialogUtils.cancelProgressDialog();
            // Clears stored folios so later screens cannot pick up ones left from an earlier
            // attempt.
            mDocumentPresenter.saveFolioObject(null);
            Toast.makeText(getActivity(), "Your KYC is not verified.", Toast.LENGTH_LONG).show();
            NotifyVisitorEventList.fireEvent(getActivity(), "Pan_Success_TG1");
            mListener.openBookAppointment();
        }
    }

    /**
     * Builds the PAN–Aadhaar linking error text. Bold, red and clickable spans cover a fixed
     * character range of the string resource, so editing that text means moving the range. A range
     * past the string's end makes setSpan throw.
     */
    private void initErrorText() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.error_text_pan_linking));

        StyleSpan iss = new StyleSpan(android.graphics.Typeface.BOLD); //Span to make text bold
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Opens the public income-tax linking page in a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar"));
                startActivity(intent);
            }
        };
        ss.setSpan(iss, 102, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //Sets the range of bold
        ss.setSpan(new ForegroundColorSpan(Color.RED), 102, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan, 102, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan, 102, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        panLinkError.setText(ss);
        // Clickable spans receive taps only with LinkMovementMethod set on the TextView.
        panLinkError.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Lists the distinct numbers in a dialog. "Approve" takes the first selected entry, stores its
     * number and email, dismisses the dialog and starts OTP generation. With nothing selected, a
     * toast appears and the dialog stays open.
     */
    private void initialisePopup(List<MobilePopupModel> mMobileList) {
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.mobile_number_popup_layout, false).backgroundColorRes(android.R.color.transparent)
                .build();
        View view = dialog.getView();
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.mobile_recyler_view);
        Button btn_approve = (Button) view.findViewById(R.id.approve_btn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        MobilePopupAdapter mobilePopupAdapter = new MobilePopupAdapter(getActivity(), mMobileList);
        listView.setAdapter(mobilePopupAdapter);

        InstrumentationCallbacks.setOnClickListenerCalled(btn_approve, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean flag = false;
                List<MobilePopupModel> mobilePopupModelList = mobilePopupAdapter.getmList();
                for (int i = 0; i < mobilePopupModelList.size(); i++) {
                    if (mobilePopupModelList.get(i).getSelected()) {
                        flag = true;
                        mMobileNumber = mobilePopupModelList.get(i).getMobileNumber();
                        // Email is read from mMobileList at the adapter's index, which relies on
                        // the adapter keeping the same order.
                        email = mMobileList.get(i).getEmail();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        callOtpGenerateApi();
                        break;
                    }
                }
                if (!flag) {
                    Toast.makeText(getActivity(), "Please select mobile number for OTP verification", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();

        if (window != null) {
            // More than three numbers gets the taller fixed height, for example 4 numbers get the
            // _300sdp height and 2 get _230sdp. The width is always full.
            if (mMobileList.size() > 3)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen._300sdp));
            else
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen._230sdp));

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * When the app was installed from a link, a popup asks about the stored advisor data. "Close"
     * removes the stored ARN, EUIN and advisor name, while "Allow" keeps them. Either button, or
     * the no-link path, continues to selectMobilePopup with the same folios.
     */
    private void isARNAvailable(List<Folio> list) {

        if (mDocumentPresenter.getInstalledFromLink()) {
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.arn_popup);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup cannot be cancelled, so the user must press one of the two buttons and
            // selectMobilePopup always runs.
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

            View close = dialog.findViewById(R.id.popupCancel);
            View allow = dialog.findViewById(R.id.btn_allow);

            InstrumentationCallbacks.setOnClickListenerCalled(close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDocumentPresenter.removeArn();
                    mDocumentPresenter.removeMyArn();
                    mDocumentPresenter.removeIsInstalledFromLink();
                    mDocumentPresenter.removeEuin();
                    mDocumentPresenter.removeAdvisorName();
                    mDocumentPresenter.removeMyEuin();
                    selectMobilePopup(list);
                    dialog.dismiss();
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(allow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectMobilePopup(list);
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {
            selectMobilePopup(list);
        }
    }

    /**
     * The flag goes into the arguments Bundle so it survives fragment recreation.
     */
    public static FragmentPanCard newInstance(Boolean isDropCart) {
        FragmentPanCard fragment = new FragmentPanCard();
        Bundle args = new Bundle();
        args.putBoolean(IS_DROP_CART, isDropCart);
        fragment.setArguments(args);
        return fragment;
    }

    private void saveSelectedFolio(Folio folio) {
        mDocumentPresenter.saveSelectedFolio(folio);
    }

    /**
     * Walks the folios to collect distinct normalized numbers and to pick the default folio. Then
     * it branches on the count. More than one number opens the picker, exactly one goes straight
     * to OTP, and none clears the saved data and offers a phone call.
     */
    private void selectMobilePopup(List<Folio> list) {
        List<MobilePopupModel> mobileList = new ArrayList<>();
        String mobileNumber = "";
        String emailId = "";
        boolean isDefaultFolioFound = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMobileNumber() != null && !list.get(i).getMobileNumber().isEmpty()) {
                // A folio without a number keeps the previous folio's number and email. The
                // duplicate check stops them being added twice. For example, folios with numbers
                // X, none and Y give the list [X, Y].
                mobileNumber = Utilities.extraRemoval(list.get(i).getMobileNumber());
                emailId = list.get(i).getEmailID();
            }
            // Collect each mobile number only once
            if (!mobileNumber.isEmpty() && mobileList.size() > 0) {
                if (!Utilities.checkNumberPresent(mobileList, mobileNumber)) {
                    mobileList.add(new MobilePopupModel(mobileNumber, emailId));
                }
            } else if (!mobileNumber.isEmpty()) {
                mobileList.add(new MobilePopupModel(mobileNumber, emailId));
            }
            // Every folio flagged "Y" is saved in turn, so with several flagged the last one stays
            // selected and sets mDefaultFolioNumber.
            if (list.get(i).getDefaultFlag().equalsIgnoreCase("Y")) {
                mDefaultFolioNumber = list.get(i).getFolioNo();
                updateDataInUserFolioModel(list.get(i));
                saveSelectedFolio(list.get(i));
                if (!list.get(i).getEmailID().isEmpty()) {
                    mDocumentPresenter.setUserEmailId(list.get(i).getEmailID());
                }
                isDefaultFolioFound = true;
            }
        }
        // Without a default folio the first one is used
        if (!isDefaultFolioFound && !list.isEmpty()) {
            mDefaultFolioNumber = list.get(0).getFolioNo();
            updateDataInUserFolioModel(list.get(0));
            saveSelectedFolio(list.get(0));
            if (!list.get(0).getEmailID().isEmpty()) {
                mDocumentPresenter.setUserEmailId(list.get(0).getEmailID());
            }
        }
        if (mobileList.size() > 1) {
            initialisePopup(mobileList);
        } else if (mobileList.size() == 1) {
            mMobileNumber = mobileList.get(0).getMobileNumber();
            email = mobileList.get(0).getEmail();
            callOtpGenerateApi();
        } else {
            // Clears the stored folio and entered details so a return to this screen does not
            // reuse them.
            mDocumentPresenter.saveFolioObject(null);
            mDocumentPresenter.saveDetails("", "");
            callMobilePopUp();
        }
    }

    private void updateDataInUserFolioModel(Folio folio) {
        mUserFolioDetailModel.setmUserName(folio.getInvestorName());
        mUserFolioDetailModel.setmUserEmail(folio.getEmailID());
        mUserFolioDetailModel.setmUserMobile(folio.getMobileNumber());
    }

    /**
     * Places the call when the permission event is posted.
     */
    @Subscribe
    public void OnEvent(EventCallPermission callPermission) {
        callNo();
    }

    /**
     * Closes the progress dialog first. An error, a missing model or any return code other than
     * "1" shows a retry dialog that calls callOtpGenerateApi again. On success, the number, email
     * and folio are merged into the stored OTP draft, and the OTP screen opens with isComplete
     * false.
     */
    @Subscribe
    public void OnEvent(EventGenerateOtp generateOtp) {
        DialogUtils.cancelProgressDialog();
        String message = "";
        if (generateOtp.isError || generateOtp.getModel() == null) {
            message = generateOtp.getmError() != null ? generateOtp.getmError().getMessage() : getString(R.string.error_occurred);
            showTryAgainGenerateOtp(message);
            return;
        }

        if (generateOtp.getModel().getReturnCode() == null
                || (!generateOtp.getModel().getReturnCode().equalsIgnoreCase("1"))) {
            message = generateOtp.getModel().getReturnMsg();
            showTryAgainGenerateOtp(message);
            return;
        }
        NotifyVisitorEventList.fireEvent(getActivity(), "pan_otp_generated");


        // Without a stored OTP draft, the empty model created in onCreate is filled instead.
        if (mDocumentPresenter.getOtpDetails() != null && !mDocumentPresenter.getOtpDetails().isEmpty()) {
            eventOTPModel = getEventOtpModel(mDocumentPresenter.getOtpDetails());
        }
        eventOTPModel.setMobileNumber(mMobileNumber);
        eventOTPModel.setEmail(email);
        eventOTPModel.setDefaultFolioNumber(mDefaultFolioNumber);

        mDocumentPresenter.saveOtpDetails(getEventOtpModelString(eventOTPModel));
        mListener.openPanCardOtp("Pan_Card_Otp_Flow", mMobileNumber, email, mDefaultFolioNumber, false);
        Toast.makeText(getActivity(), getString(R.string.otp_sent_text), Toast.LENGTH_LONG).show();

    }

    /**
     * Delivered on the main thread because it touches dialogs. Return codes "1" and "0" both count
     * as success. Any other value, including null, goes to the error path, whose retry runs
     * callValidatePanCard again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EventPanValidate validatePANResult) {


        String message = "";
        if ((validatePANResult.getModel() != null)) {
            ValidatePANOutputModel.ValidatePANResult result = validatePANResult.getModel().getValidatePANResult();

            String returnCode = result.getReturnCode();
            if (!("1".equalsIgnoreCase(returnCode)
                    || "0".equalsIgnoreCase(returnCode))) {
                message = result.getReturnMsg();
                onValidatePanError(message);
            } else
                handleResponse(result);
        } else {
            // A null model means the request failed, and the message comes from the attached
            // error.
            message = validatePANResult.getmError().getMessage();
            onValidatePanError(message);
        }
    }

    /**
     * While the link flag is false, this call only starts the link check with a progress dialog.
     * The link reply does not start validation itself, so PAN validation needs a later call after
     * the flag has turned true.
     */
    public void callValidatePan() {
        if (isPanAadharLinked)
            callValidatePanCard();
        else {
            DialogUtils.displayProgressDialog(getActivity(), "Validating PAN");
            callPanAadhar();
        }
    }

    /**
     * Closes the progress dialog before showing the retry dialog.
     */
    private void onValidatePanError(String message) {
        DialogUtils.cancelProgressDialog();
        showTryAgainToCallGenerateOtpApi(message);
        return;
    }

    /**
     * Parses the stored OTP draft. On malformed JSON it logs the error and returns null.
     */
    public EventOTPModel getEventOtpModel(String otpInputModelString) {
        EventOTPModel eventOTPModel = null;
        try {
            Gson gson = new Gson();
            eventOTPModel = gson.fromJson(otpInputModelString, EventOTPModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getEventOtpModel error = " + exception.getMessage());
        }

        return eventOTPModel;
    }

    public String getEventOtpModelString(EventOTPModel eventOTPModel) {
        Gson gson = new Gson();
        String json = gson.toJson(eventOTPModel);
        return json;
    }

    public String getEventPanCardModelString(EventPancardRegistationModel eventPancardRegistationModel) {
        Gson gson = new Gson();
        String json = gson.toJson(eventPancardRegistationModel);
        return json;
    }

    /**
     * Parses the stored PAN draft. On malformed JSON it logs the error and returns null, just like
     * getEventOtpModel.
     */
    public EventPancardRegistationModel getEventPancardRegistationModel(String eventPanregistrationModelString) {
        EventPancardRegistationModel eventOTPModel = null;
        try {
            Gson gson = new Gson();
            eventOTPModel = gson.fromJson(eventPanregistrationModelString, EventPancardRegistationModel.class);
        } catch (IllegalStateException | JsonSyntaxException exception) {
            Logger.e(TAG, "getEventPancardRegistationModel error = " + exception.getMessage());
        }

        return eventOTPModel;
    }

    /**
     * Flow used by prefillOtpData. Fields are checked in the order PAN, DOB, mobile. The first
     * failure puts an error hint on that field and focuses it. When all three pass,
     * callValidatePan runs, so the PAN–Aadhaar check comes first.
     */
    public void onApprove() {
        Utilities.hideKeyboard(getActivity());
        if (Utilities.validatePanCard(mPANcardEditText.getText().toString())) {
            if (Utilities.validateDob(mButtonDate.getText().toString())) {
                if (Utilities.validateMobile(mMobileEditText.getText().toString())) {
                    callValidatePan();
                } else {
                    mMobileInputLayout.setHintTextAppearance(R.style.errorTheme);
                    mMobileInputLayout.setHint("Please enter correct mobile number");
                    mMobileInputLayout.requestFocus();
                }
            } else {
                mDateInputLayout.setHintTextAppearance(R.style.errorTheme);
                mDateInputLayout.setHint("Please enter DOB(dd-mm-yyyy)");
                mDateInputLayout.requestFocus();
            }
            // Reached whenever the PAN is valid, whatever the DOB and mobile checks gave.
            // prefillData later reads this flag to go straight to the OTP step.
            eventPancardRegistationModel.setComplete(true);

            mDocumentPresenter.savePanCardDetails(getEventPanCardModelString(eventPancardRegistationModel));
        } else {
            mPanInputLayout.setHintTextAppearance(R.style.errorTheme);
            mPanInputLayout.setHint("Please enter PAN card");
            mPanInputLayout.requestFocus();
        }
    }

    /**
     * Bound to the Next button.
     */
    @OnClick(R.id.button_next_pan)
    public void onApproveClick() {
        onApproveSubmit();
    }

    /**
     * Same validation as onApprove. On success it goes straight to callValidatePanCard without the
     * link check, and it first resets isDropCart so the FATCA flow receives false.
     */
    public void onApproveSubmit() {
        isDropCart = false;
        Utilities.hideKeyboard(getActivity());
        if (Utilities.validatePanCard(mPANcardEditText.getText().toString())) {
            if (Utilities.validateDob(mButtonDate.getText().toString())) {
                if (Utilities.validateMobile(mMobileEditText.getText().toString())) {
                    NotifyVisitorEventList.fireEvent(getActivity(), "one_time_registration_confirm");

                    callValidatePanCard();
                } else {
                    mMobileInputLayout.setHintTextAppearance(R.style.errorTheme);
                    mMobileInputLayout.setHint("Please enter correct mobile number");
                    mMobileInputLayout.requestFocus();
                }
            } else {
                mDateInputLayout.setHintTextAppearance(R.style.errorTheme);
                mDateInputLayout.setHint("Please enter DOB(dd-mm-yyyy)");
                mDateInputLayout.requestFocus();
            }
            eventPancardRegistationModel.setComplete(true);

            mDocumentPresenter.savePanCardDetails(getEventPanCardModelString(eventPancardRegistationModel));
        } else {
            mPanInputLayout.setHintTextAppearance(R.style.errorTheme);
            mPanInputLayout.setHint("Please enter PAN card");
            mPanInputLayout.requestFocus();
        }
    }

    /**
     * The retry button dismisses this dialog and requests the OTP again. Cancel only dismisses it.
     */
    private void showTryAgainGenerateOtp(String message) {

        DialogUtils.dialogBoxWithButtons(getActivity(), "",
                message,
                getString(R.string.retry),
                getString(R.string.cancel), true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        callOtpGenerateApi();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The retry button reruns the PAN–Aadhaar link check.
     */
    private void showTryAgainToCallVerifyPanAadhar(String message) {

        DialogUtils.dialogBoxWithButtons(getActivity(), "",
                message,
                getString(R.string.retry),
                getString(R.string.cancel), true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        callPanAadhar();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The retry button reruns PAN validation, whichever step produced the message.
     */
    private void showTryAgainToCallGenerateOtpApi(String message) {

        DialogUtils.dialogBoxWithButtons(getActivity(), "",
                message,
                getString(R.string.retry),
                getString(R.string.cancel), true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        callValidatePanCard();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Removes every hyphen, for example "05-01-1980" becomes "05011980".
     */
    public static String replaceRegular(String str) {
        return str.replace("-", "");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * Both attach paths lead to onAttachToContext here.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The context is cast to Activity and then to the listener. A host without the interface fails
     * here with a clearer message.
     */
    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;

        // The guard avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            bus.register(this);
        }
        try {
            mListener = (FragmentPanCard.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement OnFragmentInteractionListener");
        }


    }

    /**
     * Clears the PAN, and the PAN watcher saves that empty value into the draft. Then the
     * appointment screen opens.
     */
    @OnClick(R.id.no_panCard_checkbox)
    public void onCheckboxClick() {
        mPANcardEditText.setText("");
        mListener.openBookAppointment();
    }

    /**
     * Creates empty drafts so the setters always have a target when nothing is stored, and reads
     * the drop-cart flag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotifyVisitorEventList.fireEvent(getActivity(), "pan_card_register_visited");

        eventPancardRegistationModel = new EventPancardRegistationModel();

        eventOTPModel = new EventOTPModel();
        if (getArguments() != null) {
            isDropCart = getArguments().getBoolean(IS_DROP_CART, false);
        }
    }

    /**
     * Runs in this order: bind views, build the linking error text, inject the presenter, set PAN
     * filters, attach watchers, then prefill in drop-cart mode. Prefill comes after the watchers,
     * so restored text passes through them and is saved again unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pancard, container, false);
        ButterKnife.bind(this, view);
        initErrorText();
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        validatePanNumber();
        addListener();
        if (isDropCart) {
            onNotificationClick();
        }

        Utilities.disableCopyPasteAsVisibleTextPassword(mPANcardEditText);
        Utilities.disableCopyPasteAsVisibleNumberPassword(mMobileEditText);


        return view;
    }

    /**
     * Dismisses the number picker if it is still showing, so its window does not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Clears the listener and unregisters, so replies arriving after detach are not delivered
     * here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Counts as linked only when there is no error, the return code is "1" or "0", and TrxnAllowed
     * equals "Y". Objects.equals treats a null TrxnAllowed as not linked. Any other non-error
     * reply shows the linking error text, and an error reply offers a retry of the link check.
     */
    @Subscribe
    public void onEvent(EventPanAadharLink eventPanAadharLink) {
        Log.wtf("wewewdsa","Onvermt");
        String message;
        if (!eventPanAadharLink.isError) {
            Log.wtf("wewewdsa","No Error");
            if (eventPanAadharLink.getModel() != null && eventPanAadharLink.getModel().getReturnCode() != null && (eventPanAadharLink.getModel().getReturnCode().equalsIgnoreCase("1") || eventPanAadharLink.getModel().getReturnCode().equalsIgnoreCase("0"))) {

                PanAadharOutputModel panAadharOutputModel = new PanAadharOutputModel();
                Log.wtf("wewewdsa","Condition Fine");
                Log.wtf("wewewdsa",""+eventPanAadharLink.getModel().getPanAdhaarStatusDetails().getTrxnAllowed());

                if (Objects.equals(eventPanAadharLink.getModel().getPanAdhaarStatusDetails().getTrxnAllowed(), "Y")) {
                    Log.wtf("wewewdsa","Data Validation");
                    panLinkError.setVisibility(View.GONE);
                     DialogUtils.cancelProgressDialog();

                    isPanAadharLinked=true;
                    // Once linked, stored folios are cleared so the coming validation supplies
                    // fresh ones.
                    mDocumentPresenter.saveFolioObject(null);
                } else {
                    Log.wtf("wewewdsa","Data Validation Error");
                    panLinkError.setVisibility(View.VISIBLE);
                    DialogUtils.cancelProgressDialog();
                }
            } else {
                Log.wtf("wewewdsa"," Error");
                panLinkError.setVisibility(View.VISIBLE);
                 DialogUtils.cancelProgressDialog();
            }

        } else {
            // error
            message = eventPanAadharLink.getmError().getMessage();
            showTryAgainToCallVerifyPanAadhar(message);
        }
    }

    /**
     * Entry point for drop-cart mode.
     */
    public void onNotificationClick() {
        prefillData();
    }

    /**
     * The picker opens on 1 January 1980, because updateDate overrides today's date (month index 0
     * is January). The latest selectable date is today, so a future DOB cannot be chosen.
     */
    @OnClick(R.id.date_editText)
    public void pickDate() {
        Utilities.hideKeyboard(getActivity());
        Calendar calendar = Calendar.getInstance(); //Get an instance with the current date
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        Utilities.hideKeyboard(getActivity());
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.updateDate(1980, 0, 1);
        dialog.setCancelable(true);
        dialog.setTitle("Select the date");
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Caps the PAN at 10 characters and uppercases it as typed. Typing "abcde1234fx" leaves
     * "ABCDE1234F".
     */
    private void validatePanNumber() {
        InputFilter[] newFilters = {new InputFilter.LengthFilter(10), new InputFilter.AllCaps()};
        mPANcardEditText.setFilters(newFilters);
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;


    }

    /**
     * Restores the three fields from the stored draft, using an empty string for any null value.
     * When the draft is marked complete, it moves on to the OTP step.
     */
    public void prefillData() {
        if (mDocumentPresenter.getPanCardDetails() != null && !mDocumentPresenter.getPanCardDetails().isEmpty()) {
            eventPancardRegistationModel = getEventPancardRegistationModel(mDocumentPresenter.getPanCardDetails());
            mPANcardEditText.setText(eventPancardRegistationModel.getPanNumber() != null ? eventPancardRegistationModel.getPanNumber() : "");
            mMobileEditText.setText(eventPancardRegistationModel.getMobileNumber() != null ? eventPancardRegistationModel.getMobileNumber() : "");
            mButtonDate.setText(eventPancardRegistationModel.getDob() != null ? eventPancardRegistationModel.getDob() : "");

            if (eventPancardRegistationModel.isComplete()) {
                prefillOtpData();
            }
        }
    }

    /**
     * With a stored OTP draft, it reopens the OTP screen with the saved number, email, folio and
     * completion flag. Otherwise it runs onApprove, which checks the restored fields again and
     * starts the link check.
     */
    public void prefillOtpData() {

        if (mDocumentPresenter.getOtpDetails() != null && !mDocumentPresenter.getOtpDetails().isEmpty()) {
            eventOTPModel = getEventOtpModel(mDocumentPresenter.getOtpDetails());
            mListener.openPanCardOtp("Pan_Card_Otp_Flow", eventOTPModel.getMobileNumber(), eventOTPModel.getEmail(), eventOTPModel.getDefaultFolioNumber(), eventOTPModel.isComplete());
        } else {
            onApprove();
        }
    }

    /**
     * Host callbacks that move the user to the next screen of the registration flow.
     */
    public interface OnFragmentInteractionListener {
        void openPanCardOtp(final String panFunction, String mobileNumber, String email, String defaultFolioNumber, Boolean isComplete);

        void openFatcaFlow(final String pan, Boolean isDropCart, String userName);

        void openBookAppointment();
    }

}
