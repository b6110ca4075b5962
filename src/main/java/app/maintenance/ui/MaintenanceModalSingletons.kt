/*
 * Defines the maintenance modal's button content once, as a composable lambda held in an object,
 * so every caller gets the same lambda instance. The label comes from a string resource and uses a
 * fixed 16sp size with a 24sp line height.
 */
package app.maintenance.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.maintenance.MaintenanceStringRes
import app.ui.bodyFontFamily
import app.ui.component.ButtonRowScope
import androidx.compose.material.Text

/**
 * Holds the content of the maintenance modal's button as a single shared lambda.
 */
object MaintenanceModalSingletons {

  val buttonLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(
      text = stringResource(MaintenanceStringRes.buttonLabel),
      style = TextStyle(
        color = Color.f(),
        fontSize = 16.sp,
        fontWeight = FontWeight.e(),
        fontFamily = bodyFontFamily,
        lineHeight = 24.sp,
      ),
    )
  }
}
