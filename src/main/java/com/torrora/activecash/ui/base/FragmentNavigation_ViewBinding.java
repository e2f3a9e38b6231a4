/*
 * Connects FragmentNavigation to its inflated layout. The constructor finds each required view by
 * id, stores eight of them in the fragment's fields, and gives fourteen a debouncing click
 * listener that forwards to navCardClicked. Each clickable view is also kept in a field here so
 * unbind can remove its listener. unbind undoes all of this once: it nulls the fragment fields,
 * detaches the listeners and drops the views, and a second call throws.
 */
package com.torrora.activecash.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class FragmentNavigation_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FragmentNavigation target;

  /**
   * Each of these view fields holds a click target from construction until unbind, so its listener
   * can be removed later.
   */
  private View myFolioView;

  private View prebookView;

  private View rollBackArnView;

  private View myTransactionView;

  private View otmRegistrationView;

  private View homeView;

  private View ldFundView;

  private View profileSettingsView;

  private View contactUsView;

  private View faqView;

  private View shareView;

  private View logoutView;

  private View privacyView;

  private View fingoappView;

  @UiThread
  public FragmentNavigation_ViewBinding(final FragmentNavigation target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type, so the layout and the field types must agree.
    target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTextViewVersion'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameTextView'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_folio, "field 'mMyFolio' and method 'navCardClicked'");
    target.mMyFolio = Utils.castView(view, R.id.tv_my_folio, "field 'mMyFolio'", TextView.class);
    myFolioView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap calls navCardClicked once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and navCardClicked switches on its id.
        target.navCardClicked(p0);
      }
    });
    // tvPrebook and tvRollBackArn are bound here, but the fragment changes their visibility only
    // on DrawerOpen events. Until one arrives they keep the visibility set in the layout.
    view = Utils.findRequiredView(source, R.id.tv_prebook, "field 'tvPrebook' and method 'navCardClicked'");
    target.tvPrebook = Utils.castView(view, R.id.tv_prebook, "field 'tvPrebook'", TextView.class);
    prebookView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rollback_arn, "field 'tvRollBackArn' and method 'navCardClicked'");
    target.tvRollBackArn = Utils.castView(view, R.id.tv_rollback_arn, "field 'tvRollBackArn'", TextView.class);
    rollBackArnView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_transaction, "field 'mMyTransactionView' and method 'navCardClicked'");
    target.mMyTransactionView = Utils.castView(view, R.id.tv_my_transaction, "field 'mMyTransactionView'", TextView.class);
    myTransactionView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    // mOtmRegistration is bound and clickable, but the fragment never changes its visibility.
    view = Utils.findRequiredView(source, R.id.tv_otm_registration, "field 'mOtmRegistration' and method 'navCardClicked'");
    target.mOtmRegistration = Utils.castView(view, R.id.tv_otm_registration, "field 'mOtmRegistration'", TextView.class);
    otmRegistrationView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    // Entries from here on are click targets only, so they get no cast and no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'navCardClicked'");
    homeView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ld_fund, "method 'navCardClicked'");
    ldFundView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile_settings, "method 'navCardClicked'");
    profileSettingsView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'navCardClicked'");
    contactUsView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "method 'navCardClicked'");
    faqView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'navCardClicked'");
    shareView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'navCardClicked'");
    logoutView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'navCardClicked'");
    privacyView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
    // Last of the fourteen listeners. Every id in FragmentNavigation's @OnClick list now has one
    // here.
    view = Utils.findRequiredView(source, R.id.tv_fingoapp, "method 'navCardClicked'");
    fingoappView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCardClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNavigation target = this.target;
    // Guards against a second unbind. target is cleared right after the check, so any later call
    // throws even if a step below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy, and the
    // fragment must not use them again until it is bound anew.
    target.mTextViewVersion = null;
    target.mProfileImage = null;
    target.mUserNameTextView = null;
    target.mMyFolio = null;
    target.tvPrebook = null;
    target.tvRollBackArn = null;
    target.mMyTransactionView = null;
    target.mOtmRegistration = null;

    // Passes null through the same call that attached the listener, then forgets the view.
    InstrumentationCallbacks.setOnClickListenerCalled(myFolioView, null);
    myFolioView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(prebookView, null);
    prebookView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(rollBackArnView, null);
    rollBackArnView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(myTransactionView, null);
    myTransactionView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(otmRegistrationView, null);
    otmRegistrationView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(homeView, null);
    homeView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(ldFundView, null);
    ldFundView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(profileSettingsView, null);
    profileSettingsView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(contactUsView, null);
    contactUsView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(faqView, null);
    faqView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(shareView, null);
    shareView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(logoutView, null);
    logoutView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(privacyView, null);
    privacyView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(fingoappView, null);
    fingoappView = null;
  }
}
