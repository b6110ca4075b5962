/*
 * Sticker package tied to a channel; its id defaults to 0.
 */
package app.sticker

data class StickerPackageEntityModel(
  val id: Int = 0,

  val channelId: String,

  val packageId: String,

  val stickers: List<StickerEntityModel>
)
