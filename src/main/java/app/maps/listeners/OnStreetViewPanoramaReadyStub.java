/*
 * Unpacks incoming IOnStreetViewPanoramaReadyCallback transactions into onStreetViewPanoramaReady
 * calls. The panorama binder is resolved to a StreetViewPanoramaDelegate in the same way
 * OnMapReadyCallbackStub resolves the map.
 */
package app.maps.listeners;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnStreetViewPanoramaReadyStub
        extends com.google.android.gms.internal.maps.o_2
        implements OnStreetViewPanoramaReadyCallback {

    public OnStreetViewPanoramaReadyStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled. Other codes return false without touching the
        // parcels.
        if (code != 1) {
            return false;
        }
        StreetViewPanoramaDelegate streetViewPanoramaDelegate;
        IBinder asBinder = data.readStrongBinder();
        // A null binder gives a null delegate, so implementations of the callback must handle
        // null.
        if (asBinder == null) {
            streetViewPanoramaDelegate = null;
        } else {
            // A binder from this process is returned as the local object by queryLocalInterface.
            // Otherwise the instanceof check fails and a StreetViewPanoramaDelegateProxy wraps the
            // binder.
            IInterface queryLocalInterface = asBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                streetViewPanoramaDelegate = (StreetViewPanoramaDelegate) queryLocalInterface;
            } else {
                streetViewPanoramaDelegate = new StreetViewPanoramaDelegateProxy(asBinder);
            }
        }
        com.google.android.gms.internal.maps.p_2.c(data);
        onStreetViewPanoramaReady(streetViewPanoramaDelegate);
        reply.writeNoException();
        return true;
    }
}
