/*
 * Callback contract for a my-location click, which receives a Location.
 */
package app.maps.listeners;

import android.location.Location;
import android.os.IInterface;

public interface OnMyLocationClickListener extends IInterface {
    void onMyLocationClick(Location location);
}
