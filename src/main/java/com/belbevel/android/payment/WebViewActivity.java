package com.belbevel.android.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Runs the bank's 3-D Secure page: posts req_load_type_param to web_url. When the page returns to
 * the merchant with msg and tpsl_mrct_cd, they go back to the caller with RESULT_OK.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Uri uri = Uri.parse(url);
                if (uri.isHierarchical() && uri.getQueryParameter("msg") != null) {
                    Intent intent = new Intent();
                    intent.putExtra("msg", uri.getQueryParameter("msg"));
                    intent.putExtra("tpsl_mrct_cd", uri.getQueryParameter("tpsl_mrct_cd"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        webView.postUrl(getIntent().getStringExtra("web_url"), getIntent().getStringExtra("req_load_type_param").getBytes());
    }
}
