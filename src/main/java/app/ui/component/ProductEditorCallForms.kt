package app.ui.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.bottomDivider

// The kit's call forms as the product editor's sheets call them.

/** The menu sheet with its title (or none) as its header; enabled shows the drag indicator. */
@Composable
fun BottomSheetMenuContent(modifier: Modifier = Modifier, title: (@Composable () -> Unit)?, enabled: Boolean, content: LazyListScope.() -> Unit) =
    BottomSheetMenuContent(modifier = modifier, header = title, isExpanded = enabled, content = content)

/** A menu row given as its label and icon in a tint, with a line under it when asked. */
@Composable
fun BottomSheetMenuItem(label: @Composable () -> Unit, onClick: () -> Unit, leadingIcon: @Composable () -> Unit, showHorizontalLine: Boolean, tintColor: Color) =
    BottomSheetMenuItem(label, onClick, if (showHorizontalLine) Modifier.bottomDivider() else Modifier, contentColor = tintColor, leadingIcon = leadingIcon)
