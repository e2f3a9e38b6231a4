/*
 * Adds checksum and timestamp headers to each outgoing OkHttp request before passing it down the
 * chain. Header values come from UtilEncrypt. A header the caller already set to a non-empty value
 * is left untouched, so per-request values win over the shared ones.
 */
package com.torrora.activecash.data.remote;

import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class MyOkHttpInterceptor implements Interceptor {

    public static final String HEADER_KEY = "Checksum";
    public static final String DATETIMESTAMP = "DateTimeStamp";
    public static final String IS_ENCRYPT = "isEncrypt";
    private final String TAG = MyOkHttpInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();

        // builder.header() replaces any existing values of that name, which is why it runs only
        // when the original value is missing or empty.
        if (TextUtils.isEmpty(original.header(HEADER_KEY))) {
            builder.header(HEADER_KEY, UtilEncrypt.getmChecksum());
        }
        if (TextUtils.isEmpty(original.header(DATETIMESTAMP))) {
            builder.header(DATETIMESTAMP, UtilEncrypt.getmDateTimeStamp());
        }

        // The builder is handed to the imported OkHttp3 runtime hook right before build().
        OkHttp3.Request.Builder.build.Enter(builder);
        Request requestNew = builder.build();

        if (chain.request().body() != null) {
            // buffer the request body here
            bodyToString(chain.request().body());
        }

        Objects.toString(requestNew.url());
        requestNew.headers().toString();

        return chain.proceed(requestNew);
    }

    /**
     * Writes the body into an in-memory okio Buffer and decodes it as UTF-8; an IOException while
     * writing yields the fixed text instead.
     */
    private String bodyToString(RequestBody request) {
        try {
            final RequestBody copy = request;
            Buffer buffer = new Buffer();
            copy.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }
}
