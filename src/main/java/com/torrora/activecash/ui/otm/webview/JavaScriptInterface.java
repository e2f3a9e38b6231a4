/*
 * Moves a blob download from the page into the public Downloads folder. getBase64StringFromBlobUrl
 * builds a javascript: URL; once the WebView loads it, the page fetches the blob and passes it,
 * read as a data URL, back to getBase64FromBlobData. That method decodes the data and writes the
 * file. The script calls the object named Android, so the WebView must register this instance
 * under exactly that name.
 */
package com.torrora.activecash.ui.otm.webview;

import android.app.Activity;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves files the PWA offers for download (blob URLs) into Downloads. Pages reach it as "Android".
 */
public class JavaScriptInterface {
    private final Activity activity;

    public JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * Script that reads the URL's content in the page and hands it back as a data URL.
     */
    public static String getBase64StringFromBlobUrl(String url, String fileName, String mimeType) {
        // The arguments are pasted into the script between single quotes. Only a 200 response
        // reaches the native call; any other status ends silently.
        return "javascript: var xhr = new XMLHttpRequest();"
                + "xhr.open('GET', '" + url + "', true);"
                + "xhr.responseType = 'blob';"
                + "xhr.onload = function(e) { if (this.status == 200) {"
                + " var reader = new FileReader(); reader.readAsDataURL(this.response);"
                + " reader.onloadend = function() { Android.getBase64FromBlobData(reader.result, '"
                + fileName + "', '" + mimeType + "'); }; } };"
                + "xhr.send();";
    }

    @JavascriptInterface
    public void getBase64FromBlobData(String dataUrl, String fileName, String extension) throws IOException {
        // Everything after the first comma is the Base64 payload. For
        // "data:text/plain;base64,SGk=" that is "SGk=", which decodes to two bytes.
        byte[] content = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
        // The millisecond stamp keeps repeated saves under one name apart. For example, "report"
        // and "pdf" at time 1000 give "report_1000.pdf".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName + "_" + System.currentTimeMillis() + "." + extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // Methods called from page script run off the UI thread, so the toast is posted to the UI
        // thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show());
    }
}
