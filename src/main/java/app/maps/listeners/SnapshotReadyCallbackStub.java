/*
 * Unpacks incoming ISnapshotReadyCallback transactions into one of two callbacks, depending on how
 * the snapshot was sent.
 */
package app.maps.listeners;

import android.graphics.Bitmap;
import android.os.Parcel;

import wrapper.ObjectWrapper;

public abstract class SnapshotReadyCallbackStub extends com.google.android.gms.internal.maps.o_2 implements SnapshotReadyCallback {

    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 carries the Bitmap itself as a parcelable, read with Bitmap.CREATOR.
        if (code == 1) {
            Bitmap bitmap = (Bitmap) com.google.android.gms.internal.maps.p_2.a(data, Bitmap.CREATOR);
            com.google.android.gms.internal.maps.p_2.c(data);
            onSnapshotReady(bitmap);
        } else if (code != 2) {
            return false;
        } else {
            // Code 2 carries the bitmap as a strong binder, which ObjectWrapper.Stub.asInterface
            // turns back into a wrapper.
            ObjectWrapper wrappedBitmap = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
            com.google.android.gms.internal.maps.p_2.c(data);
            onSnapshotReadyWrapped(wrappedBitmap);
        }
        // Both handled codes fall through to this shared success reply.
        reply.writeNoException();
        return true;
    }
}
