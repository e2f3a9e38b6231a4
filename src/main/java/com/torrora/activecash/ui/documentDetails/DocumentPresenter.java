/*
 * Presenter behind the document screens; it keeps no state beyond the DataManager it is built
 * with. Most methods pass a value straight through to DataManager's stored PAN, OTP, folio,
 * contact and advisor data. The two request builders, verifyAadharPan and requestSchedule, first
 * read the stored user id and password, then wrap them with the caller's values in a request
 * model. The network calls return nothing here, so callers must wait for the outcome to arrive
 * separately.
 */
package com.torrora.activecash.ui.documentDetails;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.panAadhar.PanAadharInputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.data.model.panCard.ValidatePanCardInputModel;
import com.torrora.activecash.data.model.schedule.input.Request;
import com.torrora.activecash.data.model.schedule.input.ScheduleInput;
import com.torrora.activecash.ui.base.BasePresenter;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;

import javax.inject.Inject;

/**
 * PAN registration and e-KYC appointment: forwards to DataManager, which posts EventPanValidate,
 * EventGenerateOtp, EventPanAadharLink and EventSchedule to the fragments.
 */
public class DocumentPresenter extends BasePresenter<DocumentMvpView> {

    private final DataManager mDataManager;

    @Inject
    public DocumentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Both request builders below use this result without a null check, so user details must be
     * stored before either is called.
     */
    public UserDetailModel getUserDetail() {
        return mDataManager.getUserDetails();
    }

    public boolean getInstalledFromLink() {
        return mDataManager.getIsInstalledFromLink();
    }

    public String getPanCardDetails() {
        return mDataManager.getPanCardDetails();
    }

    public void savePanCardDetails(String panCardDetails) {
        mDataManager.savePanCardDetails(panCardDetails);
    }

    public String getOtpDetails() {
        return mDataManager.getOtpDetails();
    }

    public void saveOtpDetails(String otpDetails) {
        mDataManager.saveOtpDetails(otpDetails);
    }

    public void saveDetails(String panCardNo, String dob) {
        mDataManager.saveDetails(panCardNo, dob);
    }

    public void saveMobileNumber(String mobileNumber) {
        mDataManager.saveMobileNumber(mobileNumber);
    }

    public void savePanToPreferences(String pan) {
        mDataManager.savePanToDevice(pan);
    }

    /**
     * Stores the whole PAN validation result; the folio the user picks is kept separately through
     * saveSelectedFolio.
     */
    public void saveFolioObject(ValidatePANOutputModel.ValidatePANResult panResult) {
        mDataManager.saveFolioObject(panResult);
    }

    public void setFolioListSource(String source) {
        mDataManager.setFolioSource(source);
    }

    public void saveSelectedFolio(Folio folio) {
        mDataManager.saveSelectedFolio(folio);
    }

    public void setUserEmailId(String email) {
        mDataManager.setUserEmail(email);
    }

    public void removeArn() {
        mDataManager.removeArn();
    }

    public void removeMyArn() {
        mDataManager.removeMyArn();
    }

    public void removeIsInstalledFromLink() {
        mDataManager.removeIsInstalledFromLink();
    }

    public void removeEuin() {
        mDataManager.removeEuin();
    }

    public void removeAdvisorName() {
        mDataManager.removeAdvisorName();
    }

    public void removeMyEuin() {
        mDataManager.removeMyEuin();
    }

    /**
     * The caller builds the complete input model, and nothing is added here, unlike in
     * verifyAadharPan and requestSchedule.
     */
    public void verifyPanCard(ValidatePanCardInputModel validatePanCardInputModel) {
        mDataManager.verifyPanCard(validatePanCardInputModel);
    }

    public void sendOtp(GenerateOtpInputModel generateOtpInputModel) {
        mDataManager.sendOtp(generateOtpInputModel);
    }

    /**
     * PAN-Aadhaar link check by PAN alone (no folio yet); the checksum source is "folio|PAN".
     */
    public void verifyAadharPan(String pan) {
        PanAadharInputModel panAadharInputModel = new PanAadharInputModel();
        // FolioStatusRequest is an inner class, so it is created through the outer model instance.
        // It only becomes part of the outer model at setFolioStatusRequest below.
        PanAadharInputModel.FolioStatusRequest folioStatusRequest = panAadharInputModel.new FolioStatusRequest();
        UserDetailModel userDetailModel = getUserDetail();
        folioStatusRequest.setUserId(userDetailModel.getmUserId());
        folioStatusRequest.setPassword(userDetailModel.getmUserPassword());
        folioStatusRequest.setFolioNo("");
        folioStatusRequest.setPan(pan);
        folioStatusRequest.setCheckOnline("Y");
        UtilEncrypt.getChecksum("|" + pan);
        // This must run before the DataManager call, or the request would go out without its folio
        // status part.
        panAadharInputModel.setFolioStatusRequest(folioStatusRequest);
        mDataManager.verifyAadharPan(panAadharInputModel);
    }

    /**
     * Books the e-KYC appointment; date is "dd-MMM-yyyy".
     */
    public void requestSchedule(String name, String email, String mobile, String address1, String address2,
                                String pinCode, String date, String time) {
        UserDetailModel userDetailModel = getUserDetail();
        UtilEncrypt.getChecksum(mobile);
        // Request takes the stored user id and password first, then the form values in the order
        // of this method's parameters. Date and time pass through unchanged, so getting their
        // format right is the caller's duty.
        mDataManager.requestSchedule(new ScheduleInput(new Request(userDetailModel.getmUserId(),
                userDetailModel.getmUserPassword(), name, email, mobile, address1, address2, pinCode, date, time)));
    }
}
