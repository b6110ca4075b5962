package app.ui.component

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.ui.model.NestableItem

/** The receiver of a setting row's title and subtitle: they report their line counts to it. */
typealias SettingListItemScope = PressCounters

/** A setting row as the list screens give it: title, subtitle and trailing content. */
@Composable
fun SettingListItem(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical? = null,
    title: @Composable SettingListItemScope.() -> Unit,
    subtitle: (@Composable SettingListItemScope.() -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    showDivider: Boolean = true,
) = SettingListItem(
    modifier = modifier,
    verticalArrangement = verticalArrangement,
    title = title,
    description = subtitle,
    trailingContent = trailing,
    onClick = onClick,
    showDivider = showDivider,
)

/** The arrow at the end of a setting row that opens another screen. */
@Composable
fun SettingListItemArrow() =
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color(0xFF7D8491))

/** The grey space that closes a group of setting rows. */
@Composable
fun SettingListGroupFooter() =
    Spacer(Modifier.fillMaxWidth().height(24.dp).background(Color(0xFFF5F6F8)))

/** The kit's radio button: material's, in the app's colours. */
@Composable
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier) =
    androidx.compose.material.RadioButton(selected, onClick, modifier, colors = RadioButtonDefaults.colors())

/** The kit's radio button with its label beside it, the whole row picking it (the product editor's gift options). */
@Composable
fun RadioButton(label: @Composable () -> Unit, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    androidx.compose.foundation.layout.Row(
        modifier.selectable(selected, enabled = enabled, role = androidx.compose.ui.semantics.Role.RadioButton, onClick = onClick),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        androidx.compose.material.RadioButton(selected, null, enabled = enabled, colors = RadioButtonDefaults.colors())
        label()
    }

/** An app bar's title given as a string resource. */
@Composable
fun ShopAppBarText(stringResId: Int) = Text(stringResource(stringResId))

/** The nested list ([renderList]) under the name its screens call. */
@Composable
fun CategorizedList(modifier: Modifier = Modifier, items: List<NestableItem>) = renderList(modifier, items)

/** How a nested list's children open and close. */
object MenuTransitions {
    val enterTransition: EnterTransition = fadeIn() + expandVertically()
    val exitTransition: ExitTransition = fadeOut() + shrinkVertically()
}

/** The loading row of a nested list while [loading], else [content]. */
@Composable
fun loadingSpinner(loading: Boolean, content: @Composable () -> Unit) =
    if (loading) CategorizedListSingletons.lambda1() else content()

/** The divider that ends a nested list, with [y] of space below it. */
@Composable
fun LazyItemScope.divider(y: Dp) = Column(Modifier.padding(bottom = y)) { CategorizedListSingletons.lambda2(this@divider) }
