/*
 * Gives the folio screens access to DataManager, with every method forwarding straight to it. Some
 * methods return stored data: user details, the folio list, the selected folio or a scheme list.
 * Others pass input models through void calls, such as folio details and bank, city and branch
 * lookups, so their results do not come back as return values here. Apart from the view attached
 * through BasePresenter, the only state is the data manager.
 */
package com.torrora.activecash.ui.myFolios;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.bankDetails.BankBranchInputModel;
import com.torrora.activecash.data.model.bankDetails.BankCityNameInputModel;
import com.torrora.activecash.data.model.bankDetails.BankNameInputModel;
import com.torrora.activecash.data.model.bankDetails.IFSCInputModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.myFolio.FolioDetailsInputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class MyFoliosPresenter extends BasePresenter<MyFoliosMvpView> {

    private final DataManager mDataManager;

    @Inject
    public MyFoliosPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(MyFoliosMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Identical to getUserDetails below; both return DataManager's user details unchanged.
     */
    public UserDetailModel getUserDetail() {
        return mDataManager.getUserDetails();
    }

    public ValidatePANOutputModel.ValidatePANResult getFolioList() {
        return mDataManager.getFolioObject();
    }

    /**
     * Despite its name, this returns nothing; the model goes to DataManager's getSelectedFolio
     * overload that takes input.
     */
    public void getFolioDetails(FolioDetailsInputModel folioDetails) {
        mDataManager.getSelectedFolio(folioDetails);
    }

    public void saveSelectedFolio(Folio selectedFolio) {
        mDataManager.saveSelectedFolio(selectedFolio);
    }

    public UserDetailModel getUserDetails() {
        return mDataManager.getUserDetails();
    }


    /**
     * Returns an empty string instead of null when no folio is saved or it has no number. For
     * example, a saved Folio whose number is null yields "", so callers can display or compare it
     * directly.
     */
    public String getSelectedFolio() {
        Folio selectedFolio = mDataManager.getSelectedFolio();
        return selectedFolio == null || selectedFolio.getFolioNo() ==null ? "" : selectedFolio.getFolioNo();
    }

    public void getBankDetails(IFSCInputModel ifscInputModel) {
        mDataManager.getBankDetails(ifscInputModel);
    }

    public void getCityList(BankCityNameInputModel bankCityNameInputModel) {
        mDataManager.getCityList(bankCityNameInputModel);
    }

    public void getBankList(BankNameInputModel bankNameInputModel) {
        mDataManager.getBankNameList(bankNameInputModel);
    }

    public void getBranchList(BankBranchInputModel branchInputModel) {
        mDataManager.getBranchList(branchInputModel);
    }

    /**
     * The key is passed through unchanged and picks which stored scheme list DataManager returns.
     */
    public List<REFCURItem> getSchemes(String cacheKeyName) {
        return mDataManager.getSchemes(cacheKeyName);
    }
}
