package com.welmetix.welmetix.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the GIF push: id 113 (image tapped) toggles the animation, id 110 (notification
 * dismissed) stops it.
 */
public class PushDismissListener extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("id", 0) == 113) {
            GifPN.getInstance(this).playPauseFunction();
        } else {
            GifPN.playNotificationCheck = false;
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
