package scroll

import androidx.compose.ui.Modifier
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoViewManager

/** The coupon editor's fields' scroll targets under the names that its terms and applicable-items sections use. */
typealias FieldBringIntoViewRequesters = BringIntoViewManager

fun Modifier.bringIntoViewRequester(key: Any, requesters: FieldBringIntoViewRequesters): Modifier = bringIntoViewManager(key, requesters)

fun Modifier.registerFormField(key: Any, requesters: FieldBringIntoViewRequesters): Modifier = bringIntoViewManager(key, requesters)

/** A form row that the form brings into view by [key] (the form's manager, from the composition). */
fun Modifier.bringIntoViewAnchor(key: Any): Modifier = bringIntoViewManager(key)
