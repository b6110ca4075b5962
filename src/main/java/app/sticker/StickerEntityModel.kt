/*
 * Sticker reference whose two ids Gson maps to the same-named JSON keys.
 */
package app.sticker

import com.google.gson.annotations.SerializedName

data class StickerEntityModel(
  @SerializedName("packageId")
  val packageId: String,

  @SerializedName("stickerId")
  val stickerId: String
)
