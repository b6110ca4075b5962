package com.linecorp.renvizo.thread.domain.model

import time.DateTime

/** An instant in epoch milliseconds, under the name that this package's models call. */
internal fun DateTime.toEpochMillis(): Long = toEpochMilli()
