package com.linecorp.renvizo.chat.tag.domain.model

/**
 * Result of checking whether a tag is eligible
 */
sealed class TagEligibility {
    /**
     * Objects print their simple class name, such as "Empty". Error is a data class, so it
     * generates its own toString that includes the throwable.
     */
    override fun toString(): String = this::class.java.simpleName

    /**
     * Tag is eligible
     */
    object Eligible : TagEligibility()

    /**
     * Tag is empty
     */
    object Empty : TagEligibility()

    /**
     * Tag is too lengthy
     */
    object TooLengthy : TagEligibility()

    /**
     * Tag is duplicate
     */
    object Duplicate : TagEligibility()

    /**
     * There are too many tags
     */
    object TooManyTags : TagEligibility()

    /**
     * Tag is ineligible based on an exception
     */
    data class Error(val throwable: Throwable) : TagEligibility()
}
