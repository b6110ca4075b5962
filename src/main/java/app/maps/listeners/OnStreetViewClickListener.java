/*
 * Receives a LatLng for each click.
 */
package app.maps.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface OnStreetViewClickListener extends IInterface {
  void onStreetViewClick(LatLng latLng);
}
