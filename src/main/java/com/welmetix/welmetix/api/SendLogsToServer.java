/*
 * Sends a JSON object of device logs to the remote service as one URL-encoded query parameter of
 * an HTTPS GET, using an AsyncTask. onPreExecute adds the app and SDK versions to the given object
 * in place. doInBackground sends it and parses the reply into a JSONObject, or gives null on any
 * failure. onPostExecute logs a line only when that reply reports success. Connecting and reading
 * are reported to instrumentation callbacks.
 */
package com.welmetix.welmetix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SendLogsToServer extends AsyncTask<Void, Void, JSONObject> implements NVKeys {

    @SuppressLint("StaticFieldLeak")
    public Context context;
    public JSONObject logsJson;
    private final String TAG = "NV-SLTS";

    public SendLogsToServer(Context context, JSONObject logsJson) {
        this.context = context;
        this.logsJson = logsJson;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        int appVersion = 0;
        try {
            NVUtils nvutils = new NVUtils(context);
            appVersion = nvutils.getAppVersion();
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Error4 = " + e, 0);
        }
        try {
            // The versions are added only to a non-empty object, and an app version of 0, meaning
            // unknown or failed to read, is left out.
            if (logsJson != null && logsJson.length() > 0) {
                if (appVersion > 0)
                    logsJson.put("app_version", appVersion);
                logsJson.put("sdk_version", "5.3.8.2");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Error3 = " + e, 0);
        }
    }

    @Override
    public JSONObject doInBackground(Void... voids) {
        JSONObject responseJson = null;
        try {
            // The whole object travels as the "error" query value, encoded by Uri.Builder. A null
            // logsJson throws here, is caught below and makes the task yield null.
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority("push.service.example")
                    .path("brand/device_logs/show_log")
                    .appendQueryParameter("error", logsJson.toString());

            URL url = new URL(builder.build().toString());
            HttpURLConnection connect = (HttpURLConnection) url.openConnection();
            // The read timeout is 10 s and the connect timeout is 15 s.
            connect.setReadTimeout(10000);
            connect.setConnectTimeout(15000);
            connect.setRequestMethod("GET");
            connect.setDoInput(true);

            // The callbacks bracket the connect. A failure is reported through networkError and
            // then rethrown, so it reaches the outer catch and the task yields null.
            InstrumentationCallbacks.requestAboutToBeSent(connect);
            try {
                connect.connect();
                InstrumentationCallbacks.requestSent(connect);
            } catch (IOException getWriterException) {
                InstrumentationCallbacks.networkError(connect, getWriterException);
                throw getWriterException;
            }

            StringBuilder response = new StringBuilder();
            try {
                // The body is read through the instrumented stream, and its lines are joined
                // without separators, which does not affect JSON parsing.
                InputStreamReader in = new InputStreamReader(InstrumentationCallbacks.getInputStream(connect));
                BufferedReader br = new BufferedReader(in);
                String responseLine;
                while ((responseLine = br.readLine()) != null) {
                    response.append(responseLine);
                }
                br.close();
                in.close();
            } finally {
                // Runs even when reading throws, so the connection is always released.
                connect.disconnect();
            }

            // An empty or non-JSON body throws here, and responseJson stays null.
            responseJson = new JSONObject(response.toString());
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 2);
        }

        return responseJson;
    }

    @Override
    public void onPostExecute(JSONObject responseJson) {
        super.onPostExecute(responseJson);
        try {
            // Any value other than exactly "success", or a missing key, is passed over silently.
            if (responseJson != null && responseJson.has("response")) {
                String response = responseJson.getString("response");
                if (response != null && !response.isEmpty() && response.equals("success")) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Error successfully logged to server.", 2);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Error2 = " + e, 2);
        }
    }
}
