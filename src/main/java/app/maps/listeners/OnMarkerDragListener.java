/*
 * Callback contract for the three stages of a marker drag, each receiving the dragged marker as a
 * b_2.
 */
package app.maps.listeners;

import android.os.IInterface;

import com.google.android.gms.internal.maps.b_2;

public interface OnMarkerDragListener extends IInterface {

    void onMarkerDragEnd(b_2 marker);

    void onMarkerDragStart(b_2 marker);

    void onMarkerDrag(b_2 marker);
}
