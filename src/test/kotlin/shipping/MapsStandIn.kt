package shipping

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

/**
 * Stands in for Google Play services' maps, which the host (Robolectric) lacks: a device's Play services make the camera
 * updates that the maps move to (`CameraUpdateFactory`'s delegate); here each update is a plain one, which a map that
 * never loads (no Play services, so no tiles) keeps unapplied.
 */
internal fun installMapsStandIn() {
    val delegate = Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { proxy, method, _ ->
        when (method.name) {
            "asBinder" -> null
            "toString" -> "CameraUpdateFactory stand-in"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> false
            else -> ObjectWrapper.wrap(Any())
        }
    }
    CameraUpdateFactory.zza(delegate as ICameraUpdateFactoryDelegate)
}
