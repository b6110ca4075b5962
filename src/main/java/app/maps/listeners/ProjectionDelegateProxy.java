/*
 * Client-side ProjectionDelegate that converts each call into a Binder transaction under the
 * IProjectionDelegate descriptor. Each method starts with the parcel from T, passes a code and
 * that parcel to M, reads the result with the model class's CREATOR, and then recycles the reply
 * parcel.
 */
package app.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import wrapper.ObjectWrapper;

public final class ProjectionDelegateProxy extends com.google.android.gms.internal.maps.a_2 implements ProjectionDelegate {
    /**
     * The constructor is package-private, so instances come only from code in app.maps.listeners.
     */
    ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final LatLng fromScreenLocation(ObjectWrapper objectWrapper) {
        Parcel obtainAndWriteInterfaceToken = T();
        com.google.android.gms.internal.maps.p_2.g(obtainAndWriteInterfaceToken, objectWrapper);
        // Transaction code 1 converts a screen location to a LatLng. The wrapped point is written
        // into the parcel before it is sent.
        Parcel transactAndReadException = M(1, obtainAndWriteInterfaceToken);
        LatLng latLng = (LatLng) com.google.android.gms.internal.maps.p_2.a(transactAndReadException, LatLng.CREATOR);
        // The reply is recycled only after the LatLng has been read from it, because a recycled
        // parcel must not be read again.
        transactAndReadException.recycle();
        return latLng;
    }

    @Override
    public final VisibleRegion getVisibleRegion() {
        // Transaction code 3 carries no arguments beyond the parcel T returns.
        Parcel transactAndReadException = M(3, T());
        VisibleRegion visibleRegion = (VisibleRegion) com.google.android.gms.internal.maps.p_2.a(transactAndReadException, VisibleRegion.CREATOR);
        transactAndReadException.recycle();
        return visibleRegion;
    }
}
