/*
 * Binder interface reporting whether a camera movement completed or was canceled.
 */
package app.maps.listeners;

import android.os.IInterface;

public interface CameraMoveCallbacks extends IInterface {
    void onCompleted();

    void onCanceled();
}
