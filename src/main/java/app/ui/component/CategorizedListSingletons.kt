/*
 * Holds two composable lambdas as fields of one object, so every caller shares a single instance
 * of each: a centered loading row and a full-width divider for lazy list items.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppColors

internal object CategorizedListSingletons {

  @JvmField
  var lambda1: @Composable () -> Unit = {
    Box(
      modifier = Modifier
        .background(Color.White)
        .fillMaxWidth()
        .padding(vertical = 16.dp),
      contentAlignment = Alignment.Center,
    ) {
      // The white background and 16dp vertical padding give the indicator its own full-width row
      // with fixed margins instead of a bare spinner.
      LoadingIndicator()
    }
  }

  @JvmField
  var lambda2: @Composable LazyItemScope.() -> Unit = {
    Divider(
      modifier = Modifier
        .fillMaxWidth(),
      color = AppColors.paletteColor9,
    )
  }

  fun getLambda1(): @Composable () -> Unit = lambda1

  fun getLambda2(): @Composable LazyItemScope.() -> Unit = lambda2
}
