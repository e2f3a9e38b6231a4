/*
 * Sends one GET request to the URL passed as the task's first argument and hands the whole
 * response body to onPostExecute, which only logs it. Instrumentation callbacks are notified
 * before connecting, after sending, and on a network error.
 */
package com.welmetix.welmetix.api;

import android.os.AsyncTask;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.internal.NVLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SubmitRatingData extends AsyncTask<String, Void, String>{

    private final String TAG = "NV-SRD";

    @Override
    public String doInBackground(String... params) {

        URL url;
        InputStreamReader inputStreamReader;
        String response = null;
        HttpURLConnection connection;

                try {

                    // Only params[0] is used; with no arguments the out-of-range access is caught
                    // below and null is returned.
                    url = new URL(params[0]);

                    connection = (HttpURLConnection) url.openConnection();

                    // Waits up to 15 s to connect and 10 s for each read.
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(15000);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    InstrumentationCallbacks.requestAboutToBeSent(connection);
                    try {
                        connection.connect();
                        InstrumentationCallbacks.requestSent(connection);
                    } catch (IOException e) {
                        InstrumentationCallbacks.networkError(connection, e);
                        // Rethrown after reporting, so the outer catch logs it and the task
                        // returns null.
                        throw e;
                    }

                    inputStreamReader = new InputStreamReader(InstrumentationCallbacks.getInputStream(connection));

                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    StringBuilder builder = new StringBuilder();

                    try {
                        String line;
                        // readLine strips line terminators, so a multi-line body comes back joined
                        // without newlines.
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                    } finally {
                        // The nested finally makes sure disconnect runs even if closing a stream
                        // throws.
                        try {
                            reader.close();
                            inputStreamReader.close();
                        } finally {
                            connection.disconnect();
                        }
                    }

                    response = builder.toString();


                } catch (Exception e) {

                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                }
        // Null whenever any step above failed.
        return response;
    }

    @Override
    public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {

                // Runs on the main thread after doInBackground; a null result is logged as "null".
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rating-Response = " + result, 2);

            } catch (Exception e) {

                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
            }
        }
}
