/*
 * Binder interface delivering a clicked polygon's delegate to its implementer.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface PolygonClickListener extends IInterface {
    void onPolygonClick(com.google.android.gms.internal.maps.e_2 polygonDelegate);
}
