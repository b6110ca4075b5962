/*
 * Turns connectivity broadcasts into listener callbacks. On each broadcast it asks the
 * ConnectivityManager for the active network. It calls onConnected when that network exists and is
 * connected, and onDisconnected otherwise, so every broadcast yields one callback.
 */
package com.linecorp.trackingservice.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tracking2.Logger;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "TrackingService." + NetworkChangeReceiver.class.getSimpleName();

    public interface ConnectivityListener {
        void onDisconnected();
        void onConnected();
    }

    private final ConnectivityListener observer;

    /**
     * Null is rejected here so onReceive can call the listener without checking.
     */
    public NetworkChangeReceiver(ConnectivityListener observer) {
        if (observer == null) {
            throw new NullPointerException("observer");
        }
        this.observer = observer;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // Having no active network counts as disconnected.
        if (networkInfo != null && networkInfo.isConnected()) {
            Logger.debug(TAG, "onConnect : " + networkInfo.getTypeName());
            observer.onConnected();
        }
        else {
            observer.onDisconnected();
        }
    }
}
