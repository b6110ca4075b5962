/*
 * Callback contract for a press of the my-location button, whose boolean result is sent back to
 * the caller.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface OnMyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick();
}
