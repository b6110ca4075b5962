/*
 * Client-side proxy that sends camera-update requests over a binder. Each method writes its
 * arguments into the parcel from T(), passes it to M with its own code, and turns the strong
 * binder in the returned parcel into a wrappers.ObjectWrapper. The three methods differ only in
 * their code and in the arguments they write, and none of them keeps state between calls.
 */
package app.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactoryDelegateProxy extends a_2 implements CameraUpdateFactoryDelegate {

    /**
     * Package-private constructor, so only code in app.maps.listeners can wrap a binder in this
     * proxy.
     */
    CameraUpdateFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final wrappers.ObjectWrapper newLatLng(LatLng latLng) {
        Parcel parcel = T();
        p_2.e(parcel, latLng);
        parcel = M(8, parcel);
        wrappers.ObjectWrapper cameraUpdateWrapper = wrappers.ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, because a recycled
        // parcel goes back to the pool and must not be read again.
        parcel.recycle();
        return cameraUpdateWrapper;
    }

    @Override
    public final wrappers.ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        Parcel parcel = T();
        p_2.e(parcel, latLng);
        // The zoom is written after the LatLng because parcel fields are read back in the order
        // they were written.
        parcel.writeFloat(zoom);
        parcel = M(9, parcel);
        wrappers.ObjectWrapper cameraUpdateWrapper = wrappers.ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return cameraUpdateWrapper;
    }

    @Override
    public final wrappers.ObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
        Parcel parcel = T();
        p_2.e(parcel, cameraPosition);
        parcel = M(7, parcel);
        wrappers.ObjectWrapper cameraUpdateWrapper = wrappers.ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return cameraUpdateWrapper;
    }
}
