/*
 * Location source that is started with a LocationSourceListener and stopped without arguments.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface DeactivatableDelegate extends IInterface {
  void activate(LocationSourceListener listener);
  void deactivate();
}
