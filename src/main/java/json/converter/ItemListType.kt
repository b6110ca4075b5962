/*
 * Builds a fresh TypeToken on each access so that Gson knows the list's element type.
 */
package json.converter

import app.sticker.StickerEntityModel
import com.google.gson.reflect.TypeToken

internal inline val itemListType
    get() = object : TypeToken<List<StickerEntityModel?>?>() {}.type
