/*
 * Joins a List into a String, or copies it into a HashSet, by walking its indices with get rather
 * than an iterator. joinToString builds on joinTo, which hands each element's text to
 * appendElement.
 */
package app.runtime.core

/**
 * A given transform wins; otherwise CharSequences (including null) and Chars are appended as they
 * are, and anything else through toString.
 */
private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

private fun <T, A : Appendable> List<T>.joinTo(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (index in indices) {
        val element = get(index)
        // The separator goes in before the limit check, so with limit 2 the list [a, b, c] gives
        // "a, b, ...". The third pass adds ", " and then breaks, and the count of 3 exceeds the
        // limit, so truncated is appended; a negative limit never truncates.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    if (limit in 0..<count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

fun <T> List<T>.toHashSet(): Set<T> {
    val result = HashSet<T>(size)
    for (index in indices) {
        result.add(get(index))
    }
    return result
}
