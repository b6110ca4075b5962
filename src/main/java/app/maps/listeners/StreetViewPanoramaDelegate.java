/*
 * Contract for controlling a Street View panorama: moving it by position, panorama ID or camera
 * animation, switching gestures and street names on or off, registering event listeners and
 * reading its location.
 */
package app.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewSource;

public interface StreetViewPanoramaDelegate extends IInterface {
    /**
     * The radius is an int, and setPositionWithSource sends the same position and radius plus a
     * StreetViewSource.
     */
    void setPositionWithRadius(LatLng position, int radius) throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener listener) throws RemoteException;

    void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickListener listener) throws RemoteException;

    /**
     * This is the only method in the contract that returns a value, and it declares no
     * RemoteException.
     */
    StreetViewPanoramaLocation getLocation();

    void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

    void setPositionWithSource(LatLng position, int radius, StreetViewSource source) throws RemoteException;

    void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    /**
     * This method takes a VisibleOn rather than a listener type named after its event, unlike the
     * other three listener setters.
     */
    void setOnStreetViewPanoramaChangeListener(VisibleOn listener) throws RemoteException;

    void setPanoramaId(String panoramaId) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener listener) throws RemoteException;
}
