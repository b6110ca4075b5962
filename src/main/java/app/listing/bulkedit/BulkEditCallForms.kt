package app.listing.bulkedit

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import app.ui.component.AppBarNavScope
import app.ui.component.ListItemTrailingScope

// The kit's app bar button and list row as the error report calls them.

@Composable
internal fun CloseButton(onClick: () -> Unit) = AppBarNavScope.CloseButton(onClick = onClick)

@Composable
internal fun ListItem(onClick: () -> Unit, title: @Composable () -> Unit, trailing: @Composable ListItemTrailingScope.() -> Unit, modifier: Modifier) =
    app.ui.component.ListItem(headlineContent = title, onClick = onClick, modifier = modifier, trailingContent = { Box { ListItemTrailingScope(this).trailing() } })

/** The dialog's title and outlined button label ([DialogComposables]) in the composer-handing form that its decompiled body passes. */
@Suppress("UNCHECKED_CAST")
internal object DialogSingletons {
    val lambda1 = DialogComposables.dialogText as (androidx.compose.runtime.Composer, Int) -> Unit
    // A composable lambda with a receiver isn't a Function3 at run time: called through the composer instead.
    val lambda2: (app.ui.component.ButtonRowScope, androidx.compose.runtime.Composer, Int) -> Unit = { scope, composer, _ -> composer.call { DialogComposables.outlinedButtonContent(scope) } }
}

/** The call-to-action column's gap in the decompiled call form (the composer handed over). */
internal fun app.ui.component.CtaColumnScope.CtaSpacer(composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { CtaSpacer() }

/** The error report dialog as the listing's graph calls it: the failed and the edited products' counts, then its two buttons. */
@Composable
internal fun ProductBulkEditErrorReportDialogContent(error: Int, total: Int, onPositive: () -> Unit, onNegative: () -> Unit) =
    ProductBulkEditErrorReportDialogContent(error, total, onPositive, onNegative, null, androidx.compose.runtime.currentComposer, 0, 16)
