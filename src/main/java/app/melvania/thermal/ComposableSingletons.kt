/*
 * Keeps the fixed parts of one screen as composable lambdas in a single object: a loading spinner,
 * two full-width status messages, a styled button label, an app bar title and an empty action row.
 * Each is a var, so any code can replace one with another lambda of the same type.
 */
package app.melvania.thermal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.melvania.R
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.ui.theme.bodyFontFamily

object ThermalPrinterPreviewScreenSingletons {

  var loadingIndicator: @Composable () -> Unit = {
    CircularProgressIndicator(
      Modifier,
      true
    )
  }
  /**
   * Both status messages fill the full width, so each takes its own line however short its text
   * is.
   */
  var primaryMessageText: @Composable () -> Unit = {
    Text(
      stringResource(R.string.common_status_resource_index117),
      Modifier.fillMaxWidth()
    )
  }
  var secondaryMessageText: @Composable () -> Unit = {
    Text(
      stringResource(R.string.common_status_resource_index742),
      Modifier.fillMaxWidth()
    )
  }
  /**
   * Because the receiver is ButtonRowScope, this lambda can only run where that scope is supplied,
   * such as a button's content slot; it draws white, bold, centred 16sp text with a 24sp line
   * height.
   */
  var buttonLabel: @Composable ButtonRowScope.() -> Unit = {
    Text(
      stringResource(R.string.common_status_resource_index212),
      textAlign = TextAlign.Center,
      style = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = bodyFontFamily,
        lineHeight = 24.sp
      )
    )
  }
  /**
   * Runs in ColumnScope, so it fits a title slot that stacks its children vertically.
   */
  var appBarTitle: @Composable ColumnScope.() -> Unit = {
    Text(
      stringResource(R.string.common_status_resource_index399)
    )
  }

  // The app bar shows no actions on this screen.
  var appBarActions: @Composable RowScope.() -> Unit = {
  }
}
