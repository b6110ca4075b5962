/*
 * A title lambda and two icon lambdas are built once through l1.c_2.c and kept in mutable
 * singleton fields. The title passes a string id through i_2.c into z3_2.b. The icons pass icon
 * ids through e_2.c into o1_2.a, together with the caller's description string and a tint. Each
 * icon body first folds whether the description changed into its change bits, so a new description
 * stops it from skipping. Only after that does it choose between skipToGroupEnd and calling o1_2.a
 * inside an optional trace pair.
 */
package app.inventory.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.PaddingModifiers
import app.dashboard.di.IconIds
import app.dashboard.di.StringIds
import androidx.compose.material.LocalContentColor
import s0.o1_2
import s0.z3_2
import s2.e_2
import s2.i_2
import app.ui.AppColors

object MainListingComposables {
    var appBarTitle: (ColumnScope, Composer, Int) -> Unit = l1.c_2.c(
        -969755458,
        false,
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                // Bits 0, 4 and 6 are tested, and changed 16 with a skipping composer skips. Any
                // other combination, such as 17, runs the body.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-969755458, changed, -1, "com.example.storefront.feature.inventory.presentation.screen.listing.ComposableSingletons\$MainListingScreenKt.lambda-1.<anonymous> (MainListingScreen.kt:90)")
                }
                z3_2.b(i_2.c(StringIds.mainListingTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (ColumnScope, Composer, Int) -> Unit

    @OptIn(InternalComposeApi::class)
    var navIcon: (PaddingModifiers, String, Composer, Int) -> Unit = l1.c_2.c(
        271925450,
        false,
        { _: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
            var dirty = changed
            // Records whether the content description changed since the last composition.
            if ((changed and 112) == 0) {
                // This runs only when the caller left bits 4 to 6 clear: 32 marks a changed
                // description and 16 an unchanged one. A classification the caller already
                // supplied is kept as is.
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            // The mask 721 keeps bits 0, 4, 6, 7 and 9. With changed 128 and an unchanged
            // description, dirty is 144 and the body may skip. If the description changed, dirty
            // is 160 and (160 and 721) is 128, so the body recomposes.
            if ((dirty and 721) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(271925450, dirty, -1, "com.example.storefront.feature.inventory.presentation.screen.listing.ComposableSingletons\$MainListingScreenKt.lambda-2.<anonymous> (MainListingScreen.kt:105)")
                }
                // The tint is read from the composition local given by LocalContentColor, so a new value
                // there recomposes this icon. (dirty and 112) passes the description's change bits
                // on to o1_2.a.
                o1_2.a(e_2.c(IconIds.mainListingNavIcon, composer, 0), contentDescription, null, composer.consume(LocalContentColor).u(), composer, (dirty and 112) or 8, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (PaddingModifiers, String, Composer, Int) -> Unit

    var trailingIcon: (PaddingModifiers, String, Composer, Int) -> Unit = l1.c_2.c(
        -519331135,
        false,
        { _: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
            var dirty = changed
            if ((dirty and 112) == 0) {
                // This is the same fold as in navIcon. With changed 0, an equal description gives
                // dirty 16 and a new one gives 32; neither equals 144 after masking, because bit 7
                // is clear.
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            if ((dirty and 721) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-519331135, dirty, -1, "com.example.storefront.feature.inventory.presentation.screen.listing.ComposableSingletons\$MainListingScreenKt.lambda-3.<anonymous> (MainListingScreen.kt:135)")
                }
                // Here the tint comes from AppColors.iconTint() rather than LocalContentColor. As
                // in navIcon, the description's bits 4 to 6 plus bit 3 are passed on.
                o1_2.a(e_2.c(IconIds.mainListingSecondaryNavIcon, composer, 0), contentDescription, null, AppColors.iconTint(), composer, (dirty and 112) or 8, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (PaddingModifiers, String, Composer, Int) -> Unit
}
