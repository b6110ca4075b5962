/*
 * Unpacks incoming IOnMarkerClickListener transactions into onMarkerClick calls and sends the
 * listener's boolean back to the caller in the reply.
 */
package app.maps.listeners;

import android.os.Parcel;

public abstract class OnMarkerClickListenerStub
        extends com.google.android.gms.internal.maps.o_2
        implements OnMarkerClickListener {

    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Transaction codes other than 1 return false and write nothing to the reply.
        if (code != 1) {
            return false;
        }
        com.google.android.gms.internal.maps.b_2 asInterface = com.google.android.gms.internal.maps.j0_2.M(data.readStrongBinder());
        com.google.android.gms.internal.maps.p_2.c(data);
        boolean onMarkerClick = onMarkerClick(asInterface);
        reply.writeNoException();
        // The result is written after writeNoException because the calling side reads the
        // exception header before any return value.
        com.google.android.gms.internal.maps.p_2.d(reply, onMarkerClick);
        return true;
    }
}
