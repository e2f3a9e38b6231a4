/*
 * Logs a fixed SDK version string at INFO level whenever init is called.
 */
package com.welmetix.welmetix;

import com.welmetix.welmetix.internal.NVLogger;

public class NVVersionDeclaration {

    public static void init() {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, "NV-VD", "!SDK-VERSION! :: welmetix: v5.3.8.2", 1);
    }

}
