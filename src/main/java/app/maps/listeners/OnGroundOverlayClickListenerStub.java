/*
 * Base class whose zza turns code 1 into a call to onGroundOverlayClick, leaving the handler
 * itself to subclasses.
 */
package app.maps.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.b0_2;
import com.google.android.gms.internal.maps.o_2;
import com.google.android.gms.internal.maps.p_2;

public abstract class OnGroundOverlayClickListenerStub extends o_2 implements OnGroundOverlayClickListener {

    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    // Dispatches incoming binder transactions by their code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // The strong binder is converted through a0_2.M, and p_2.c runs on data before the
                // listener is called, so all reading of data finishes first. Other codes return
                // false and leave reply empty.
                b0_2 groundOverlayWrapper = a0_2.M(data.readStrongBinder());
                p_2.c(data);
                onGroundOverlayClick(groundOverlayWrapper);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
