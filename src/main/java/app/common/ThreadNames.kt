package app.common

import app.chat.thread.ThreadSummary
import db0.o_2

/**
 * Returns defaultName for anything not a ThreadSummary, or when o_2.A rejects displayName.
 */
internal fun <T> threadNameOrDefault(thread: T, defaultName: String): String =
    if (thread is ThreadSummary && !o_2.A(thread.displayName)) thread.displayName else defaultName
