package app.common

import app.chat.thread.ThreadSummary

/**
 * Returns defaultName for anything not a ThreadSummary, or when displayName is blank.
 */
internal fun <T> threadNameOrDefault(thread: T, defaultName: String): String =
    if (thread is ThreadSummary && !thread.displayName.isBlank()) thread.displayName else defaultName
