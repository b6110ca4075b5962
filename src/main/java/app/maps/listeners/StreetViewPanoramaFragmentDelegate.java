/*
 * Contract that lets a fragment forward its lifecycle events, state saving, view creation and
 * ready-callback registration to a Street View panorama implementation.
 */
package app.maps.listeners;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface StreetViewPanoramaFragmentDelegate extends IInterface {
    void setOnStreetViewPanoramaReadyCallback(OnStreetViewPanoramaReadyCallback callback) throws RemoteException;

    /**
     * inflate takes the activity as a wrapper, together with the options and any saved state.
     */
    void inflate(wrappers.ObjectWrapper activity, StreetViewPanoramaOptions options, Bundle savedInstanceState) throws RemoteException;

    void onPause() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    /**
     * onSaveInstanceState fills outState in place instead of returning a bundle, and it declares
     * no RemoteException.
     */
    void onSaveInstanceState(Bundle outState);

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    wrappers.ObjectWrapper onCreateView(wrappers.ObjectWrapper inflater, wrappers.ObjectWrapper container, Bundle savedInstanceState);
}
