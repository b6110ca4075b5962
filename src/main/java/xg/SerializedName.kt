package xg

/** Gson's field-name annotation under the names that the models use. */
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias c_2 = com.google.gson.annotations.SerializedName
