/*
 * Reads and writes GlobalNotification as a JSON object for Moshi. fromJson matches each key to an
 * index, decodes it with a per-type delegate adapter into a local, and records in a bit mask which
 * defaulted constructor parameters were seen. It then builds the object directly when every
 * defaulted field was present, or otherwise through the reflective default-arguments constructor,
 * which is looked up once and cached. toJson writes all thirteen properties with the same
 * delegates.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.linecorp.renvizo.common.network.typeadapter.NanoUnixTimestamp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import entity.NotificationCategory
import entity.NotificationStatus
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import time.DateTime

class GlobalNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalNotification>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * indices in the fromJson when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body",
            "category",
            "channelId",
            "createdAt",
            "icon",
            "id",
            "mobileUrl",
            "renviZoId",
            "source",
            "status",
            "threadId",
            "title",
            "url")

    /**
     * Shared by the five non-null String properties, whose JSON nulls are rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "body")

    private val notificationCategoryAdapter: JsonAdapter<NotificationCategory> =
            moshi.adapter(NotificationCategory::class.java, emptySet(), "category")

    /**
     * Handles the five optional strings (channelId, icon, mobileUrl, threadId, url), where a JSON
     * null is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * The NanoUnixTimestamp qualifier makes Moshi pick the adapter registered for that annotation
     * rather than a plain DateTime adapter; toJson uses the same one, so both directions share a
     * format.
     */
    private val instantAtNanoUnixTimestampAdapter: JsonAdapter<DateTime> =
            moshi.adapter(DateTime::class.java, setOf(
                    NanoUnixTimestamp()), "createdAt")

    private val notificationStatusAdapter: JsonAdapter<NotificationStatus> =
            moshi.adapter(NotificationStatus::class.java, emptySet(), "status")

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a cached value visible
     * to other threads, and two concurrent first calls at most repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GlobalNotification>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "GlobalNotification" + ')')
    }

    /**
     * Required fields that are absent are only reported after the whole object is read, through
     * missingProperty. A required field sent as JSON null fails at once through unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): GlobalNotification {
        var bodyVar: String? = null
        var categoryVar: NotificationCategory? = null
        var channelIdVar: String? = null
        var createdAtVar: DateTime? = null
        var iconVar: String? = null
        var idVar: String? = null
        var mobileUrlVar: String? = null
        var renviZoIdVar: String? = null
        var sourceVar: String? = null
        var statusVar: NotificationStatus? = null
        var threadIdVar: String? = null
        var titleVar: String? = null
        var urlVar: String? = null

        // Bit i stands for constructor parameter i, and starting at all ones means every parameter
        // is treated as not supplied. Only category (bit 1) and status (bit 9) have defaults, so
        // only they clear bits.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bodyVar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("body",
                            "body", reader)
                }
                1 -> {
                    categoryVar = notificationCategoryAdapter.fromJson(reader)
                            ?: throw unexpectedNull("category", "category",
                                    reader)
                    // 0xfffffffd clears bit 1, marking that category was supplied.
                    mask = mask and 0xfffffffd.toInt()
                }
                // No mask bit is needed here, because channelId has no default and a missing key
                // simply leaves it null.
                2 -> channelIdVar = nullableStringAdapter.fromJson(reader)
                3 -> {
                    createdAtVar = instantAtNanoUnixTimestampAdapter.fromJson(
                            reader) ?: throw unexpectedNull("createdAt", "createdAt", reader)
                }
                4 -> iconVar = nullableStringAdapter.fromJson(reader)
                5 -> {
                    idVar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                }
                6 -> mobileUrlVar = nullableStringAdapter.fromJson(reader)
                7 -> {
                    renviZoIdVar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("renviZoId",
                            "renviZoId", reader)
                }
                8 -> {
                    sourceVar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source",
                            "source", reader)
                }
                9 -> {
                    statusVar = notificationStatusAdapter.fromJson(reader)
                            ?: throw unexpectedNull("status", "status",
                                    reader)
                    // 0xfffffdff clears bit 9, marking that status was supplied.
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> threadIdVar = nullableStringAdapter.fromJson(reader)
                11 -> {
                    titleVar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                            "title", reader)
                }
                12 -> urlVar = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffdfd means bits 1 and 9 are both cleared, so category and status were both read.
        // Those branches clear a bit only after a non-null value is assigned, which lets the casts
        // below succeed.
        if (mask == 0xfffffdfd.toInt()) {
            return GlobalNotification(body = bodyVar ?: throw missingProperty("body", "body",
                    reader), category = categoryVar as NotificationCategory,
                    channelId = channelIdVar,
                    createdAt = createdAtVar ?: throw missingProperty("createdAt", "createdAt",
                            reader),
                    icon = iconVar,
                    id = idVar ?: throw missingProperty("id", "id", reader),
                    mobileUrl = mobileUrlVar,
                    renviZoId = renviZoIdVar ?: throw missingProperty("renviZoId", "renviZoId",
                            reader),
                    source = sourceVar ?: throw missingProperty("source", "source", reader),
                    status = statusVar as NotificationStatus,
                    threadId = threadIdVar,
                    title = titleVar ?: throw missingProperty("title", "title", reader),
                    url = urlVar)
        } else {
            // This is the synthetic constructor Kotlin emits for default arguments: the thirteen
            // properties, then an Int mask and a DefaultConstructorMarker. If only status is
            // missing, the mask stays 0xfffffffd, bit 9 is still set, and status falls back to
            // NotificationStatus.Unknown even though statusVar is null.
            val localConstructor: Constructor<GlobalNotification> = this.constructorRef
                    ?: GlobalNotification::class.java.getDeclaredConstructor(String::class.java,
                            NotificationCategory::class.java, String::class.java,
                            DateTime::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java,
                            String::class.java, NotificationStatus::class.java, String::class.java,
                            String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, which Kotlin only uses to
            // tell this constructor apart from the others.
            return localConstructor.newInstance(bodyVar
                    ?: throw missingProperty("body", "body", reader), categoryVar,
                    channelIdVar, createdAtVar ?: throw missingProperty("createdAt", "createdAt",
                    reader),
                    iconVar, idVar ?: throw missingProperty("id", "id", reader), mobileUrlVar,
                    renviZoIdVar ?: throw missingProperty("renviZoId", "renviZoId", reader),
                    sourceVar ?: throw missingProperty("source", "source", reader),
                    statusVar, threadIdVar,
                    titleVar ?: throw missingProperty("title", "title", reader),
                    urlVar, mask, null)
        }
    }

    /**
     * A null value is refused rather than written, so nullable use requires the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: GlobalNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as the options list, and the nullable strings go
        // through nullableStringAdapter so a null property reaches the writer as a JSON null.
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("category")
        notificationCategoryAdapter.toJson(writer, value_.category)
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("createdAt")
        instantAtNanoUnixTimestampAdapter.toJson(writer, value_.createdAt)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mobileUrl")
        nullableStringAdapter.toJson(writer, value_.mobileUrl)
        writer.name("renviZoId")
        stringAdapter.toJson(writer, value_.renviZoId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("status")
        notificationStatusAdapter.toJson(writer, value_.status)
        writer.name("threadId")
        nullableStringAdapter.toJson(writer, value_.threadId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
