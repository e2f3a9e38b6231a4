/*
 * Presenter for the profile screens that mostly forwards reads and writes of stored user, PAN,
 * bank, FATCA, nominee and folio data to the DataManager, passing string values straight through.
 * A few methods add their own logic. Two getters turn a missing folio number or EUIN into an empty
 * string. saveFolioObject merges a folio list into the stored PAN validation result, and
 * saveFolioSchemeSummary builds a one-item scheme summary from a folio. isNRIFolio classifies the
 * selected folio by its tax status code. Network work, such as creating a folio or fetching a
 * scheme summary, is handed to the DataManager, either with the caller's Retrofit callback or with
 * none.
 */
package com.torrora.activecash.ui.myProfile;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.data.model.CreateFolioResponse;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryInputModel;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.ui.base.BasePresenter;
import com.torrora.activecash.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Callback;

public class MyProfilePresenter extends BasePresenter<MyProfileMvpView> {
    /**
     * The only data source; every public method reads or writes through it.
     */
    private final DataManager mDataManager;

    @Inject
    public MyProfilePresenter(DataManager mDataManager) {
        super();
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(MyProfileMvpView mvpView) {
        super.attachView(mvpView);
    }

    public UserDetailModel getUserDetails() {
        return mDataManager.getUserDetails();
    }

    public String getArn() {
        return mDataManager.getArn();
    }

    public String getDob() {
        return mDataManager.getDOB();
    }

    public void savePanCardDetails(String panModel) {
        mDataManager.savePanCardDetails(panModel);
    }

    public void saveSummaryDetailsModel(String summaryDetails) {
        mDataManager.saveSummaryDetailsModel(summaryDetails);
    }

    public void saveBankDetailsModel(String bankDetails) {
        mDataManager.saveBankDetailsModel(bankDetails);
    }

    public void saveFatcaDetailsModel(String fatcaDetailsModel) {
        mDataManager.saveFatcaDetailsModel(fatcaDetailsModel);
    }

    public void saveNomineeDetailsModel(String nomineeDetailsModel) {
        mDataManager.saveNomineeDetailsModel(nomineeDetailsModel);
    }

    public void saveSelectBankDetailsModel(String selectBankModel) {
        mDataManager.saveSelectBankDetailsModel(selectBankModel);
    }

    public String getBankDetailsModel() {
        return mDataManager.getBankDetailsModel();
    }

    /**
     * Returns "" instead of null when no folio is selected or the folio has no number, so callers
     * can compare or display the result without a null check.
     */
    public String getSelectedFolio() {
        Folio folio = mDataManager.getSelectedFolio();
        return folio != null && folio.getFolioNo() != null ? folio.getFolioNo() : "";
    }

    public String getSummaryDetailsModel() {
        return mDataManager.getSummaryDetailsModel();
    }

    public String getFatcaDetailsModel() {
        return mDataManager.getFatcaDetailsModel();
    }

    public String getNomineeDetailsModel() {
        return mDataManager.getNomineeDetailsModel();
    }

    public String getPanCardDetails() {
        return mDataManager.getPanCardDetails();
    }

    public void callCreateFolio(Callback<CreateFolioResponse> callback, CreateFolioRequest createFolioRequest) {
        mDataManager.callCreateFolio(createFolioRequest, callback);
    }

    public String getPan() {
        return mDataManager.getPanDetails();
    }

    public String getUserEmail() {
        return mDataManager.getUserEmail();
    }

    public void saveEmail(String email) {
        mDataManager.setUserEmail(email);
    }

    public void saveMobileNumber(String mobileNumber) {
        mDataManager.saveMobileNumber(mobileNumber);
    }

    /**
     * A null EUIN becomes "", matching the empty-string default of getSelectedFolio.
     */
    public String getEuin() {
        String euin = mDataManager.getEuin();
        return euin == null ? "" : euin;
    }

    /**
     * Only the folio list of the stored PAN validation result is replaced, and its other fields
     * are kept. If nothing is stored yet, a new result is built around the given list.
     */
    public void saveFolioObject(List<Folio> folios) {
        ValidatePANOutputModel.ValidatePANResult validatePANResult = mDataManager.getFolioObject();
        if (validatePANResult == null) {
            // ValidatePANResult is an inner class, so it needs an enclosing ValidatePANOutputModel
            // instance to be created.
            validatePANResult = new ValidatePANOutputModel().new ValidatePANResult(folios);
        }
        // This runs in both branches, so the list is applied whether or not the constructor
        // already stored it.
        validatePANResult.setFolios(folios);
        mDataManager.saveFolioObject(validatePANResult);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * The call goes straight to the view with no check, so it must only run while a view is
     * attached.
     */
    public void onOTPAuthSuccess() {
        getMvpView().informOtpSuccessInInitialFragment();
    }

    public List<REFCURItem> getSchemes(String folioNo) {
        return mDataManager.getSchemes(folioNo);
    }

    /**
     * No callback is passed here, so any result handling happens inside the DataManager.
     */
    public void getFolioSchemeSummary(GetFolioSchemeSummaryInputModel gFSInputModel) {
        mDataManager.getFolioSchemeSummary(gFSInputModel);
    }

    /**
     * Stores a summary holding exactly one scheme item built from the folio, with the other two
     * constructor fields set to empty strings.
     */
    public void saveFolioSchemeSummary(Folio folio) {
        List<REFCURItem> refcurItems = new ArrayList<>();
        refcurItems.add(createRefcur(folio));
        GetFolioSchemeSummaryOutputModel getFolioSchemeSummaryOutputModel = new GetFolioSchemeSummaryOutputModel(refcurItems, "", "");
        mDataManager.saveFolioSchemeSummary(getFolioSchemeSummaryOutputModel);

    }

    /**
     * Copies only the folio number, email, mobile number and investor name; other REFCUR fields
     * keep their defaults. The folio must be non-null.
     */
    private REFCURItem createRefcur(Folio folio) {
        REFCURItem refcur = new REFCURItem();
        refcur.setFOLIONO(folio.getFolioNo());
        refcur.setEMAIL(folio.getEmailID());
        refcur.setMOBILENO(folio.getMobileNumber());
        refcur.setINVESTORNAME(folio.getInvestorName());
        return refcur;
    }

    /**
     * Returns false when no folio is selected or its tax status code is null. Otherwise it returns
     * true only if the code appears in Utilities.getNriNroList().
     */
    public boolean isNRIFolio() {
        Folio folio = mDataManager.getSelectedFolio();
        if (folio == null || folio.getTaxStatusCode() == null) {
            return false;
        } else {
            return Utilities.getNriNroList().contains(folio.getTaxStatusCode());
        }
    }

    public void saveSelectedFolio(Folio selectedFolioObj) {
        mDataManager.saveSelectedFolio(selectedFolioObj);
    }

    public String getMobileNumber() {
        return mDataManager.getMobileNumber();
    }

    public void savePanOTPVerified() {
        mDataManager.savePanOtpVerified();
    }

    public String getUDP() {
        return mDataManager.getUDP();
    }

    public String getUserName() {
        return mDataManager.getUserName();
    }

    public void saveMpin(String mpin) {
        mDataManager.saveMpin(mpin);
    }
}
