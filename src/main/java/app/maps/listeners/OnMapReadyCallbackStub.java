/*
 * Unpacks incoming IOnMapReadyCallback transactions into onMapReady calls. The map binder is
 * turned into a GoogleMapDelegate before the call is made, following the usual Binder pattern of
 * local object first and proxy second.
 */
package app.maps.listeners;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnMapReadyCallbackStub extends com.google.android.gms.internal.maps.o_2 implements OnMapReadyCallback {

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 is the only transaction handled, and anything else returns false.
        if (code != 1) {
            return false;
        }
        GoogleMapDelegate googleMapDelegate;
        IBinder asBinder = data.readStrongBinder();
        // A null binder is passed through as a null delegate, so onMapReady implementations must
        // accept null.
        if (asBinder == null) {
            googleMapDelegate = null;
        } else {
            // When the binder lives in this process, queryLocalInterface returns the object itself
            // and calls skip the proxy. A remote binder, or a local one of another type, fails the
            // instanceof check and is wrapped in GoogleMapDelegateProxy.
            IInterface queryLocalInterface = asBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate) {
                googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
            } else {
                googleMapDelegate = new GoogleMapDelegateProxy(asBinder);
            }
        }
        com.google.android.gms.internal.maps.p_2.c(data);
        onMapReady(googleMapDelegate);
        reply.writeNoException();
        return true;
    }
}
