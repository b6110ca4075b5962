/*
 * Receives indoor-map transactions over binder and turns each into a call on the abstract listener
 * method a subclass implements.
 */
package app.maps.listeners;

import android.os.Parcel;

public abstract class IndoorStateChangeListenerStub extends com.google.android.gms.internal.maps.o_2 implements IndoorStateChangeListener {
    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    // Dispatches an incoming binder transaction by its code.
    @Override
    protected final boolean zza(int i, Parcel data, Parcel reply, int flags) {
        if (i == 1) {
            onIndoorBuildingFocused();
        } else if (i != 2) {
            // Unknown codes return false without writing a reply.
            return false;
        } else {
            com.google.android.gms.internal.maps.e0_2 building = com.google.android.gms.internal.maps.d0_2.M(data.readStrongBinder());
            com.google.android.gms.internal.maps.p_2.c(data);
            onIndoorLevelActivated(building);
        }
        // Reached for both handled codes, and only after the callback returns normally.
        reply.writeNoException();
        return true;
    }
}
