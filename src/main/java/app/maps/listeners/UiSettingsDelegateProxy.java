/*
 * Client-side proxy for the UI-settings delegate. Every setter writes its one boolean with p_2.d
 * into the parcel from T() and passes it to Y with its own code, so none of them returns anything
 * and no state is kept between calls. The codes do not follow declaration order: setCompassEnabled
 * uses 1 while setRotateGesturesEnabled uses 16. A new setter's code therefore cannot be guessed
 * from its position in the class.
 */
package app.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.p_2;

public final class UiSettingsDelegateProxy extends a_2 implements UiSettingsDelegate {

    /**
     * Package-private, so only code in this package can wrap a binder in this proxy.
     */
    UiSettingsDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(4, parcel);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(6, parcel);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(5, parcel);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(1, parcel);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(16, parcel);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(7, parcel);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(3, parcel);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(2, parcel);
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        // setAllGesturesEnabled sends its one boolean under its own code, and this proxy does not
        // call the per-gesture setters itself.
        Y(20, parcel);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = T();
        p_2.d(parcel, enabled);
        Y(18, parcel);
    }
}
