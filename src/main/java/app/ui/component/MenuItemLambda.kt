// The compiled layout code reaches internals of the Compose libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.bodyFontFamily
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.LocalTextStyle

/**
 * Composable body of one menu item: a single row node, 56 dp tall and full width and faded by
 * contentAlpha. Its children are composed by MenuItemContentLambda under a provided text style,
 * and the icons and content are passed to that inner lambda unchanged.
 */
internal class MenuItemLambda(
    private val contentAlpha: State<Float>,
    private val leadingIcon: Function2<Composer, Int, Unit>?,
    private val trailingIcon: Function2<Composer, Int, Unit>?,
    private val content: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When skipping is allowed, the previous row is kept and contentAlpha is not read.
        if (changed and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -729941473, changed, -1,
                    "com.example.bizhub.core.ui.component.BottomSheetMenuItem.<anonymous>.<anonymous>.<anonymous> (BottomSheetMenu.kt:625)"
                )
            }
            // Reading contentAlpha.value here ties this lambda to that state, so a new alpha
            // recomposes the row. The alpha covers the whole row, icons included.
            val modifier: Modifier =
                Modifier.alpha(contentAlpha.value).fillMaxWidth().height(56.dp)
            // Padding comes after the 56 dp height, so it is taken out of that height: with 8 dp
            // of vertical padding, the children get 56 − 2 × 8 = 40 dp.
            val paddedModifier: Modifier = modifier.padding(
                vertical = NoticeBannerDefaults.itemVerticalPadding,
                horizontal = NoticeBannerDefaults.iconSize
            )
            val alignment: Alignment.Vertical = Alignment.CenterVertically
            // Puts 16 dp between each pair of children and centers them vertically in the padded
            // height.
            val arrangement = Arrangement.spacedBy(16.dp)
            val leading: Function2<Composer, Int, Unit>? = leadingIcon
            val trailing: Function2<Composer, Int, Unit>? = trailingIcon
            val itemContent: Function2<Composer, Int, Unit> = content
            val measurePolicy = composer.call { rowMeasurePolicy(arrangement, alignment, composer, 54) }
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier2 = composer.materializeModifier(paddedModifier)
            val nodeFactory = ComposeUiNode.Companion
            val constructor = nodeFactory.Constructor
            if (!(composer.applier is Applier<*>)) {
                invalidApplier()
            }
            // Emits the row node in the same start, create or reuse, set, compose, endNode order
            // as the boxes inside it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else composer.useNode()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, nodeFactory.SetMeasurePolicy)
            updater.set(localMap, nodeFactory.SetResolvedCompositionLocals)
            val setCompositeKeyHash = nodeFactory.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(modifier2, nodeFactory.SetModifier)
            val rowScope = RowScopeInstance
            // Provides a 16 sp style with a 24 sp line height, the body font family and font
            // padding included. Text composed inside the row picks it up through LocalTextStyle.
            // The inner lambda is remembered under a fixed key, so one instance is kept across
            // recompositions.
            CompositionLocalProvider(
                LocalTextStyle.provides(
                    TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Companion.c(),
                        fontFamily = bodyFontFamily,
                        lineHeight = 24.sp,
                        platformStyle = PlatformTextStyle(true),
                        lineHeightStyle = LineHeightStyle(
                            LineHeightStyle.Alignment.Companion.a(),
                            LineHeightStyle.Trim.Companion.b()
                        )
                    )
                ),
                rememberComposableLambda(
                    -1301253765, true,
                    MenuItemContentLambda(
                        leading,
                        rowScope,
                        trailing,
                        itemContent
                    ), composer, 54
                ),
                composer,
                ProvidedValue.`$stable` or 0x30
            )
            // Closes the row only after the provider has composed the icons and content, so all of
            // them become its children.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return
    }
}
