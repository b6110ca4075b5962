/*
 * Holds ready-made composable lambdas that draw either a tag icon or a fixed "Tag label" text,
 * each typed with the receiver its caller must supply: none, RowScope or TagCloseIcon.
 */
package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.R

object TagComposables {
  val iconPreview: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_tag), contentDescription = null)
  }

  val labelPreview: @Composable RowScope.() -> Unit = {
    Text("Tag label")
  }

  /**
   * Both TagCloseIcon-receiver lambdas draw the same close icon and never read their receiver, so
   * the type only limits where they can be passed.
   */
  val iconScopedPreview: @Composable TagCloseIcon.() -> Unit = {
    Icon(painterResource(R.drawable.ic_close), contentDescription = null)
  }

  val labelScopedPreview: @Composable RowScope.() -> Unit = {
    Text("Tag label")
  }

  val iconTagScopedPreview: @Composable TagCloseIcon.() -> Unit = {
    Icon(painterResource(R.drawable.ic_close), contentDescription = null)
  }

  val labelTagScopedPreview: @Composable RowScope.() -> Unit = {
    Text("Tag label")
  }
}
