/*
 * Unpacks incoming IOnCircleClickListener transactions into onCircleClick calls. The circle handle
 * is rebuilt from the strong binder in the parcel.
 */
package app.maps.listeners;

import android.os.Parcel;

public abstract class OnCircleClickListenerStub
        extends com.google.android.gms.internal.maps.o_2
        implements OnCircleClickListener {

    public OnCircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 is the only transaction handled. Any other code returns false and leaves both
        // parcels untouched.
        if (code != 1) {
            return false;
        }
        // The binder is converted to the same handle type that GoogleMapDelegate.addCircle
        // returns, so listeners can compare it with the circles they added.
        com.google.android.gms.internal.maps.y_2 asInterface = com.google.android.gms.internal.maps.x_2.M(data.readStrongBinder());
        com.google.android.gms.internal.maps.p_2.c(data);
        onCircleClick(asInterface);
        reply.writeNoException();
        return true;
    }
}
