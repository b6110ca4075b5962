/*
 * Receiving-side base for camera-move callbacks. Subclasses supply onCameraMoveStarted and
 * onCameraMoveCanceled, and zza sends code 1 to the first and code 2 to the second.
 */
package app.maps.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.o_2;

public abstract class CancelableCallbackStub extends o_2 implements CameraMoveCallbacks {

    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    // Dispatches incoming binder transactions by their code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Neither code reads anything from data. Any other code returns false before reply is
        // touched, so writeNoException runs only for the two codes that are handled.
        switch (code) {
            case 1:
                onCameraMoveStarted();
                break;
            case 2:
                onCameraMoveCanceled();
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
