package qualifier

/** Koin's string qualifier under the name the qualifier functions give it. */
typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
