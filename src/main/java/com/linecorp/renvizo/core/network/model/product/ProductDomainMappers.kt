package com.linecorp.renvizo.core.network.model.product

import com.linecorp.renvizo.core.model.data.product.Product
import product.variant.ProductCategory
import product.variant.ProductPreorderInfo
import product.variant.ProductVariant
import product.variant.asCategoryChains

/** The product as the editor works on it. A product without options has one variant, which holds its price and stock. */
fun ProductResponse.toDomainModel(): Product = with(data) {
    // The image list falls back to the lone imageUrl only when images is empty, and drops that URL
    // if it is empty too. Categories holds at most one entry, present only when categoryId is
    // non-null. The discount counts as enabled only when one exists and isPositive holds. A
    // missing preorder becomes a default ProductPreorderInfo.
    Product(
        id = id,
        name = name,
        code = productCode,
        description = description,
        status = status,
        visibleAtStorefront = visibleAtStorefront,
        brand = brand,
        imageUrls = images.ifEmpty { listOf(imageUrl).filter { it.isNotEmpty() } },
        categories = listOfNotNull(categoryId?.let { Product.Category(it.toString(), categoryName.orEmpty()) }),
        giftOption = giftOption,
        giftGroups = giftGroups,
        variantMeta = Product.VariantMeta(
            option1Name = variantOptionName1,
            option2Name = variantOptionName2,
            list = productVariants.map {
                // Arguments are positional, so their order must track ProductVariant's
                // constructor.
                ProductVariant(
                    it.id, it.variantOptionValue1, it.variantOptionValue2, it.price, it.barcode, it.usable,
                    it.imageUrl, it.sku, it.stock, it.transactionId, it.inventoryId, it.weight,
                )
            },
        ),
        instantDiscount = instantDiscount,
        instantDiscountEnabled = instantDiscount?.isPositive == true,
        liffProductUrl = liffProductUrl,
        isCurrentlyInPromotion = isCurrentlyInPromotion,
        inventoryId = inventoryId,
        transactionId = transactionId,
        preorder = preorder?.let { ProductPreorderInfo(it.option, it.period, it.timeDue, it.status) } ?: ProductPreorderInfo(),
    )
}

/** What the editor sends to create or update a product; a product without options sends its one variant's price, stock and weight. */
fun Product.toProductRequestData(): ProductRequestData {
    // single is the variant only when the list has exactly one and hasVariants is false. For
    // example, one variant priced 100 with no options sends price 100. In every other case single
    // is null, so price, stock and weight go out null and both ids fall back to the product's own.
    val single = variantMeta.list.singleOrNull()?.takeUnless { hasVariants }
    // imageUrl is the first image, or empty when there are none. categoryId is null when the first
    // category's id is not an integer. Empty option-value lists are sent as null.
    return ProductRequestData(
        name = name,
        description = description,
        brand = brand,
        price = single?.price,
        imageUrl = imageUrls.firstOrNull().orEmpty(),
        images = imageUrls,
        categoryId = firstCategory?.id?.toIntOrNull(),
        visibleAtStorefront = visibleAtStorefront,
        productCode = code,
        instantDiscount = instantDiscount,
        instantDiscountEnabled = instantDiscountEnabled,
        hasVariant = hasVariants,
        variantOptionName1 = variantMeta.option1Name,
        variantOptionName2 = variantMeta.option2Name,
        variantOptionValue1 = variantMeta.option1Values.ifEmpty { null },
        variantOptionValue2 = variantMeta.option2Values.ifEmpty { null },
        productVariants = variantMeta.list.map {
            // This is positional like the reverse mapping, and a variant without stock is sent as
            // 0 rather than null.
            ProductResponse.ProductVariant(
                it.id, it.variant1Value, it.variant2Value, it.price, it.barcode, it.usable,
                it.imageUrl, it.sku, it.stock ?: 0, it.transactionId, it.inventoryId, it.weight,
            )
        },
        status = status,
        liffProductUrl = liffProductUrl,
        stock = single?.stock,
        transactionId = single?.transactionId ?: transactionId,
        inventoryId = single?.inventoryId ?: inventoryId,
        weight = single?.weight,
        currentPromotionId = isCurrentlyInPromotion,
        giftOption = giftOption,
        giftGroupIds = giftGroups.map { it.id },
        preorder = ProductPreorderUpdateRequest(preorder.option, preorder.timeDue, preorder.period),
        isCurrentlyInPromotion = isCurrentlyInPromotion,
    )
}

/** The shop's categories with each one's chain from the top. */
fun List<ProductCategoryResponse.Category>.toDomainModel(): ProductCategory {
    // The mapped list is built once and serves both as the flat list and as the input from which
    // each category's chain is built.
    val categories = map { it.toProductCategory() }
    return ProductCategory(categoryList = categories, categoryTrees = categories.asCategoryChains())
}
