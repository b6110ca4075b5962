/*
 * Declares the operations a map object offers through the IInterface contract: reading the camera,
 * projection and UI settings; adding shapes and overlays; moving or animating the camera; changing
 * display settings; and registering one listener for each kind of event. Camera moves take an
 * ObjectWrapper, the type that each CameraUpdateFactoryDelegate method returns, together with a
 * CameraMoveCallbacks. Each add method returns a handle type from
 * com.google.android.gms.internal.maps. The marker and circle handles are the same types that
 * OnMarkerClickListener and OnCircleClickListener receive. The getters, isIndoorEnabled,
 * setMapStyle and the add methods declare no RemoteException, and every other method declares it.
 */
package app.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import wrapper.ObjectWrapper;

public interface GoogleMapDelegate extends IInterface {

    CameraPosition getCameraPosition();

    ProjectionDelegate getProjection();

    UiSettingsDelegate getUiSettings();

    boolean isIndoorEnabled(boolean enabled);

    boolean setMapStyle(MapStyleOptions mapStyleOptions);

    /**
     * Each add method returns its own handle type, so callers keep that result to refer to the
     * shape or overlay later.
     */
    com.google.android.gms.internal.maps.h_2 addPolyline(PolylineOptions polylineOptions);

    com.google.android.gms.internal.maps.b_2 addMarker(MarkerOptions markerOptions);

    com.google.android.gms.internal.maps.e_2 addPolygon(PolygonOptions polygonOptions);

    com.google.android.gms.internal.maps.k_2 addTileOverlay(TileOverlayOptions tileOverlayOptions);

    com.google.android.gms.internal.maps.b0_2 addGroundOverlay(GroundOverlayOptions groundOverlayOptions);

    com.google.android.gms.internal.maps.y_2 addCircle(CircleOptions circleOptions);

    /**
     * The DeactivatableDelegate passed here is handed a LocationSourceListener through activate
     * and has a deactivate method that takes no arguments.
     */
    void setLocationSource(DeactivatableDelegate deactivatable) throws RemoteException;

    /**
     * The wrapper is of the kind CameraUpdateFactoryDelegate returns. animateCamera takes the same
     * two arguments and adds a duration in milliseconds between them.
     */
    void moveCamera(ObjectWrapper objectWrapper, CameraMoveCallbacks cameraMoveCallbacks) throws RemoteException;

    void animateCamera(ObjectWrapper objectWrapper, int currentViewDurationMillis, CameraMoveCallbacks cameraMoveCallbacks) throws RemoteException;

    void stopAnimation() throws RemoteException;

    /**
     * The arguments go left, top, right, bottom, the same order as Android view padding.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setMapColorScheme(MapColorScheme mapColorScheme) throws RemoteException;

    void clear() throws RemoteException;

    /**
     * Minimum and maximum zoom are set by separate calls, and this interface ties neither value to
     * the other.
     */
    void setMinZoomPreference(float min) throws RemoteException;

    void setMaxZoomPreference(float max) throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    /**
     * Each of the setters from here on registers one listener for one kind of event. The
     * long-click setter takes an OnStreetViewClickListener, whose callback receives a LatLng.
     */
    void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    void setOnCameraIdleListener(OnCameraIdleListener onCameraIdleListener) throws RemoteException;

    void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    void setOnMapLongClickListener(OnStreetViewClickListener listener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowClickListener listener) throws RemoteException;

    void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException;

    void setOnMyLocationClickListener(OnMyLocationClickListener listener) throws RemoteException;

    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) throws RemoteException;

    void setOnPoiClickListener(PoiClickListener listener)
            throws RemoteException;

    void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

    void setOnPolygonClickListener(PolygonClickListener listener) throws RemoteException;

    void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

    void setOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;

    /**
     * The info window adapter arrives as an ObjectWrapper rather than a typed listener interface.
     */
    void setInfoWindowAdapter(ObjectWrapper infoWindowAdapter) throws RemoteException;

    void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) throws RemoteException;

    void setOnIndoorStateChangeListener(IndoorStateChangeListener indoorStateChangeListener) throws RemoteException;

    /**
     * The callback has two entry points, one taking a Bitmap and one taking an ObjectWrapper, and
     * the bitmap passed in here is wrapped as well.
     */
    void snapshot(SnapshotReadyCallback callback, ObjectWrapper wrappedBitmap) throws RemoteException;

    void setMapId(String mapId) throws RemoteException;
}
