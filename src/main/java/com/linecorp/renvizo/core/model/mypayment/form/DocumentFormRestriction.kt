/*
 * Wraps a single file flag behind a private constructor; the companion's all and none getters
 * return lazily created shared instances with that flag true or false.
 */
package com.linecorp.renvizo.core.model.mypayment.form

data class DocumentFormRestriction private constructor(
    val file: Boolean
) {

    companion object {

        private val ALL_RESTRICTED: DocumentFormRestriction by lazy { DocumentFormRestriction(true) }

        private val NONE_RESTRICTED: DocumentFormRestriction by lazy { DocumentFormRestriction(false) }

        val all: DocumentFormRestriction
            get() = ALL_RESTRICTED

        val none: DocumentFormRestriction
            get() = NONE_RESTRICTED
    }

}
