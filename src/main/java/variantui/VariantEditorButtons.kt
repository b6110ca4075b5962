package variantui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.component.SecondaryButton
import resources.R

/** The button over a variant field editor's list that opens the variant editor (levels and values). */
@Composable
fun EditVariantsButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    SecondaryButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.edit_variants_button)) }
