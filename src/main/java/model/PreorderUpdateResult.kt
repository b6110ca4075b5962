package model

/** The result of a bulk pre-order update, under the package that the pre-order wizard imports it from. */
typealias PreorderUpdateResult = product.variant.PreorderUpdateResult
