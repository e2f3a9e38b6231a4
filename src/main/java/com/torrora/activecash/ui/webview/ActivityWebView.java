/*
 * Shows a web page inside the base activity's content frame. The URL and toolbar heading come from
 * the launching intent's "navigation_url" and "from" extras. A progress dialog is shown before the
 * first load and is cancelled whenever a page finishes. Link taps go through a custom client: PDF
 * links go to an external viewer when one is installed, and every other link loads in the same web
 * view.
 */
package com.torrora.activecash.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.DialogUtils;

public class ActivityWebView extends BaseActivity {

    @BindView(R.id.webview)
    public WebView mWebView;
    public String url = "";
    public String mHeading="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_web_view, frameLayoutBase);
        ButterKnife.bind(this);
        setNavigationDrawer(false);
        setActionBarWithBackButton();
        // getStringExtra returns null when the extra is absent, so in that case the empty default
        // is replaced by null.
        url = getIntent().getStringExtra("navigation_url");
        mHeading = getIntent().getStringExtra("from");

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        setToolbarText(mHeading);
        DialogUtils.displayProgressDialog(this,"Loading");
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                DialogUtils.cancelProgressDialog();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The match is exact and case sensitive, so a link with a query string after
                // ".pdf", or one with an upper-case extension, loads in the web view instead.
                if (url.endsWith(".pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    // Checking for a handler first avoids starting an intent that no installed app
                    // can resolve.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    } else {
                        // No PDF viewer available, fall back to loading it in the activity's web view
                        view = mWebView;
                    }
                }
                InstrumentationCallbacks.loadUrlCalled(view);
                view.loadUrl(url);
                // Returning true tells the web view the link was handled here, since the load was
                // issued explicitly just above.
                return true;
            }});
    }
}
