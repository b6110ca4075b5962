/*
 * Base class that maps incoming codes to drag callbacks: 1 goes to onMarkerDragStart, 2 to
 * onMarkerDrag and 3 to onMarkerDragEnd. Subclasses implement the handlers.
 */
package app.maps.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.b_2;
import com.google.android.gms.internal.maps.j0_2;
import com.google.android.gms.internal.maps.o_2;
import com.google.android.gms.internal.maps.p_2;

public abstract class OnMarkerDragListenerStub extends o_2 implements OnMarkerDragListener {

    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    // Dispatches incoming binder transactions by their code.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            // Each case reads the marker the same way, through j0_2.M on the strong binder
            // followed by p_2.c, before calling its handler. All three cases share the
            // writeNoException below, which unknown codes skip by returning false.
            case 1:
                b_2 markerWrapper = j0_2.M(data.readStrongBinder());
                p_2.c(data);
                onMarkerDragStart(markerWrapper);
                break;
            case 2:
                b_2 markerWrapper2 = j0_2.M(data.readStrongBinder());
                p_2.c(data);
                onMarkerDrag(markerWrapper2);
                break;
            case 3:
                b_2 markerWrapper3 = j0_2.M(data.readStrongBinder());
                p_2.c(data);
                onMarkerDragEnd(markerWrapper3);
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
