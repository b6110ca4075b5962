/*
 * Holds four fixed RowScope composables, each showing one localized string as Text: success and
 * error messages for deleting responses and for reverting a send.
 */
package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.R

object `ComposableSingletons$BadgeKt` {
  /**
   * Object properties are created once, so every caller reuses the same lambda instance.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_responses_success))
  }

  val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_responses_error))
  }

  val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.revert_send_success))
  }

  val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.revert_send_error))
  }
}
