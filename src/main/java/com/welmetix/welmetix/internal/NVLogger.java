/*
 * Routes SDK log messages to logcat, and optionally to a server endpoint and to a daily text file
 * on external storage. Every nv_log overload picks a context and hands off to
 * startConfiguringLogs. That method rebuilds the shared static NVManifestWorker from the app's
 * manifest, then uses the package name, printMode and the debuggable flag to decide whether
 * LogLevel.log prints. LogLevel.log writes to logcat and, when a payload is given and server
 * logging is enabled in preferences, passes it to sendToServer, which stamps brand, tag and
 * message and sends it asynchronously. Once file logging is switched on it stays on, and each
 * printed line is appended by a background thread through the synchronized writeNvLogFile.
 */
package com.welmetix.welmetix.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.api.SendLogsToServer;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class NVLogger {
    /**
     * Manifest settings read by log(), sendToServer and the writer thread. It is replaced on each
     * call that has a context, so a call without one reuses the last worker built, or sees null if
     * none was built yet.
     */
    private static NVManifestWorker mw;
    /**
     * Set to true when a printed message comes from a setup that allows file logging and the
     * manifest asks for it. Nothing in this class sets it back to false, so every later printed
     * message is also written until the process ends.
     */
    private static boolean IS_WRITE_LOG_FILE = false;

    /**
     * Uses WelmeTixApiCore.context2 as the context. If that is null, only logcat output is
     * possible.
     */
    public static void nv_log(
            LogLevel level,
            String TAG,
            String nvMessage,
            int printMode
    ) {
        startConfiguringLogs(
                (WelmeTixApiCore.context2 != null) ? WelmeTixApiCore.context2 : null,
                level,
                TAG,
                nvMessage,
                printMode,
                null
        );
    }

    /**
     * Like the four-argument form, but a non-null jsonObject is offered to LogLevel.log for server
     * forwarding.
     */
    public static void nv_log(
            LogLevel level,
            String TAG,
            String nvMessage,
            int printMode,
            JSONObject jsonObject
    ) {
        startConfiguringLogs(
                (WelmeTixApiCore.context2 != null) ? WelmeTixApiCore.context2 : null,
                level,
                TAG,
                nvMessage,
                printMode,
                jsonObject
        );
    }

    /**
     * A non-null context passed here wins over WelmeTixApiCore.context2.
     */
    public static void nv_log(
            Context context,
            LogLevel level,
            String _TAG,
            String nvMessage,
            int printMode
    ) {
        startConfiguringLogs(
                (context != null) ? context : WelmeTixApiCore.context2,
                level,
                _TAG,
                nvMessage,
                printMode,
                null
        );
    }

    /**
     * Context-first form with a payload. If both the given context and WelmeTixApiCore.context2
     * are null, only logcat output happens, because log() then cannot read the preferences that
     * allow forwarding.
     */
    public static void nv_log(
            Context context,
            LogLevel level,
            String _TAG,
            String nvMessage,
            int printMode,
            JSONObject payload
    ) {
        startConfiguringLogs(
                (context != null) ? context : WelmeTixApiCore.context2,
                level,
                _TAG,
                nvMessage,
                printMode,
                payload
        );
    }

    /**
     * Every level logs under the tag "WelmeTix" with the caller's tag in braces, for example
     * "{NV-L} Error3 = ...".
     */
    public enum LogLevel {
        ERROR,
        INFO,
        VERBOSE,
        DEBUG,
        WARN,
        WTF;

        /**
         * Prints first, then decides on forwarding. The payload must be non-null, the manifest
         * must not disable logs (a null mw counts as allowed), and the stored "IsStopServerLogs"
         * value must exist and equal "1".
         */
        private void log(Context context, String TAG, String NV_MESSAGE, JSONObject payload) {
            switch (this) {
                case INFO:
                    Log.i("WelmeTix", "{" + TAG + "} " + NV_MESSAGE);
                    break;
                case ERROR:
                    Log.e("WelmeTix", "{" + TAG + "} " + NV_MESSAGE);
                    break;
                case WARN:
                    Log.w("WelmeTix", "{" + TAG + "} " + NV_MESSAGE);
                    break;
                case WTF:
                    Log.wtf("WelmeTix", "{" + TAG + "} " + NV_MESSAGE);
                    break;
                case DEBUG:
                    Log.d("WelmeTix", "{" + TAG + "} " + NV_MESSAGE);
                    break;
                case VERBOSE:
                    Log.v("WelmeTix", "{" + TAG + "} " + NV_MESSAGE);
                    break;
                default:
                    break;
            }
            if (null != payload) {
                NVManifestWorker m = NVLogger.mw;
                if (null == m || !"yes".equals(m.getNvDisableLog())) {
                    if (null == context)
                        context = WelmeTixApiCore.context2;
                    SharedPreferences sp = null;
                    if (null != context)
                        sp = context.getSharedPreferences("WelmeTix", Context.MODE_PRIVATE);
                    boolean isSendToServer = false;
                    // An absent key means no forwarding, so the "1" default passed to getString
                    // below never decides the outcome.
                    if (null != sp && sp.contains("IsStopServerLogs")) {
                        String isStopServerlogs = sp.getString("IsStopServerLogs", "1");

                        if (isStopServerlogs != null && isStopServerlogs.equals("1")) {
                            isSendToServer = true;
                        }
                    }
                    if (isSendToServer)
                        sendToServer(payload, TAG, NV_MESSAGE, context);
                }
            }
        }
    }

    /**
     * Adds BrandID, Tag and Message to payload and sends it on the shared thread pool.
     */
    private static void sendToServer(
            JSONObject payload,
            String Tag,
            String Message,
            Context context
    ) {
        try {
            // The brand id comes from the manifest's welmetix_bid first, then the stored "bid"
            // preference, and otherwise stays 0. For example, a manifest bid of 0 and a stored bid
            // of 17 sends BrandID 17.
            int BrandId = 0;

            if (null != NVLogger.mw) {
                BrandId = NVLogger.mw.getNvBid();
            }

            //If found BrandId is empty then accept default BrandId from shared preference
            if (null != context && BrandId == 0) {
                SharedPreferences sp = context.getSharedPreferences("WelmeTix", Context.MODE_PRIVATE);
                BrandId = sp.getInt("bid", 0);
            }

            // payload is changed in place, so any keys with these names in the caller's object are
            // overwritten.
            payload.put("BrandID", BrandId);
            payload.put("Tag", Tag);
            payload.put("Message", Message);

            // Runs on the shared AsyncTask pool, so this method returns before the upload happens
            // and never sees its outcome.
            new SendLogsToServer(context, payload).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Logged without a payload, so a failure here cannot trigger another send.
            nv_log(LogLevel.ERROR, "NV-L", "Error3 = " + e, 0);
        }
    }

    /**
     * For packages starting with "com.tnpnv_", messages are always printed. For other packages, printMode
     * 1 always prints. printMode 0 prints only when the manifest allows logs and the app is debuggable.
     * Any other printMode prints nothing.
     */
    private static void startConfiguringLogs(
            final Context context,
            LogLevel level,
            final String TAG,
            final String NV_MESSAGE,
            int printMode,
            JSONObject payload
    ) {
        if (null != context) {
            // Rebuilt on every call so the manifest values used below, in log() and in the writer
            // thread match the context just given.
            NVLogger.mw = new NVManifestWorker(context);
            boolean isPrinted = false;

            try {
                NVUtils nvUtils = new NVUtils(context);
                // Packages with this prefix skip the printMode and debuggable checks. This is one
                // of the two places that can turn file writing on.
                if (nvUtils.getAppPackageName().startsWith("com.tnpnv_")) {
                    level.log(context, TAG, NV_MESSAGE, payload);
                    isPrinted = true;
                    if (mw.getNvWriteLogFile().equals("yes"))
                        IS_WRITE_LOG_FILE = true;

                } else {
                    if (printMode == 1) {
                        level.log(context, TAG, NV_MESSAGE, payload);
                        isPrinted = true;
                    } else if (printMode == 0) {
                        if (mw.getNvDisableLog() != null && mw.getNvDisableLog().equals("no")) {
                            ApplicationInfo ai = context.getApplicationInfo();
                            // FLAG_DEBUGGABLE is set for debuggable builds, so release builds
                            // print nothing when printMode is 0.
                            boolean result = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                            if (result) {
                                level.log(context, TAG, NV_MESSAGE, payload);
                                isPrinted = true;
                                if (mw.getNvWriteLogFile().equals("yes"))
                                    IS_WRITE_LOG_FILE = true;
                            }
                        } else {
                            // The manifest disabled logs or gave no usable setting, so a fixed
                            // notice replaces the message. The payload still reaches log(), which
                            // skips forwarding when the disable setting is "yes".
                            level.log(context, TAG, "Logs are disabled from Manifest File.", payload);
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure above, such as reading the package name, still prints the message.
                // Setting isPrinted lets a file write follow if file logging was enabled earlier.
                level.log(context, TAG, NV_MESSAGE, payload);
                isPrinted = true;
            }

            // Both flags are needed, so printMode 0 messages suppressed in release builds are
            // never written to the file even after file logging was enabled.
            if (IS_WRITE_LOG_FILE && isPrinted) {
                // Only a result of 0 from the permission check starts a writer; any other result
                // skips the file without notice.
                int resultStoragePermission = NVConfig.NVPermissionChecker.checkStoragePermission(context);
                if (resultStoragePermission == 0) {
                    // Write the log line to the external log file off the calling thread
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // mw is read when the thread runs, so the bid, and with it the folder,
                            // comes from whichever worker is current at that moment.
                            writeNvLogFile(context, TAG, NV_MESSAGE, mw.getNvBid());
                        }
                    });
                    thread.start();
                }

            }
        } else {
            // With no context, log() still tries WelmeTixApiCore.context2 for server
            // forwarding.
            level.log(null, TAG, NV_MESSAGE, payload);
        }
    }

    /**
     * Synchronized so writer threads started by concurrent log calls append one at a time. The
     * path is external storage/Android/data/<package>/nv_logs_<bid>/nv_<yyyy-MM-dd>.txt, so each
     * day starts a new file and each bid gets its own folder; for bid 42 the folder is nv_logs_42.
     */
    @SuppressLint("SimpleDateFormat")
    private static synchronized void writeNvLogFile(Context context, String tag, String log, int nvBid) {
        try {
            // One Calendar snapshot feeds both formats so the file-name date and the line
            // timestamp agree.
            Calendar w = Calendar.getInstance();
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(w.getTime());
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(w.getTime());

            final String BASE_PATH = Environment.getExternalStorageDirectory().toString();

            //If package have permission then check storage directory. if not directory then create that
            File mediaDirectory = new File(BASE_PATH, "/Android/data/" + context.getPackageName());
            if (!mediaDirectory.exists()) {
                //if not exists then create this directory
                mediaDirectory.mkdir();
            }
            // Checked again because mkdir can fail; if the folder still does not exist, nothing is
            // written.
            if (mediaDirectory.exists()) {
                String DIR_NAME = "nv_logs_" + nvBid;

                File nvDirectory = new File(mediaDirectory, DIR_NAME);
                if (!nvDirectory.exists())
                    nvDirectory.mkdir();

                String FILE_NAME = "nv_" + date + ".txt";
                File nvLocationLogsFile = new File(nvDirectory + "/" + FILE_NAME);

                if (nvLocationLogsFile.exists()) {
                    //if directory and file exist then write at already available location
                    if (nvLocationLogsFile.exists()) {
                        try {
                            // Appended entries start with a newline while the first entry of a new
                            // file does not, so each entry sits on its own line with no leading
                            // blank line.
                            String data = "\n" + "[" + dateTime + "]" + "  " + tag + "  " + ":" + "  " + log;
                            //writing logs in .txt file
                            BufferedWriter buf = new BufferedWriter(new FileWriter(nvLocationLogsFile, true));
                            try {
                                buf.write(data);
                                buf.flush();
                            } finally {
                                buf.close();
                            }
                        } catch (Exception e) {
                            LogLevel.ERROR.log(context, "NV-L", "Unable to read the nv_logsDebug.txt file.", null);
                        }
                    }
                } else {
                    try {
                        //if file does not exist then create file and write data into the file
                        nvLocationLogsFile.createNewFile();
                        BufferedWriter buf = new BufferedWriter(new FileWriter(nvLocationLogsFile, true));
                        try {
                            buf.write("[" + dateTime + "]" + "  " + tag + "  " + ":" + "  " + log);
                        } finally {
                            buf.close();
                        }
                    } catch (IOException err) {
                        LogLevel.ERROR.log(context, "NV-L", "Error1 = " + err, null);
                    }
                }
            }
        } catch (Exception err) {
            // Errors go straight to logcat, so a failed write does not start another writer
            // thread.
            LogLevel.ERROR.log(context, "NV-L", "Error2 = " + err, null);
        }
    }
}
