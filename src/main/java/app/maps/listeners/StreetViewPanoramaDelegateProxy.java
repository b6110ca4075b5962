/*
 * Client-side proxy that forwards every StreetViewPanoramaDelegate call over a binder. Each setter
 * writes its arguments into the parcel from T() in parameter order and hands it to Y with its own
 * code. getLocation is the exception: it uses M and reads a StreetViewPanoramaLocation back from
 * the returned parcel. Booleans are written with p_2.d, parcelable values with p_2.e and listeners
 * with p_2.g. The class has no fields of its own, so the calls do not depend on the order they are
 * made in.
 */
package app.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewPanoramaDelegateProxy extends a_2 implements StreetViewPanoramaDelegate {

    /**
     * Package-private, so only code in this package can wrap a binder in this proxy.
     */
    StreetViewPanoramaDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final void setPositionWithRadius(LatLng position, int radius) throws RemoteException {
        Parcel parcel = T();
        p_2.e(parcel, position);
        // The radius must follow the position, because the receiving side reads parcel fields in
        // the order they were written.
        parcel.writeInt(radius);
        Y(13, parcel);
    }

    @Override
    public final void setUserNavigationEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(3, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener listener) throws RemoteException {
        Parcel parcel = T();
        p_2.g(parcel, listener);
        Y(17, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickListener listener) throws RemoteException {
        Parcel parcel = T();
        p_2.g(parcel, listener);
        Y(20, parcel);
    }

    @Override
    public final StreetViewPanoramaLocation getLocation() {
        // getLocation sends a parcel with no arguments through M and, unlike the setters, reads a
        // result back. The reply is recycled only after the location has been read from it.
        Parcel parcel = M(14, T());
        StreetViewPanoramaLocation location = (StreetViewPanoramaLocation) p_2.a(parcel, StreetViewPanoramaLocation.CREATOR);
        parcel.recycle();
        return location;
    }

    @Override
    public final void setPanningGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(1, parcel);
    }

    @Override
    public final void setPositionWithSource(LatLng position, int radius, StreetViewSource source) throws RemoteException {
        Parcel parcel = T();
        p_2.e(parcel, position);
        // The order here is position, then radius, then source, so the first two fields match
        // setPositionWithRadius.
        parcel.writeInt(radius);
        p_2.e(parcel, source);
        Y(22, parcel);
    }

    @Override
    public final void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException {
        Parcel parcel = T();
        p_2.e(parcel, camera);
        // The duration is a long written after the camera, so the reader must take the camera
        // first.
        parcel.writeLong(duration);
        Y(9, parcel);
    }

    @Override
    public final void setPosition(LatLng position) throws RemoteException {
        Parcel parcel = T();
        p_2.e(parcel, position);
        Y(12, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaChangeListener(VisibleOn listener) throws RemoteException {
        Parcel parcel = T();
        p_2.g(parcel, listener);
        Y(16, parcel);
    }

    @Override
    public final void setPanoramaId(String panoramaId) throws RemoteException {
        Parcel parcel = T();
        // The panorama ID goes in as a plain string rather than through p_2.
        parcel.writeString(panoramaId);
        Y(11, parcel);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(2, parcel);
    }

    @Override
    public final void setStreetNamesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(4, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener listener) throws RemoteException {
        Parcel parcel = T();
        p_2.g(parcel, listener);
        Y(15, parcel);
    }
}
