/*
 * Immutable pair of flags saying whether additional documents may be added and edited. Its
 * constructor is private, so the only instances are allowAll (both true) and denyAll (both false).
 */
package com.linecorp.renvizo.core.model.mypayment.form

class AdditionalDocumentsFormRestriction private constructor(
    @get:JvmName("getCanAdd") val canAdd: Boolean,
    @get:JvmName("getCanEdit") val canEdit: Boolean,
) {
    companion object {
        private val ALLOW_ALL = lazy { AdditionalDocumentsFormRestriction(true, true) }

        val allowAll: AdditionalDocumentsFormRestriction
            get() = ALLOW_ALL.value

        private val DENY_ALL = lazy { AdditionalDocumentsFormRestriction(false, false) }

        val denyAll: AdditionalDocumentsFormRestriction
            get() = DENY_ALL.value
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is AdditionalDocumentsFormRestriction &&
                canAdd == other.canAdd && canEdit == other.canEdit
        }

    /**
     * Combines the two flags as add * 31 + edit over their Boolean hash codes, which keeps it
     * consistent with equals and lets allowAll and denyAll hash differently.
     */
    override fun hashCode(): Int = canAdd.hashCode() * 31 + canEdit.hashCode()

    override fun toString(): String = "AdditionalDocumentsFormRestriction(add=$canAdd, edit=$canEdit)"
}
