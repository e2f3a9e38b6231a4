/*
 * Collects a one-time password for a payment, either typed by the user or taken from an incoming
 * SMS, and sends it to the payment service, or lets the user switch to a forced 3DS web flow
 * instead. onResume asks for the receive-SMS permission and registers an SMS receiver, which pulls
 * a digit code from the first OTP-like message, offers it in a dialog and, on OK, copies it into
 * the input field. The authorize button checks the length and digits and sends a TIO request; the
 * 3DS button sends a TWD request. The onEvent methods handle the OTP, TWD and error events.
 * Results go back to the caller through setResult and finish, and finish also unregisters the
 * receiver.
 */
package com.belbevel.android.payment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.belbevel.android.payment.service.PaymentService;
import com.belbevel.android.payment.service.PaymentServiceManager;
import com.belbevel.android.payment.event.NetworkStatusEvent;
import com.belbevel.android.payment.event.PaymentErrorEvent;
import com.belbevel.android.payment.event.OtpResponseEvent;
import com.belbevel.android.payment.event.TransactionErrorEvent;
import com.belbevel.android.payment.event.TwdResponseEvent;
import com.belbevel.android.payment.model.request.RequestPayload;
import com.belbevel.android.payment.model.response.ResponsePayload;
import com.belbevel.android.payment.model.response.PaymentMethod;
import com.belbevel.android.payment.network.NetworkStateReceiver;
import com.belbevel.android.payment.util.Constant;
import com.belbevel.android.payment.util.Validation;
import com.belbevel.android.payment.util.PermissionHelper;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTPReadingActivity extends EventedBaseActivity implements View.OnClickListener {

    /**
     * Passed to every requestPermissions call in onResume and matched in
     * onRequestPermissionsResult; results with any other request code are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 11;
    /**
     * Readable label put into the explanation dialog, giving the text "You need to grant access to
     * Receive SMS".
     */
    private static final String PERMISSION_RECEIVE_SMS = "Receive SMS";
    /**
     * The action of the system broadcast for an incoming text message; the filter below is built
     * from it.
     */
    private static final String INTENT_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private String TAG = OTPReadingActivity.class.getSimpleName();
    /**
     * Kept as a field so the receiver and the service calls can reach the activity without
     * qualifying this.
     */
    private Context activitycontxt = OTPReadingActivity.this;
    private EditText edit_otp;
    private Button authorize;
    private Button auth_3dsecure;
    private RequestPayload request_payload;
    private String token_text;
    /**
     * Records whether mSmsStatusReceiver is registered right now, so the receiver, finish and
     * onDestroy unregister it at most once; Android throws IllegalArgumentException when a
     * receiver that is not registered is unregistered.
     */
    private boolean isRcvrRegistered = false;
    /**
     * Static, so it outlives this instance within the process: once the permission prompt has been
     * shown, later instances skip the prompting branch of onResume and only register the receiver
     * if the permission is granted.
     */
    private static boolean isPermissionAsked = false;
    /**
     * Set to true by the receiver when the message contains "OTP ID is" (seven-digit path), and to
     * false on the six-digit path.
     */
    private static boolean canOnlySetOTP = false;
    private TextView dialog_text;
    /**
     * Stops a second code dialog from opening while one is showing; both dialog buttons reset it.
     */
    private Boolean isDialogOpened = false;
    private String new_incoming_message = "";
    /**
     * Required OTP length, read from the "otp_length" extra with a default of 6; onClick needs
     * exactly this many characters, and the text watcher moves focus once this many are typed.
     */
    private int otp_char_length;
    /**
     * Last code taken from an SMS, or empty when the matching message had no code; the dialog's OK
     * button copies it into edit_otp.
     */
    private String receivedOTP = "";

    private PaymentServiceManager mServiceManager;
    private PaymentService mService;

    /**
     * Reads each incoming SMS, stops at the first message that looks like an OTP, extracts the
     * code, unregisters itself and shows the code in a confirmation dialog.
     */
    private BroadcastReceiver mSmsStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            final Bundle bundle = intent.getExtras();
            try {
                if (bundle != null) {

                    // The "pdus" extra holds one raw byte array per message segment, so each
                    // segment is parsed and checked on its own.
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");
                    if (pdusObj != null && pdusObj.length > 0) {
                        for (int i = 0; i < pdusObj.length; i++) {
                            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                            String message = currentMessage.getDisplayMessageBody();

                            // Only bodies that contain "OTP" or "One Time Password" are used; the
                            // first such segment wins and the loop breaks.
                            if (message.contains("OTP") || message.contains("One Time Password")) {
                                // The "OTP ID is" marker selects the seven-digit extractor; any
                                // other OTP message uses the six-digit one.
                                if (message.contains("OTP ID is")){
                                    canOnlySetOTP = true;
                                    receivedOTP = getOTPFromOTPIDString(message);
                                }else {
                                    canOnlySetOTP = false;
                                    receivedOTP = getOTPFromString(message);
                                }
                                // Unregistering after the first OTP message stops later messages
                                // from replacing the code; the flag is cleared so finish and
                                // onDestroy do not unregister a second time.
                                if (isRcvrRegistered) {
                                    isRcvrRegistered = false;
                                    unregisterReceiver(mSmsStatusReceiver);
                                }
                                break;
                            }
                        }
                        // The dialog opens only when none is already open and a non-empty code was
                        // found; otherwise the text of the last dialog is cleared.
                        if(!isDialogOpened && receivedOTP != null && receivedOTP.length() > 0) {
                            // Builds two lines for Html.fromHtml: a label, then the code in bold.
                            String dialog_result = "<font color=\"#BDBDBD\">Received OTP</font><br><font color=\"#000000\"><strong>" + receivedOTP + "</strong></font>";
                            showAlertDialog(activitycontxt,Html.fromHtml(dialog_result), "");
                        }else {
                            dialog_text.setText("");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        private String getOTPFromOTPIDString(String otpidmessage) {
            String otp= "";
            // The lookbehind and lookahead reject digits on either side, so only a standalone run
            // of exactly seven digits matches: "OTP ID is 1234567" gives "1234567", while
            // "12345678" gives no match and an empty string.
            Pattern pattern_read = Pattern.compile("(?<!\\d)\\d{7}(?!\\d)");
            Matcher matcher_read = pattern_read.matcher(otpidmessage);
            if (matcher_read.find()) {
                otp = matcher_read.group();
            }
            return otp;
        }

        private String getOTPFromString(String otpmessage) {
            String otp= "";
            // Same rule with six digits: in "Your OTP is 482913, valid 10 min" only "482913"
            // matches, because "10" is too short and a longer run such as "4829130" fails at every
            // position.
            Pattern pattern_read = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
            Pattern pattern_read1 = Pattern.compile("(?<!\\d)[a-zA-Z0-9\\d{1,}]{6}(?!\\d)");

            Matcher matcher_read = pattern_read.matcher(otpmessage);
            Matcher matcher_read1 = pattern_read1.matcher(otpmessage);
            if (matcher_read.find()) {
                // Only a six-digit match resets the flag here; with no match the method returns an
                // empty string.
                canOnlySetOTP = false;
                otp = matcher_read.group();
            }
            return otp;
        }
    };
    /**
     * Registered together with the BROADCAST_SMS permission, so only senders that hold that
     * permission can deliver to the receiver.
     */
    private IntentFilter filter = new IntentFilter(INTENT_SMS_RECEIVED);


    private void addListeners() {
        authorize.setOnClickListener(this);
        auth_3dsecure.setOnClickListener(this);
    }

    /**
     * Adds the permission to permissionsList whenever it is not granted, and returns false only
     * when it is missing and no rationale is due; onResume reacts to false by showing its
     * explanation dialog before requesting.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (!PermissionHelper.checkPermission(this, permission)) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    /**
     * Ends with result code -3 and an empty intent; it is reached from back press when the
     * transaction is not merchant-initiated and when the web view returns -3.
     */
    private void finishActivityForChangeInPaymentMode() {
        Intent intent = new Intent();
        setResult(-3, intent);
        finish();
    }

    /**
     * The IDs are looked up by name at runtime, so the layout in the app package must define these
     * names; getIdentifier returns 0 for an unknown name.
     */
    private void initialiseView() {
        edit_otp = (EditText)findViewById(getResources().getIdentifier("belbevel_otp_et_otp", "id", getApplicationContext().getPackageName()));
        authorize = (Button)findViewById(getResources().getIdentifier("belbevel_otp_btn_authorize", "id", getApplicationContext().getPackageName()));
        auth_3dsecure = (Button)findViewById(getResources().getIdentifier("belbevel_otp_btn_3dsecure", "id", getApplicationContext().getPackageName()));
    }

    /**
     * The false "webview_from_otp_page" flag tells the caller that this result came from the
     * direct OTP request, while onActivityResult sets it to true for the web view path.
     */
    private void otpTaskComplete(ResponsePayload response_payload) {
        Intent intent = new Intent();
        intent.putExtra("webview_from_otp_page", false);
        intent.putExtra("response_object", response_payload);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Flattens the bank's ACS parameter maps into one map (a duplicate key keeps the last value),
     * URL-encodes each value, joins the pairs with '&' and opens WebViewActivity with request code
     * 2 so that onActivityResult picks up its result. For example, [{MD:"a b"},{PaReq:"x"}]
     * becomes "MD=a+b&PaReq=x", in the HashMap's iteration order rather than the list order.
     */
    private void prepareWebviewData(PaymentMethod paymentMethod) {
        try {
            Map<String, String> content_map = new HashMap<String, String>();
            StringBuilder content_postdata = new StringBuilder();
            List<Map<String,String>> content_param = new ArrayList<Map<String,String>>();
            String url_to_open = paymentMethod.getACS().getBankAcsUrl();

            // A null or empty ACS URL ends the activity with ERROR_BELBEVEL_004.
            if(url_to_open != null && !url_to_open.equalsIgnoreCase("")) {
                content_param = paymentMethod.getACS().getBankAcsParams();
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("web_url", url_to_open);
                intent.putExtra("autoOTPRead",true);

                // With no parameters the web view still gets the "posturl" load type, but with an
                // empty post body.
                if (content_param.size() > 0) {
                    Iterator itr = content_param.iterator();
                    while(itr.hasNext()) {
                        Map<String,String> m1 = (Map<String, String>) itr.next();
                        for(Map.Entry<String, String> m1_entry: m1.entrySet()) {
                            content_map.put(m1_entry.getKey().toString(), m1_entry.getValue().toString());
                        }
                    }
                    for (Object o : content_map.keySet()) {
                        content_postdata.append(o.toString() + "=" + URLEncoder.encode(content_map.get(o.toString()), "UTF-8") + "&");
                    }
                    intent.putExtra("req_load_type", "posturl");
                    // The substring drops the trailing '&' left by the loop above.
                    intent.putExtra("req_load_type_param", content_postdata.toString().substring(0, content_postdata.toString().length() - 1));
                } else {
                    intent.putExtra("req_load_type", "posturl");
                    intent.putExtra("req_load_type_param", "");
                }
                startActivityForResult(intent, 2);
            }else{
                transactionError("ERROR_BELBEVEL_004", "INVALID URL");
            }

        } catch (Exception e) {
            // Any exception, including a failure of URLEncoder, ends the activity with the default
            // error code.
            transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
        }
    }

    /**
     * The button labels come from string resources looked up by name; a null cancel listener
     * leaves the negative button to simply dismiss the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OTPReadingActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(getResources().getIdentifier("belbevel_custom_dialog_ok_label", "string", getPackageName())), okListener);
        builder.setNegativeButton(getResources().getString(getResources().getIdentifier("belbevel_custom_dialog_cancel_label", "string", getPackageName())), cancelListener);
        builder.show();
    }

    /**
     * Changes the shared request_payload in place (request type TWD, forced 3DS "Y", SMS sending
     * "N") and sends it; onEvent(TwdResponseEvent) handles the TWD response. When offline it only
     * posts NetworkStatusEvent(false) and the activity stays open; a null payload does nothing.
     */
    private void start3DSecureNetworkTask() {
        try {
            if (NetworkStateReceiver.isOnline(getApplicationContext())) {
                try {
                    if (request_payload != null){
                        request_payload.getTransaction().setRequestType("TWD");
                        request_payload.getTransaction().setForced3DSCall("Y");
                        request_payload.getTransaction().setSmsSending("N");
                        mServiceManager.callTWDForcefullRequest(request_payload, activitycontxt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
                }
            } else {
                EventBus.getDefault().post(new NetworkStatusEvent(false));
            }
        } catch (Exception e) {
            e.printStackTrace();
            transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
        }
    }

    /**
     * Reuses the same request_payload as the 3DS call, so whichever method ran last sets the
     * request type. It puts the token from the launch intent on the transaction and the typed OTP
     * on the payment instrument, then sends a TIO request; offline and null-payload cases behave
     * as in start3DSecureNetworkTask.
     */
    private void startOTPNetworkTask(String otpNumber) {
        try {
            if(NetworkStateReceiver.isOnline(getApplicationContext())){
                try {
                    if (request_payload != null){
                        request_payload.getTransaction().setRequestType("TIO");
                        request_payload.getTransaction().setToken(token_text);
                        request_payload.getPayment().getInstrument().setToken(otpNumber);
                        mServiceManager.callTIORequest(request_payload,activitycontxt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
                }
            }else
            {
                EventBus.getDefault().post(new NetworkStatusEvent(false));
            }
        } catch (Exception e) {
            e.printStackTrace();
            transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
        }
    }

    private void transactionCancelled() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Every exit path goes through here, so unregistering at this point keeps the SMS receiver
     * from outliving the activity.
     */
    @Override
    public void finish() {
        if(isRcvrRegistered){
            unregisterReceiver(mSmsStatusReceiver);
            isRcvrRegistered = false;
        }
        super.finish();
    }

    /**
     * Only request code 2, the web view started by prepareWebviewData, is handled. RESULT_OK with
     * data forwards "msg" and "tpsl_mrct_cd" with the web view flag set to true; RESULT_OK without
     * data leaves the activity open. Result -2 passes the web view's error extras on unchanged,
     * and -3 passes on the payment-mode change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String msg = intent.getStringExtra("msg");
                    String tpsl_mrct_cd = intent.getStringExtra("tpsl_mrct_cd");

                    Intent return_intent = new Intent();
                    return_intent.putExtra("webview_from_otp_page", true);
                    return_intent.putExtra("msg", msg);
                    return_intent.putExtra("tpsl_mrct_cd", tpsl_mrct_cd);
                    setResult(RESULT_OK, return_intent);
                    finish();
                }
            }
            if(resultCode == -2){
                transactionError(intent.getStringExtra("error_code"),intent.getStringExtra("error_description"));
            }
            if (resultCode == -3) {
                finishActivityForChangeInPaymentMode();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A merchant-initiated transaction ("Y", case ignored) is reported as cancelled; any other
        // value returns -3 so the caller can offer another payment mode.
        if (request_payload.getTransaction().getMerchantInitiated().equalsIgnoreCase("Y")) {
            transactionCancelled();
        } else {
            finishActivityForChangeInPaymentMode();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == getResources().getIdentifier("belbevel_otp_btn_authorize", "id", getApplicationContext().getPackageName())) {
            String otp_text = edit_otp.getText().toString();
            // The trimmed text must have exactly otp_char_length characters and pass
            // Validation.isNumericData: with the default 6, " 123456 " is sent as "123456", while
            // "12345" puts the invalid-input error on the field.
            if (otp_text.trim().length() == otp_char_length && Validation.isNumericData(otp_text.trim())) {
                startOTPNetworkTask(otp_text.trim());
            } else {
                edit_otp.setError(getApplicationContext().getString(getApplicationContext().getResources().getIdentifier("belbevel_invalidMSG", "string", getApplicationContext().getPackageName())));
            }
        }

        // The two checks are separate ifs, but the IDs differ, so only one of them can match a
        // click.
        if (v.getId() == getResources().getIdentifier("belbevel_otp_btn_3dsecure", "id", getApplicationContext().getPackageName())) {
            start3DSecureNetworkTask();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("belbevel_activity_otp_read", "layout", getApplicationContext().getPackageName()));
        Intent intent = getIntent();
        if (intent != null) {
            request_payload = (RequestPayload) intent.getSerializableExtra("requestPayloadData");
            token_text = intent.getStringExtra("token");
            // A missing "otp_length" extra falls back to 6; the payload and token are used later
            // by the two network tasks.
            otp_char_length = intent.getIntExtra("otp_length", 6);
            mService = new PaymentService();
            mServiceManager = new PaymentServiceManager(mService);
        }
        initialiseView();
        addListeners();
    }

    @Override
    public void onDestroy() {
        // Unregisters here as well, for the case where the activity is destroyed without finish
        // having run.
        Constant.showOutputLog("==>>" + TAG, "onDestroy");
        if (isRcvrRegistered) {
            isRcvrRegistered = false;
            unregisterReceiver(mSmsStatusReceiver);
        }
        super.onDestroy();
    }

    public void onEvent(PaymentErrorEvent event){
        // Every payment error is reported with the fixed code ending in _100 and the event's
        // description.
        transactionError("ERROR_BELBEVEL_100", event.getError().getDesc());
    }

    public void onEvent(OtpResponseEvent event) {
        Constant.showOutputLog(TAG, "got OTP Reading response");
        if (event.getResponse() != null) {
            Constant.showOutputLog(TAG, event.getResponse().toString());
            try {
                // An empty error code means success and returns the response to the caller; a
                // non-empty code is passed on with its description. A missing payment method or
                // error object throws and ends with the default error code.
                if (event.getResponse().getPaymentMethod().getError().getCode().isEmpty()) {
                    otpTaskComplete(event.getResponse());
                } else {
                    transactionError(event.getResponse().getPaymentMethod().getError().getCode(), event.getResponse().getPaymentMethod().getError().getDesc());
                }
            } catch (Exception e) {
                e.printStackTrace();
                transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
            }
        } else {
            // A null response is only logged, and the activity stays open.
            Constant.showOutputLog(TAG, "Null OTP Readingresponse");
        }
    }

    public void onEvent(TransactionErrorEvent event) {
        // Transaction errors are always reported with code "101" and the event's description.
        transactionError("101",event.getError().getDesc());
    }

    public void onEvent(TwdResponseEvent event) {
        Constant.showOutputLog(TAG, "got OTP Reading response");
        if (event.getResponse() != null) {
            Constant.showOutputLog(TAG, event.getResponse().toString());
            try {
                // On success, the web flow starts only when the response type is non-blank, the
                // authentication subtype is "3DS" and the response type is "web" (case ignored);
                // any other combination is only logged and leaves the activity open.
                if (event.getResponse().getPaymentMethod().getError().getCode().isEmpty()) {
                    PaymentMethod paymentMethod = event.getResponse().getPaymentMethod();
                    String response_type =  event.getResponse().getResponseType();
                    if(paymentMethod != null && response_type != null && response_type.trim().length() != 0) {
                        String subType = paymentMethod.getAuthentication().getSubType();

                        if(subType != null && subType.equalsIgnoreCase("3DS") && response_type.equalsIgnoreCase("web")) {
                            prepareWebviewData(paymentMethod);
                        }else{
                            Constant.showOutputLog(TAG, " Subtype is not 3ds=================>>>"+subType);
                        }
                    }else{
                        Constant.showOutputLog(TAG, "got NULL PaymentMethod value in Twd response");
                    }
                } else {
                    // A non-empty error code ends the activity with that code and its description,
                    // as in the OTP handler.
                    transactionError(event.getResponse().getPaymentMethod().getError().getCode(), event.getResponse().getPaymentMethod().getError().getDesc());
                }
            } catch (Exception e) {
                e.printStackTrace();
                transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
            }
        } else {
            Constant.showOutputLog(TAG, "Null OTP Readingresponse");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Constant.showOutputLog("==>>" + TAG, "onPause");
         // onResume adds the watcher again, so removing it here keeps a single copy attached;
         // without this each resume would stack another watcher.
         edit_otp.removeTextChangedListener(otpvalidationTextWatcher);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                boolean isReceiveSmsFlagSet = false;
                // Only one permission is ever requested, so checking the first result is enough; a
                // denial leaves the receiver unregistered and the flag false.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isReceiveSmsFlagSet = true;
                    registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
                }
                isRcvrRegistered = isReceiveSmsFlagSet;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Constant.showOutputLog("==>>" + TAG, "onResume");
        edit_otp.addTextChangedListener(otpvalidationTextWatcher);
        // First time in this process: if RECEIVE_SMS is missing, it is requested (after the
        // explanation dialog when addPermission returned false); if it is granted, the receiver is
        // registered. If the dialog is cancelled, the static flag stays false and the next resume
        // asks again.
        if(!isPermissionAsked) {
            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.RECEIVE_SMS))
                permissionsNeeded.add(PERMISSION_RECEIVE_SMS);
            if (permissionsList.size() > 0) {
                // RECEIVE_SMS is the only entry the list can hold, so this branch never runs when
                // the list is non-empty; in that case registration happens in
                // onRequestPermissionsResult.
                if (!permissionsList.contains(Manifest.permission.RECEIVE_SMS)) {
                    registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
                    isRcvrRegistered = true;
                }
                if (permissionsNeeded.size() > 0) {

                    // Need Rationale
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    // Joins any further labels with ", ", for example "You need to grant access to
                    // A, B".
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);

                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    isPermissionAsked = true;
                                    ActivityCompat.requestPermissions(OTPReadingActivity.this,
                                            permissionsList.toArray(new String[permissionsList.size()]),
                                            PERMISSION_REQUEST_CODE);
                                }
                            }, null);
                    // Returns without requesting; the request is sent only from the dialog's OK
                    // button.
                    return;
                }
                isPermissionAsked = true;
                ActivityCompat.requestPermissions(OTPReadingActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                        PERMISSION_REQUEST_CODE);
                return;
            } else {
                // The flag check matters because onPause does not unregister the receiver, so it
                // stays registered across pause and resume until an OTP arrives or the activity
                // finishes.
                if (PermissionHelper.checkPermission(this, Manifest.permission.RECEIVE_SMS) && !isRcvrRegistered) {
                    registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
                    isRcvrRegistered = true;
                }
            }
        }else{

            // After the first prompt, later resumes register the receiver only if the permission
            // has since been granted, and never ask again.
            if (PermissionHelper.checkPermission(this, Manifest.permission.RECEIVE_SMS) && !isRcvrRegistered) {
                registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
                isRcvrRegistered = true;
            }
        }
    }

    /**
     * Shows a custom dialog, built from a layout looked up by name, with no title and a
     * transparent background; touching outside it does not close it. OK copies receivedOTP into
     * the field with the cursor at the end, and both buttons clear isDialogOpened. dialog_text is
     * stored in a field so the receiver can clear the text later.
     */
    public void showAlertDialog(Context activityContext, Spanned sAlertMessage,String message) {
        final Dialog dialog = new Dialog(activityContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(getResources().getIdentifier("belbevel_dialog_two_button", "layout", getApplicationContext().getPackageName()));
        dialog.setCanceledOnTouchOutside(false);
        isDialogOpened = true;

        dialog_text = (TextView) dialog.findViewById(getResources().getIdentifier("belbevel_custom_dialog_text", "id", getApplicationContext().getPackageName()));
        dialog_text.setText(sAlertMessage);

        Button okButton = (Button) dialog.findViewById(getResources().getIdentifier("belbevel_custom_dialog_ButtonOK", "id", getApplicationContext().getPackageName()));
        InstrumentationCallbacks.setOnClickListenerCalled(okButton,new View.OnClickListener() {
            public void onClick(View v) {
                edit_otp.setText(receivedOTP);
                edit_otp.setSelection(receivedOTP.length());
                isDialogOpened = false;
                dialog.dismiss();
            }
        });
        Button cancelButton = (Button) dialog.findViewById(getResources().getIdentifier("belbevel_custom_dialog_ButtonCancel", "id", getApplicationContext().getPackageName()));
        InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, new View.OnClickListener() {
            public void onClick(View v) {
                isDialogOpened = false;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void transactionError(String sErrorCode, String sErrorMessage) {
        Intent intent = new Intent();
        intent.putExtra("error_code", sErrorCode);
        intent.putExtra("error_description", sErrorMessage);
        // Result code -2 and the extra names "error_code" and "error_description" are the same
        // ones onActivityResult reads from the web view, so web view errors reach the caller in
        // the same form.
        setResult(-2, intent);
        finish();
    }

    // Moves focus to the authorize button once enough digits are entered and resets the text colour
    public TextWatcher otpvalidationTextWatcher = new TextWatcher() {
        // With the default length of 6, typing the sixth digit moves focus to the authorize
        // button; any exception is ignored.
        public void afterTextChanged(Editable s) {
            try {
                // The threshold is otp_char_length characters or more.
                if (edit_otp.getText().toString().length() >= otp_char_length) {
                    authorize.requestFocus();
                }
            } catch (Exception exception) {
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Applies the colour named defaultTextColor on every change, including the setText
            // done by the OTP dialog's OK button.
            edit_otp.setTextColor(ContextCompat.getColor(OTPReadingActivity.this, getResources().getIdentifier("defaultTextColor", "color", getApplicationContext().getPackageName())));
        }
    };

}
