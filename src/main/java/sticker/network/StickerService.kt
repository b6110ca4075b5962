package sticker.network

/** The sticker service under the package that the app's Koin module imports it from. */
typealias StickerService = sticker.remote.StickerService
