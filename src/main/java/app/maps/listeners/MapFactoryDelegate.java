/*
 * Binder interface for a factory that creates map and street view panorama delegates from a
 * context wrapped in ObjectWrapper, some also taking options. It also hands out a camera update
 * factory and reports renderer and maps versions.
 */
package app.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import wrapper.ObjectWrapper;

public interface MapFactoryDelegate extends IInterface {
    CameraUpdateFactoryDelegate getFactory();

    void initialize(ObjectWrapper context, int renderer) throws RemoteException;

    MapViewDelegate createCameraUpdateFactory(ObjectWrapper context);

    MapFragmentDelegate createMapView(ObjectWrapper context, GoogleMapOptions options);

    StreetViewPanoramaFragmentDelegate createStreetViewFragmentDelegate(ObjectWrapper context);

    StreetViewPanoramaViewDelegate createStreetViewPanoramaFragment(ObjectWrapper context, StreetViewPanoramaOptions options);


    int getRendererVersion();

    com.google.android.gms.internal.maps.v_2 getMapsVersion();

    /**
     * Takes the same parameters as initialize, and these two are the only methods here declaring
     * RemoteException.
     */
    void initializeMapSettings(ObjectWrapper context, int renderer) throws RemoteException;
}
