/*
 * Turns each connectivity broadcast into a NetworkStatusEvent on the default EventBus. The online
 * state is read fresh from ConnectivityManager at that moment.
 */
package com.belbevel.android.payment.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belbevel.android.payment.event.NetworkStatusEvent;

import de.greenrobot.event.EventBus;

/**
 * Posts a NetworkStatusEvent on each connectivity change.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetworkStatusEvent(isOnline(context)));
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline. A network that exists but is
        // still connecting also counts as offline.
        return info != null && info.isConnected();
    }
}
