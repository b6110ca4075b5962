/*
 * Copies a Promotion into an update form, keeping its id, name and times and rebuilding each
 * product, and each variant inside it, with its limit, quota and discounted price.
 */
package promotion

fun Promotion.toUpdateForm(): PromotionUpdateForm =
    PromotionUpdateForm(
        this.id,
        this.name,
        this.timeStarted,
        this.timeEnded,
        this.products.map {
            PromotionUpdateForm.Product(
                it.id,
                it.variants.map {
                    PromotionUpdateForm.ProductVariant(
                        it.id,
                        it.limit,
                        it.quota,
                        it.discountedPrice
                    )
                }
            )
        }
    )
