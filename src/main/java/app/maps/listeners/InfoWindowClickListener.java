/*
 * Binder interface called with an info-window delegate when one is clicked.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(com.google.android.gms.internal.maps.b_2 infoWindowDelegate);
}
