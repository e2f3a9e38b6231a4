package com.welmetix.welmetix.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welmetix.welmetix.WelmeTixApi;
import com.welmetix.welmetix.internal.NVLogger;

/** @exclude
 *  This class is responsible for Sending Default Install, Update & App Launch Events
 */
public class NVSystemEvents {

    public Context context;
    public final String TAG = "NV-SE";


    /**
     * Default constructor for this class </br>
     * @param context - pass the context</br>
     */
    public NVSystemEvents(Context context) {
        this.context = context;
    }

    /**
     * Method that fires the AppLaunch event
     *
     * <p>The event is posted on the main thread after a delay of 2 seconds.</p>
     */
    public void appLaunchEvent() {
        // Sleeps 2 seconds on a worker thread, then posts the call to the main looper so it runs
        // on the main thread. An interrupted sleep is logged and the event still fires, only
        // earlier.
        Thread appLaunchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = "+ex, 0);
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        WelmeTixApi.getInstance(context).event("app_launch",null,"10","2");
                    }
                });
            }
        });
        appLaunchThread.start();
    }

    /**
     * Method that fires the Install event with scope "1"
     */
    public void installEvent(){
        try {
            // Exceptions from getInstance or event are logged, not rethrown.
            WelmeTixApi.getInstance(context).event("install", null, null, "1");
        } catch (Exception ex) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = "+ex, 0);
        }
    }

    /**
     * Method that fires the Update event with scope "1"
     */
    public void updateEvent() {
        try {
            WelmeTixApi.getInstance(context).event("update", null, null, "1");
        } catch (Exception ex) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = "+ex, 0);
        }
    }



}
