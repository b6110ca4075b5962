/*
 * Converts AcceptConsentHistoryDataModel to and from a JSON object keyed channel_id and
 * is_accept_consent_once, handing each value to a String or Boolean adapter obtained from Moshi at
 * construction. fromJson gathers the values into nullable locals and builds the model only after
 * the loop, so a null or absent key throws.
 */
package com.linecorp.renvizo.admin.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptConsentHistoryDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcceptConsentHistoryDataModel>() {
    /**
     * The order matters: fromJson's branch 0 handles channel_id and branch 1 handles
     * is_accept_consent_once.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channel_id", "is_accept_consent_once")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "channelId",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isAcceptConsentOnce",
        )

    /**
     * A capacity of 51 fits the result exactly: 21 characters of prefix, 29 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("AcceptConsentHistoryDataModel").append(')')
        }

    override fun fromJson(reader: JsonReader): AcceptConsentHistoryDataModel {
        // Null here means the key has not been read yet; a repeated key simply overwrites the
        // earlier value.
        var channelId: String? = null
        var isAcceptConsentOnce: Boolean? = null

        reader.b()
        while (reader.j()) {
            // Branches 0 and 1 are the positions of the two names in options; -1 takes any result
            // outside them, and parsing carries on.
            when (reader.T(options)) {
                -1 -> {
                    reader.c0()
                    reader.d0()
                }

                0 -> {
                    channelId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "channelId",
                                "channel_id",
                                reader,
                            )
                }

                1 -> {
                    isAcceptConsentOnce =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isAcceptConsentOnce",
                                "is_accept_consent_once",
                                reader,
                            )
                }
            }
        }

        reader.g()

        // Example: {"channel_id":"a"} leaves isAcceptConsentOnce null, so missingProperty throws
        // for is_accept_consent_once.
        return AcceptConsentHistoryDataModel(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
            isAcceptConsentOnce =
                isAcceptConsentOnce
                    ?: throw Util.missingProperty(
                        "isAcceptConsentOnce",
                        "is_accept_consent_once",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AcceptConsentHistoryDataModel?,
    ) {
        // A null model is rejected rather than written; callers that need null output must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.u("channel_id")
        stringAdapter.toJson(writer, value_.channelId)

        writer.u("is_accept_consent_once")
        booleanAdapter.toJson(writer, value_.isAcceptConsentOnce)

        writer.i()
    }
}
