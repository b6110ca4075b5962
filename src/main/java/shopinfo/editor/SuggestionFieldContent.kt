/*
 * Draws error messages as full-width text inside a banner visibility scope. The list of errors is
 * read from the shared State through unwrapLinkList inside composer.call, and errorMessages turns
 * it into the shown text. There is no skip check, so every call draws the text again.
 */
package shopinfo.editor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import error.Error
import error.errorMessages
import kotlin.jvm.internal.Lambda
import material.Text
import visibility.BannerVisibilityScope

internal class SuggestionFieldContent(private val state: State<List<Error>>) : Lambda<Unit>(3), Function3<BannerVisibilityScope, Composer, Int, Unit> {
    override fun invoke(bannerVisibilityScope: BannerVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-913436735, changed, -1, "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:695)")
        }
        // fillMaxWidth lets the message span the field's width, and the text reflects the error
        // list as it stands at this draw.
        Text(errorMessages(composer.call { ShopInfoEditorScreen.unwrapLinkList(state) }, composer, 8), Modifier.fillMaxWidth(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
