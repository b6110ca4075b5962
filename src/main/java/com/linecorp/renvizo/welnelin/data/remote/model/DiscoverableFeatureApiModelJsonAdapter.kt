/*
 * Converts DiscoverableFeatureApiModel to and from JSON with Moshi, handing each property to a
 * sub-adapter that is fetched once from the Moshi instance at construction. Reading walks the
 * object's keys and records in a bit mask which defaulted properties were present. It then builds
 * the model through the plain constructor, or, when a default is needed, through Kotlin's
 * synthetic defaults constructor, which is found by reflection and cached. Writing emits all six
 * keys in a fixed order.
 */
package com.linecorp.renvizo.welnelin.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DiscoverableFeatureApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverableFeatureApiModel>() {

    /**
     * The key order here fixes the indexes that selectName returns in fromJson, so the when
     * branches must stay aligned with it.
     */
    private val option: JsonReader.Options = JsonReader.Options.of(
        "feature_name",
        "discovery_priority",
        "step_th",
        "step_en",
        "cta",
        "target"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "featureName")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "niceValue")
    private val listOfStepAdapter: JsonAdapter<List<DiscoverableFeatureApiModel.Step>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DiscoverableFeatureApiModel.Step::class.java),
            emptySet(),
            "stepTh"
        )
    /**
     * The result is stored without a null check, since the model's cta property is nullable.
     */
    private val nullableCtaAdapter: JsonAdapter<DiscoverableFeatureApiModel.Cta?> =
        moshi.adapter(
            DiscoverableFeatureApiModel.Cta::class.java,
            emptySet(),
            "cta"
        )
    private val targetAdapter: JsonAdapter<DiscoverableFeatureApiModel.Target> =
        moshi.adapter(DiscoverableFeatureApiModel.Target::class.java, emptySet(), "target")

    /**
     * Filled on the first read that needs defaults; if two threads race, each may look up the
     * constructor, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<DiscoverableFeatureApiModel>? = null

    /**
     * A required key that never appears throws missingProperty after the object ends, while a
     * required key given as JSON null throws unexpectedNull at once; unknown keys are skipped, and
     * a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DiscoverableFeatureApiModel {
        // Bits still set mark parameters that fall back to their defaults
        var mask0 = -1

        return reader.run {
            var featureName: String? = null
            // Starts at 0 but is only passed on as-is when its mask bit was cleared; otherwise the
            // defaults constructor supplies the declared default.
            var niceValue: Int? = 0
            var stepTh: List<DiscoverableFeatureApiModel.Step>? = null
            var stepEn: List<DiscoverableFeatureApiModel.Step>? = null
            var cta: DiscoverableFeatureApiModel.Cta? = null
            var target: DiscoverableFeatureApiModel.Target? = null

            beginObject()
            while (hasNext()) {
                when (selectName(option)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        featureName =
                            stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("featureName", "feature_name", this)
                    }
                    1 -> {
                        niceValue = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("niceValue", "discovery_priority", this)
                        // Bit 1 matches niceValue's position as the second constructor parameter.
                        mask0 = mask0 and 0x00000002.inv()
                    }
                    2 -> {
                        stepTh = listOfStepAdapter.fromJson(this) ?: throw Util.unexpectedNull("stepTh", "step_th", this)
                    }
                    3 -> {
                        stepEn = listOfStepAdapter.fromJson(this) ?: throw Util.unexpectedNull("stepEn", "step_en", this)
                    }
                    4 -> {
                        cta = nullableCtaAdapter.fromJson(this)
                        // Bit 4 matches cta's position; it is cleared even when the value read is
                        // null, so an explicit null is kept rather than defaulted.
                        mask0 = mask0 and 0x00000010.inv()
                    }
                    5 -> {
                        target = targetAdapter.fromJson(this) ?: throw Util.unexpectedNull("target", "target", this)
                    }
                }
            }
            endObject()

            // 0xffffffed is -1 with bits 1 and 4 cleared (0xffffffff & ~0x2 = 0xfffffffd, then &
            // ~0x10 = 0xffffffed), so this branch runs only when both discovery_priority and cta
            // were present.
            if (mask0 == 0xffffffed.toInt()) {
                DiscoverableFeatureApiModel(
                    featureName = featureName ?: throw Util.missingProperty("featureName", "feature_name", this),
                    niceValue = niceValue!!,
                    stepTh = stepTh ?: throw Util.missingProperty("stepTh", "step_th", this),
                    stepEn = stepEn ?: throw Util.missingProperty("stepEn", "step_en", this),
                    cta = cta,
                    target = target ?: throw Util.missingProperty("target", "target", this)
                )
            } else {
                // The synthetic constructor takes the six properties, then the mask, then a marker
                // passed as null; set mask bits tell it which parameters to replace with their
                // defaults.
                val localConstructor = constructorRef ?: DiscoverableFeatureApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    DiscoverableFeatureApiModel.Cta::class.java,
                    DiscoverableFeatureApiModel.Target::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
                localConstructor.newInstance(
                    featureName ?: throw Util.missingProperty("featureName", "feature_name", this),
                    niceValue,
                    stepTh ?: throw Util.missingProperty("stepTh", "step_th", this),
                    stepEn ?: throw Util.missingProperty("stepEn", "step_en", this),
                    cta,
                    target ?: throw Util.missingProperty("target", "target", this),
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Every property name is written, including cta, whose possibly null value is handed to the
     * cta adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DiscoverableFeatureApiModel?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            beginObject()
            run {
                name("feature_name")
                stringAdapter.toJson(writer, value_.featureName)
            }
            run {
                name("discovery_priority")
                intAdapter.toJson(writer, value_.niceValue)
            }
            run {
                name("step_th")
                listOfStepAdapter.toJson(writer, value_.stepTh)
            }
            run {
                name("step_en")
                listOfStepAdapter.toJson(writer, value_.stepEn)
            }
            run {
                name("cta")
                nullableCtaAdapter.toJson(writer, value_.cta)
            }
            run {
                name("target")
                targetAdapter.toJson(writer, value_.target)
            }
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DiscoverableFeatureApiModel)"
}
