package s2

/** The app's string resolver for composables, under this package's name. */
typealias ResourceResolver = resources.ResourceResolver
