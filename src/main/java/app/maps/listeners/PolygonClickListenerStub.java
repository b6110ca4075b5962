/*
 * Receives polygon click transactions over binder and hands the delegate built from the parcel's
 * strong binder to the abstract onPolygonClick.
 */
package app.maps.listeners;

import android.os.Parcel;

public abstract class PolygonClickListenerStub extends com.google.android.gms.internal.maps.o_2 implements PolygonClickListener {
    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    // Dispatches an incoming binder transaction by its code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            com.google.android.gms.internal.maps.e_2 polygonDelegate = com.google.android.gms.internal.maps.d_2.M(data.readStrongBinder());
            com.google.android.gms.internal.maps.p_2.c(data);
            onPolygonClick(polygonDelegate);
            // Reached only when onPolygonClick returns normally.
            reply.writeNoException();
            return true;
        }
        // Unrecognised codes return false and leave the reply untouched.
        return false;
    }
}
