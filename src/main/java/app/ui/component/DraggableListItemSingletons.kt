/*
 * Holds one shared composable lambda that shows a fixed text label, built once and reused.
 */
package app.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable lambda used by [DraggableListItem].
 */
public object DraggableListItemSingletons {
     val `draggableListItemLambda1`: @Composable () -> Unit = {
          Text(
               text = "asd",
          )
     }
}
