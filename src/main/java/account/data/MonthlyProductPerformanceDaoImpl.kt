/*
 * Stores per-product performance for a channel and month, with queries matching the month as its
 * text, such as 2024-05. A month's listing is a LimitOffsetPagingSource that reads each page from
 * a cursor. One product's row is a flow, and writes are suspending statements. Money columns pass
 * through one MoneyConverter both ways. Each row, from the cursor or from observe, goes through
 * entity, so the insert's columns and encodings must match what entity parses.
 */
package account.data

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import com.linecorp.renvizo.common.database.Row
import com.linecorp.renvizo.common.database.observe
import com.linecorp.renvizo.common.database.write
import com.linecorp.renvizo.common.database.writeAll
import com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity
import io.MoneyConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.YearMonth

/**
 * Room access to the monthly_product_performance table (MyShopDatabase): one row a product, channel
 * and month (kept as its text, 2024-05); a month's listing comes in the order it was stored.
 */
class MonthlyProductPerformanceDaoImpl(private val db: RoomDatabase) : MonthlyProductPerformanceRepository {
    /**
     * Shared by the insert and entity, so money is written and read back with the same conversion.
     */
    private val money = MoneyConverter()

    /**
     * The 2 passed to acquire is the number of bound arguments. Ordering by generatedId keeps the
     * order stable from page to page as limit and offset advance.
     */
    override fun getPerformanceListings(channelId: String, yearMonth: YearMonth) =
        RoomSQLiteQuery.acquire("SELECT * FROM monthly_product_performance WHERE channel_id = ? AND year_month = ? ORDER BY generatedId", 2).let { query ->
            query.bindString(1, channelId)
            // Bind indexes start at 1. The month is bound as YearMonth.toString, the same text the
            // insert stores.
            query.bindString(2, yearMonth.toString())
            // Room's paging source runs this query once per page and is invalidated when TABLE
            // changes.
            object : LimitOffsetPagingSource<MonthlyProductPerformanceEntity>(query, db, TABLE) {
                override fun convertRows(cursor: Cursor) = buildList {
                    while (cursor.moveToNext()) {
                        // Each column is read as a string, or as null for SQL NULL, so that entity
                        // can parse numbers and the month from text. A column absent from the
                        // cursor makes getColumnIndexOrThrow throw.
                        add(entity { name -> cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getString(it) } })
                    }
                }
            }
        }

    override suspend fun insertPerformances(vararg items: MonthlyProductPerformanceEntity) {
        // nullif(?, 0) binds a generatedId of 0 as NULL rather than 0, and any other value as
        // given.
        db.writeAll("INSERT OR REPLACE INTO `monthly_product_performance` (`generatedId`,`id`,`channel_id`,`year_month`,`product_name`," +
            "`product_image_url`,`product_price_min`,`product_price_max`,`product_instant_discount`,`product_is_active`,`total_visit`," +
            "`total_visitor`,`total_add_to_cart`,`total_order`,`add_to_cart_per_visit`,`order_per_visit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            items.map {
                // The values must follow the column list's order. The month is stored as its text,
                // the money fields through fromMoney, and the per-visit ratios widened from Float
                // to Double.
                arrayOf<Any?>(it.generatedId, it.id, it.channelId, it.yearMonth.toString(), it.name, it.imageUrl, money.fromMoney(it.minPrice),
                    money.fromMoney(it.maxPrice), money.fromMoney(it.instantDiscount), it.isActive, it.totalVisit, it.totalVisitor,
                    it.totalAddToCart, it.totalOrder, it.addToCartPerVisit.toDouble(), it.orderPerVisit.toDouble())
            })
    }

    /**
     * Emits the first row for this channel, month and product id, or null when there is none.
     */
    override fun observePerformance(channelId: String, yearMonth: YearMonth, productId: Long): Flow<MonthlyProductPerformanceEntity?> =
        db.observe(TABLE, "SELECT * FROM monthly_product_performance WHERE channel_id = ? AND year_month = ? AND id = ?",
            channelId, yearMonth.toString(), productId, read = ::entity).map { it.firstOrNull() }

    override suspend fun deletePerformance(channelId: String, yearMonth: YearMonth) {
        db.write("DELETE FROM monthly_product_performance WHERE channel_id = ? AND year_month = ?", channelId, yearMonth.toString())
    }

    override suspend fun deletePerformanceExcept(channelId: String, yearMonthException: List<YearMonth>) {
        // One placeholder is made per kept month: for two months the clause reads NOT IN (?,?),
        // with the channel bound ahead of them. An empty list gives NOT IN (), which SQLite treats
        // as true, so every row of the channel is deleted.
        db.write("DELETE FROM monthly_product_performance WHERE channel_id = ? AND year_month NOT IN (" +
            yearMonthException.joinToString(",") { "?" } + ")", channelId, *yearMonthException.map { it.toString() }.toTypedArray())
    }

    /**
     * Parses every field from text, and any required column that is NULL throws through !!. Only
     * the instant discount may be NULL, and its null goes to toMoney. The min and max prices must
     * convert to non-null money. Active is true only for the text 1.
     */
    private fun entity(column: Row) = MonthlyProductPerformanceEntity(
        column("generatedId")!!.toInt(), column("id")!!.toLong(), column("channel_id")!!, YearMonth.parse(column("year_month")!!),
        column("product_name")!!, column("product_image_url")!!, money.toMoney(column("product_price_min")!!.toDouble())!!,
        money.toMoney(column("product_price_max")!!.toDouble())!!, money.toMoney(column("product_instant_discount")?.toDouble()),
        column("product_is_active") == "1", column("total_visit")!!.toLong(), column("total_visitor")!!.toLong(),
        column("total_add_to_cart")!!.toLong(), column("total_order")!!.toLong(), column("add_to_cart_per_visit")!!.toFloat(),
        column("order_per_visit")!!.toFloat(),
    )

    companion object {
        private const val TABLE = "monthly_product_performance"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
