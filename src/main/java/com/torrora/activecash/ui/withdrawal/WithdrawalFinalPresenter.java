/*
 * Updates locally stored investment values after a withdrawal and decides which card the final
 * screen shows. onViewCreated stores the amount, folio number and scheme code in fields. It
 * subtracts the amount from the matching folio's total market value and from the matching scheme's
 * market value, saving both through the data manager. It then shows the withdrawal card if the
 * folio's schemes still have an earned amount, and the transfer card otherwise.
 * IllegalArgumentException from these steps is logged, not rethrown.
 */
package com.torrora.activecash.ui.withdrawal;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.ui.base.BasePresenter;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;

import java.util.List;

import javax.inject.Inject;

public class WithdrawalFinalPresenter extends BasePresenter<WithdrawalFinalMvpView> {

    private static final String TAG = "WithdrawFinalPre";
    private final DataManager mDataManager;
    /**
     * Only onViewCreated sets these three fields, and the private update helpers read them, so the
     * helpers must not run before it.
     */
    private String schemeCode;
    private String folioNumber;
    private String withdrawAmount;

    @Inject
    public WithdrawalFinalPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    private REFCURItem findScheme(List<REFCURItem> refcurItems, String folioNumber, String schemeCode) {
        if (refcurItems == null) {
            throw new IllegalArgumentException("refcurItems cannot be null");
        }
        // The filter checks items in order until one matches. A malformed item before the match
        // therefore throws out of the search, while items after the match are never checked.
        return refcurItems.stream().filter(item -> matchRefCur(item, folioNumber, schemeCode))
                .findFirst().orElseThrow(
                        () -> new IllegalArgumentException("REFCURItem with given folioNo & schemeCode does not exist")
                );
    }

    private String getTotalMarkerValueOrZero(Folio folio) {
        // A missing total is treated as "0", so the subtraction below starts from zero.
        if (folio.getTotalMarketValue() == null) {
            return "0";
        } else {
            return folio.getTotalMarketValue();
        }
    }

    private boolean matchRefCur(REFCURItem refCur, String folioNumber, String schemeCode) {
        if (schemeCode == null) {
            throw new IllegalArgumentException("schemeCode cannot be null");
        }
        if (folioNumber == null) {
            throw new IllegalArgumentException("folioNumber cannot be null");
        }
        if (refCur == null || refCur.getFOLIONO() == null || refCur.getSCHCODE() == null) {
            throw new IllegalArgumentException("REFCURItem is not valid");
        }
        return refCur.getFOLIONO().equals(folioNumber) && refCur.getSCHCODE().equals(schemeCode);
    }

    private void reduceSchemeInvestment(String withdrawAmount, List<REFCURItem> refCurItems) {
        if (withdrawAmount == null) {
            throw new IllegalArgumentException("withdrawAmount cannot be null");
        }
        REFCURItem scheme = findScheme(refCurItems, folioNumber, schemeCode);
        // Example: a stored market value of "5000" and an amount of "1200" give 3800.0, saved as
        // "3800.0". Unlike the folio total, this value is not rounded and not clamped at zero.
        double marketValue = Utilities.parseDoubleOrZero(scheme.getMARKETVALUE());
        double amountToWithdraw = Utilities.parseDoubleOrZero(withdrawAmount);
        marketValue -= amountToWithdraw;
        scheme.setMARKETVALUE(String.valueOf(marketValue));
    }

    private void reduceTotalMarketValue() {
        ValidatePANOutputModel.ValidatePANResult folioObject = mDataManager.getFolioObject();
        if (folioObject != null) {
            List<Folio> folios = folioObject.getFolios();
            // Only the first folio whose number equals the stored folio number changes; the loop
            // breaks right after it.
            for (int i = 0; i < folios.size(); i++) {
                String folioNo = folios.get(i).getFolioNo();
                if (folioNo != null && folioNo.equals(folioNumber)) {
                    String totalMarketValue = getTotalMarkerValueOrZero(folios.get(i));
                    double marketValueCurrent = Utilities.parseDoubleOrZero(totalMarketValue);
                    double marketValueMinusReceivedInput =
                            Math.round(marketValueCurrent - Utilities.parseDoubleOrZero(this.withdrawAmount));
                    // Negativity is detected from the text form. A total of "1000.4" and an amount
                    // of "1200" round to -200.0, whose string starts with "-", so the total
                    // becomes "0". A total of "2000" would become "800.0".
                    boolean isNegative = String.valueOf(marketValueMinusReceivedInput).startsWith("-");

                    if (!isNegative) {
                        folios.get(i).setTotalMarketValue(String.valueOf(marketValueMinusReceivedInput));
                    } else {
                        folios.get(i).setTotalMarketValue("0");
                    }
                    break;
                }
            }
        }
        // The folio object is saved whether or not any folio matched.
        mDataManager.saveFolioObject(folioObject);
    }

    private void saveFolioSchemeSummaryReducingWithdrawalAmount() {
        try {
            GetFolioSchemeSummaryOutputModel folioSchemeSummary = mDataManager.getFolioSchemeSummary();
            // A null scheme list makes findScheme throw; the catch below handles it, and the
            // summary is then not saved.
            reduceSchemeInvestment(withdrawAmount, folioSchemeSummary.getREFCUR());
            mDataManager.saveFolioSchemeSummary(folioSchemeSummary);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "saveFolioSchemeSummaryReducingWithdrawalAmount error = " + e.getMessage());
        }
    }

    /**
     * <p>
     * Attach the view to the presenter
     * </p>
     *
     * @param mvpView View to be attached
     */
    @Override
    public void attachView(WithdrawalFinalMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public List<REFCURItem> getSchemes(String folioNo) {
        return mDataManager.getSchemes(folioNo);
    }

    public UserDetailModel getUserDetails() {
        return mDataManager.getUserDetails();
    }

    public String getUserName() {
        return mDataManager.getUserName();
    }

    public void onViewCreated(String withdrawAmount, String folioNumber, String schemeCode) {
        this.withdrawAmount = withdrawAmount;
        this.folioNumber = folioNumber;
        this.schemeCode = schemeCode;
        // Storage is updated first, so the visibility check runs after the reductions have been
        // saved.
        updateInvestmentsInStorage();
        updateCardVisibility();
    }

    public void updateCardVisibility() {
        boolean doesFolioHasEarnedAmount = Utilities.doesFolioHasEarnedAmount(getSchemes(folioNumber));
        if (doesFolioHasEarnedAmount) {
            getMvpView().showWithdrawalCard();
        } else {
            getMvpView().showTransferCard();
        }
    }

    public void updateInvestmentsInStorage() {
        try {
            reduceTotalMarketValue();
            saveFolioSchemeSummaryReducingWithdrawalAmount();
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "updateInvestmentsInStorage error = " + e.getMessage());
            getMvpView().showTransferCard();
        }
    }
}
