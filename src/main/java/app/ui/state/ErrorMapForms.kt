package app.ui.state

import error.Error

/** An error map of one kind of field, in the factory form that the MyPayment form states call. */
@Suppress("UNCHECKED_CAST")
fun ErrorMap(initialData: Map<out Any?, List<Error>>): ErrorMap = ErrorMap(initialErrors = initialData as Map<Any?, List<Error>>)
