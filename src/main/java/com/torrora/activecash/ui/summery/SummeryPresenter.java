/*
 * Presenter for the summary screen that fetches the folio scheme summary through DataManager,
 * merges the returned scheme rows into the saved PAN folio list, and hands the result to the view.
 * The async dashboard callback stores its output in dashboardAPIsOutput before the response
 * handlers read it. callDashboardAPIs records isRefreshCall before the request so the prebook
 * handling can decide whether to show the banner. Cached schemes for the selected folio drive the
 * withdraw check and the middle layout lists, while the remaining methods build request models
 * from the stored user credentials and the selected folio number. A view must be attached, since
 * most paths call getMvpView.
 */
package com.torrora.activecash.ui.summery;

import android.util.Log;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.SummeryScreenObject;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.dashboard.DashboardAPIInput;
import com.torrora.activecash.data.model.dashboard.DashboardAPIsOutput;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryInputModel;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.nomineeCheck.CustomerDetailsByFolioRequest;
import com.torrora.activecash.data.model.nomineeCheck.GetCustomerDetailsByFolioInputModel;
import com.torrora.activecash.data.model.nomineeCheck.getAccountStatement.GetAccountStatementByFolioInputModel;
import com.torrora.activecash.data.model.panAadhar.PanAadharInputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.data.model.prebook.GetPreBookSchemeDetailsReq;
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsInputModel;
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsOutputModel;
import com.torrora.activecash.data.model.transaction.TransactionInputModel;
import com.torrora.activecash.data.remote.ApiHelper;
import com.torrora.activecash.events.EventFolioSchemeSummary;
import com.torrora.activecash.events.EventPrebookSchemeDetails;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.injection.ConfigPersistent;
import com.torrora.activecash.ui.base.BasePresenter;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.UtilitiesKotlin;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.comparator.CustomComparatorThree;
import com.torrora.activecash.utilities.comparator.CustomComparatorTwo;
import com.torrora.activecash.utilities.comparator.FolioComparator;
import com.torrora.activecash.utilities.prebook.PrebookHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

@ConfigPersistent
public class SummeryPresenter extends BasePresenter<SummeryMvpView> {

  private final DataManager mDataManager;
  /**
   * Last dashboard result, assigned in the async callback just before onDashboardApiResponse reads
   * it; the response handlers depend on it being non-null.
   */
  private DashboardAPIsOutput dashboardAPIsOutput;
  /**
   * True when the current dashboard fetch is a refresh; set by callDashboardAPIs and used to
   * suppress the prebook banner.
   */
  private boolean isRefreshCall;
  /**
   * Keeps the prebook banner to one showing until setBanner clears it.
   */
  private boolean isBannerShown = false;

  @Inject
  public SummeryPresenter(DataManager mDataManager) {
    this.mDataManager = mDataManager;
  }

  /**
   * An empty list returns a default object with no fields set. One row is activated when its
   * invested amount is above zero. With several rows, only the last row is used, and only that
   * branch sets the self flag.
   */
  private SummeryScreenObject calculateSummeryObject(List<REFCURItem> refcurArrayList) {

    SummeryScreenObject summeryScreenObject = new SummeryScreenObject();
    if (refcurArrayList.size() == 1) {
      if (Utilities.parseDoubleOrZero(refcurArrayList.get(0).getINVESTEDAMOUNT()) > 0) {
        summeryScreenObject.setDividend(Utilities.isDividend(refcurArrayList.get(0).getSCHCODE()));
        summeryScreenObject.setActivated(true);
        summeryScreenObject.setInvestedAmount(
          Utilities.parseDoubleOrZero(refcurArrayList.get(0).getINVESTEDAMOUNT()));
        summeryScreenObject.setCurrentAmount(
          Utilities.parseDoubleOrZero(refcurArrayList.get(0).getMARKETVALUE()));
        summeryScreenObject.setRateOfIncrement(Utilities.parseDoubleOrZero(refcurArrayList.get(0).getXIRR()));
      } else {
        summeryScreenObject.setActivated(false);
      }
    } else if (refcurArrayList.size() > 1) {
      // Activation is judged on the last row after the CustomComparatorThree sort. The displayed
      // values are read from the last row after the CustomComparatorTwo re-sort, so the two checks
      // may look at different rows. Both sorts reorder the caller's list in place.
      Collections.sort(refcurArrayList, new CustomComparatorThree());
      if (Utilities.parseDoubleOrZero(refcurArrayList.get(refcurArrayList.size() - 1).getINVESTEDAMOUNT()) > 0) {
        Collections.sort(refcurArrayList, new CustomComparatorTwo());
        summeryScreenObject.setDividend(
          Utilities.isDividend(refcurArrayList.get(refcurArrayList.size() - 1).getSCHCODE()));
        summeryScreenObject.setActivated(true);
        summeryScreenObject.setInvestedAmount(Utilities.parseDoubleOrZero(refcurArrayList
                                                                            .get(refcurArrayList.size()
                                                                                   - 1)
                                                                            .getINVESTEDAMOUNT()));
        summeryScreenObject.setCurrentAmount(Utilities.parseDoubleOrZero(refcurArrayList
                                                                           .get(refcurArrayList.size()
                                                                                  - 1)
                                                                           .getMARKETVALUE()));
        summeryScreenObject.setRateOfIncrement(
          Utilities.parseDoubleOrZero(refcurArrayList.get(refcurArrayList.size() - 1).getXIRR()));
        summeryScreenObject.setSelf(
          Utilities.isDirect(refcurArrayList.get(refcurArrayList.size() - 1).getSCHCODE()));
      } else {
        summeryScreenObject.setActivated(false);
      }
    }
    return summeryScreenObject;
  }

  private DashboardAPIInput createDashboardApiInput() {
    // The dashboard input carries only the folio scheme summary request; the second slot is passed
    // as null.
    DashboardAPIInput dashboardAPIInput = new DashboardAPIInput(createFolioSchemeSummaryInput(), null);

    return dashboardAPIInput;
  }

  /**
   * Builds a Folio from a single scheme row. The market value is parsed and rendered with
   * String.valueOf(double), so "1500" becomes "1500.0". The flag is "Y" only when the row's folio
   * number is non-null and equals currentFolio, otherwise "N". The row is logged at wtf level
   * before the folio is built.
   */
  private Folio createFolio(REFCURItem schemes, String currentFolio) {
    Log.wtf("sscACaaa",schemes.toString());
    Folio folio = new Folio(String.valueOf(Utilities.parseDoubleOrZero(schemes.getMARKETVALUE())),
                            schemes.getEMAIL(),
                            schemes.getMOBILENO(),
                            schemes.getINVESTORNAME(),
                            schemes.getPANNO(),
      schemes.getFOLIONO() != null && schemes.getFOLIONO().equals(currentFolio)
        ? "Y"
        : "N",
                            schemes.getFOLIONO(),schemes.getTaxStatusCode(),schemes.getISMINORNOW(),schemes.getIS_SKINEDFOLIO());
    return folio;
  }

  private GetFolioSchemeSummaryInputModel createFolioSchemeSummaryInput() {
    UserDetailModel userDetailModel = getUserDetails();

    return ApiHelper.createGetFolioSchemeSummaryInputPan(mDataManager.getPanDetails(),
                                                         userDetailModel);
  }


  /**
   * Builds the prebook request from the stored user id, password and device info.
   */
  private PrebookSchemeDetailsInputModel createPrebookSchemeDetailsInput() {
    String deviceInfo = mDataManager.getDeviceInfo();
    UserDetailModel userDetailModel = getUserModel();
    GetPreBookSchemeDetailsReq getPreBookSchemeDetailsReq = new GetPreBookSchemeDetailsReq(
      userDetailModel.getmUserId(),
      userDetailModel.getmUserPassword(),
      deviceInfo);
    return new PrebookSchemeDetailsInputModel(getPreBookSchemeDetailsReq);
  }

  private void dashboardAPICall() {
    // The callback runs only when the future completes normally; it stores the output first
    // because onDashboardApiResponse reads the field rather than a parameter.
    mDataManager.callDashboardAPIs(createDashboardApiInput()).thenAccept(
      dashboardAPIsOutput -> {
        this.dashboardAPIsOutput = dashboardAPIsOutput;
        onDashboardApiResponse();
      });
  }


  /**
   * With a network, the refresh indicator is shown before the request; without one, a toast is
   * shown and the indicator is hidden.
   */
  private void dashboardApiCall() {
    if (getMvpView().isNetworkAvailable()) {
      getMvpView().showRefreshIndicator();
      dashboardAPICall();
    } else {
      onDashboardApiNetworkFailure();
    }
  }

  /**
   * A transaction counts as existing only when REFCUR is non-null and its scheme sum is above
   * zero.
   */
  private boolean doesTransactionExist(GetFolioSchemeSummaryOutputModel getFolioSchemeSummaryOutput) {
    return getFolioSchemeSummaryOutput.getREFCUR() != null && Utilities.calculateSchemeSum(
      getFolioSchemeSummaryOutput.getREFCUR()) > 0;
  }

  /**
   * The flag is persisted first so that shouldFireTransactionOnceEvent returns false on later
   * responses, keeping the view event to a single firing.
   */
  private void fireTransactionOnceEvent() {
    mDataManager.setTransactionOnceEventFired();
    getMvpView().fireTransactionOnceEvent();
  }

  /**
   * A missing saved PAN result is treated as an empty folio list, so every scheme row then creates
   * a new folio.
   */
  private List<Folio> getUpdatedFolios(GetFolioSchemeSummaryOutputModel getFolioSchemeSummaryOutput, ValidatePANOutputModel.ValidatePANResult folioObject) {
    List<Folio> panFolios = null;
    if (folioObject != null) {
      panFolios = folioObject.getFolios();

    } else {
      panFolios = new ArrayList<>();
    }
    String currentFolio = getFolioNumber();
    return getUpdatedFolios(getFolioSchemeSummaryOutput.getREFCUR(), panFolios, currentFolio);
  }

  /**
   * Compares the folios fetched earlier for the pan and the folios fetched in this api and
   * populates the new folio list. Sets previously fetched folio mrkt val to 0 and then updates it
   * with new folio's amount if found. If the fetched folio is not found in earlier fetched pan
   * folios, it is added to the result.
   *
   * @param schemes
   * @param panFolios
   * @param currentFolio
   * @return updated folio list
   */
  private List<Folio> getUpdatedFolios(
    List<REFCURItem> schemes,
    List<Folio> panFolios,
    String currentFolio
  ) {
    // With no scheme rows, the saved folios come back unchanged and keep their previous market
    // values, because they are not reset to zero on this path.
    if (schemes == null) {
      return panFolios;
    }
    // The order matters here. Building the map resets each saved folio's market value to "0", and
    // updateFolios then adds each row's value. Example: saved F1 at "900" with rows F1 300 and F1
    // 200 gives 0 + 300 + 200 = 500.
    Map<String, Folio> folioNoToFolio = mapFolioNoToFolio(panFolios);
    updateFolios(folioNoToFolio, schemes, currentFolio);
    // The values come from the map produced by Collectors.toMap, whose iteration order is
    // unspecified; updateFoliosInSharedPref sorts the result afterwards.
    return new ArrayList<>(folioNoToFolio.values());
  }

  /**
   * Handles only the pre book button availability. The API is not called here. Only the result is
   * used.
   */
  private void handlePrebookAvailability(EventPrebookSchemeDetails event) {
    PrebookSchemeDetailsOutputModel prebookSchemeDetailsOutput = event.getPrebookSchemeDetailsOutputModel();
    // The button is shown whenever prebook is allowed. The banner is added only on a non-refresh
    // call and only if it has not already been shown.
    if (prebookSchemeDetailsOutput != null && PrebookHelper.isPrebookAllowed(prebookSchemeDetailsOutput)) {
      getMvpView().showPrebookButton();
      if (!isRefreshCall && !isBannerShown) {
        getMvpView().showPrebookBanner();
        isBannerShown = true;
      }
    } else {
      getMvpView().hidePrebook();
    }
  }

  private Map<String, Folio> mapFolioNoToFolio(List<Folio> folios) {

    // Collectors.toMap throws IllegalStateException if two saved folios share a folio number. The
    // value mapper changes the passed-in Folio objects in place rather than copies.
    Map<String, Folio> folioNoToFolio =
      folios.stream().collect(
        Collectors.toMap(
          Folio::getFolioNo, folio -> {
            // setting folio mrkt val to 0 is required to add all the market value from schemes
            // with same folio no which would be fetched
            folio.setTotalMarketValue("0");
            return folio;
          }));
    return folioNoToFolio;
  }

  private void onDashboardApiNetworkFailure() {
    getMvpView().showToast(getMvpView().getString(R.string.no_internet));
    getMvpView().hideRefreshIndicator();
  }

  private void onDashboardApiResponse() {
    onFolioSchemeSummaryResponse();
  }

  /**
   * Success handling runs only when isError is false, but the event is passed to the view in every
   * case so that it can show the error.
   */
  private void onFolioSchemeSummaryResponse() {
    EventFolioSchemeSummary eventFolioSchemeSummary = dashboardAPIsOutput.getEventFolioSchemeSummary();
    if (!eventFolioSchemeSummary.isError) {
      onFolioSchemeSummarySuccess(eventFolioSchemeSummary.getModel());
    }
    getMvpView().onEvent(eventFolioSchemeSummary);
  }

  /**
   * The once-event check runs before the summary is saved, then the merged folio list is written.
   */
  private void onFolioSchemeSummarySuccess(GetFolioSchemeSummaryOutputModel getFolioSchemeSummaryOutput) {
    if (shouldFireTransactionOnceEvent(getFolioSchemeSummaryOutput)) {
      fireTransactionOnceEvent();
    }
    mDataManager.saveFolioSchemeSummary(getFolioSchemeSummaryOutput);
    updateFoliosInSharedPref(getFolioSchemeSummaryOutput);
  }

  /**
   * A null event is skipped. Otherwise prebook availability is decided and the output is saved,
   * even when that output is null.
   */
  private void onPrebookSchemeResponse() {
    EventPrebookSchemeDetails eventPrebookSchemeDetails = dashboardAPIsOutput.getEventPrebookSchemeDetails();
    if (eventPrebookSchemeDetails != null) {
      handlePrebookAvailability(eventPrebookSchemeDetails);
      mDataManager.savePrebookSchemeDetails(
        eventPrebookSchemeDetails.getPrebookSchemeDetailsOutputModel());
    }
  }

  private boolean shouldFireTransactionOnceEvent(GetFolioSchemeSummaryOutputModel getFolioSchemeSummaryOutput) {
    // The stored flag is checked first, so the scheme sum is computed only while the event has not
    // yet fired.
    return !mDataManager.getTransactedOnceEventFired() && doesTransactionExist(
      getFolioSchemeSummaryOutput);
  }

  private void updateContactsInFolio(Folio folio, REFCURItem schemes) {
    updateEmailInFolio(folio, schemes.getEMAIL());
    updateMobileInFolio(folio, schemes.getMOBILENO());
  }

  private void updateEmailInFolio(Folio folio, String email) {
    // A null or empty email keeps the folio's existing address; the same rule applies to the
    // mobile number below.
    if (email != null && !email.isEmpty()) {
      folio.setEmailID(email);
    }
  }

  private void updateFolio(Folio folio, REFCURItem schemes) {
    updateMarketValInFolio(folio, schemes);
    updateContactsInFolio(folio, schemes);
  }

  private void updateFolios(
    Map<String, Folio> folioNoToFolio,
    List<REFCURItem> schemes,
    String currentFolio
  ) {
    // A row whose folio number is already mapped adds its value to that folio. Otherwise a new
    // folio is created and mapped, so later rows with the same number add to it. Example: unsaved
    // F2 with rows 100 and 50 is created at "100.0" and then gets 50 added.
    for (REFCURItem scheme : schemes) {
      String folioNo = scheme.getFOLIONO();
      Folio folio = folioNoToFolio.get(folioNo);
      if (folio != null) {
        updateFolio(folio, scheme);
      } else {
        folio = createFolio(scheme, currentFolio);
        folioNoToFolio.put(folioNo, folio);
      }

    }
  }

  private void updateFoliosInSavedValidatePanResult(List<Folio> panFolios) {

    ValidatePANOutputModel.ValidatePANResult folioObject = mDataManager.getFolioObject();
    // Without a saved PAN result nothing is updated, yet saveFolioListObject is still called with
    // that null.
    if (folioObject != null)
    folioObject.setFolios(panFolios);
    saveFolioListObject(folioObject);
  }

  /**
   * updates the folios for the pan in the saved validate pan object.
   * @param getFolioSchemeSummaryOutput
   */
  private void updateFoliosInSharedPref(GetFolioSchemeSummaryOutputModel getFolioSchemeSummaryOutput) {
    List<Folio> panFolios = getUpdatedFolios(getFolioSchemeSummaryOutput,mDataManager.getFolioObject());
    // The list is sorted before the selected folio is refreshed and saved, so the stored order
    // follows FolioComparator.
    Collections.sort(panFolios, new FolioComparator());
    updateSelectedFolioData(panFolios);
    updateFoliosInSavedValidatePanResult(panFolios);
  }

  private void updateMarketValInFolio(Folio folio, REFCURItem schemes) {
    UtilitiesKotlin.addMarketValue(
      folio,
      Utilities.parseDoubleOrZero(schemes.getMARKETVALUE()));
  }

  private void updateMobileInFolio(Folio folio, String mobileNo) {
    if (mobileNo != null && !mobileNo.isEmpty()) {
      folio.setMobileNumber(mobileNo);
    }
  }

  /**
   * Matching trims both folio numbers and ignores case. The first match replaces the stored
   * selected folio with its refreshed values; if nothing matches, the stored folio is left as it
   * was.
   */
  private void updateSelectedFolioData(List<Folio> panFolios) {
    Folio selectedFolio = mDataManager.getSelectedFolio();
    if (selectedFolio != null && selectedFolio.getFolioNo() != null) {
      Optional<Folio> updatedSelectedFolio =
        panFolios.stream()
          .filter(
            folio -> folio.getFolioNo() != null && folio.getFolioNo()
              .trim()
              .equalsIgnoreCase(selectedFolio.getFolioNo().trim()))
          .findFirst();
      updatedSelectedFolio.ifPresent(mDataManager::saveSelectedFolio);
    }
  }

  public boolean OpenInvestorFlow() {
    // The investor flow needs both a saved PAN result and a verified PAN OTP.
    return mDataManager.getFolioObject() != null && mDataManager.checkPanOtpVerified();
  }

  @Override
  public void attachView(SummeryMvpView mvpView) {
    super.attachView(mvpView);
  }

  public void callDashboardAPIs(boolean isRefreshCall) {
    // Stored before the request so that the prebook banner logic sees whether this is a refresh.
    this.isRefreshCall = isRefreshCall;
    dashboardApiCall();
  }

  @Override
  public void detachView() {
    super.detachView();
  }

  public String getAdvisrName() {
    if(!mDataManager.getAdvisorName().isEmpty()) {
      return mDataManager.getAdvisorName().toString();
    }
    return "";
  }

  public String getArn(){
    return mDataManager.getArn();
  }

  public String getFolioNumber() {
    Folio selectedFolio = mDataManager.getSelectedFolio();
    // With no selected folio this returns "", which the request builders below then send as the
    // folio number.
    if(selectedFolio!=null) {
      return selectedFolio.getFolioNo();
    }
    return "";
  }

  /**
   * Builds an account statement request from the stored credentials and the selected folio number.
   * The request is passed to DataManager, and nothing is returned here.
   */
  public void getNomineeDetails() {
    GetAccountStatementByFolioInputModel getAccountStatementByFolioInputModel = new GetAccountStatementByFolioInputModel();
    GetAccountStatementByFolioInputModel.AccountStatementByFolioRequest accountStatementByFolioRequest = getAccountStatementByFolioInputModel.new AccountStatementByFolioRequest();
    UserDetailModel userDetailModel = getUserModel();
    accountStatementByFolioRequest.setUserId(userDetailModel.getmUserId());
    accountStatementByFolioRequest.setPassword(userDetailModel.getmUserPassword());
    accountStatementByFolioRequest.setFolioNo(getFolioNumber());
    UtilEncrypt.getChecksum(getFolioNumber());
    getAccountStatementByFolioInputModel.setAccountStatementByFolioRequest(accountStatementByFolioRequest);
    mDataManager.getNomineeDetails(getAccountStatementByFolioInputModel);
  }

  /**
   * Sends the selected folio as both the prime and the active folio, with ISLINKED set to "N",
   * using the stored credentials.
   */
  public void getNomineeDetailsCams() {
    GetCustomerDetailsByFolioInputModel getAccountStatementByFolioInputModel = new GetCustomerDetailsByFolioInputModel();
    CustomerDetailsByFolioRequest accountStatementByFolioRequest = new CustomerDetailsByFolioRequest();
    UserDetailModel userDetailModel = getUserModel();
    accountStatementByFolioRequest.setUserId(userDetailModel.getmUserId());
    accountStatementByFolioRequest.setPassword(userDetailModel.getmUserPassword());
    accountStatementByFolioRequest.setPrimeFolioNo(getFolioNumber());
    accountStatementByFolioRequest.setActiveFolioNo(getFolioNumber());
    accountStatementByFolioRequest.setISLINKED("N");
    accountStatementByFolioRequest.setUDP("A1");
    accountStatementByFolioRequest.setUDP1("A2");
    accountStatementByFolioRequest.setUDP2("A3");
    accountStatementByFolioRequest.setUDP3("A4");
    accountStatementByFolioRequest.setUDP4("A5");
    accountStatementByFolioRequest.setUDP5("A6");
    accountStatementByFolioRequest.setChannel("A6");
    accountStatementByFolioRequest.setPageURL("http://URL.com");
    accountStatementByFolioRequest.setCampaign("A8");
    UtilEncrypt.getChecksum(getFolioNumber()+"|"+getFolioNumber()+"|"+"N");
    getAccountStatementByFolioInputModel.setCustomerDetailsByFolioRequest(accountStatementByFolioRequest);
    mDataManager.getNomineeDetailsCams(getAccountStatementByFolioInputModel);
  }

  public Folio getSelectedFolio() {
    return mDataManager.getSelectedFolio();
  }

  public Boolean getSkinInFolio() {
    List<REFCURItem> schemes = mDataManager.getSchemes(getFolioNumber());
    // Returns true only when the first cached scheme of the selected folio has a skin flag exactly
    // equal to "Y"; Objects.equals treats a null flag as not matching.
    if (!schemes.isEmpty()) {
      Log.wtf("Adsdasda",schemes.get(0).getIS_SKINEDFOLIO());
      if (Objects.equals(schemes.get(0).getIS_SKINEDFOLIO(), "Y")) {
        return true;
      }
      else{
        return false;
      }
    } else{
      return false;
    }
  }

  public String getSummaryDetailsModel() {
    return mDataManager.getSummaryDetailsModel();
  }

  public void getTransactions(TransactionInputModel transactionInputModel) {
    mDataManager.getTransaction(transactionInputModel);
  }

  public UserDetailModel getUserDetails() {
    return mDataManager.getUserDetails();
  }

  public UserDetailModel getUserModel(){
    return mDataManager.getUserDetails();
  }

  public String getUserName() {
    Folio selectedFolio = mDataManager.getSelectedFolio();
    if(selectedFolio!=null) {
      return selectedFolio.getInvestorName();
    }
    return "";
  }

  public void handleWithdraw() {
    SummeryScreenObject summeryScreenObject = new SummeryScreenObject();
    List<REFCURItem> getFolioSchemeSummaryOutputModel = mDataManager.getSchemes(getFolioNumber());
    // The withdraw view opens only for an investor whose selected folio has cached schemes, the
    // selected fund type is liquid, overnight or low duration, and the matching schemes come out
    // activated. Any other fund type gets the generic error toast. Every remaining path falls
    // through to the insufficient balance toast.
    if (OpenInvestorFlow()) {
      if (getFolioSchemeSummaryOutputModel != null && getFolioSchemeSummaryOutputModel.size() > 0) {
        FundType selectedFundType = getMvpView().getSelectedFundType();
        if (selectedFundType == FundType.LiquidFund
            || selectedFundType == FundType.OverNightFund
            || selectedFundType == FundType.LowDurationFund) {
          summeryScreenObject = calculateSummeryObject(Utilities.getSelectedSchemes(selectedFundType,
                                                                                    getFolioSchemeSummaryOutputModel));
          if (summeryScreenObject.getActivated()) {
            getMvpView().handleWithdraw();
            return;
          }
        } else {
          getMvpView().showToast(getMvpView().getString(R.string.something_went_wrong));
          return;
        }
      }
    }
    summeryScreenObject.setActivated(false);
    getMvpView().showToast(
      "Insufficient balance in your folio. If you have initiated a purchase, please check the status in 'My Transactions' option.");
  }

  public void inflateMiddlePart(boolean isSelf, FundType selectedFundType) {
    // Splits the cached schemes of the selected folio into liquid, overnight and low duration
    // lists. Schemes of other types are dropped.
    List<REFCURItem> getFolioSchemeSummaryOutputModel = mDataManager.getSchemes(getFolioNumber());
    if (OpenInvestorFlow()) {
      if (getFolioSchemeSummaryOutputModel != null && getFolioSchemeSummaryOutputModel.size() > 0) {
        Collection<SummeryScreenObject> schemeModels =
          Utilities.getSchemesList(getFolioSchemeSummaryOutputModel);
        List<SummeryScreenObject> liquidFundsList = schemeModels
                                              .stream()
                                              .filter(
                                                schemeModel -> schemeModel.getSchemeType() == FundType.LiquidFund)
                                              .collect(Collectors.toList());
        List<SummeryScreenObject> overNightFundsList = schemeModels
                                                 .stream()
                                                 .filter(
                                                   schemeModel -> schemeModel.getSchemeType() == FundType.OverNightFund)
                                                 .collect(Collectors.toList());
        List<SummeryScreenObject> lowDurationFundsList = schemeModels
                                                   .stream()
                                                   .filter(
                                                     schemeModel -> schemeModel.getSchemeType() == FundType.LowDurationFund)
                                                   .collect(Collectors.toList());
        getMvpView().inflateMiddleLayout(liquidFundsList,
                                         overNightFundsList,
                                         lowDurationFundsList,
                                         isSelf,
                                         selectedFundType);
      } else {
        // The view gets null lists whenever the user is not in the investor flow or has no cached
        // schemes.
        getMvpView().inflateMiddleLayout(null, null, null, isSelf, selectedFundType);
      }
    } else {
      getMvpView().inflateMiddleLayout(null, null, null, isSelf, selectedFundType);
    }

  }

  public void inflateName() {
    // A non-empty name is displayed directly unless the user type is "TG3", a comparison that
    // ignores case; for that type it is displayed only once the PAN OTP is verified.
    if(!mDataManager.getUserName().isEmpty()) {
      if(!mDataManager.getUserType().equalsIgnoreCase("TG3")){
        getMvpView().displayName(mDataManager.getUserName());
      } else if (mDataManager.checkPanOtpVerified()) {
        getMvpView().displayName(mDataManager.getUserName());
      }
    }
  }

  public Boolean isInstalledThroughLink(){
    return mDataManager.getIsInstalledFromLink();
  }

  public void renameSlideButton(String fundName) {
    getMvpView().renameSlider(fundName);
  }

  public void saveFolioListObject(ValidatePANOutputModel.ValidatePANResult folioResponseObject) {
    mDataManager.saveFolioObject(folioResponseObject);
  }

  public void savePanCardDetails(String panNO) {
        mDataManager.savePanCardDetails(panNO);
    }

    public void saveSelectBankDetailsModel(String registeredBankID) {
    mDataManager.saveSelectBankDetailsModel(registeredBankID);
  }

  public void saveSummaryDetailsModel(String eventGetAccountStatementByFolioOutput) {
    mDataManager.saveSummaryDetailsModel(eventGetAccountStatementByFolioOutput);
  }

  public void setArn(String arn) {
    mDataManager.setArn(arn);
  }

  /**
   * Lets the view mark the prebook banner as shown, or clear the mark so the banner can appear
   * again.
   */
  public void setBanner(boolean bannerShown) {
    isBannerShown = bannerShown;
  }

  /**
   * Builds a folio status request for the selected folio with the stored credentials and
   * CheckOnline set to "Y", then passes it to DataManager.
   */
  public void verifyAadharPan() {
    PanAadharInputModel panAadharInputModel = new PanAadharInputModel();
    PanAadharInputModel.FolioStatusRequest folioStatusRequest = panAadharInputModel.new FolioStatusRequest();
    UserDetailModel userDetailModel =  getUserModel();
    folioStatusRequest.setUserId(userDetailModel.getmUserId());
    folioStatusRequest.setPassword(userDetailModel.getmUserPassword());
    folioStatusRequest.setFolioNo(getFolioNumber());
    folioStatusRequest.setCheckOnline("Y");
    UtilEncrypt.getChecksum(getFolioNumber()+"|");
    panAadharInputModel.setFolioStatusRequest(folioStatusRequest);
    mDataManager.verifyAadharPan(panAadharInputModel);
  }
}
