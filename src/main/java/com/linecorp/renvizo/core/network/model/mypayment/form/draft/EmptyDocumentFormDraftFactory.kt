/*
 * Holds the lambda that builds a document draft with all four fields empty;
 * DocumentFormDraft.Empty runs it once through lazy.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

internal object EmptyDocumentFormDraftFactory {
    val instance = {
        DocumentFormDraft(
            id = "",
            fileName = "",
            contentType = "",
            url = ""
        )
    }
}
