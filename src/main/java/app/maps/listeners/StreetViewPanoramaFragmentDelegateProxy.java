/*
 * Client-side proxy for the fragment delegate. The lifecycle methods send a parcel to Y under
 * their own code, adding the saved-state Bundle where one is passed. onSaveInstanceState and
 * onCreateView go through M instead and read their results back from the returned parcel. The
 * class keeps no state, so it relays calls in whatever order the caller makes them.
 */
package app.maps.listeners;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.p_2;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public final class StreetViewPanoramaFragmentDelegateProxy extends a_2 implements StreetViewPanoramaFragmentDelegate {

    StreetViewPanoramaFragmentDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public final void setOnStreetViewPanoramaReadyCallback(OnStreetViewPanoramaReadyCallback callback) throws RemoteException {
        Parcel parcel = T();
        p_2.g(parcel, callback);
        Y(12, parcel);
    }

    @Override
    public final void inflate(wrappers.ObjectWrapper activity, StreetViewPanoramaOptions options, Bundle savedInstanceState) throws RemoteException {
        Parcel parcel = T();
        // Arguments are written as the activity wrapper, then the options, then the saved state,
        // and the reader takes them back in that order.
        p_2.g(parcel, activity);
        p_2.e(parcel, options);
        p_2.e(parcel, savedInstanceState);
        Y(2, parcel);
    }

    @Override
    public final void onPause() throws RemoteException {
        Parcel parcel = T();
        Y(5, parcel);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel parcel = T();
        p_2.e(parcel, savedInstanceState);
        Y(3, parcel);
    }

    @Override
    public final void onResume() throws RemoteException {
        Parcel parcel = T();
        Y(6, parcel);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Parcel parcel = T();
        p_2.e(parcel, outState);
        parcel = M(10, parcel);
        // A leading int of zero means the reply carries no bundle, and outState is left as it was.
        // Any non-zero value means bundle data follows, and it is read into outState. For example,
        // a reply starting with 0 changes nothing, while 1 followed by bundle data refills
        // outState.
        if (parcel.readInt() != 0) {
            outState.readFromParcel(parcel);
        }

        parcel.recycle();
    }

    @Override
    public final void onDestroy() throws RemoteException {
        Parcel parcel = T();
        Y(8, parcel);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        Parcel parcel = T();
        Y(9, parcel);
    }

    @Override
    public final void onStart() throws RemoteException {
        Parcel parcel = T();
        Y(13, parcel);
    }

    @Override
    public final void onStop() throws RemoteException {
        Parcel parcel = T();
        Y(14, parcel);
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        Parcel parcel = T();
        Y(7, parcel);
    }

    @Override
    public final wrappers.ObjectWrapper onCreateView(wrappers.ObjectWrapper inflater, wrappers.ObjectWrapper container, Bundle savedInstanceState) {
        Parcel parcel = T();
        p_2.g(parcel, inflater);
        p_2.g(parcel, container);
        p_2.e(parcel, savedInstanceState);
        // The created view comes back as a strong binder and is turned into a
        // wrappers.ObjectWrapper. The reply is recycled only after that read.
        parcel = M(4, parcel);
        wrappers.ObjectWrapper fragmentWrapper = wrappers.ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return fragmentWrapper;
    }
}
