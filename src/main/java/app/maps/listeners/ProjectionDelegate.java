/*
 * Contract for reading the visible map region and for converting a wrapped screen point into a
 * LatLng.
 */
package app.maps.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    VisibleRegion getVisibleRegion();

    LatLng fromScreenLocation(wrappers.ObjectWrapper point);
}
