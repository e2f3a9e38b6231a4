/*
 * Subclasses inherit a lifecycle pairing. onStart subscribes the activity to the default EventBus
 * and registers a connectivity receiver, and onStop undoes both in reverse order. The receiver
 * posts a NetworkStatusEvent, which EventBus delivers to onEvent here.
 */
package com.belbevel.android.payment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belbevel.android.payment.event.NetworkStatusEvent;
import com.belbevel.android.payment.network.NetworkStateReceiver;

import de.greenrobot.event.EventBus;

/**
 * Base of the SDK's screens: receives the SDK's events while visible and tells the user when the
 * network is lost.
 */
public abstract class EventedBaseActivity extends AppCompatActivity {

    /**
     * There is one receiver per activity instance, so registering and unregistering always act on
     * the same object.
     */
    private final NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver();

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        unregisterReceiver(networkStateReceiver);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEvent(NetworkStatusEvent event) {
        if (!event.isOnline()) {
            // The message is looked up by resource name in the host app's package at run time.
            // Online events show nothing.
            Toast.makeText(this, getResources().getIdentifier("belbevel_no_network", "string", getPackageName()), Toast.LENGTH_LONG).show();
        }
    }
}
