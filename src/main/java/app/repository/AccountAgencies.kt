package app.repository

/** The agencies whose accounts the account list asks for: none named, so no agency filter. */
fun defaultAccountAgencies(): List<String> = emptyList()
