/*
 * Receives info-window click transactions over binder and passes the delegate read from the parcel
 * to the abstract onInfoWindowClick.
 */
package app.maps.listeners;

import android.os.Parcel;

public abstract class InfoWindowClickListenerStub extends com.google.android.gms.internal.maps.o_2 implements InfoWindowClickListener {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    // Dispatches an incoming binder transaction by its code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            com.google.android.gms.internal.maps.b_2 infoWindowDelegate = com.google.android.gms.internal.maps.j0_2.M(data.readStrongBinder());
            com.google.android.gms.internal.maps.p_2.c(data);
            onInfoWindowClick(infoWindowDelegate);
            // Runs only if onInfoWindowClick returns without throwing.
            reply.writeNoException();
            return true;
        }
        // Any code other than 1 is reported as unhandled, with no reply written.
        return false;
    }
}
