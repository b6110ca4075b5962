/*
 * Callback for a camera move that has started, given an int reason code.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {
  void onCameraMoveStarted(int reason);
}
