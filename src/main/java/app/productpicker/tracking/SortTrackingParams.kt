package app.productpicker.tracking

import com.linecorp.renvizo.core.model.BaseSortingOption

/** A picked sort order as the sort event's parameters (as the promotion listing's sort event sends them). */
fun BaseSortingOption<*>.toTrackingParams(): Array<Pair<String, String>> =
    arrayOf("sort_by" to attribute.toString().lowercase(), "sort_order" to order.name.lowercase())
