/*
 * Connects ActivityProfile to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. It also attaches debounced click listeners that
 * call update, onProfileClick and onMpinChangeClick. The three clickable views are kept in this
 * object's own fields so that unbind can strip their listeners. unbind nulls every field it bound
 * on the activity, detaches the listeners and throws if called a second time.
 */
package com.torrora.activecash.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityProfile_ViewBinding implements Unbinder {
  private ActivityProfile target;

  /**
   * Holds the update view so unbind can remove the click listener attached in the constructor; the
   * next two fields do the same for the profile image and the change-mpin view.
   */
  private View view2131361957;

  private View view2131362074;

  private View view2131361840;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set or the first required lookup throws.
   */
  @UiThread
  public ActivityProfile_ViewBinding(ActivityProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, and the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public ActivityProfile_ViewBinding(final ActivityProfile target, View source) {
    this.target = target;

    View view;
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileNumber'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'mButtonUpdate' and method 'update'");
    target.mButtonUpdate = Utils.castView(view, R.id.update, "field 'mButtonUpdate'", Button.class);
    view2131361957 = view;
    // The listener captures the activity, which is why unbind must remove it; debouncing stops a
    // quick second tap from running update again before the first tap is handled.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfileImage' and method 'onProfileClick'");
    target.mProfileImage = Utils.castView(view, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    view2131362074 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    target.mLinearLayoutARN = Utils.findRequiredViewAsType(source, R.id.arn_euin, "field 'mLinearLayoutARN'", LinearLayout.class);
    target.mEditTextArn = Utils.findRequiredViewAsType(source, R.id.arn_input, "field 'mEditTextArn'", EditText.class);
    target.mEditTextEuin = Utils.findRequiredViewAsType(source, R.id.euin_input, "field 'mEditTextEuin'", EditText.class);
    target.mEuinLayout = Utils.findRequiredViewAsType(source, R.id.euin_input_layout, "field 'mEuinLayout'", TextInputLayout.class);
    target.mLinearLayoutNOARN = Utils.findRequiredViewAsType(source, R.id.no_arn_euin, "field 'mLinearLayoutNOARN'", LinearLayout.class);
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTextViewHeader'", TextView.class);
    target.mTextViewAdvisorName = Utils.findRequiredViewAsType(source, R.id.advisor_input, "field 'mTextViewAdvisorName'", TextView.class);
    target.mtoggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'mtoggle'", RadioGroup.class);
    target.moff = Utils.findRequiredViewAsType(source, R.id.off, "field 'moff'", RadioButton.class);
    target.mon = Utils.findRequiredViewAsType(source, R.id.on, "field 'mon'", RadioButton.class);
    // The change-mpin view has no activity field; it is looked up only to attach
    // onMpinChangeClick, so unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.change_mpin, "method 'onMpinChangeClick'");
    view2131361840 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMpinChangeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail at the check above.
    this.target = null;

    target.mMobileNumber = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.mButtonUpdate = null;
    target.mProfileImage = null;
    target.mLinearLayoutARN = null;
    target.mEditTextArn = null;
    target.mEditTextEuin = null;
    target.mEuinLayout = null;
    target.mLinearLayoutNOARN = null;
    target.mTextViewHeader = null;
    target.mTextViewAdvisorName = null;
    target.mtoggle = null;
    target.moff = null;
    target.mon = null;

    // Passing null detaches each listener, dropping its hold on the activity, and the stored view
    // references are then released.
    InstrumentationCallbacks.setOnClickListenerCalled(view2131361957, null);
    view2131361957 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131362074, null);
    view2131362074 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131361840, null);
    view2131361840 = null;
  }
}
