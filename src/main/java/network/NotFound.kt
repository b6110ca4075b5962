package network

import app.network.isNotFound as notFound

/** Whether the server answered 404 Not Found. */
fun Throwable.isNotFound(): Boolean = notFound
