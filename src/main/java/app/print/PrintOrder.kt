package app.print

/** One order's print: Print under the name that the print repository, its history and the print screen use. */
typealias PrintOrder = Print
