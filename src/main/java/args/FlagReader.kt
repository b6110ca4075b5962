package args

/** The fragments' argument reader, under the package that the web pages' fragments name. */
typealias FlagReader = arguments.FlagReader
