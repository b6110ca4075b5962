/*
 * Client-side proxy for the view delegate. The lifecycle methods pass their parcel to Y under
 * their own code, adding the saved-state Bundle for onCreate. getView and onSaveInstanceState use
 * M instead and read from the returned parcel. The codes differ from those the fragment proxy uses
 * for methods of the same name (onPause is 3 here and 5 there), so the two code sets are not
 * interchangeable.
 */
package app.maps.listeners;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.p_2;

public final class StreetViewPanoramaViewDelegateProxy extends a_2 implements StreetViewPanoramaViewDelegate {

    StreetViewPanoramaViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    @Override
    public final void setOnStreetViewPanoramaReadyCallback(OnStreetViewPanoramaReadyCallback callback) throws RemoteException {
        Parcel parcel = T();
        p_2.g(parcel, callback);
        Y(9, parcel);
    }

    @Override
    public final void onPause() throws RemoteException {
        Parcel parcel = T();
        Y(3, parcel);
    }

    @Override
    public final wrappers.ObjectWrapper getView() {
        // getView sends no arguments and returns the strong binder from the reply, wrapped as an
        // ObjectWrapper.
        Parcel parcel = M(8, T());
        wrappers.ObjectWrapper wrapper = wrappers.ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel parcel = T();
        p_2.e(parcel, savedInstanceState);
        Y(2, parcel);
    }

    @Override
    public final void onResume() throws RemoteException {
        Parcel parcel = T();
        Y(4, parcel);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Parcel parcel = T();
        p_2.e(parcel, outState);

        parcel = M(7, parcel);
        // Zero leaves outState untouched. A non-zero value means bundle data follows, and it is
        // read into outState before the reply is recycled.
        if (parcel.readInt() != 0) {
            outState.readFromParcel(parcel);
        }

        parcel.recycle();
    }

    @Override
    public final void onDestroy() throws RemoteException {
        Parcel parcel = T();
        Y(5, parcel);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        Parcel parcel = T();
        Y(6, parcel);
    }

    @Override
    public final void onStart() throws RemoteException {
        Parcel parcel = T();
        Y(10, parcel);
    }

    @Override
    public final void onStop() throws RemoteException {
        Parcel parcel = T();
        Y(11, parcel);
    }
}
