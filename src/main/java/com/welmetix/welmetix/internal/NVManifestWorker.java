/*
 * Reads the SDK settings from the app's manifest meta-data once, at construction, and exposes them
 * through getters. The setters are private, so the values are fixed for each instance. If the
 * package lookup fails, the field defaults stay: bid 0, no encoded bid, logs disabled ("yes") and
 * file writing off ("no").
 */
package com.welmetix.welmetix.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class NVManifestWorker {
    public final String TAG = "NV-MW";
    private int nvBid = 0;
    private String nvBidE = null;
    private String nvDisableLog = "yes";
    private String nvWriteLogFile = "no";

    public NVManifestWorker(Context context) {
        try {
            //get context package manager to return ApplicationInfo
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data gives an empty Bundle, so each key below reads as
            // absent: bid 0 and null strings.
            Bundle metaData = applicationInfo.metaData != null ? applicationInfo.metaData : new Bundle();

            setNvBid(metaData.getInt("welmetix_bid"));
            setNvBidE(metaData.getString("welmetix_bid_e"));

            // Any non-empty value disables logging, whatever its text. Only an absent or empty
            // entry yields "no", which NVLogger requires before printing printMode 0 messages.
            String logMode = metaData.getString("welmetix_disable_log");
            if (logMode != null && !logMode.isEmpty())
                setNvDisableLog("yes");
            else
                setNvDisableLog("no");

            String nvWriteLogMode = metaData.getString("welmetix_write_debug_mode_log_file");
            // Only the exact text "yes" turns file writing on. Anything else, including "YES",
            // stores "no", so after a successful lookup the getter returns "yes" or "no", never
            // null.
            if (nvWriteLogMode != null && !nvWriteLogMode.isEmpty() && nvWriteLogMode.equals("yes")) {
                setNvWriteLogFile(nvWriteLogMode);
            } else {
                setNvWriteLogFile("no");
            }
        } catch (PackageManager.NameNotFoundException error) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-MW", "Error1 = " + error, 0);
        }
    }

    public int getNvBid() {
        return nvBid;
    }

    private void setNvBid(int nvBid) {
        this.nvBid = nvBid;
    }

    public String getNvBidE() {
        return this.nvBidE;
    }

    private void setNvBidE(String nvBidE) {
        this.nvBidE = nvBidE;

    }

    public String getNvDisableLog() {
        return this.nvDisableLog;
    }

    private void setNvDisableLog(String nvDisdefaableLog) {
        this.nvDisableLog = nvDisdefaableLog;
    }

    public String getNvWriteLogFile() {
        return this.nvWriteLogFile;
    }

    private void setNvWriteLogFile(String nvWriteLogFile) {
        this.nvWriteLogFile = nvWriteLogFile;
    }
}
