package preorder.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ButtonScope
import app.ui.component.CtaColumnScope

/**
 * The pre-order dialogs' texts (DialogSingletons) under the numbers that PreorderDialog gives them: the singletons'
 * names in text order (lambda-1, lambda-10, lambda-2, ... lambda-9), so getLambda2 is lambda10 and getLambda3 lambda2.
 */
@Suppress("UNCHECKED_CAST")
internal object DialogComposableSingletons {
    private fun text(lambda: Any) = lambda as @Composable () -> Unit
    private fun label(lambda: Any) = lambda as @Composable ButtonScope.() -> Unit

    fun getLambda1() = text(DialogSingletons.lambda1)
    fun getLambda2() = label(DialogSingletons.lambda10)
    fun getLambda3() = text(DialogSingletons.lambda2)
    fun getLambda4() = label(DialogSingletons.lambda3)
    fun getLambda5() = label(DialogSingletons.lambda4)
    fun getLambda6() = text(DialogSingletons.lambda5)
    fun getLambda7() = text(DialogSingletons.lambda6)
    fun getLambda8() = label(DialogSingletons.lambda7)
    fun getLambda9() = text(DialogSingletons.lambda8)
    fun getLambda10() = text(DialogSingletons.lambda9)
}

/** A dialog given its title (description), its message (ctaText) and its buttons. */
@Composable
internal fun CallToActionDialogContent(
    modifier: Modifier,
    description: @Composable () -> Unit,
    ctaText: @Composable () -> Unit,
    content: @Composable CtaColumnScope.() -> Unit,
) = app.ui.component.CallToActionDialogContent(title = description, message = ctaText, modifier = modifier, cta = content)

/** The dialogs' filled button with its label as text. */
@Composable
internal fun Button(onClick: () -> Unit, modifier: Modifier, text: @Composable ButtonScope.() -> Unit) =
    app.ui.component.Button(onClick = onClick, modifier = modifier, content = text)
