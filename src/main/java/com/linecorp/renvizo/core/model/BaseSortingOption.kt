/*
 * A named sorting choice that pairs an attribute of type T with an order.
 */
package com.linecorp.renvizo.core.model

import com.linecorp.renvizo.core.common.SortingOrder

interface BaseSortingOption<T> : Nameable {
    val attribute: T
    val order: SortingOrder
}
