package coupon.limitation.screen2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import quanotix.ProductViewModel

/** The product selection screen in the form that this graph calls it (its own parameters' names). */
@Composable
fun ProductSelectionScreen(
    childNavController: NavController,
    productViewModel: ProductViewModel,
    productList: List<Product>,
    productSelectionChange: (List<Product>) -> Unit,
) = productselection.ProductSelectionScreen(childNavController, productViewModel, productList, onSelectionChange = productSelectionChange)
