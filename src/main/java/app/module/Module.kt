package app.module

/** Koin's module under the name the module loader gives it. */
typealias Module = org.koin.core.module.Module
