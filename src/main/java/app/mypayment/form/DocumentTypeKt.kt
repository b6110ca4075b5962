/*
 * Maps each document type to the MIME type array its upload field accepts, and maps that array
 * back to a localized description. The description lookup compares array contents, so only an
 * array matching one of the two shared Document lists element by element and in order is
 * recognized.
 */
package app.mypayment.form

import androidx.compose.runtime.Composable
import app.mypayment.di.StringResources
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import androidx.compose.ui.res.stringResource

/**
 * Uses contentEquals, not identity, so a copied array with the same elements in the same order
 * still matches.
 */
@get:Composable
val Array<String>.fileUploadDescription: String
    get() = when {
        contentEquals(Document.Companion.imageMimeTypes) ->
            stringResource(StringResources.imageFileUploadDescription)

        contentEquals(Document.Companion.documentMimeTypes) ->
            stringResource(StringResources.documentFileUploadDescription)

        else -> {
            TODO("Unknown file mime types")
        }
    }

/**
 * Identity cards, bank books and name-change documents take the image types, while business and
 * other documents take the document types.
 */
val Document.Type.mimeTypes: Array<String>
    get() = when (this) {
        Document.Type.IdentityCard -> Document.Companion.imageMimeTypes
        Document.Type.BusinessDocument -> Document.Companion.documentMimeTypes
        Document.Type.BookBank -> Document.Companion.imageMimeTypes
        Document.Type.NameChangeDocument -> Document.Companion.imageMimeTypes
        Document.Type.Other -> Document.Companion.documentMimeTypes
    }

/** The same, in the call forms that the upload fields use. */
@JvmName("mimeTypesOf")
fun Document.Type.getMimeTypes(): Array<String> = mimeTypes

/**
 * Marked composable because the property it forwards to reads string resources.
 */
@Composable
@JvmName("fileUploadDescriptionOf")
fun Array<String>.getFileUploadDescription(): String = fileUploadDescription
