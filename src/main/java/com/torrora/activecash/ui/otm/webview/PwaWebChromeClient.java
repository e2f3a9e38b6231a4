/*
 * Handles the page's requests for a new window with a throwaway WebView. That WebView's first
 * navigation is handed to an ACTION_VIEW intent, and then the WebView is destroyed. The WebView
 * goes back to the requester through the WebViewTransport in resultMsg, and sending that message
 * completes the window request.
 */
package com.torrora.activecash.ui.otm.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The PWA may open new windows (multiple windows are enabled); their pages open in the browser.
 */
public class PwaWebChromeClient extends WebChromeClient {
    private final Activity activity;

    public PwaWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView window = new WebView(activity);
        window.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView w, WebResourceRequest request) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                // The destroy is posted rather than called inline, because the WebView is still
                // running its own callback.
                new Handler(Looper.getMainLooper()).post(w::destroy);
                // True means the popup loads nothing itself.
                return true;
            }
        });
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(window);
        resultMsg.sendToTarget();
        // Returning true tells WebView that a window was supplied through resultMsg.
        return true;
    }
}
