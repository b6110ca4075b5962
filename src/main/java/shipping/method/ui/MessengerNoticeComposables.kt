/*
 * Groups the three important-notes slots; the action and body lambdas take CtaSpacerHolder and
 * AppBarScope receivers and pass them on as this.
 */
package shipping.method.ui

import androidx.compose.runtime.Composable
import app.ui.component.CtaSpacerHolder
import banner.AppBarScope

object MessengerNoticeComposables {
    val importantNotesTitle: @Composable () -> Unit = { ImportantNotesTitleLambda() }

    val importantNotesAction: @Composable CtaSpacerHolder.() -> Unit = { ImportantNotesActionLambda(this) }

    val importantNotesBody: @Composable AppBarScope.() -> Unit = { ImportantNotesBodyLambda(this) }
}
