/*
 * Two factories that each wrap the given map in an ErrorMap as its initial data.
 */
package app.mapping

import app.ui.state.ErrorMap

fun <Data : Map<*, *>> createState(initialData: Data): ErrorMap<Data> {

	return ErrorMap(
		initialData = initialData
	)
}


fun <Data : Map<*, *>> createStateCopy(initialData: Data): ErrorMap<Data> {

	return ErrorMap(
		initialData = initialData,
	)
}
