// Stands in for the AppDynamics agent runtime's hooks. The agent's build step put these calls in
// place of the framework calls, so the listener setters and getInputStream make the real call;
// the agent records nothing here, so the other hooks do nothing.
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class InstrumentationCallbacks {
    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnFocusChangeListenerCalled(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static void requestAboutToBeSent(URLConnection connection) {}
    public static void requestSent(URLConnection connection) {}
    public static void networkError(URLConnection connection, IOException e) {}
    public static void loadUrlCalled(WebView webView) {}
    public static void onPageFinishedCalled(WebViewClient client, WebView webView, String url) {}
    public static void onCreateCalled(Activity activity, Bundle savedInstanceState) {}
    public static void onStartCalled(Activity activity) {}
    public static void onRestartCalled(Activity activity) {}
    public static void onResumeCalled(Activity activity) {}
    public static void onPauseCalled(Activity activity) {}
    public static void onStopCalled(Activity activity) {}
    public static void onDestroyCalled(Activity activity) {}
    public static void onConfigurationChangedCalled(Activity activity, Configuration configuration) {}
    public static void dispatchTouchEventCalled(Activity activity, MotionEvent event) {}
}
