package product.editor.form

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.ProductCategory

/**
 * Updates local selection state from the loaded categories.
 */
suspend fun UpdateLocalSelectionEffect(
	result: Result<List<ProductCategory>>,
	selectionByKey: SnapshotStateMap<String, ProductCategory?>,
) {
	// Update local selection states if we get new categories
	if (result is Result.Success) {
		// Only existing keys are updated, and new categories are never added. A key with no
		// matching category id becomes null. A non-success result leaves every selection as it
		// was.
		selectionByKey.forEach { (key, _) ->
			val matchedCategory = result.data.find { it.id == key }
			selectionByKey[key] = matchedCategory
		}
	}
}
