package x70

/** kotlin.collections' CollectionsKt under its shortened name. */
object s_2 {
    fun <T> f1(elements: Iterable<T>): List<T> = elements.toList()

    fun <T> R0(elements: List<T>): T = elements.first()
}

/** kotlin.collections' SetsKt under its shortened name. */
object w0_2 {
    fun <T> e(): Set<T> = emptySet()
}
fun <T> Iterable<T>.f1(): List<T> = toList()

fun <T> Iterable<T>.k1(): Set<T> = toSet()
