package errorarguments

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

/** An error's arguments from their comma-joined, quoted form ("a", "b"); null when they can't be read. */
object ErrorArgumentsFactory {
    fun create(arguments: String): ImmutableList<Any>? = runCatching {
        Json.parseToJsonElement("[$arguments]").jsonArray.map { (it as JsonPrimitive).content as Any }.toImmutableList()
    }.getOrNull()
}
