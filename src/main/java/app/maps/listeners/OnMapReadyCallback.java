/*
 * Receives the ready map as a GoogleMapDelegate.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
  void onMapReady(GoogleMapDelegate googleMapDelegate);
}
