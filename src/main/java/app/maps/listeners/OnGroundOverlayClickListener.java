/*
 * Callback contract for a ground-overlay click, which receives the clicked overlay as a b0_2.
 */
package app.maps.listeners;

import android.os.IInterface;

import com.google.android.gms.internal.maps.b0_2;

public interface OnGroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(b0_2 groundOverlay);
}
