/*
 * Hosts a WebView that runs the portal web app for one-time mandate registration, steered by an
 * injected OtmRegistrationPresenter. onCreate injects the presenter, inflates the layout into the
 * base frame and attaches the view. A call to loadPwaInitPage with an access token configures the
 * WebView, clears stored web data and cookies, and loads the sign-on page. After that, loadOtm can
 * open the mandate start page. Each load passes through loadPwaUrls, which records it as
 * lastLoadedUrl for the reload button on the error panel. The download listener stores the
 * requested URL and file subtype, so a later permission grant can retry the download.
 */
package com.torrora.activecash.ui.otm;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.databinding.ActivityOtmRegistrationBinding;
import com.torrora.activecash.events.EventLoginResult;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.otm.webview.JavaScriptInterface;
import com.torrora.activecash.ui.otm.webview.PwaWebChromeClient;
import com.torrora.activecash.ui.otm.webview.PwaWebViewClient;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.PermissionCheck;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityOTMRegistration extends BaseActivity implements OtmRegistrationMvpView, PwaWebViewClient.PwaListener {
    private static final String TAG = "ActivityOTMRegistration";
    public static final String OTM_BANKS = "OTM_BANKS";
    public static final String MANDATE_BANKS = "MANDATE_BANKS";
    /**
     * These hold the most recent download request, so onRequestPermissionsResult can repeat it.
     * Both start empty until the WebView reports a download.
     */
    private String downloadingUrl = "", fileType = "";
    /**
     * Set only by loadPwaUrls for a non-empty URL. The error panel's reload button reloads it.
     */
    private String lastLoadedUrl;
    /**
     * Created in setUpWebSettings. loadPwaUrls calls addUrl on it, so no page can be loaded before
     * loadPwaInitPage has run.
     */
    private PwaWebViewClient pwaWebViewClient;

    private ActivityOtmRegistrationBinding binding;
    @Inject
    public OtmRegistrationPresenter presenter;

    /**
     * Runs after the first page load has been requested. Its LOAD_DEFAULT cache mode replaces the
     * LOAD_CACHE_ELSE_NETWORK mode set earlier in setUpWebSettings. It registers the JavaScript
     * bridge under the name Android, which page scripts reach as window.Android.
     */
    private void browserSettings(WebView mBind) {
        mBind.getSettings().setJavaScriptEnabled(true);
        mBind.setDownloadListener((url, userAgent, mimeType, contentDisposition, contentLength) -> {
            downloadingUrl = url;
            // A null, empty or one-character mime type, or one without a subtype, only shows a toast.
            if (mimeType != null && !mimeType.isEmpty() && mimeType.length() >= 2 && mimeType.split("/").length > 1) {
                // Only the subtype is kept, so a MIME type of application/pdf splits into
                // application and pdf, and fileType becomes pdf.
                fileType = mimeType.split("/")[1];
                downloadFileFromBlobUrl(url, fileType);
            } else
                shortToast(getString(R.string.unable_to_download_statement));
        });
        mBind.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mBind.getSettings().setDatabaseEnabled(true);
        mBind.getSettings().setDomStorageEnabled(true);
        mBind.getSettings().setUseWideViewPort(true);
        mBind.getSettings().setLoadWithOverviewMode(true);


        mBind.addJavascriptInterface(new JavaScriptInterface(this), "Android");
    }

    /**
     * Deletes stored web data for all origins and all cookies, so the sign-on page starts without
     * any earlier session.
     */
    private void clearSessionAndLocalStorage() {
        WebStorage.getInstance().deleteAllData();
        removeAllCookies();
    }

    /**
     * The mimeType parameter actually receives the subtype, for example pdf. The script built by
     * JavaScriptInterface is loaded as a URL so it runs inside the current page. Any exception is
     * printed and swallowed.
     */
    private void downloadFileFromBlobUrl(String url, String mimeType) {
        try {
            if (PermissionCheck.readAndWriteExternalStorage(this)) {
                String javascript = JavaScriptInterface.getBase64StringFromBlobUrl(url, "downloads", mimeType);
                InstrumentationCallbacks.loadUrlCalled(binding.webView);
                binding.webView.loadUrl(javascript);
            } else {
                shortToast(getString(R.string.permission_denied));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPwaUrls(String url) {
        // the query string may carry the access token, so it is left out of the log
        Logger.d(TAG, "loadPwaUrls url = " + url.split("\\?")[0]);

        // A missing connection only shows a toast; the load below still goes ahead.
        if (!Utilities.isNetworkAvailable(this))
            shortToast(getString(R.string.no_internet));

        // An empty URL is ignored, and lastLoadedUrl keeps its previous value.
        if (!url.isEmpty()) {
            lastLoadedUrl = url;
            // The URL is registered with the client before it is loaded.
            pwaWebViewClient.addUrl(url);
            InstrumentationCallbacks.loadUrlCalled(binding.webView);
            binding.webView.loadUrl(url);
            showMainWebView();
        }
    }

    /**
     * A null callback means nothing is told when the removal finishes.
     */
    private void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * Applies the WebView settings, clears old session data, installs the client and chrome
     * client, loads the sign-on URL, and only then calls browserSettings. Several setters are
     * called more than once; the last call for each one decides the value.
     */
    private void setUpWebSettings(WebView webView, String accessToken) {
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setDisplayZoomControls(false);
            // File URLs can load local pages, but those pages cannot read other files or reach
            // other origins.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);


            webSettings.setSaveFormData(true);


            // Lets the window draw behind the system bars.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Compatibility mode lets an HTTPS page load some HTTP content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webSettings.setLoadsImagesAutomatically(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");

            // Runs before the token URL loads, so the new sign-on replaces any stored session.
            clearSessionAndLocalStorage();

            String url = "https://portal.fundhouse.example/portalpwa/investor/pwa-sso?access_token=" + accessToken;

            // This activity is passed both as the context and as the PwaListener, so the client's
            // callbacks arrive on this activity.
            pwaWebViewClient = new PwaWebViewClient(this, this);
            webView.setWebViewClient(pwaWebViewClient);
            webView.setWebChromeClient(new PwaWebChromeClient(this));
            loadPwaUrls(url);
            browserSettings(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the WebView and hides the error panel. Each load and each reload goes through here.
     */
    private void showMainWebView() {
        binding.webView.setVisibility(View.VISIBLE);
        binding.pwaError.clRoot.setVisibility(View.GONE);
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void displayProgressDialog(String msg) {
        DialogUtils.displayProgressDialog(this, msg);
    }

    /**
     * Only closes this activity, which returns to whichever screen lies beneath it.
     */
    @Override
    public void goToDashboard() {
        finish();
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utilities.isNetworkAvailable(this);
    }

    /**
     * Goes through loadPwaUrls, so the start page becomes lastLoadedUrl and is what the reload
     * button retries.
     */
    @Override
    public void loadOtm() {
        Logger.d(TAG, "loadOtm start");
        String url = "https://portal.fundhouse.example/portalpwa/investor/post-login/eOtm-Start";
        loadPwaUrls(url);
    }

    @Override
    public void loadPwaInitPage(String accessToken) {
        setUpWebSettings(binding.webView, accessToken);
    }

    /**
     * Back closes the activity outright instead of stepping back through the WebView's history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before presenter is used below.
        activityComponent().inject(this);

        // The layout is inflated directly into the base activity's frame.
        binding = ActivityOtmRegistrationBinding.inflate(getLayoutInflater(), frameLayoutBase, true);

        setToolbarText(getString(R.string.one_time_mandate));

        // Attached after the binding exists, so presenter callbacks can touch the WebView.
        presenter.attachView(this);
        setNavigationDrawer(false);
        setActionBarWithBackButton();
        NotifyVisitorEventList.showScreen(this, "OTMRegistration");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Events are delivered only between onStart and onStop, while this activity is registered with
     * EventBus.
     */
    @Subscribe
    public void onEvent(EventLoginResult loginResult) {
        presenter.onEvent(loginResult);
    }

    /**
     * Blanks the WebView and shows the error panel. Each failure attaches a new reload listener
     * that reloads lastLoadedUrl and shows the WebView again.
     */
    @Override
    public void onPageFailed() {
        InstrumentationCallbacks.loadUrlCalled(binding.webView);
        binding.webView.loadUrl("");
        binding.pwaError.clRoot.setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(binding.pwaError.reload, view -> {
            InstrumentationCallbacks.loadUrlCalled(binding.webView);
            binding.webView.loadUrl(lastLoadedUrl);
            showMainWebView();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When request is cancelled, the results array are empty
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reuses the URL and subtype stored by the download listener. The first result is the
            // only one checked.
            downloadFileFromBlobUrl(downloadingUrl, fileType);  // call download function again
        }
    }

    @Override
    public void onSessionExpired() {
        shortToast(getString(R.string.session_expired));
        finish();
    }

    /**
     * Registration here pairs with the unregister in onStop, so onEvent runs only while the screen
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void shortToast(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
