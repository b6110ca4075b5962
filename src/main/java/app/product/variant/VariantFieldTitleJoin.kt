package app.product.variant

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.product.form.ProductForm

/** [title] in the getter form the variant field editors' app bars call. */
@Composable
fun ProductForm.ProductField.getVariantTitle(): String = title
