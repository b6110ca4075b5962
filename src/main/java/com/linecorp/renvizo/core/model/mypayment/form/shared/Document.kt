/*
 * Describes an uploaded form document by id, file name and URL, and names the document kinds by
 * their wire strings. The companion holds lazily built shared values: an empty document, arrays of
 * accepted MIME types from Android's MimeTypeMap, and a 3 MiB size limit, some also exposed under
 * second names.
 */
package com.linecorp.renvizo.core.model.mypayment.form.shared

import android.webkit.MimeTypeMap
import filesize.FileSize
import filesize.fileSize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class Document(
    val id: String,
    val fileName: String,
    val url: String,
) {
    /**
     * Serialized by the SerialName strings, not the constant names: IdentityCard is written and
     * read as "id-card".
     */
    @Serializable
    enum class Type {
        @SerialName("id-card")
        IdentityCard,

        @SerialName("biz-doc")
        BusinessDocument,

        @SerialName("book-bank")
        BookBank,

        @SerialName("name-change")
        NameChangeDocument,

        @SerialName("other")
        Other,
    }

    /** The id under the name the form checks read it by. */
    val documentId: String get() = id

    companion object {
        fun default() = defaultDocument

        /**
         * Built once on first read, so default() and defaultDocumentLazy return the same instance.
         */
        val defaultDocument by lazy { Document("", "", "") }

        /** The empty document under the name that the form's mappers read. */
        val defaultDocumentLazy: Document get() = defaultDocument

        /**
         * Each lookup uses !!, so the first read throws if the platform map has no type for one of
         * these extensions.
         */
        val imageMimeTypes by lazy {
            MimeTypeMap.getSingleton().let {
                listOf(
                    it.getMimeTypeFromExtension("jpg")!!,
                    it.getMimeTypeFromExtension("jpeg")!!,
                    it.getMimeTypeFromExtension("png")!!,
                )
            }.toTypedArray()
        }

        /**
         * Same lookups as the image list, with PDF added first.
         */
        val documentMimeTypes by lazy {
            MimeTypeMap.getSingleton().let {
                listOf(
                    it.getMimeTypeFromExtension("pdf")!!,
                    it.getMimeTypeFromExtension("jpg")!!,
                    it.getMimeTypeFromExtension("jpeg")!!,
                    it.getMimeTypeFromExtension("png")!!,
                )
            }.toTypedArray()
        }

        // 3 MiB
        val maxFileSize: FileSize by lazy { (3 * 1024 * 1024).fileSize }

        /** The limit as a lazy value, as the size error reads it. */
        val maxFileSizeLazy = lazy { maxFileSize }
    }
}
