/*
 * Receives a snapshot either as a Bitmap or wrapped in an ObjectWrapper.
 */
package app.maps.listeners;

import android.graphics.Bitmap;
import android.os.IInterface;

import wrapper.ObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
  void onSnapshotReady(Bitmap bitmap);
  void onSnapshotReadyWrapped(ObjectWrapper objectWrapper);
}
