/*
 * Contract that lets a view forward its lifecycle events and state saving to a Street View
 * panorama implementation, register a ready callback and fetch the panorama's view as a wrapper.
 */
package app.maps.listeners;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaViewDelegate extends IInterface {
    void setOnStreetViewPanoramaReadyCallback(OnStreetViewPanoramaReadyCallback callback) throws RemoteException;

    void onPause() throws RemoteException;

    wrappers.ObjectWrapper getView();

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle outState);

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
