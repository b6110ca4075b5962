package feature.gifting.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import app.ralnorio.RalnoRioColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.component.AppBarNavScope
import app.ui.component.InfoBottomSheetContentScope
import app.ui.component.InfoBottomSheetTopBarScope
import app.ui.component.IntStateHolder
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio

// Library members that the gifting screens' decompiled parts call under short names.

/** The laid-out text's line count. */
internal fun TextLayoutResult.o(): Int = lineCount

// The kit's and the consent screen's composables as the gifting terms call them.

/** The app bar with its navigation icon under the name navigation. */
@Composable
internal fun ShopAppBar(title: @Composable ColumnScope.() -> Unit, navigation: (@Composable AppBarNavScope.() -> Unit)?) =
    app.ui.component.ShopAppBar(title, navigationIcon = navigation)

/** The consent screen with its terms text above the consent (the header) and the caller's loading flag, which the caller's body reads. */
@Composable
internal fun RalnoRioScreen(
    type: RalnoRio.Type,
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    terms: (Composer, Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") loading: Boolean,
    body: @Composable RalnoRioColumnScope.() -> Unit,
) = app.ralnorio.RalnoRioScreen(type, topBar, modifier, header = { terms(currentComposer, 0) }, body = body)

/** The labelled checkbox with its decompiled label lambda. */
@Composable
internal fun LabeledCheckbox(label: (IntStateHolder, Composer, Int) -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) =
    app.ui.component.LabeledCheckbox(text = { label(this, currentComposer, 0) }, checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)

/** The info sheet in the form of the gift option's: a title, the actions beside it, a picture and the text under it. */
@Composable
internal fun ClassicInfoBottomSheetContent(
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable InfoBottomSheetTopBarScope.() -> Unit,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable InfoBottomSheetContentScope.() -> Unit,
) = app.ui.component.ClassicInfoBottomSheetContent(modifier, topBar = { topBar(); actions() }) {
    androidx.compose.foundation.layout.Box(Modifier.padding(16.dp)) { topContent() }
    bottomContent()
}

/** The call-to-action dialog with its message under the name content and its buttons under actionContent (the gifting dialogs). */
@Composable
internal fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    actionContent: @Composable app.ui.component.CtaColumnScope.() -> Unit,
) = app.ui.component.CallToActionDialogContent(title = title, message = content, modifier = modifier, cta = actionContent)

// The wizard's steps as the listing's gifting wizard (product.gifting.compose.GiftingWizard.kt) calls them.

/** The gift option step: the top bar, the options and, at the bottom, the caller's buttons. */
@Composable
fun GiftOptionSelectionScreen(
    selectedOption: com.linecorp.renvizo.core.model.data.product.GiftOption?,
    onOptionGroupSelect: (com.linecorp.renvizo.core.model.data.product.GiftOption) -> Unit,
    optionError: error.Error?,
    topBarNavigationIcon: @Composable () -> Unit,
    bottomContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = GiftOptionSelectionScreen(selectedOption, onOptionGroupSelect, error = optionError, topBar = topBarNavigationIcon, actions = bottomContent)

/** The gift group step: the shop's groups with the picked ones, a retry, the top bar and the caller's buttons. */
@Composable
fun GiftGroupSelectionScreen(
    giftGroupsState: com.linecorp.renvizo.core.common.result.Result<List<com.linecorp.renvizo.core.model.data.product.GiftGroup>>,
    giftGroupSelections: androidx.compose.runtime.snapshots.SnapshotStateMap<Long, Unit>,
    onRetry: () -> Unit,
    topBarNavigationIcon: @Composable () -> Unit,
    bottomContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = GiftGroupSelectionScreen(giftGroupsState, giftGroupSelections, onRetry, topBar = topBarNavigationIcon, actions = bottomContent)

/** The gift terms with the caller's navigation icon. */
@Composable
fun GiftTermsAndConditions(
    isLoading: Boolean,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    content: @Composable RalnoRioColumnScope.(consented: Boolean) -> Unit,
) = GiftTermsAndConditions(isLoading, navigation = navigationIcon, content = content)

/**
 * The singletons' composable lambdas: the runtime's lambda answering its block's arity (the singletons cast it to their
 * function types, which the runtime's own lambda fails at run time).
 */
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): l1.c_2.OfArity = l1.c_2.c(key, tracked, block)
