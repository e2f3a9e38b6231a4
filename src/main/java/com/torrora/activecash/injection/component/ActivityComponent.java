/*
 * Declares the per-activity Dagger subcomponent, whose inject methods fill the @Inject members of
 * each listed activity and fragment. Its bindings come from ActivityModule plus everything its
 * parent can see, including the provision methods ApplicationComponent exposes. An instance is
 * obtained through ConfigPersistentComponent.activityComponent with an ActivityModule. A screen
 * with @Inject fields but no overload here is not injected by this component. The @PerActivity
 * scope caches scoped bindings for the life of one component instance.
 */
package com.torrora.activecash.injection.component;

import com.torrora.activecash.injection.PerActivity;
import com.torrora.activecash.injection.module.ActivityModule;
import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAcknowledgementActivity;
import com.torrora.activecash.ui.acknowledgement.sip.SipAcknowledgementActivity;
import com.torrora.activecash.ui.acknowledgement.swp.SwpAcknowledgementActivity;
import com.torrora.activecash.ui.base.FragmentNavigation;
import com.torrora.activecash.ui.base.FragmentShare;
import com.torrora.activecash.ui.cancelAndPause.ReviewCancelAndPauseActivity;
import com.torrora.activecash.ui.contact.ActivityContact;
import com.torrora.activecash.ui.contact.FragmentBranch;
import com.torrora.activecash.ui.contact.FragmentConnect;
import com.torrora.activecash.ui.contact.query.ActivityPostQuery;
import com.torrora.activecash.ui.contact.requestCallback.ActivityCallback;
import com.torrora.activecash.ui.documentDetails.ActivityDocument;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentPanCard;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentSchedule;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleConfirmation;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleInitiate;
import com.torrora.activecash.ui.fingo.ActivityFingoApp;
import com.torrora.activecash.ui.fundDetails.FundDetailsActivity;
import com.torrora.activecash.ui.location.ActivitySelectLocation;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.mPin.fragment.FragmentCheckMpin;
import com.torrora.activecash.ui.mPin.fragment.FragmentCreateMpin;
import com.torrora.activecash.ui.myFolios.ActivityMyFolios;
import com.torrora.activecash.ui.myFolios.fragment.FragmentMyFolios;
import com.torrora.activecash.ui.myFolios.fragment.FragmentTransactionDetails;
import com.torrora.activecash.ui.myFolios.popup.ActivitySchemeDetails;
import com.torrora.activecash.ui.myFolios.summaryFolio.ActivitySummaryFolio;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.myProfile.fragments.FragmentBankDetails;
import com.torrora.activecash.ui.myProfile.fragments.FragmentFatca;
import com.torrora.activecash.ui.myProfile.fragments.FragmentNewFolioFinal;
import com.torrora.activecash.ui.myProfile.fragments.FragmentSelectPayment;
import com.torrora.activecash.ui.otm.ActivityOTMRegistration;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.ui.otpConfirmation.otp.FragmentOtp;
import com.torrora.activecash.ui.prebook.banner.NfoBannerActivity;
import com.torrora.activecash.ui.prebook.home.PrebookHomeActivity;
import com.torrora.activecash.ui.prebook.register.PrebookRegisterActivity;
import com.torrora.activecash.ui.profile.ActivityProfile;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.ui.transactions.ActivityTransactions;
import com.torrora.activecash.ui.transactions.FragmentTransactions;
import com.torrora.activecash.ui.walkthrough.ActivityWalkThrough;
import com.torrora.activecash.ui.withdrawal.ActivityWithdrawal;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalFinal;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalInitial;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

/**
 * This component inject dependencies to all Activities across the application.
 */
@PerActivity
@Subcomponent(
        modules = ActivityModule.class
)
public interface ActivityComponent {
    void inject(@NotNull PrebookAcknowledgementActivity prebookAcknowledgementActivity);

    void inject(@NotNull SipAcknowledgementActivity sipAcknowledgementActivity);

    void inject(@NotNull SwpAcknowledgementActivity swpAcknowledgementActivity);

    void inject(@NotNull NfoBannerActivity nfoBannerActivity);

    void inject(@NotNull ReviewCancelAndPauseActivity reviewCancelAndPauseActivity);

    void inject(ActivityFingoApp activityFingoApp);

    void inject(ActivitySplashScreen activitySplashScreen);

    void inject(ActivityMpin activityMpin);

    void inject(FragmentCreateMpin fragmentCreateMpin);

    void inject(FragmentCheckMpin fragmentCheckMpin);

    void inject(ActivityOtp activityOtp);

    void inject(FragmentOtp fragmentOtp);

    void inject(ActivityMyFolios activityMyFolios);

    void inject(FragmentMyFolios fragmentMyFolios);

    void inject(ActivitySummaryFolio activitySummaryFolio);

    void inject(ActivityProfile activityProfile);

    void inject(FragmentTransactionDetails fragmentTransactionDetails);

    void inject(ActivitySchemeDetails activitySchemeDetails);

    void inject(ActivityContact activityContact);

    void inject(FragmentConnect fragmentConnect);

    void inject(FragmentBranch fragmentBranch);

    void inject(ActivityPostQuery activityPostQuery);

    void inject(ActivityCallback activityCallback);

    void inject(ActivityTransactions activityTransactions);

    void inject(FragmentTransactions fragmentTransactions);

    void inject(FundDetailsActivity fundDetailsActivity);

    void inject(FragmentNavigation fragmentNavigation);

    void inject(FragmentShare fragmentShare);

    void inject(ActivitySelectLocation activitySelectLocation);

    void inject(ActivityWalkThrough activityWalkThrough);

    void inject(ActivityMyProfile activityMyProfile);

    void inject(ActivitySummery activitySummery);

    /**
     * Each overload is independent: injecting ActivityWithdrawal does not reach into any fragment.
     * Fragments are filled only through their own overloads, such as the two that follow.
     */
    void inject(ActivityWithdrawal activityWithdrawal);

    void inject(FragmentWithdrawalInitial fragmentWithdrawalInitial);

    void inject(FragmentWithdrawalFinal fragmentWithdrawalFinal);

    void inject(FragmentNewFolioFinal fragmentNewFolioFinal);

    void inject(FragmentFatca fragmentFatca);

    void inject(FragmentSelectPayment fragmentSelectPayment);

    void inject(FragmentBankDetails fragmentBankDetails);

    void inject(FragmentPanCard fragmentPanCard);

    void inject(FragmentSchedule fragmentSchedule);

    void inject(FragmentScheduleConfirmation fragmentScheduleConfirmation);

    void inject(FragmentScheduleInitiate fragmentScheduleInitiate);

    void inject(ActivityOTMRegistration activityOTMRegistration);

    void inject(@NotNull PrebookHomeActivity prebookHomeActivity);

    void inject(@NotNull PrebookRegisterActivity prebookRegisterActivity);

    /**
     * Dagger keys each overload purely on its parameter type, and the order here has no meaning.
     * Declaring the same class twice would be a duplicate method signature and would not compile.
     */
    void inject(ActivityDocument activityDocument);
}
