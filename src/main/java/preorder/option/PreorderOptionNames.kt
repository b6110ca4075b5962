package preorder.option

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import preorder.compose.localizedName

/** The option's name in the app's language. */
@Composable
fun PreorderOption.displayName(): String = localizedName
