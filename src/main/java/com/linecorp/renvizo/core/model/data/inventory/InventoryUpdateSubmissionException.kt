/*
 * Exception holding error lists grouped by ProductSortField; the count in its message is the
 * number of map entries.
 */
package com.linecorp.renvizo.core.model.data.inventory

import error.Error
import app.inventory2.ProductSortField

class InventoryUpdateSubmissionException(val causes: Map<ProductSortField, List<Error>>) : Exception("Failed to update inventory due to ${causes.size} errors.")
