/*
 * Receives the ready panorama as a StreetViewPanoramaDelegate.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface OnStreetViewPanoramaReadyCallback extends IInterface {
  void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate);
}
