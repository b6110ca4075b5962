/*
 * Converts between the remote Product model and the coupon-limitation Product model by copying the
 * same eight fields in each direction, so a round trip gives back the same field values.
 */
package com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model

import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

fun Product.toCouponLimitationModel(): CouponLimitationPreference.Product {
    return CouponLimitationPreference.Product(
        id = id,
        productName = productName,
        imgUrl = imgUrl,
        price = price,
        minPrice = minPrice,
        maxPrice = maxPrice,
        minDiscountedPrice = minDiscountedPrice,
        maxDiscountedPrice = maxDiscountedPrice
    )
}

fun CouponLimitationPreference.Product.toProductRemoteModel(): Product {
    return Product(
        id = id,
        productName = productName,
        imgUrl = imgUrl,
        price = price,
        minPrice = minPrice,
        maxPrice = maxPrice,
        minDiscountedPrice = minDiscountedPrice,
        maxDiscountedPrice = maxDiscountedPrice
    )
}
