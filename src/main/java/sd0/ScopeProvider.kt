package sd0

/** koin-android's scope component under its shortened name. */
typealias ScopeProvider = org.koin.android.scope.AndroidScopeComponent
