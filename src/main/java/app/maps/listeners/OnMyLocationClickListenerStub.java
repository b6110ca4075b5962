/*
 * Base class whose zza turns code 1 into a call to onMyLocationClick, passing a Location read from
 * data.
 */
package app.maps.listeners;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.internal.maps.o_2;
import com.google.android.gms.internal.maps.p_2;

public abstract class OnMyLocationClickListenerStub extends o_2 implements OnMyLocationClickListener {

    public OnMyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    // Dispatches incoming binder transactions by their code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // p_2.a builds the Location with Location.CREATOR, and p_2.c runs on data before the
            // handler is called. Codes other than 1 return false and leave reply untouched.
            Location location = (Location) p_2.a(data, Location.CREATOR);
            p_2.c(data);
            onMyLocationClick(location);
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
