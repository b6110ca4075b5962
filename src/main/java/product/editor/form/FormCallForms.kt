package product.editor.form

import app.product.form2.ProductForm
import app.product.form2.requireForm
import app.route2.ProductRoute
import app.route2.ProductRoute2
import com.linecorp.renvizo.core.common.result.Result

/** The form's status and pre-order state, under the names that the status banners read. */
internal val ProductForm.productStatus get() = getProductStatus()
internal val ProductForm.preorderStatusValue get() = getPreorderStatusValue()
internal val ProductForm.isPreorderable get() = isPreorderable()

/** The loaded form and its mode, under the names that the submission result reads. */
internal val Result<ProductForm>.requireForm get() = requireForm()
internal val ProductForm.mode get() = getMode()

/** A route object under its decompiled callers' INSTANCE name. */
internal val <T : ProductRoute> T.instance: T get() = this
internal val <T : ProductRoute2> T.instance: T get() = this
