package app.maps.listeners;

import android.os.IInterface;

public interface OnCircleClickListener extends IInterface {
  /**
   * Receives the circle that was clicked; returns nothing.
   */
  void onCircleClick(com.google.android.gms.internal.maps.y_2 circleDelegate);
}
