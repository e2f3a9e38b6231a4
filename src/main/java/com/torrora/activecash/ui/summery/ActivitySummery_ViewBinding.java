/*
 * Connects ActivitySummery to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. Five clickable views get debounced listeners that
 * call loadMore, openFolioList (from two different views), openPrebookScreen and
 * onFundPerformance. Those five views are also held in this object's own fields so unbind can
 * detach their listeners. unbind nulls every field it bound on the activity, removes the listeners
 * and throws if called a second time.
 */
package com.torrora.activecash.ui.summery;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.ui.CircularPageIndicator.CirclePageIndicator;
import com.torrora.activecash.views.WrapContentHeightViewPager;

import iambedant.io.slidetopick.SlideButton;

public class ActivitySummery_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private ActivitySummery target;

  /**
   * Holds the load-more view so unbind can detach its click listener; the four view fields below
   * do the same for the folio layout, prebook, folio-list button and fund-performance views.
   */
  private View view2131362014;

  private View view2131362079;

  private View view2131362415;

  private View view2131362122;

  private View view2131362375;

  /**
   * Looks views up under the activity window's decor view, so the content view must already be set
   * or the first required lookup throws.
   */
  @UiThread
  public ActivitySummery_ViewBinding(ActivitySummery target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, with the quoted
   * description naming the field or method in the message. A layout lacking any of these ids
   * therefore cannot be bound at all.
   */
  @UiThread
  public ActivitySummery_ViewBinding(final ActivitySummery target, View source) {
    this.target = target;

    View view;
    target.mTextViewSummery = Utils.findRequiredViewAsType(source, R.id.summery, "field 'mTextViewSummery'", TextView.class);
    // A single lookup serves both the mLoadMore field and the loadMore click binding.
    view = Utils.findRequiredView(source, R.id.LoadMore, "field 'mLoadMore' and method 'loadMore'");
    target.mLoadMore = Utils.castView(view, R.id.LoadMore, "field 'mLoadMore'", TextView.class);
    view2131362014 = view;
    // Debounced so that a second tap arriving before the first is handled does not run loadMore
    // again; the listener keeps a reference to the activity until unbind removes it.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollView'", ScrollView.class);
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    target.mTransactionView = Utils.findRequiredViewAsType(source, R.id.transaction_view, "field 'mTransactionView'", RecyclerView.class);
    target.recentTransactions = Utils.findRequiredViewAsType(source, R.id.RecentTransactions, "field 'recentTransactions'", LinearLayout.class);
    target.mTextViewActivateOrTransfer = Utils.findRequiredViewAsType(source, R.id.tv_activate_or_transfer, "field 'mTextViewActivateOrTransfer'", TextView.class);
    target.mRelativeLayoutInvestor = Utils.findRequiredViewAsType(source, R.id.rl_investor, "field 'mRelativeLayoutInvestor'", RelativeLayout.class);
    // The ll_layout row and the ib_folio_list button below both call openFolioList, each through
    // its own listener and its own stored view, so unbind must detach both.
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'mLinearLayout' and method 'openFolioList'");
    target.mLinearLayout = Utils.castView(view, R.id.ll_layout, "field 'mLinearLayout'", LinearLayout.class);
    view2131362079 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFolioList();
      }
    });
    target.mLinearLayoutTwo = Utils.findRequiredViewAsType(source, R.id.ll_layout_two, "field 'mLinearLayoutTwo'", LinearLayout.class);
    target.mSlideButton = Utils.findRequiredViewAsType(source, R.id.slide_switch, "field 'mSlideButton'", SlideButton.class);
    target.mTextViewSelectedFolio = Utils.findRequiredViewAsType(source, R.id.tv_selected_folio, "field 'mTextViewSelectedFolio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPrebook, "field 'tvPrebook' and method 'openPrebookScreen'");
    target.tvPrebook = Utils.castView(view, R.id.tvPrebook, "field 'tvPrebook'", TextView.class);
    view2131362415 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrebookScreen();
      }
    });
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTextViewName'", TextView.class);
    target.tvSelectedFund = Utils.findRequiredViewAsType(source, R.id.tvSelectedFund, "field 'tvSelectedFund'", TextView.class);
    target.mEditTextMoneyToActivate = Utils.findRequiredViewAsType(source, R.id.et_money_to_activate, "field 'mEditTextMoneyToActivate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_folio_list, "field 'mImageButtonFolios' and method 'openFolioList'");
    target.mImageButtonFolios = Utils.castView(view, R.id.ib_folio_list, "field 'mImageButtonFolios'", ImageButton.class);
    view2131362122 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFolioList();
      }
    });
    view = Utils.findRequiredView(source, R.id.fund_performance_link, "field 'mFundPerformanceLink' and method 'onFundPerformance'");
    target.mFundPerformanceLink = Utils.castView(view, R.id.fund_performance_link, "field 'mFundPerformanceLink'", TextView.class);
    view2131362375 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFundPerformance();
      }
    });
    // The remaining lookups only fill fields and attach no listeners, so unbind has nothing to
    // detach for them.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.multiple_scheme_viewpager, "field 'mViewPager'", WrapContentHeightViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circlepageIndicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
    target.panLinkError = Utils.findRequiredViewAsType(source, R.id.pan_aadharError, "field 'panLinkError'", TextView.class);
    target.tv_advisorName = Utils.findRequiredViewAsType(source, R.id.advisor_name, "field 'tv_advisorName'", TextView.class);
    target.advisorImage = Utils.findRequiredViewAsType(source, R.id.advisor_img, "field 'advisorImage'", ImageView.class);
    target.tv_skinInFolio = Utils.findRequiredViewAsType(source, R.id.skin_in_folio_error_tv, "field 'tv_skinInFolio'", TextView.class);
    target.nomineeError = Utils.findRequiredViewAsType(source, R.id.NomineeError, "field 'nomineeError'", TextView.class);
  }

  /**
   * Runs at most once per binding; afterwards the activity's view fields are null, so code that
   * reads them after unbind sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Keeps the activity in a local so its fields can still be cleared after this.target is
    // nulled.
    ActivitySummery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call fails at the check above rather than
    // repeating the work.
    this.target = null;

    target.mTextViewSummery = null;
    target.mLoadMore = null;
    target.mScrollView = null;
    target.mFrameLayoutContainer = null;
    target.mTransactionView = null;
    target.recentTransactions = null;
    target.mTextViewActivateOrTransfer = null;
    target.mRelativeLayoutInvestor = null;
    target.mLinearLayout = null;
    target.mLinearLayoutTwo = null;
    target.mSlideButton = null;
    target.mTextViewSelectedFolio = null;
    target.tvPrebook = null;
    target.mTextViewName = null;
    target.tvSelectedFund = null;
    target.mEditTextMoneyToActivate = null;
    target.mImageButtonFolios = null;
    target.mFundPerformanceLink = null;
    target.mSwipeRefreshLayout = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.tv_lable = null;
    target.panLinkError = null;
    target.tv_advisorName = null;
    target.advisorImage = null;
    target.tv_skinInFolio = null;
    target.nomineeError = null;

    // Null detaches the debounced listener from each stored view, dropping the listeners' hold on
    // the activity, and the view references are then released.
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362014, null);
    view2131362014 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362079, null);
    view2131362079 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362415, null);
    view2131362415 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362122, null);
    view2131362122 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362375, null);
    view2131362375 = null;
  }
}
