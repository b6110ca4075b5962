/*
 * Callback with no arguments for a camera move that was canceled.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface OnCameraMoveCanceledListener extends IInterface {
  void onCameraMoveCanceled();
}
