/*
 * Immutable triple of flags saying whether additional websites may be added, deleted and edited.
 * Its constructor is private, so the only instances are allowAll (all true) and denyAll (all
 * false), each built once when first read.
 */
package com.linecorp.renvizo.core.model.mypayment.form

class AdditionalWebsitesFormRestriction private constructor(
    @get:JvmName("getCanAdd") val canAdd: Boolean,
    @get:JvmName("getCanDelete") val canDelete: Boolean,
    @get:JvmName("getCanEdit") val canEdit: Boolean,
) {
    companion object {
        private val ALLOW_ALL = lazy { AdditionalWebsitesFormRestriction(true, true, true) }

        val allowAll: AdditionalWebsitesFormRestriction
            get() = ALLOW_ALL.value

        private val DENY_ALL = lazy { AdditionalWebsitesFormRestriction(false, false, false) }

        val denyAll: AdditionalWebsitesFormRestriction
            get() = DENY_ALL.value
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is AdditionalWebsitesFormRestriction &&
                canAdd == other.canAdd && canDelete == other.canDelete && canEdit == other.canEdit
        }

    /**
     * Polynomial over the three flags with base 31, giving add * 961 + delete * 31 + edit, in the
     * same order in which equals compares them.
     */
    override fun hashCode(): Int = canAdd.hashCode() * 31 * 31 + canDelete.hashCode() * 31 + canEdit.hashCode()

    override fun toString(): String = "AdditionalWebsitesFormRestriction(add=$canAdd, delete=$canDelete, edit=$canEdit)"
}
