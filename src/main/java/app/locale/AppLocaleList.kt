/*
 * Wraps an ordered list of AppLocale values as a read-only collection. It can be built from a list
 * or from a comma-separated tag string, and the current list is read from the shared resolver.
 */
package app.locale

class AppLocaleList(val localeList: List<AppLocale>) : Collection<AppLocale> {
    /**
     * Splits on commas and trims each part, so "en-US, fr" gives two locales: en-US, then fr.
     */
    constructor(languageTags: String) : this(
        languageTags
            .split(",")
            .map { it.trim() }
            .map { AppLocale(it) }
    )

    /**
     * The size is taken once, at construction.
     */
    private val count = localeList.size

    override fun containsAll(elements: Collection<AppLocale>): Boolean {
        return localeList.containsAll(elements)
    }

    override fun contains(element: AppLocale): Boolean {
        return localeList.contains(element)
    }

    override fun isEmpty(): Boolean {
        return localeList.isEmpty()
    }

    override fun iterator(): Iterator<AppLocale> {
        return localeList.iterator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLocaleList) return false
        // Equal only when both lists hold equal locales in the same order; AppLocale compares by
        // language tag.
        return when {
            localeList != other.localeList -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "LocaleList(localeList=$localeList)"
    }

    override fun hashCode(): Int {
        return localeList.hashCode()
    }

    override val size: Int
        get() {
            return count
        }

    fun getLocale(index: Int): AppLocale {
        return localeList[index]
    }

    companion object {
        private val EMPTY = AppLocaleList(emptyList())

        fun empty(): AppLocaleList {
            return EMPTY
        }

        fun getCurrent2(): AppLocaleList = LocaleResolverHolder.resolver.current
    }
}
