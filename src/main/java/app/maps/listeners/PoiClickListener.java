/*
 * Binder interface delivering a clicked PointOfInterest to its implementer.
 */
package app.maps.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.PointOfInterest;

public interface PoiClickListener extends IInterface {
    void onPoiClick(PointOfInterest poi);
}
