package shipping.location.compose

/** The location checks under the argument names that the pickup map's current-location button passes. */
suspend fun handlePreconditions(
    locationState: LiveGpsLocationState.LocationState, onPermissionRequired: () -> Unit,
    onPermissionDenied: () -> Unit, onServiceDisabled: () -> Unit,
) = locationState.handlePreconditions(onPermissionRequired, onPermissionDenied, onServiceDisabled)
