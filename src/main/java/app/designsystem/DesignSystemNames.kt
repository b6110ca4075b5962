package app.designsystem

import androidx.compose.ui.Modifier
import app.ui.bottomBorder

/** The screens' background, as the shop info editor names it. */
val ScreenBackgroundColor get() = designsystem.ScreenBackgroundColor

/** A form section's edge: the divider line under it. */
fun Modifier.sectionBorder(): Modifier = bottomBorder()
