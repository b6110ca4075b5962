package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.linecorp.renvizo.thread.search.data.local.entity.SearchQuery

/** Stores a channel's recent search queries as one JSON text; a NULL column reads as no queries. */
class SearchQueryConverter {
    private val gson = Gson()

    fun fromJson(value: String?): List<SearchQuery> =
        value?.let { gson.fromJson<List<SearchQuery>>(it, object : TypeToken<List<SearchQuery>>() {}.type) }.orEmpty()

    fun toJson(value: List<SearchQuery>): String = gson.toJson(value)
}
