/*
 * Turns incoming transactions carrying the IOnCameraMoveStartedListener descriptor into
 * onCameraMoveStarted calls, passing along the int reason read from the parcel.
 */
package app.maps.listeners;

import android.os.Parcel;

public abstract class OnCameraMoveStartedStub
        extends com.google.android.gms.internal.maps.o_2
        implements OnCameraMoveStartedListener {

    public OnCameraMoveStartedStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled. Any other code returns false without reading data or
        // writing a reply.
        if (code != 1) {
            return false;
        }
        int readInt = data.readInt();
        com.google.android.gms.internal.maps.p_2.c(data);
        onCameraMoveStarted(readInt);
        reply.writeNoException();
        return true;
    }
}
