/*
 * Holds eight prebuilt composable lambdas for a product selection preview, each wrapping a
 * stateless singleton that emits one small piece of UI: a title, button labels, an empty-state
 * image, a remove icon or a styled text button. Each field calls
 * ComposableLambdas.composableLambdaInstance once, when the object is first used, passing a fixed
 * integer key, false and its singleton, so every caller shares those instances. Each singleton's
 * invoke follows the same order. It checks the changed flags and composer.skipping, opens a trace
 * section under the same integer key when tracing is on, emits its widgets through the given
 * composer, and closes the section. When the check says skip, it calls skipToGroupEnd instead.
 */
package productselection

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import app.ui.component.ToolbarTextStyles
import colors.ColorFactory
import fonts.FontWeightPresets
import icons.TextActions
import iconsets.IconCatalog
import images.ImageWidgets
import res.PainterResources
import res.ResourceResolver
import resources.DrawableResources
import resources.StringResources
import scopes.AppBarScope
import scopes.PlaceholderScope
import text.TextStyleSpec
import app.ui.AppColors
import app.ui.AppTypographyKt
import units.Dimens
import units.TextUnits
import widgets.IconWidgets
import widgets.TextWidgets

/**
 * Internal and free of mutable state; the only things it holds are the eight lambda fields.
 */
internal object PreviewComposables {

    /**
     * The key 490546750 is also the one AppBarContent passes to traceEventStart, so a change to
     * one should be matched in the other.
     */
    val appBarLambda = ComposableLambdas.composableLambdaInstance(
        490546750,
        false,
        AppBarContent,
    )

    /**
     * Wraps NavTextButtonContent; its receiver is a ButtonRowScope, like textButtonLambda and
     * buttonLambda.
     */
    val navTextButtonLambda = ComposableLambdas.composableLambdaInstance(
        1264515742,
        false,
        NavTextButtonContent,
    )

    /**
     * The only field whose content draws an image rather than text or an icon; its receiver is
     * PlaceholderScope.
     */
    val placeholderLambda = ComposableLambdas.composableLambdaInstance(
        2011870293,
        false,
        PlaceholderEmptyIcon,
    )

    /**
     * Wraps the one content object that emits two widgets, an icon followed by styled text.
     */
    val textButtonLambda = ComposableLambdas.composableLambdaInstance(
        1067118414,
        false,
        TextButtonContent,
    )

    /**
     * RemoveIconContent, TextContent and LabelTextContent take no receiver, so these three are
     * Function2 and use a different skip mask from the five receiver-taking ones.
     */
    val removeIconLambda = ComposableLambdas.composableLambdaInstance(
        1123208322,
        false,
        RemoveIconContent,
    )

    /**
     * Uses a negative key, as buttonLambda does; the value is passed through unchanged, and
     * TextContent's trace call repeats it.
     */
    val textLambda = ComposableLambdas.composableLambdaInstance(
        -836528519,
        false,
        TextContent,
    )

    val labelTextLambda = ComposableLambdas.composableLambdaInstance(
        1265300026,
        false,
        LabelTextContent,
    )

    val buttonLambda = ComposableLambdas.composableLambdaInstance(
        -1936983361,
        false,
        ButtonContent,
    )

    /**
     * Renders the app bar title as plain text; the scope parameter is not read.
     */
    private object AppBarContent : Function3<AppBarScope, Composer, Int, Unit> {
        override fun invoke(
            scope: AppBarScope,
            composer: Composer,
            changed: Int,
        ) {
            // The body runs unless changed masked with 0x51 equals 0x10 and the composer is also
            // skipping. For example, changed = 0x10 with skipping true takes the else branch and
            // keeps the earlier output, while changed = 0x11 masks to 0x11 and runs the body.
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        490546750,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-1.<anonymous> (ProductSelectionPreviewScreen.kt:79)",
                        )
                }
                // The string is resolved through the current composer first, and only it and the
                // composer are given real values; every other argument is passed as null or zero.
                TextWidgets.text(
                    ResourceResolver.resolve(StringResources.appBarTitle, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only on a skipped pass; no trace section was opened on this path, so no
                // end call is needed.
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Same shape as AppBarContent, but it takes a ButtonRowScope receiver and shows the nav button
     * label.
     */
    private object NavTextButtonContent : Function3<ButtonRowScope, Composer, Int, Unit> {
        override fun invoke(
            scope: ButtonRowScope,
            composer: Composer,
            changed: Int,
        ) {
            // Same 0x51 and 0x10 test as the other receiver-taking lambdas.
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1264515742,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-2.<anonymous> (ProductSelectionPreviewScreen.kt:100)",
                        )
                }
                TextWidgets.text(
                    ResourceResolver.resolve(StringResources.navButtonLabel, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Shows the empty-state drawable with the content description "Empty", sized through j0_2.t
     * applied to Modifier and ToolbarTextStyles.fieldMinHeight.
     */
    private object PlaceholderEmptyIcon : Function3<PlaceholderScope, Composer, Int, Unit> {
        override fun invoke(
            scope: PlaceholderScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2011870293,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-3.<anonymous> (ProductSelectionPreviewScreen.kt:120)",
                        )
                }
                // The painter is resolved inside this call with the same composer, so it is looked
                // up on each pass that runs the body.
                ImageWidgets.image(
                    PainterResources.painterResource(DrawableResources.emptyImage, composer, 0),
                    "Empty",
                    j0_2.t(Modifier, ToolbarTextStyles.fieldMinHeight),
                    null, null, 0.0f, null,
                    composer, 56, 120,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Emits an icon and then a label inside the button row, so the icon comes before the text.
     */
    private object TextButtonContent : Function3<ButtonRowScope, Composer, Int, Unit> {
        override fun invoke(
            scope: ButtonRowScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1067118414,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-4.<anonymous> (ProductSelectionPreviewScreen.kt:155)",
                        )
                }
                // Leading icon with 8 units of end padding
                IconWidgets.vectorIcon(
                    TextActions.icon(IconCatalog.defaultSet),
                    null,
                    d0_2.m(Modifier, 0.0f, 0.0f, Dimens.dp(8), 0.0f, 11, null),
                    0L,
                    composer, 432, 8,
                )
                // The label and all style pieces are read here before the text call. The
                // TextStyleSpec below gets the body font family, emphasized weight, 16 sp size, 24
                // sp line height and the first palette color.
                val label = ResourceResolver.resolve(StringResources.textButtonLabel, composer, 0)
                val fontFamily = AppTypographyKt.getBodyFontFamily()
                val fontWeight = FontWeightPresets.emphasized
                val lineHeight = TextUnits.sp(24)
                val color = AppColors.getPaletteColor1()
                val fontSize = TextUnits.sp(16)
                // Unlike the plain text calls, this one fills the style slot with a TextStyleSpec,
                // and its trailing value is 65534 rather than 131070.
                TextWidgets.text(
                    label,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec(
                        color, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                        null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646104, null,
                    ),
                    composer, 0, 0, 65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Draws the remove drawable as an icon with the content description "Remove", no modifier, and
     * a fixed tint built by ColorFactory.fromArgb.
     */
    private object RemoveIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Receiver-less lambdas test changed against 0xb and 2. For example, changed = 2 with
            // skipping true skips, while changed = 3 masks to 3 and runs the body again.
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1123208322,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-5.<anonymous> (ProductSelectionPreviewScreen.kt:275)",
                        )
                }
                // The painter resolves through the composer each time the body runs; only the tint
                // argument is a literal value.
                IconWidgets.painterIcon(
                    PainterResources.painterResource(DrawableResources.removeIcon, composer, 0),
                    "Remove",
                    null,
                    ColorFactory.fromArgb(4286415761L),
                    composer, 3128, 4,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Renders the title string as plain text, with the same argument pattern as the app bar title.
     */
    private object TextContent : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -836528519,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-6.<anonymous> (ProductSelectionPreviewScreen.kt:292)",
                        )
                }
                // Resolves StringResources.title, a different resource from the appBarTitle used
                // by AppBarContent.
                TextWidgets.text(
                    ResourceResolver.resolve(StringResources.title, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Same structure as TextContent; only the string resource and the trace key differ.
     */
    private object LabelTextContent : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Same 0xb and 2 test as the other two receiver-less objects.
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1265300026,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-7.<anonymous> (ProductSelectionPreviewScreen.kt:293)",
                        )
                }
                TextWidgets.text(
                    ResourceResolver.resolve(StringResources.label, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * The last receiver-taking object. It emits only the button label text, with no leading icon,
     * unlike TextButtonContent.
     */
    private object ButtonContent : Function3<ButtonRowScope, Composer, Int, Unit> {
        override fun invoke(
            scope: ButtonRowScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1936983361,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ComposableSingletons\$ProductSelectionPreviewScreenKt.lambda-8.<anonymous> (ProductSelectionPreviewScreen.kt:307)",
                        )
                }
                // Uses the plain text call pattern with no TextStyleSpec, so the label is styled
                // only by whatever the text widget does on its own.
                TextWidgets.text(
                    ResourceResolver.resolve(StringResources.buttonLabel, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
