package wb0

/** kotlinx.serialization's annotations under the names that the models use. */
typealias SerialName = kotlinx.serialization.SerialName
typealias Serializable = kotlinx.serialization.Serializable
typealias g_2 = kotlinx.serialization.SerialName
typealias h_2 = kotlinx.serialization.Serializable
