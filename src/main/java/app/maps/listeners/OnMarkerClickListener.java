/*
 * Receives a marker handle on click and returns a boolean result.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface OnMarkerClickListener extends IInterface {
  boolean onMarkerClick(com.google.android.gms.internal.maps.b_2 markerDelegate);
}
