/*
 * Receives point-of-interest click transactions over binder, rebuilds the PointOfInterest from the
 * parcel with its CREATOR and passes it to the abstract onPoiClick.
 */
package app.maps.listeners;

import android.os.Parcel;

import com.google.android.gms.maps.model.PointOfInterest;

public abstract class PoiClickListenerStub extends com.google.android.gms.internal.maps.o_2 implements PoiClickListener {
    public PoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    // Dispatches an incoming binder transaction by its code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            PointOfInterest poi = (PointOfInterest) com.google.android.gms.internal.maps.p_2.a(data, PointOfInterest.CREATOR);
            com.google.android.gms.internal.maps.p_2.c(data);
            onPoiClick(poi);
            // Reached only when onPoiClick returns normally.
            reply.writeNoException();
            return true;
        }
        // Codes other than 1 are left unhandled.
        return false;
    }
}
