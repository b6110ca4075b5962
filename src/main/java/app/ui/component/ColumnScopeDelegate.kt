package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.unit.dp

// Forwards the ColumnScope modifiers to the wrapped scope and adds CTA helpers.
class PlaceholderCtaScope(private val columnScope: ColumnScope) : ColumnScope {
  /**
   * Both overrides forward to the wrapped scope, so weight and align behave exactly as in the
   * enclosing Column.
   */
  override fun Modifier.weight(weight: Float, fill: Boolean): Modifier =
    with(columnScope) { weight(weight, fill) }

  override fun Modifier.align(alignment: Alignment.Horizontal): Modifier =
    with(columnScope) { align(alignment) }

  override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine): Modifier = with(columnScope) { alignBy(alignmentLine) }

  override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int): Modifier = with(columnScope) { alignBy(alignmentLineBlock) }

  @Composable
  fun CtaSpacer() {
    // The 8dp gap is fixed and not adjustable by callers.
    Spacer(modifier = Modifier.height(8.dp))
  }
}

/** The placeholder's call-to-action scope under the name of this file, as its decompiled callers name it. */
typealias ColumnScopeDelegate = PlaceholderCtaScope
