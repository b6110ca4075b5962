package app.melvania.thermal

import app.print.PrintProduct
import app.print.PrintShipping

// The print model's members under the names that the thermal label reads them by.

val PrintProduct.productName: String get() = name
val PrintProduct.firstVariant: String? get() = variant1
val PrintProduct.secondVariant: String? get() = variant2

val PrintShipping.isThaiPost: Boolean get() = thaiPost
val PrintShipping.isThaiPostApi: Boolean get() = thaiPostApi

/** A toggle payload's value as text: the payload keeps its value as its JSON text. */
internal fun String.textValue(): String = this
