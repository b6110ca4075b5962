package serialization

/** Gson's field-name annotation under the name that the models use. */
typealias SerializedName = com.google.gson.annotations.SerializedName
