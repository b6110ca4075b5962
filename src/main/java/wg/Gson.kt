package wg

/** Gson under its short name. */
typealias Gson = com.google.gson.Gson
