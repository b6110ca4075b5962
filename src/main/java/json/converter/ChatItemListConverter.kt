/*
 * Room type converters that store a List<StickerEntityModel> column as Gson JSON text, with
 * itemListType keeping the element type when parsing.
 */
package json.converter

import androidx.room.TypeConverter
import app.sticker.StickerEntityModel
import com.google.gson.Gson

class ChatItemListConverter {
    @TypeConverter
    fun fromJson2(value: String): List<StickerEntityModel> {
        val listType = itemListType
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toJson2(value: List<StickerEntityModel>): String {
        return Gson().toJson(value)
    }
}
