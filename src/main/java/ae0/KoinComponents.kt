package ae0

/** Koin's component interfaces under their shortened names. */
typealias a_2 = org.koin.core.component.KoinComponent
typealias b_2 = org.koin.core.component.KoinScopeComponent
typealias ScopeComponent = org.koin.core.component.KoinScopeComponent
typealias ScopeOwner = org.koin.core.component.KoinComponent
