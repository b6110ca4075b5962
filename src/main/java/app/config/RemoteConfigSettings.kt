package app.config

/** How long fetched remote config values are kept before the next fetch asks again: one hour. */
const val MAXIMUM_CACHE_AGE_SECOND = 3600L
