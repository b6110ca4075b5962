package app.preference

/** The product preferences under the package that these callers name. */
typealias ProductPreference = preference.ProductPreference
