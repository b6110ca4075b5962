/*
 * Converts Room column text between JSON and string lists with one shared Gson.
 */
package app.json

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class JsonListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromJson(value : String) : List<String> = gson.fromJson(value, object : TypeToken<List<String>>() {}.type)

    @TypeConverter
    fun toJson(value: List<String>) : String = gson.toJson(value)
}
