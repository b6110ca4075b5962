/*
 * Binder interface for indoor map events: a building gaining focus, or a level activating.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface IndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused();
    void onIndoorLevelActivated(com.google.android.gms.internal.maps.e0_2 indoorBuildingDetails);
}
