/*
 * Base class whose zza answers code 1 by calling onMyLocationButtonClick and writing its boolean
 * result into reply.
 */
package app.maps.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.o_2;
import com.google.android.gms.internal.maps.p_2;

public abstract class OnMyLocationButtonClickListenerStub extends o_2 implements OnMyLocationButtonClickListener {

    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    // Dispatches incoming binder transactions by their code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            boolean myLocationButtonClick = this.onMyLocationButtonClick();
            // The no-exception header is written before the boolean so that the result follows it
            // in reply. Code 1 reads nothing from data.
            reply.writeNoException();
            p_2.d(reply, myLocationButtonClick);
            return true;
        } else {
            return false;
        }
    }
}
