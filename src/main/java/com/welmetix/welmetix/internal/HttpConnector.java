/*
 * Performs one HTTP request to a fixed URL, returning the body as text from connect() or as a
 * decoded image from connectB(). Both methods first check for a URL and for connectivity. They
 * report the request to the AppDynamics agent before sending, after sending, or on a network
 * error. Each failure is logged and turns into a null result.
 */
package com.welmetix.welmetix.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnector {

    private final String TAG = "NV-HC";
    public URL url;
    public Context context;
    /**
     * Both timeouts stay 0 with the two-argument constructor, which HttpURLConnection treats as no
     * timeout.
     */
    private int connectTimeout;
    private int readTimeout;

    public HttpConnector(Context context, URL url) {
        this.context = context;
        this.url = url;
    }

    public HttpConnector(Context context, URL url, int readTimeout, int connectTimeout) {
        this.context = context;
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public String connect() {
        if (url != null) {
            if (ConnectivityHandler.isConnected(context)) {
                try {
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    urlc.setReadTimeout(readTimeout);
                    urlc.setConnectTimeout(connectTimeout);
                    urlc.setRequestMethod("GET");
                    urlc.setDoInput(true);
                    InstrumentationCallbacks.requestAboutToBeSent(urlc);
                    try {
                        // A connect failure is reported to the agent and rethrown so the outer
                        // catch logs it and the method returns null.
                        urlc.connect();
                        InstrumentationCallbacks.requestSent(urlc);
                    } catch (IOException e) {
                        InstrumentationCallbacks.networkError(urlc, e);
                        throw e;
                    }
                    InputStreamReader inputStream = null;
                    try {
                        inputStream = new InputStreamReader(InstrumentationCallbacks.getInputStream(urlc));
                        BufferedReader bufferedReader = new BufferedReader(inputStream);
                        StringBuilder response = new StringBuilder();
                        String responseLine;
                        // readLine strips line terminators and the lines are joined with nothing
                        // between them, so a body of "a\nb" comes back as "ab".
                        while ((responseLine = bufferedReader.readLine()) != null) {
                            response.append(responseLine);
                        }
                        return String.valueOf(response);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        urlc.disconnect();
                    }

                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                }
            } else
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "*****Device is OFFLINE*****", 0);
        } else
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found URL NULL.", 0);

        return null;
    }

    /**
     * Sets no timeouts or request method, so the connection's defaults apply.
     */
    public Bitmap connectB() {
        Bitmap img = null;
        if (url != null) {
            if (ConnectivityHandler.isConnected(context)) {
                try {
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    InstrumentationCallbacks.requestAboutToBeSent(urlc);
                    try {
                        urlc.connect();
                        InstrumentationCallbacks.requestSent(urlc);
                    } catch (IOException e) {
                        InstrumentationCallbacks.networkError(urlc, e);
                        throw e;
                    }
                    InputStream inputStream = null;
                    try {
                        inputStream = InstrumentationCallbacks.getInputStream(urlc);
                        BufferedInputStream buf = new BufferedInputStream(inputStream);
                        // decodeStream returns null for data it cannot decode, and that null is
                        // returned as is.
                        img = BitmapFactory.decodeStream(buf);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        urlc.disconnect();
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                }
            } else
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "*****Device is OFFLINE*****", 0);
        } else
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found URL NULL..", 0);

        return img;
    }

}
