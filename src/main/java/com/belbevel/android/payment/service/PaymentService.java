/*
 * Serializes the payload with Gson, posts it synchronously with OkHttp to Constant.PAYMENT_URL,
 * and parses the body back into ResponsePayload. PaymentServiceManager calls send from its worker
 * thread.
 */
package com.belbevel.android.payment.service;

import com.belbevel.android.payment.model.request.RequestPayload;
import com.belbevel.android.payment.model.response.ResponsePayload;
import com.belbevel.android.payment.util.Constant;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request payload to the payment gateway as JSON and reads its answer. Blocks: call it
 * off the main thread.
 */
public class PaymentService {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public ResponsePayload send(RequestPayload payload) throws IOException {
        Request request = new Request.Builder().url(Constant.PAYMENT_URL)
                .post(RequestBody.create(gson.toJson(payload), JSON)).build();
        // Try-with-resources closes the response and releases its connection on every path,
        // including the throw below.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException such as "HTTP 500 Internal Server
                // Error". Malformed JSON instead surfaces as a Gson runtime exception.
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return gson.fromJson(response.body().string(), ResponsePayload.class);
        }
    }
}
