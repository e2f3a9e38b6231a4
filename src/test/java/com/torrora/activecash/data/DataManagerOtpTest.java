/*
 * Runs DataManager's OTP calls from start to finish and reads their answers off the default
 * EventBus. The test registers itself as a subscriber, and each handler puts its event into a
 * blocking queue that next() drains in arrival order. sendOtp must run first so that a code exists
 * for the mobile number. The test then reads that code with StandIn.otp, checks that a different
 * code is refused, and checks that the real one is accepted.
 */
package com.torrora.activecash.data;

import static org.junit.Assert.assertEquals;

import com.torrora.activecash.ABFSApplication;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.otp.ValidateOtpInputModel;
import com.torrora.activecash.data.model.otp.ValidateOtpOutputModel;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.events.EventValidateOtp;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An OTP the server generated, sent back through DataManager, is accepted; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerOtpTest {
    /**
     * The subscriber methods fill this queue and next() empties it; the blocking queue keeps adds
     * and polls thread-safe if events arrive on another thread.
     */
    private final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void on(EventGenerateOtp e) { events.add(e); }

    @Subscribe
    public void on(EventValidateOtp e) { events.add(e); }

    @Test
    public void serverOtpAcceptedWrongOneRefused() throws Exception {
        DataManager dm = ABFSApplication.get(StandIn.fresh()).getComponent().dataManager();
        dm.setUserDetails();
        // Registration happens before sendOtp so that the generate event has a subscriber when it
        // is posted.
        EventBus.getDefault().register(this);
        GenerateOtpInputModel gen = new GenerateOtpInputModel();
        GenerateOtpInputModel.GenerateOTPRequest g = gen.new GenerateOTPRequest();
        g.setMobileNo("9820012345");
        g.setFunctionality("TG3");
        gen.setGenerateOTPRequest(g);
        dm.sendOtp(gen);
        assertEquals("1", ((EventGenerateOtp) next()).getModel().getReturnCode());
        String otp = StandIn.otp("9820012345");
        // Chooses a code that cannot match the real one: if the generated OTP is 000000 the test
        // sends 111111, and otherwise it sends 000000.
        ValidateOtpOutputModel wrong = verify(dm, otp.equals("000000") ? "111111" : "000000");
        assertEquals("0", wrong.getReturnCode());
        assertEquals("Invalid OTP. Please enter the correct OTP", wrong.getReturnMsg());
        ValidateOtpOutputModel right = verify(dm, otp);
        assertEquals("1", right.getReturnCode());
        assertEquals("OTP verified successfully", right.getReturnMsg());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the same mobile number and functionality as the generate request and returns the model
     * carried by the next validate event.
     */
    private ValidateOtpOutputModel verify(DataManager dm, String code) throws Exception {
        ValidateOtpInputModel in = new ValidateOtpInputModel();
        ValidateOtpInputModel.ValidateOTPRequest v = in.new ValidateOTPRequest();
        v.setMobileNo("9820012345");
        v.setFunctionality("TG3");
        v.setOTPCode(code);
        in.setValidateOTPRequest(v);
        dm.verifyOtp(in);
        return ((EventValidateOtp) next()).getModel();
    }

    /**
     * Blocks through StandIn.waitFor until a subscriber has queued something, then removes the
     * oldest event, so each call pairs with the request just made.
     */
    private Object next() {
        StandIn.waitFor(() -> !events.isEmpty());
        return events.poll();
    }
}
