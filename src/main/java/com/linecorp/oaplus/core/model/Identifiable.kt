package com.linecorp.oaplus.core.model

/** The app's Identifiable under the package that the product listing names. */
typealias Identifiable<T> = com.linecorp.renvizo.core.model.Identifiable<T>
