/*
 * Points ActivityWebView's mWebView at the view with id webview, and clears it again in unbind.
 * Binding throws if that view is missing or is not a WebView.
 */
package com.torrora.activecash.ui.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class ActivityWebView_ViewBinding implements Unbinder {
  private ActivityWebView target;

  @UiThread
  public ActivityWebView_ViewBinding(ActivityWebView target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWebView_ViewBinding(ActivityWebView target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
