package app.welmetia.editor

import androidx.compose.runtime.Composable
import app.ui.component.AppBarNavScope

/** The app bar's back button as the editor's steps name its click. */
@Composable
internal fun AppBarNavScope.BackButton(onBackClick: () -> Unit) = BackButton(onClick = onBackClick)
