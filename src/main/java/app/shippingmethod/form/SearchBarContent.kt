/*
 * Supplies a navigation destination's content built around the map. It first hands c.d_2.a a flag
 * for whether the search text is non-empty, along with a remembered callback that calls g on the
 * focus requester. It then calls integratedGoogleMap with the map settings, live GPS state, camera
 * state, a modifier, the current popup visibility and a remembered setter for that visibility.
 * Each remembered callback sits in its own replace group so its slot stays aligned across
 * recompositions.
 */
package app.shippingmethod.form

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import shipping.location.compose.LiveGpsLocationState

internal class SearchBarContent(
    private val settings: MapUiSettings,
    private val locationState: LiveGpsLocationState,
    private val cameraPositionState: CameraPositionState,
    private val popupVisible: MutableState<Boolean>,
    private val sheetState: State<TextFieldValue>,
    private val focusRequester: FocusRequester,
) : Function4<t.b_2, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: t.b_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1779048144,
                changed,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.GeoLocationPickerScreen.<anonymous>.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:388)",
            )
        }

        // True when the string from i() on the current TextFieldValue has at least one character;
        // an empty text gives false.
        val isSearchFilled =
            getSheetState(sheetState).i().length > 0
        composer.startReplaceGroup(-897526654)
        // Remembered with no key, so the lambda built on first composition is reused for as long
        // as this slot lives.
        var rememberedOnBack = composer.rememberedValue()
        if (rememberedOnBack == Composer.Empty) {
            rememberedOnBack =
                fun() { focusRequester.g() }
            composer.updateRememberedValue(rememberedOnBack)
        }
        composer.endReplaceGroup()
        c.d_2.a(isSearchFilled, rememberedOnBack as () -> Unit, composer, 48, 0)

        val it =
            j0_2.f(d0_2.m(Modifier, 0f, 0f, 0f, k3.h_2.g(72f), 7, null), 0f, 1, null)
        // Visibility is read here and passed as a plain Boolean, while writes go through the
        // remembered setter below.
        val isPopupShown = isPopupVisible(popupVisible)
        composer.startReplaceGroup(-897526192)
        // If a different MutableState instance arrives, changed returns true and the setter is
        // rebuilt to write into the new state instead of the old one.
        val invalid = composer.changed(popupVisible)
        var rememberedOnToggle = composer.rememberedValue()
        if (invalid || rememberedOnToggle == Composer.Empty) {
            rememberedOnToggle =
                fun(visible: Boolean) {
                    setPopupVisible(popupVisible, visible)
                }
            composer.updateRememberedValue(rememberedOnToggle)
        }
        composer.endReplaceGroup()

        integratedGoogleMap(
            settings,
            locationState,
            cameraPositionState,
            it,
            isPopupShown,
            rememberedOnToggle as (Boolean) -> Unit,
            composer,
            MapUiSettings.`$stable` or 0xc00 or (CameraPositionState.`$stable` shl 6),
            0,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
