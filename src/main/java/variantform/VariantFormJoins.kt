package variantform

import app.product.form2.ProductForm
import app.product.form2.requireForm
import com.linecorp.renvizo.core.common.result.Result

/** The product form of a loaded editor; the variant editors are reached only after it loaded. */
fun Result<ProductForm>.requireProductForm(): ProductForm = requireForm()
