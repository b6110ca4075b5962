/*
 * Lays out a form field summary as a row: a column holding the label and content slots, each under
 * its own text style, followed by an optional footer. Both composables share this structure and
 * differ only in padding, spacing, and which styles and colors go to the label and content.
 */
package ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.ui.paletteColor1
import app.ui.paletteColor3
import app.ui.paletteColor5

// Label above content; the optional footer sits at the end of the row.
// The whole row is merged into a single accessibility node.
@Composable
public fun FormFieldSummary(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: (@Composable () -> Unit)? = null
) {
    // The semantics lambda sets nothing, so the row contributes only its children's merged
    // properties.
    Row(
        modifier = modifier.semantics(mergeDescendants = true, properties = SemanticsNoOp),
        horizontalArrangement = Arrangement.e(),
        verticalAlignment = Alignment.l()
    ) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.k()
        ) {
            // ProvideTextStyle only supplies the default style for text inside the slot; a style
            // the caller sets explicitly overrides it.
            ProvideTextStyle(MaterialTheme.typography.b().copy(color = paletteColor5)) {
                label()
            }
            // Content gets a separate style from the label, recolored and reweighted, so the two
            // slots are styled independently.
            ProvideTextStyle(
                MaterialTheme.typography.a().copy(color = paletteColor1, fontWeight = FontWeight.c())
            ) {
                content()
            }
        }
        // The footer follows the column in the row; when it is null, the row holds only the
        // column.
        footer?.invoke()
    }
}

// Same layout with larger spacing and an emphasized label.
@Composable
public fun FormHeaderEmphasizedFieldSummary(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: (@Composable () -> Unit)? = null
) {
    // EmphasizedSemanticsNoOp is also an empty lambda, so merging behaves exactly as in
    // FormFieldSummary.
    Row(
        modifier = modifier.semantics(mergeDescendants = true, properties = EmphasizedSemanticsNoOp),
        horizontalArrangement = Arrangement.e(),
        verticalAlignment = Alignment.l()
    ) {
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.k()
        ) {
            // The label here reuses the exact style given to content in FormFieldSummary.
            ProvideTextStyle(
                MaterialTheme.typography.a().copy(color = paletteColor1, fontWeight = FontWeight.c())
            ) {
                label()
            }
            // Content takes the typography entry the plain variant uses for its label, with
            // paletteColor3 and the heavier weight.
            ProvideTextStyle(
                MaterialTheme.typography.b().copy(color = paletteColor3, fontWeight = FontWeight.c())
            ) {
                content()
            }
        }
        footer?.invoke()
    }
}
