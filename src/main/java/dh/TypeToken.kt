package dh

/** Gson's TypeToken under its short name. */
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
