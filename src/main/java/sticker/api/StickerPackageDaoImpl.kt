/*
 * Stores and reads sticker packages through raw SQL helpers on a Room database. Each package's
 * sticker list goes into one text column as JSON, using a single shared Gson instance and type
 * token for both writes and reads. Single saves pass through saveStickerPackages, so they use the
 * same insert-or-replace statement. Every read maps each row through entity, which decodes the
 * JSON back into the list.
 */
package sticker.api

import androidx.room.RoomDatabase
import app.sticker.StickerEntityModel
import app.sticker.StickerPackageEntityModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.linecorp.renvizo.common.database.Row
import com.linecorp.renvizo.common.database.observe
import com.linecorp.renvizo.common.database.query
import com.linecorp.renvizo.common.database.write
import com.linecorp.renvizo.common.database.writeAll
import kotlinx.coroutines.flow.Flow

/** Room access to the sticker_packages table (RenviZoDatabase); a package's stickers are kept as JSON. */
class StickerPackageDaoImpl(private val db: RoomDatabase) : StickerPackageRepository {
    private val gson = Gson()
    /**
     * The token keeps the element type, so Gson decodes into List<StickerEntityModel> instead of a
     * list of maps.
     */
    private val stickersType = object : TypeToken<List<StickerEntityModel>>() {}.type

    /** An id of 0 is not set yet: the table gives the next one. */
    override suspend fun saveStickerPackages(stickerPackages: List<StickerPackageEntityModel>) {
        // A row that clashes on a unique key is replaced instead of failing the insert. Because
        // nullif turns an id of 0 into NULL, the table assigns the id.
        db.writeAll("INSERT OR REPLACE INTO `sticker_packages` (`id`,`channelId`,`packageId`,`stickers`) VALUES (nullif(?, 0),?,?,?)",
            stickerPackages.map { arrayOf<Any?>(it.id, it.channelId, it.packageId, gson.toJson(it.stickers)) })
    }

    override suspend fun saveStickerPackage(stickerPackage: StickerPackageEntityModel) = saveStickerPackages(listOf(stickerPackage))

    override suspend fun clearStickerPackages() {
        db.write("DELETE FROM sticker_packages")
    }

    override fun observeStickerPackages(channelId: String): Flow<List<StickerPackageEntityModel>> =
        db.observe("sticker_packages", "SELECT * FROM sticker_packages WHERE channelId = ?", channelId, read = ::entity)

    /**
     * Returns null when no row matches. When several rows match, the first one returned wins.
     */
    override suspend fun getStickerPackage(channelId: String, packageId: String): StickerPackageEntityModel? =
        db.query("SELECT * FROM sticker_packages WHERE channelId = ? AND packageId = ?", channelId, packageId, read = ::entity).firstOrNull()

    override suspend fun updateStickers(channelId: String, packageId: String, stickers: List<StickerEntityModel>) {
        // Only the stickers column changes. If no row matches, nothing is written.
        db.write("UPDATE sticker_packages SET stickers = ? WHERE channelId = ? AND packageId = ?", gson.toJson(stickers), channelId, packageId)
    }

    /** The channel's fetched packages; its recent-stickers package (the channel id as package id) stays. */
    override suspend fun clearStickers(channelId: String) {
        // For example, with channel c1 the package c1 stays while a package p9 is deleted.
        db.write("DELETE FROM sticker_packages WHERE channelId = ? AND packageId != ?", channelId, channelId)
    }

    /**
     * Every column must be non-null, because !! throws on NULL. The id text is parsed with toInt.
     */
    private fun entity(column: Row) = StickerPackageEntityModel(
        column("id")!!.toInt(), column("channelId")!!, column("packageId")!!, gson.fromJson(column("stickers")!!, stickersType))

    companion object {
        // Returns an empty list.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
