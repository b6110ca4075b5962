@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package component

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.bottomDivider
import toast.ToastHelper

// The kit's menu row and share targets in the forms that the product listing's share sheet calls.

/** A menu row: its text and icon, marked when [selected], a divider under it, and [bottomContent] (the share targets) below. */
@Composable
fun BottomSheetMenuItem(
    primaryText: @Composable () -> Unit,
    onClick: () -> Unit,
    selected: Boolean,
    icon: @Composable () -> Unit,
    showDividerAfter: Boolean,
    bottomContent: (@Composable (PaddingValues) -> Unit)? = null,
) = app.ui.component.BottomSheetMenuItem(
    primaryText, onClick, if (showDividerAfter) Modifier.bottomDivider() else Modifier,
    highlighted = selected, leadingIcon = icon, badge = bottomContent,
)

@Composable
fun SocialShareTargetFlowRow(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    app.ui.component.SocialShareTargetFlowRow(modifier) { content() }

/** A share target with its label under its icon. */
@Composable
fun SocialShareTarget(onClick: () -> Unit, icon: @Composable () -> Unit, label: @Composable () -> Unit) =
    app.ui.component.SocialShareTarget(onClick = onClick, icon = icon, title = label)

fun showLinkCopiedToast(context: Context) =
    ToastHelper.makeToast(context, context.getString(com.linecorp.renvizo.R.string.product_link_copied), Toast.LENGTH_SHORT).show()
