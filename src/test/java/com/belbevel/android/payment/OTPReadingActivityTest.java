/*
 * Robolectric tests for the OTP screen: start() launches it with a request payload, a token and an
 * OTP length, then each test feeds it input (an SMS broadcast, taps on authorize, or events posted
 * on the default EventBus) and checks the result code and extras it finishes with. close() ends
 * the activity's lifecycle after every test, so no screen outlives its test. The first test also
 * reads the server state through StandIn to see which request reached the gateway.
 */
package com.belbevel.android.payment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Telephony;
import android.widget.EditText;

import com.belbevel.android.payment.event.OtpResponseEvent;
import com.belbevel.android.payment.event.PaymentErrorEvent;
import com.belbevel.android.payment.model.response.ErrorDetail;
import com.belbevel.android.payment.model.request.RequestPayload;
import com.belbevel.android.payment.model.response.ResponsePayload;
import com.google.gson.Gson;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;

import de.greenrobot.event.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OTPReadingActivityTest {

    private ActivityController<OTPReadingActivity> controller;
    private OTPReadingActivity screen;
    private EditText otp;

    /** Starts the screen as the SDK's caller does: a payload, a token and an OTP length. */
    private void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup(), because the activity is created during setup and any permission
        // check it makes then must already see the grant.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Intent intent = new Intent(app, OTPReadingActivity.class).putExtra("requestPayloadData", new RequestPayload())
                .putExtra("token", "txn-token-1").putExtra("otp_length", 6);
        // setup() runs create, start and resume, so the views looked up next already exist.
        controller = Robolectric.buildActivity(OTPReadingActivity.class, intent).setup();
        screen = controller.get();
        otp = screen.findViewById(R.id.belbevel_otp_et_otp);
    }

    @After
    public void close() {
        // Runs pause, stop and destroy in that order, so each test's screen is released before the
        // next one is built.
        controller.pause().stop().destroy();
    }

    /** An SMS-DELIVER PDU (no SMSC, UCS-2 text) as the radio hands it over. */
    private static byte[] pdu(String text) {
        // UTF-16BE matches the UCS-2 text the header declares; the byte count goes into the
        // header's last byte, so the test message of 32 characters gives 64.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        byte[] head = {0, 4, 5, (byte) 0x81, 0x21, 0x43, (byte) 0xF5, 0, 8, 0x42, 0x10, 0x10, 0, 0, 0, 0, (byte) body.length};
        // copyOf pads the header with zeros to the full length, and arraycopy then fills that tail
        // with the text.
        byte[] pdu = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        return pdu;
    }

    @Test
    public void smsFillsTheOtpAndTheGatewayDeclinesIt() throws Exception {
        start();
        // The PDU travels as an Object array in the "pdus" extra, the form SMS_RECEIVED broadcasts
        // carry.
        screen.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu("Your OTP is 482913, ref 12345678")}), Manifest.permission.BROADCAST_SMS);
        // Runs the work the broadcast posted, so the dialog exists before it is looked up.
        shadowOf(getMainLooper()).idle();
        // The field is checked only after OK; the expected value is the six-digit 482913, not the
        // eight-digit ref number.
        ShadowDialog.getLatestDialog().findViewById(R.id.belbevel_custom_dialog_ButtonOK).performClick();
        assertEquals("482913", otp.getText().toString());

        screen.findViewById(R.id.belbevel_otp_btn_authorize).performClick();
        // The gateway answer arrives on another thread, so the main looper is run until the screen
        // finishes.
        StandIn.waitFor(screen::isFinishing);
        // The stand-in gateway stores the TIO request and declines: a transaction error.
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(-2, shadowOf(screen).getResultCode());
        assertEquals("101", result.getStringExtra("error_code"));
        assertEquals("Declined by the stand-in gateway", result.getStringExtra("error_description"));
        // The last logged request is the one this tap sent; it must carry the intent's token and
        // the OTP read from the SMS.
        JSONArray sent = StandIn.state().getJSONArray("gateway_requests");
        JSONObject request = sent.getJSONObject(sent.length() - 1).getJSONObject("request");
        assertEquals("TIO", request.getJSONObject("transaction").getString("requestType"));
        assertEquals("txn-token-1", request.getJSONObject("transaction").getString("token"));
        assertEquals("482913", request.getJSONObject("payment").getJSONObject("instrument").getString("token"));
    }

    @Test
    public void emptyOtpIsRefusedOfflineShowsNetworkStateApprovedAnswerReturnsOk() {
        start();
        screen.findViewById(R.id.belbevel_otp_btn_authorize).performClick();
        assertEquals(screen.getString(R.string.belbevel_invalidMSG), otp.getError().toString());

        // With no active network the second tap, now with a valid OTP, ends in the no-network
        // toast.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        otp.setText("482913");
        screen.findViewById(R.id.belbevel_otp_btn_authorize).performClick();
        assertEquals(screen.getString(R.string.belbevel_no_network), ShadowToast.getTextOfLatestToast());

        // A status "S" answer with an empty error code, posted directly, must come back as the
        // same object under response_object with RESULT_OK.
        ResponsePayload approved = new Gson().fromJson("{\"status\":\"S\",\"responseType\":\"otp\",\"paymentMethod\":{\"error\":{\"code\":\"\"}}}", ResponsePayload.class);
        EventBus.getDefault().post(new OtpResponseEvent(approved));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertSame(approved, shadowOf(screen).getResultIntent().getSerializableExtra("response_object"));
    }

    @Test
    public void anUnreadableGatewayAnswerEndsWithAnError() {
        start();
        // Without any tap, this event alone ends the screen; its empty code is returned as
        // ERROR_BELBEVEL_100 and the description passes through.
        EventBus.getDefault().post(new PaymentErrorEvent(new ErrorDetail("", "Unreadable answer")));
        assertEquals(-2, shadowOf(screen).getResultCode());
        assertEquals("ERROR_BELBEVEL_100", shadowOf(screen).getResultIntent().getStringExtra("error_code"));
        assertEquals("Unreadable answer", shadowOf(screen).getResultIntent().getStringExtra("error_description"));
    }
}
