/*
 * Builds the dependency graph that fills fields of the app's screens and fragments, using Dagger's
 * runtime helpers and an ApplicationComponent supplied from outside. A caller sets the
 * ApplicationComponent on the Builder and calls build, which yields a
 * ConfigPersistentComponentImpl; activityComponent on that object then yields an
 * ActivityComponentImpl whose inject overloads fill a given screen. Every DataManager comes from
 * applicationComponent.dataManager(), and a null result throws. WalkThroughPresenter and
 * SummeryPresenter are cached once per ConfigPersistentComponentImpl and shared by all its child
 * components. Every other presenter is built fresh on each injection.
 */
package com.torrora.activecash.injection.component;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.injection.module.ActivityModule;
import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAcknowledgementActivity;
import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAcknowledgementActivity_MembersInjector;
import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAcknowledgementPresenter;
import com.torrora.activecash.ui.acknowledgement.sip.SipAcknowledgementActivity;
import com.torrora.activecash.ui.acknowledgement.sip.SipAcknowledgementActivity_MembersInjector;
import com.torrora.activecash.ui.acknowledgement.sip.SipAcknowledgementPresenter;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAcknowledgementActivity;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAcknowledgementActivity_MembersInjector;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAcknowledgementPresenter;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;
import com.torrora.activecash.ui.base.FragmentNavigation;
import com.torrora.activecash.ui.base.FragmentNavigation_MembersInjector;
import com.torrora.activecash.ui.base.FragmentShare;
import com.torrora.activecash.ui.base.FragmentShare_MembersInjector;
import com.torrora.activecash.ui.cancelAndPause.ReviewCancelAndPauseActivity;
import com.torrora.activecash.ui.cancelAndPause.ReviewCancelAndPauseActivity_MembersInjector;
import com.torrora.activecash.ui.cancelAndPause.ReviewCancelAndPausePresenter;
import com.torrora.activecash.ui.contact.ActivityContact;
import com.torrora.activecash.ui.contact.ActivityContact_MembersInjector;
import com.torrora.activecash.ui.contact.ContactPresenter;
import com.torrora.activecash.ui.contact.FragmentBranch;
import com.torrora.activecash.ui.contact.FragmentBranch_MembersInjector;
import com.torrora.activecash.ui.contact.FragmentConnect;
import com.torrora.activecash.ui.contact.FragmentConnect_MembersInjector;
import com.torrora.activecash.ui.contact.query.ActivityPostQuery;
import com.torrora.activecash.ui.contact.query.ActivityPostQuery_MembersInjector;
import com.torrora.activecash.ui.contact.query.QueryPresenter;
import com.torrora.activecash.ui.contact.requestCallback.ActivityCallback;
import com.torrora.activecash.ui.contact.requestCallback.ActivityCallback_MembersInjector;
import com.torrora.activecash.ui.contact.requestCallback.CallBackPresenter;
import com.torrora.activecash.ui.documentDetails.ActivityDocument;
import com.torrora.activecash.ui.documentDetails.ActivityDocument_MembersInjector;
import com.torrora.activecash.ui.documentDetails.DocumentPresenter;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentPanCard;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentPanCard_MembersInjector;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentSchedule;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleConfirmation;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleConfirmation_MembersInjector;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleInitiate;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleInitiate_MembersInjector;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentSchedule_MembersInjector;
import com.torrora.activecash.ui.fingo.ActivityFingoApp;
import com.torrora.activecash.ui.fundDetails.FundDetailsActivity;
import com.torrora.activecash.ui.fundDetails.FundDetailsActivity_MembersInjector;
import com.torrora.activecash.ui.fundDetails.FundDetailsPresenter;
import com.torrora.activecash.ui.location.ActivitySelectLocation;
import com.torrora.activecash.ui.location.ActivitySelectLocation_MembersInjector;
import com.torrora.activecash.ui.location.LocationPresenter;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.mPin.ActivityMpin_MembersInjector;
import com.torrora.activecash.ui.mPin.MpinPresenter;
import com.torrora.activecash.ui.mPin.fragment.FragmentCheckMpin;
import com.torrora.activecash.ui.mPin.fragment.FragmentCheckMpin_MembersInjector;
import com.torrora.activecash.ui.mPin.fragment.FragmentCreateMpin;
import com.torrora.activecash.ui.mPin.fragment.FragmentCreateMpin_MembersInjector;
import com.torrora.activecash.ui.myFolios.ActivityMyFolios;
import com.torrora.activecash.ui.myFolios.ActivityMyFolios_MembersInjector;
import com.torrora.activecash.ui.myFolios.MyFoliosPresenter;
import com.torrora.activecash.ui.myFolios.fragment.FragmentMyFolios;
import com.torrora.activecash.ui.myFolios.fragment.FragmentMyFolios_MembersInjector;
import com.torrora.activecash.ui.myFolios.fragment.FragmentTransactionDetails;
import com.torrora.activecash.ui.myFolios.fragment.FragmentTransactionDetails_MembersInjector;
import com.torrora.activecash.ui.myFolios.popup.ActivitySchemeDetails;
import com.torrora.activecash.ui.myFolios.popup.ActivitySchemeDetails_MembersInjector;
import com.torrora.activecash.ui.myFolios.summaryFolio.ActivitySummaryFolio;
import com.torrora.activecash.ui.myFolios.summaryFolio.ActivitySummaryFolio_MembersInjector;
import com.torrora.activecash.ui.myFolios.summaryFolio.SummaryFolioPresenter;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile_MembersInjector;
import com.torrora.activecash.ui.myProfile.MyProfilePresenter;
import com.torrora.activecash.ui.myProfile.SelectPaymentPresenter;
import com.torrora.activecash.ui.myProfile.fragments.FragmentBankDetails;
import com.torrora.activecash.ui.myProfile.fragments.FragmentBankDetails_MembersInjector;
import com.torrora.activecash.ui.myProfile.fragments.FragmentFatca;
import com.torrora.activecash.ui.myProfile.fragments.FragmentFatca_MembersInjector;
import com.torrora.activecash.ui.myProfile.fragments.FragmentNewFolioFinal;
import com.torrora.activecash.ui.myProfile.fragments.FragmentNewFolioFinal_MembersInjector;
import com.torrora.activecash.ui.myProfile.fragments.FragmentSelectPayment;
import com.torrora.activecash.ui.myProfile.fragments.FragmentSelectPayment_MembersInjector;
import com.torrora.activecash.ui.otm.ActivityOTMRegistration;
import com.torrora.activecash.ui.otm.ActivityOTMRegistration_MembersInjector;
import com.torrora.activecash.ui.otm.OtmRegistrationPresenter;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp_MembersInjector;
import com.torrora.activecash.ui.otpConfirmation.OtpPresenter;
import com.torrora.activecash.ui.otpConfirmation.otp.FragmentOtp;
import com.torrora.activecash.ui.otpConfirmation.otp.FragmentOtp_MembersInjector;
import com.torrora.activecash.ui.prebook.banner.NfoBannerActivity;
import com.torrora.activecash.ui.prebook.home.PrebookHomeActivity;
import com.torrora.activecash.ui.prebook.home.PrebookHomeActivity_MembersInjector;
import com.torrora.activecash.ui.prebook.home.PrebookHomePresenter;
import com.torrora.activecash.ui.prebook.register.PrebookRegisterActivity;
import com.torrora.activecash.ui.prebook.register.PrebookRegisterActivity_MembersInjector;
import com.torrora.activecash.ui.prebook.register.PrebookRegisterPresenter;
import com.torrora.activecash.ui.profile.ActivityProfile;
import com.torrora.activecash.ui.profile.ActivityProfile_MembersInjector;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen_MembersInjector;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.ui.summery.ActivitySummery_MembersInjector;
import com.torrora.activecash.ui.summery.SummeryPresenter;
import com.torrora.activecash.ui.summery.SummeryPresenter_Factory;
import com.torrora.activecash.ui.transactions.ActivityTransactions;
import com.torrora.activecash.ui.transactions.ActivityTransactions_MembersInjector;
import com.torrora.activecash.ui.transactions.FragmentTransactions;
import com.torrora.activecash.ui.transactions.FragmentTransactions_MembersInjector;
import com.torrora.activecash.ui.transactions.TransactionsPresenter;
import com.torrora.activecash.ui.walkthrough.ActivityWalkThrough;
import com.torrora.activecash.ui.walkthrough.ActivityWalkThrough_MembersInjector;
import com.torrora.activecash.ui.walkthrough.WalkThroughPresenter;
import com.torrora.activecash.ui.walkthrough.WalkThroughPresenter_Factory;
import com.torrora.activecash.ui.withdrawal.ActivityWithdrawal;
import com.torrora.activecash.ui.withdrawal.ActivityWithdrawal_MembersInjector;
import com.torrora.activecash.ui.withdrawal.WithdrawalFinalPresenter;
import com.torrora.activecash.ui.withdrawal.WithdrawalInitialPresenter;
import com.torrora.activecash.ui.withdrawal.WithdrawalPresenter;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalFinal;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalFinal_MembersInjector;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalInitial;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalInitial_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for the graph: it holds no state of its own and can only be reached through
 * builder().
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {
  /**
   * The private constructor leaves the static builder() as the only way in, so this outer class is
   * never instantiated.
   */
  private DaggerConfigPersistentComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate builders share nothing and each must be
   * given its own ApplicationComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency. The setter checks it for null and build checks that
   * it was set.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called, and build relies on that to detect a
     * missing dependency.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails fast with a NullPointerException on a null argument, so a bad value is caught here
     * rather than at first injection. A second call replaces the first value, and returning this
     * allows chaining into build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the setter was never called. Each call makes a new
     * ConfigPersistentComponentImpl with its own cached presenters. For example, building twice
     * from one Builder gives two separate WalkThroughPresenter instances, even though both share
     * the same ApplicationComponent.
     */
    public ConfigPersistentComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ConfigPersistentComponentImpl(applicationComponent);
    }
  }

  /**
   * Middle layer of the graph: it keeps the ApplicationComponent and the presenter providers that
   * must outlive any single activity component, and it creates ActivityComponentImpl children that
   * read both.
   */
  public static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * Kept so that each child ActivityComponentImpl can copy it in its constructor and call
     * dataManager() directly.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Self-reference handed to each child, so the children can reach the cached providers below.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;

    /**
     * Fetches a DataManager from the ApplicationComponent on every get. It does not cache, and it
     * is used only as the input to the two presenter factories.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the WalkThroughPresenter and every later
     * get() on this component returns that same object.
     */
    private Provider<WalkThroughPresenter> walkThroughPresenterProvider;

    /**
     * Cached the same way as walkThroughPresenterProvider. One SummeryPresenter exists per
     * ConfigPersistentComponentImpl and is shared by every child's ActivitySummery injection.
     */
    private Provider<SummeryPresenter> summeryPresenterProvider;

    /**
     * The field is assigned before initialize runs. initialize itself reads only the parameter, so
     * the two steps do not depend on each other's order.
     */
    private ConfigPersistentComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(applicationComponentParam);
    }

    /**
     * dataManagerProvider must be built first because both factories capture it. They capture the
     * provider, not a value, so dataManager() is not called until a presenter is first requested.
     */
    private void initialize(final ApplicationComponent applicationComponentParam) {
      this.dataManagerProvider = new DataManagerProvider(applicationComponentParam);
      // DoubleCheck builds lazily and guards creation with synchronized double-checked locking.
      // Concurrent first calls therefore still produce one presenter.
      this.walkThroughPresenterProvider = DoubleCheck.provider(WalkThroughPresenter_Factory.create(dataManagerProvider));
      this.summeryPresenterProvider = DoubleCheck.provider(SummeryPresenter_Factory.create(dataManagerProvider));
    }

    /**
     * Each call returns a new ActivityComponentImpl, but all of them point back to this same
     * object and so share its two cached presenters. A null module throws a NullPointerException
     * before anything is built.
     */
    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return new ActivityComponentImpl(configPersistentComponentImpl, activityModule);
    }

    /**
     * Adapts the ApplicationComponent's dataManager() method to the Provider interface that the
     * presenter factories expect.
     */
    public static final class DataManagerProvider implements Provider<DataManager> {
      private final ApplicationComponent applicationComponent;

      public DataManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DataManager get() {
        // Calls dataManager() anew on each get and throws a NullPointerException if it returns
        // null. Whether repeated calls return one instance is decided by the ApplicationComponent.
        return Preconditions.checkNotNullFromComponent(applicationComponent.dataManager());
      }
    }
  }

  /**
   * Per-activity layer. It holds no cached objects of its own: each inject call fills fields on
   * the given instance, building presenters on the spot or borrowing the parent's two cached ones.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    private final ApplicationComponent applicationComponent;

    /**
     * Needed only to reach summeryPresenterProvider and walkThroughPresenterProvider on the
     * parent, because all other values are built locally.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    /**
     * Self-reference. No member of this class reads it.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * The constructor takes the parent and the module but keeps only the parent and the
     * ApplicationComponent read from it.
     */
    private ActivityComponentImpl(
        ConfigPersistentComponentImpl configPersistentComponentImpl,
        ActivityModule activityModuleParam) {
      this.configPersistentComponentImpl = configPersistentComponentImpl;
      // A direct copy of the parent's ApplicationComponent, so every inject method can call
      // dataManager() without going through the parent.
      this.applicationComponent = configPersistentComponentImpl.applicationComponent;

    }

    /**
     * Each public inject overload forwards to a private injectX method that does the work. Java
     * picks the overload from the argument's declared type at compile time, so a screen must be
     * passed as its own concrete type to get its own fields filled.
     */
    @Override
    public void inject(PrebookAcknowledgementActivity prebookAcknowledgementActivity) {
      injectPrebookAcknowledgementActivity(prebookAcknowledgementActivity);
    }

    @Override
    public void inject(SipAcknowledgementActivity sipAcknowledgementActivity) {
      injectSipAcknowledgementActivity(sipAcknowledgementActivity);
    }

    @Override
    public void inject(SwpAcknowledgementActivity swpAcknowledgementActivity) {
      injectSwpAcknowledgementActivity(swpAcknowledgementActivity);
    }

    /**
     * The parameter name differs from its type, but the type decides the overload: this one fills
     * a FragmentNavigation.
     */
    @Override
    public void inject(FragmentNavigation baseNavigationDrawer) {
      injectFragmentNavigation(baseNavigationDrawer);
    }

    @Override
    public void inject(FragmentShare fragmentShare) {
      injectFragmentShare(fragmentShare);
    }

    @Override
    public void inject(ReviewCancelAndPauseActivity reviewCancelAndPauseActivity) {
      injectReviewCancelAndPauseActivity(reviewCancelAndPauseActivity);
    }

    @Override
    public void inject(ActivityContact activityContact) {
      injectActivityContact(activityContact);
    }

    /**
     * FragmentBranch and FragmentConnect are separate overloads, and each injection creates its
     * own ContactPresenter.
     */
    @Override
    public void inject(FragmentBranch fragmentBranch) {
      injectFragmentBranch(fragmentBranch);
    }

    @Override
    public void inject(FragmentConnect fragmentConnect) {
      injectFragmentConnect(fragmentConnect);
    }

    @Override
    public void inject(ActivityPostQuery activityQuery) {
      injectActivityPostQuery(activityQuery);
    }

    @Override
    public void inject(ActivityCallback callback) {
      injectActivityCallback(callback);
    }

    /**
     * ActivityDocument and its four fragment types each have an overload, and each call builds a
     * separate DocumentPresenter.
     */
    @Override
    public void inject(ActivityDocument activityDocuments) {
      injectActivityDocument(activityDocuments);
    }

    @Override
    public void inject(FragmentPanCard fragmentPanCard) {
      injectFragmentPanCard(fragmentPanCard);
    }

    @Override
    public void inject(FragmentSchedule fragmentSchedule) {
      injectFragmentSchedule(fragmentSchedule);
    }

    @Override
    public void inject(FragmentScheduleConfirmation fragmentScheduleConfirmation) {
      injectFragmentScheduleConfirmation(fragmentScheduleConfirmation);
    }

    @Override
    public void inject(FragmentScheduleInitiate fragmentScheduleInitiate) {
      injectFragmentScheduleInitiate(fragmentScheduleInitiate);
    }

    /**
     * Reaches an injector that sets only the shared base data-manager field.
     */
    @Override
    public void inject(ActivityFingoApp activityFingoApp) {
      injectActivityFingoApp(activityFingoApp);
    }

    @Override
    public void inject(FundDetailsActivity fundDetailsActivity) {
      injectFundDetailsActivity(fundDetailsActivity);
    }

    @Override
    public void inject(ActivitySelectLocation activitySelectLocation) {
      injectActivitySelectLocation(activitySelectLocation);
    }

    /**
     * ActivityMpin, FragmentCheckMpin and FragmentCreateMpin each get a fresh MpinPresenter
     * through their own overloads.
     */
    @Override
    public void inject(ActivityMpin activityMpin) {
      injectActivityMpin(activityMpin);
    }

    @Override
    public void inject(FragmentCheckMpin fragmentCheckMpin) {
      injectFragmentCheckMpin(fragmentCheckMpin);
    }

    @Override
    public void inject(FragmentCreateMpin fragmentCreateMpin) {
      injectFragmentCreateMpin(fragmentCreateMpin);
    }

    @Override
    public void inject(ActivityMyFolios activityMyFolios) {
      injectActivityMyFolios(activityMyFolios);
    }

    @Override
    public void inject(FragmentMyFolios fragmentMyFolios) {
      injectFragmentMyFolios(fragmentMyFolios);
    }

    @Override
    public void inject(FragmentTransactionDetails fragmentTransactionDetails) {
      injectFragmentTransactionDetails(fragmentTransactionDetails);
    }

    @Override
    public void inject(ActivitySchemeDetails activitySchemeDetails) {
      injectActivitySchemeDetails(activitySchemeDetails);
    }

    @Override
    public void inject(ActivitySummaryFolio activitySummaryFolio) {
      injectActivitySummaryFolio(activitySummaryFolio);
    }

    @Override
    public void inject(ActivityMyProfile activityMyProfile) {
      injectActivityMyProfile(activityMyProfile);
    }

    @Override
    public void inject(FragmentBankDetails fragmentBankDetails) {
      injectFragmentBankDetails(fragmentBankDetails);
    }

    /**
     * Despite its parameter name, this overload fills a FragmentFatca with a MyProfilePresenter.
     */
    @Override
    public void inject(FragmentFatca fragmentFatCA) {
      injectFragmentFatca(fragmentFatCA);
    }

    @Override
    public void inject(FragmentNewFolioFinal fragmentNewFolioFinal) {
      injectFragmentNewFolioFinal(fragmentNewFolioFinal);
    }

    @Override
    public void inject(FragmentSelectPayment fragmentSelectPayment) {
      injectFragmentSelectPayment(fragmentSelectPayment);
    }

    @Override
    public void inject(ActivityOTMRegistration activityOTMRegistration) {
      injectActivityOTMRegistration(activityOTMRegistration);
    }

    @Override
    public void inject(ActivityOtp activityOtp) {
      injectActivityOtp(activityOtp);
    }

    @Override
    public void inject(FragmentOtp fragmentOtp) {
      injectFragmentOtp(fragmentOtp);
    }

    /**
     * NfoBannerActivity, like ActivityFingoApp, gets only the base data manager.
     */
    @Override
    public void inject(NfoBannerActivity nfoBannerActivity) {
      injectNfoBannerActivity(nfoBannerActivity);
    }

    @Override
    public void inject(PrebookHomeActivity prebookHomeActivity) {
      injectPrebookHomeActivity(prebookHomeActivity);
    }

    @Override
    public void inject(PrebookRegisterActivity prebookRegisterActivity) {
      injectPrebookRegisterActivity(prebookRegisterActivity);
    }

    @Override
    public void inject(ActivityProfile activityProfile) {
      injectActivityProfile(activityProfile);
    }

    @Override
    public void inject(ActivitySplashScreen activitySplashScreen) {
      injectActivitySplashScreen(activitySplashScreen);
    }

    /**
     * The only overloads that read the parent's cache are this one and the one for
     * ActivityWalkThrough.
     */
    @Override
    public void inject(ActivitySummery activitySummary) {
      injectActivitySummery(activitySummary);
    }

    @Override
    public void inject(ActivityTransactions activityTransactions) {
      injectActivityTransactions(activityTransactions);
    }

    @Override
    public void inject(FragmentTransactions fragmentTransactions) {
      injectFragmentTransactions(fragmentTransactions);
    }

    @Override
    public void inject(ActivityWalkThrough activityWalkThrough) {
      injectActivityWalkThrough(activityWalkThrough);
    }

    /**
     * The withdrawal screen and its two fragments each get a different presenter type, built fresh
     * for each call.
     */
    @Override
    public void inject(ActivityWithdrawal activityWithdraw) {
      injectActivityWithdrawal(activityWithdraw);
    }

    @Override
    public void inject(FragmentWithdrawalFinal fragmentWithdrawalFinal) {
      injectFragmentWithdrawalFinal(fragmentWithdrawalFinal);
    }

    @Override
    public void inject(FragmentWithdrawalInitial fragmentWithdrawalInitial) {
      injectFragmentWithdrawalInitial(fragmentWithdrawalInitial);
    }

    /**
     * The base field is set first, then the screen's own field. If dataManager() returns null, the
     * exception leaves the presenter unset. This presenter is the only one built with a
     * no-argument constructor, so it receives no DataManager here.
     */
    @CanIgnoreReturnValue
    private PrebookAcknowledgementActivity injectPrebookAcknowledgementActivity(
        PrebookAcknowledgementActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      PrebookAcknowledgementActivity_MembersInjector.injectMPresenter(instance, new PrebookAcknowledgementPresenter());
      return instance;
    }

    /**
     * Builds a new SipAcknowledgementPresenter for each injection, so injecting the same activity
     * twice replaces its presenter with a different object.
     */
    @CanIgnoreReturnValue
    private SipAcknowledgementActivity injectSipAcknowledgementActivity(
        SipAcknowledgementActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      SipAcknowledgementActivity_MembersInjector.injectMPresenter(instance, sipAcknowledgementPresenter());
      return instance;
    }

    /**
     * Builds a new SwpAcknowledgementPresenter on each call, so no presenter state carries over
     * between SWP acknowledgement screens.
     */
    @CanIgnoreReturnValue
    private SwpAcknowledgementActivity injectSwpAcknowledgementActivity(
        SwpAcknowledgementActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      SwpAcknowledgementActivity_MembersInjector.injectMPresenter(instance, swpAcknowledgementPresenter());
      return instance;
    }

    /**
     * A fragment, so BaseActivity_MembersInjector is not used. The data manager goes into
     * FragmentNavigation's own field.
     */
    @CanIgnoreReturnValue
    private FragmentNavigation injectFragmentNavigation(FragmentNavigation instance) {
      FragmentNavigation_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    /**
     * Like FragmentNavigation, this fragment receives only a data manager through its own
     * injector, with no presenter.
     */
    @CanIgnoreReturnValue
    private FragmentShare injectFragmentShare(FragmentShare instance) {
      FragmentShare_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    /**
     * A new ReviewCancelAndPausePresenter on each call, which receives its DataManager through the
     * constructor.
     */
    @CanIgnoreReturnValue
    private ReviewCancelAndPauseActivity injectReviewCancelAndPauseActivity(
        ReviewCancelAndPauseActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ReviewCancelAndPauseActivity_MembersInjector.injectMPresenter(instance, reviewCancelAndPausePresenter());
      return instance;
    }

    /**
     * dataManager() is called twice, once for the base field and once for ActivityContact's own
     * field. Whether the two fields hold one object depends on the ApplicationComponent. No
     * presenter is set here, because the contact presenters go to the fragments below.
     */
    @CanIgnoreReturnValue
    private ActivityContact injectActivityContact(ActivityContact instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityContact_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentBranch injectFragmentBranch(FragmentBranch instance) {
      // A new ContactPresenter, not shared with FragmentConnect or with the hosting activity.
      FragmentBranch_MembersInjector.injectMContactPresenter(instance, contactPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentConnect injectFragmentConnect(FragmentConnect instance) {
      // Builds its own ContactPresenter, so state set by FragmentBranch's presenter is not visible
      // here.
      FragmentConnect_MembersInjector.injectMContactPresenter(instance, contactPresenter());
      return instance;
    }

    /**
     * Sets the base data manager and then a fresh QueryPresenter.
     */
    @CanIgnoreReturnValue
    private ActivityPostQuery injectActivityPostQuery(ActivityPostQuery instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityPostQuery_MembersInjector.injectMQueryPresenter(instance, queryPresenter());
      return instance;
    }

    /**
     * Sets the base data manager and then a fresh CallBackPresenter.
     */
    @CanIgnoreReturnValue
    private ActivityCallback injectActivityCallback(ActivityCallback instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityCallback_MembersInjector.injectMCallbackPresenter(instance, callBackPresenter());
      return instance;
    }

    /**
     * Every call to documentPresenter() makes a new object. An ActivityDocument hosting
     * FragmentPanCard and FragmentSchedule therefore ends up with three distinct DocumentPresenter
     * instances, one per injection.
     */
    @CanIgnoreReturnValue
    private ActivityDocument injectActivityDocument(ActivityDocument instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityDocument_MembersInjector.injectMDocumentPresenter(instance, documentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentPanCard injectFragmentPanCard(FragmentPanCard instance) {
      // A fragment path: only the presenter is set, and no base data manager.
      FragmentPanCard_MembersInjector.injectMDocumentPresenter(instance, documentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentSchedule injectFragmentSchedule(FragmentSchedule instance) {
      FragmentSchedule_MembersInjector.injectMDocumentPresenter(instance, documentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentScheduleConfirmation injectFragmentScheduleConfirmation(
        FragmentScheduleConfirmation instance) {
      // Gets its own DocumentPresenter, separate from the ones held by FragmentSchedule and
      // FragmentScheduleInitiate.
      FragmentScheduleConfirmation_MembersInjector.injectMDocumentPresenter(instance, documentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentScheduleInitiate injectFragmentScheduleInitiate(
        FragmentScheduleInitiate instance) {
      FragmentScheduleInitiate_MembersInjector.injectMDocumentPresenter(instance, documentPresenter());
      return instance;
    }

    /**
     * Only the base data-manager field is filled, and no presenter is created for this screen.
     */
    @CanIgnoreReturnValue
    private ActivityFingoApp injectActivityFingoApp(ActivityFingoApp instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    /**
     * Sets the base data manager and then a fresh FundDetailsPresenter.
     */
    @CanIgnoreReturnValue
    private FundDetailsActivity injectFundDetailsActivity(FundDetailsActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      FundDetailsActivity_MembersInjector.injectMPresenter(instance, fundDetailsPresenter());
      return instance;
    }

    /**
     * Sets the base data manager and then a fresh LocationPresenter.
     */
    @CanIgnoreReturnValue
    private ActivitySelectLocation injectActivitySelectLocation(ActivitySelectLocation instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivitySelectLocation_MembersInjector.injectMLocationPresenter(instance, locationPresenter());
      return instance;
    }

    /**
     * The activity and the check and create fragments each call mpinPresenter(), so three
     * MpinPresenter objects exist when all three are injected.
     */
    @CanIgnoreReturnValue
    private ActivityMpin injectActivityMpin(ActivityMpin instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityMpin_MembersInjector.injectMPinPresenter(instance, mpinPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentCheckMpin injectFragmentCheckMpin(FragmentCheckMpin instance) {
      FragmentCheckMpin_MembersInjector.injectMMpinPresenter(instance, mpinPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentCreateMpin injectFragmentCreateMpin(FragmentCreateMpin instance) {
      // The injector method name differs in case from the one used for FragmentCheckMpin. Each
      // matches its own fragment's field.
      FragmentCreateMpin_MembersInjector.injectMMPINPresenter(instance, mpinPresenter());
      return instance;
    }

    /**
     * The activity and three fragments each receive a MyFoliosPresenter: FragmentMyFolios,
     * FragmentTransactionDetails and FragmentBankDetails. Each is a separate instance.
     */
    @CanIgnoreReturnValue
    private ActivityMyFolios injectActivityMyFolios(ActivityMyFolios instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityMyFolios_MembersInjector.injectMMyFolioPresenter(instance, myFoliosPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentMyFolios injectFragmentMyFolios(FragmentMyFolios instance) {
      FragmentMyFolios_MembersInjector.injectMMyFolioPresenter(instance, myFoliosPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentTransactionDetails injectFragmentTransactionDetails(
        FragmentTransactionDetails instance) {
      FragmentTransactionDetails_MembersInjector.injectMMyFolioPresenter(instance, myFoliosPresenter());
      return instance;
    }

    /**
     * Two dataManager() calls fill the base field and ActivitySchemeDetails' own field. No
     * presenter is involved.
     */
    @CanIgnoreReturnValue
    private ActivitySchemeDetails injectActivitySchemeDetails(ActivitySchemeDetails instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivitySchemeDetails_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    /**
     * Sets the base data manager and then a fresh SummaryFolioPresenter.
     */
    @CanIgnoreReturnValue
    private ActivitySummaryFolio injectActivitySummaryFolio(ActivitySummaryFolio instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivitySummaryFolio_MembersInjector.injectSummaryFolioPresenter(instance, summaryFolioPresenter());
      return instance;
    }

    /**
     * MyProfilePresenter is also given, as new instances, to FragmentFatca and
     * FragmentNewFolioFinal.
     */
    @CanIgnoreReturnValue
    private ActivityMyProfile injectActivityMyProfile(ActivityMyProfile instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityMyProfile_MembersInjector.injectMPresenter(instance, myProfilePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentBankDetails injectFragmentBankDetails(FragmentBankDetails instance) {
      // Receives a MyFoliosPresenter rather than a profile presenter, taken from the same builder
      // used by the folio screens.
      FragmentBankDetails_MembersInjector.injectMMyFolioPresenter(instance, myFoliosPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentFatca injectFragmentFatca(FragmentFatca instance) {
      FragmentFatca_MembersInjector.injectMyProfilePresenter(instance, myProfilePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentNewFolioFinal injectFragmentNewFolioFinal(FragmentNewFolioFinal instance) {
      // Fills the fragment's field with a newly built MyProfilePresenter.
      FragmentNewFolioFinal_MembersInjector.injectMPresenter(instance, myProfilePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentSelectPayment injectFragmentSelectPayment(FragmentSelectPayment instance) {
      // The only user of SelectPaymentPresenter among these methods.
      FragmentSelectPayment_MembersInjector.injectMPresenter(instance, selectPaymentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityOTMRegistration injectActivityOTMRegistration(
        ActivityOTMRegistration instance) {
      // Sets the base data manager and then a fresh OtmRegistrationPresenter.
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityOTMRegistration_MembersInjector.injectPresenter(instance, otmRegistrationPresenter());
      return instance;
    }

    /**
     * ActivityOtp and FragmentOtp each get their own OtpPresenter.
     */
    @CanIgnoreReturnValue
    private ActivityOtp injectActivityOtp(ActivityOtp instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityOtp_MembersInjector.injectMOtpPresenter(instance, otpPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentOtp injectFragmentOtp(FragmentOtp instance) {
      FragmentOtp_MembersInjector.injectMOtpPresenter(instance, otpPresenter());
      return instance;
    }

    /**
     * Only the base field is filled.
     */
    @CanIgnoreReturnValue
    private NfoBannerActivity injectNfoBannerActivity(NfoBannerActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    /**
     * Sets the base data manager and then a fresh PrebookHomePresenter.
     */
    @CanIgnoreReturnValue
    private PrebookHomeActivity injectPrebookHomeActivity(PrebookHomeActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      PrebookHomeActivity_MembersInjector.injectMPresenter(instance, prebookHomePresenter());
      return instance;
    }

    /**
     * Sets the base data manager and then a fresh PrebookRegisterPresenter.
     */
    @CanIgnoreReturnValue
    private PrebookRegisterActivity injectPrebookRegisterActivity(PrebookRegisterActivity instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      PrebookRegisterActivity_MembersInjector.injectPresenter(instance, prebookRegisterPresenter());
      return instance;
    }

    /**
     * Two separate dataManager() calls fill the base field and the subclass field.
     */
    @CanIgnoreReturnValue
    private ActivityProfile injectActivityProfile(ActivityProfile instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityProfile_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    /**
     * Like ActivityProfile, the splash screen gets a data manager in both its base and its own
     * field, and no presenter.
     */
    @CanIgnoreReturnValue
    private ActivitySplashScreen injectActivitySplashScreen(ActivitySplashScreen instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivitySplashScreen_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySummery injectActivitySummery(ActivitySummery instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      // Reads the parent's DoubleCheck provider instead of building a new object. For example, two
      // ActivitySummery screens injected through children of one ConfigPersistentComponentImpl
      // receive the same SummeryPresenter.
      ActivitySummery_MembersInjector.injectMSummeryPresenter(instance, configPersistentComponentImpl.summeryPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityTransactions injectActivityTransactions(ActivityTransactions instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      // ActivityTransactions and FragmentTransactions each get a separate TransactionsPresenter.
      ActivityTransactions_MembersInjector.injectMTransactionPresenter(instance, transactionsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentTransactions injectFragmentTransactions(FragmentTransactions instance) {
      FragmentTransactions_MembersInjector.injectMTransactionPresenter(instance, transactionsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityWalkThrough injectActivityWalkThrough(ActivityWalkThrough instance) {
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      // Taken from the parent's cache, so it outlives this ActivityComponentImpl and is reused by
      // later children of the same parent.
      ActivityWalkThrough_MembersInjector.injectMWalkThroughPresenter(instance, configPersistentComponentImpl.walkThroughPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityWithdrawal injectActivityWithdrawal(ActivityWithdrawal instance) {
      // The activity gets a WithdrawalPresenter, while its two fragments get the initial and final
      // presenter types.
      BaseActivity_MembersInjector.injectMDatamanager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
      ActivityWithdrawal_MembersInjector.injectMPresenter(instance, withdrawalPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentWithdrawalFinal injectFragmentWithdrawalFinal(
        FragmentWithdrawalFinal instance) {
      // Builds a new WithdrawalFinalPresenter for each injection.
      FragmentWithdrawalFinal_MembersInjector.injectMPresenter(instance, withdrawalFinalPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentWithdrawalInitial injectFragmentWithdrawalInitial(
        FragmentWithdrawalInitial instance) {
      // Builds a new WithdrawalInitialPresenter for each injection.
      FragmentWithdrawalInitial_MembersInjector.injectMPresenter(instance, withdrawalInitialPresenter());
      return instance;
    }

    /**
     * Like every builder method below, this one is unscoped: each call fetches a DataManager and
     * constructs a new presenter. A null from dataManager() throws before the constructor runs.
     */
    private LocationPresenter locationPresenter() {
      return new LocationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called from three injectors, one activity and two fragments, producing one instance per
     * call.
     */
    private MpinPresenter mpinPresenter() {
      return new MpinPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * The busiest builder, called by the ActivityMyFolios, FragmentMyFolios,
     * FragmentTransactionDetails and FragmentBankDetails injectors.
     */
    private MyFoliosPresenter myFoliosPresenter() {
      return new MyFoliosPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called by ActivityDocument and its four fragments.
     */
    private DocumentPresenter documentPresenter() {
      return new DocumentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private FundDetailsPresenter fundDetailsPresenter() {
      return new FundDetailsPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private ReviewCancelAndPausePresenter reviewCancelAndPausePresenter() {
      return new ReviewCancelAndPausePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private CallBackPresenter callBackPresenter() {
      return new CallBackPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private QueryPresenter queryPresenter() {
      return new QueryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called by FragmentBranch and FragmentConnect.
     */
    private ContactPresenter contactPresenter() {
      return new ContactPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private SipAcknowledgementPresenter sipAcknowledgementPresenter() {
      return new SipAcknowledgementPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private SwpAcknowledgementPresenter swpAcknowledgementPresenter() {
      return new SwpAcknowledgementPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private SummaryFolioPresenter summaryFolioPresenter() {
      return new SummaryFolioPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called by ActivityMyProfile, FragmentFatca and FragmentNewFolioFinal.
     */
    private MyProfilePresenter myProfilePresenter() {
      return new MyProfilePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private SelectPaymentPresenter selectPaymentPresenter() {
      return new SelectPaymentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private OtmRegistrationPresenter otmRegistrationPresenter() {
      return new OtmRegistrationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called by ActivityOtp and FragmentOtp.
     */
    private OtpPresenter otpPresenter() {
      return new OtpPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private PrebookHomePresenter prebookHomePresenter() {
      return new PrebookHomePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private PrebookRegisterPresenter prebookRegisterPresenter() {
      return new PrebookRegisterPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called by ActivityTransactions and FragmentTransactions.
     */
    private TransactionsPresenter transactionsPresenter() {
      return new TransactionsPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    /**
     * Called only for ActivityWithdrawal. The two withdrawal fragments use the builders that
     * follow.
     */
    private WithdrawalPresenter withdrawalPresenter() {
      return new WithdrawalPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private WithdrawalInitialPresenter withdrawalInitialPresenter() {
      return new WithdrawalInitialPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }

    private WithdrawalFinalPresenter withdrawalFinalPresenter() {
      return new WithdrawalFinalPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.dataManager()));
    }
  }
}
