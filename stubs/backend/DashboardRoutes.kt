// Stand-in for the backend's dashboard endpoints (rankings, hourly revenue, monthly order performance,
// live sessions, customer insight, monthly traffic, monthly products, a product's insight and the four real-time reports). A channel's figures
// are worked out from its orders and visits, kept in memory in Backend.store["dashboardOrders"] and
// ["dashboardVisits"]; a channel starts with the orders and visits of a small shop's recent days.
package backend

import java.time.Clock
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

object DashboardRoutes : Backend.Routes {
    private const val SHOP = "/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard"

    class Order(
        val product: String, val productId: Long, val price: Double, val quantity: Int, val payment: String,
        val shipping: String, val customer: String, val at: OffsetDateTime, val paid: Boolean, val gift: Boolean, val source: String,
    )

    class Visit(val at: OffsetDateTime, val source: String, val productId: Long?, val product: String?, val addedToCart: Boolean, val ordered: Boolean)

    /** The stand-in's time (UTC): its real-time windows end at its now; a test may fix it. */
    var clock: Clock = Clock.systemUTC()

    private val sources = listOf("direct", "external_facebook", "internal_line_shopping")
    private val products = listOf(1L to "Cotton T-shirt" to 250.0, 2L to "Canvas tote bag" to 390.0, 3L to "Ceramic mug" to 180.0)

    /** The channel's orders, newest last; a channel starts with those of the last 90 days. */
    fun orders(channel: String): MutableList<Order> = ordersOf.getOrPut(channel) {
        val now = OffsetDateTime.now(clock)
        (0 until 120).map { i ->
            val (idName, price) = products[i % 3]
            Order(
                idName.second, idName.first, price, 1 + i % 2, listOf("Bank transfer", "Credit card", "Cash on delivery")[i / 2 % 3],
                listOf("Thailand Post", "Kerry Express")[i % 2], "customer-${i % 37}", now.minusHours(18L * i + 1), i % 5 != 0, i % 11 == 0, sources[i / 3 % 3],
            )
        }.toMutableList()
    }

    /** The channel's shop visits; a channel starts with those of the last two hours. */
    fun visits(channel: String): MutableList<Visit> = visitsOf.getOrPut(channel) {
        val now = OffsetDateTime.now(clock)
        (0 until 90).map { i ->
            val product = products[i % 3].first
            Visit(now.minusMinutes(i * 80L / 60), sources[i % 3], product.first.takeIf { i % 4 != 0 }, product.second.takeIf { i % 4 != 0 },
                i % 6 == 0, i % 18 == 0)
        }.toMutableList()
    }

    class Live(val id: String, val name: String, val start: OffsetDateTime, val end: OffsetDateTime)

    /** The channel's live sessions; a channel starts with three of 20 hours each, the latest ending now. */
    fun lives(channel: String): MutableList<Live> = livesOf.getOrPut(channel) {
        val now = OffsetDateTime.now(clock)
        listOf("New arrivals", "Weekend sale", "Morning deals").mapIndexed { i, name ->
            Live("live-${i + 1}", name, now.minusHours(40L * i + 20), now.minusHours(40L * i))
        }.toMutableList()
    }

    private val ordersOf = mutableMapOf<String, MutableList<Order>>()
    private val livesOf = mutableMapOf<String, MutableList<Live>>()
    private val visitsOf = mutableMapOf<String, MutableList<Visit>>()

    override fun register(backend: Backend) {
        backend.route("GET", "/channels/{channelId}/e-commerce/api/v1/dashboard/ranking") { request ->
            val today = orders(channel(request)).filter { it.at.toLocalDate() == LocalDate.now(clock) }
            fun ranked(key: (Order) -> String, withProduct: Boolean) = buildJsonArray {
                today.groupBy(key).entries.sortedByDescending { (_, o) -> o.sumOf { it.quantity } }.forEach { (name, o) ->
                    add(buildJsonObject {
                        put("name", name); put("count", o.sumOf { it.quantity }.toDouble())
                        if (withProduct) { put("img_url", ""); put("price", "%.2f".format(o.first().price)) }
                    })
                }
            }
            data(buildJsonObject {
                put("shipments", ranked({ it.shipping }, false)); put("payments", ranked({ it.payment }, false))
                put("products", ranked({ it.product }, true))
            })
        }
        backend.route("GET", "/channels/{channelId}/e-commerce/api/v1/dashboard/revenue/hourly") { request ->
            val all = orders(channel(request))
            fun day(date: LocalDate) = all.filter { it.at.toLocalDate() == date }.let { o ->
                buildJsonObject {
                    put("pending", "%.2f".format(o.filter { !it.paid }.sumOf { it.price * it.quantity }))
                    put("paid", buildJsonArray {
                        o.filter { it.paid }.groupBy { it.at.hour }.toSortedMap().forEach { (hour, h) ->
                            add(buildJsonObject { put("hour", hour); put("total", "%.2f".format(h.sumOf { it.price * it.quantity })) })
                        }
                    })
                }
            }
            val today = LocalDate.now(clock)
            data(buildJsonObject { put("today", day(today)); put("yesterday", day(today.minusDays(1))) })
        }
        backend.route("GET", "/channels/{channelId}/e-commerce/shop-dashboard/api/v1/shop-monthly-order-performance") { request ->
            val from = YearMonth.from(ZonedDateTime.parse(request.query.getValue("startDate")))
            val to = YearMonth.from(ZonedDateTime.parse(request.query.getValue("endDate")))
            val months = orders(channel(request)).filter { it.paid }.groupBy { YearMonth.from(it.at) }
            var gmv = 0.0; var count = 0L; val customers = mutableSetOf<String>()
            data(buildJsonArray {
                generateSequence(from) { it.plusMonths(1) }.takeWhile { it <= to }.forEach { month ->
                    val o = months[month].orEmpty()
                    if (o.isEmpty()) return@forEach
                    val monthGmv = o.sumOf { it.price * it.quantity }
                    val monthCustomers = o.map { it.customer }.toSet()
                    gmv += monthGmv; count += o.size; customers += monthCustomers
                    add(buildJsonObject {
                        put("date", month.atDay(1).toString()); put("gmv", monthGmv); put("orderNumber", o.size)
                        put("itemSold", o.sumOf { it.quantity }); put("customerNumber", monthCustomers.size)
                        put("averageOrderNumberPerCustomer", o.size.toFloat() / monthCustomers.size)
                        put("averageOrderAmount", monthGmv / o.size); put("giftOrderNumber", o.count { it.gift })
                        put("cumulativeGmv", gmv); put("cumulativeOrderNumber", count); put("cumulativeCustomerNumber", customers.size)
                    })
                }
            })
        }
        backend.route("GET", "/channels/{channelId}/e-commerce/live-report/v1/reports/live-performance") { request ->
            // The channel's live sessions that started in the asked range, each with the orders placed while it ran.
            val (from, to) = listOf("startDate", "endDate").map { ZonedDateTime.parse(request.query.getValue(it)).toOffsetDateTime() }
            val orders = orders(channel(request))
            data(buildJsonObject {
                put("lives", buildJsonArray {
                    lives(channel(request)).filter { it.start in from..to }.forEach { live ->
                        val sold = orders.filter { it.at >= live.start && it.at <= live.end }
                        add(buildJsonObject {
                            put("id", live.id); put("name", live.name); put("startTime", live.start.toString()); put("endTime", live.end.toString())
                            put("gmv", sold.sumOf { it.price * it.quantity }); put("orderCount", sold.size); put("itemCount", sold.sumOf { it.quantity })
                            put("imageUrl", "")
                        })
                    }
                })
            })
        }
        backend.route("GET", "/channels/{channelId}/e-commerce/shop-dashboard/api/v1/shop-customer-insight") { request ->
            // Each customer of the month is new, or returning after the months since their previous order.
            val date = ZonedDateTime.parse(request.query.getValue("date"))
            val all = orders(channel(request)).filter { it.paid }
            val month = all.filter { YearMonth.from(it.at) == YearMonth.from(date) }.map { it.customer }.toSet()
            val kinds = month.groupingBy { customer ->
                val before = all.filter { it.customer == customer && YearMonth.from(it.at) < YearMonth.from(date) }.maxOfOrNull { it.at }
                when (before?.let { ChronoUnit.MONTHS.between(YearMonth.from(it), YearMonth.from(date)) }) {
                    null -> "new"; 1L -> "returning_1_month"; 2L -> "returning_2_month_to_year"; else -> "returning_3_month_to_year"
                }
            }.eachCount()
            data(buildJsonArray {
                kinds.forEach { (kind, n) -> add(buildJsonObject { put("returningType", kind); put("totalCustomerNumber", n) }) }
            })
        }
        backend.route("GET", "$SHOP/sales/monthly-traffic") { request ->
            val month = request.query["month"]?.toIntOrNull()
            val v = visits(channel(request)).filter { month == null || it.at.monthValue == month }
            val o = orders(channel(request)).filter { month == null || it.at.monthValue == month }
            val rows = v.groupBy { it.source }.map { (source, sv) ->
                val sourceOrders = o.filter { it.source == source }
                buildJsonObject {
                    put("channel_key", source); put("total_visitor", sv.size.toLong()); put("total_visit", sv.size.toLong())
                    put("total_add_to_cart", sv.count { it.addedToCart }.toLong()); put("total_order", sourceOrders.size.toLong())
                    put("total_conversion_value", sourceOrders.sumOf { it.price * it.quantity })
                }
            }
            val key = request.query["sortBy"]?.let(::snake) ?: "total_visitor"
            val sorted = rows.sortedBy { it[key]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0 }
            Backend.json(buildJsonObject { put("data", JsonArray(if (request.query["sortOrder"] == "asc") sorted else sorted.reversed())) })
        }
        backend.route("GET", "$SHOP/sales/monthly-product") { request ->
            // Each product's visits (one visitor each), add to carts and orders of the month, sorted, one page of them.
            val month = request.query.getValue("month").toInt()
            val v = visits(channel(request)).filter { it.at.monthValue == month && it.productId != null }
            val o = orders(channel(request)).filter { it.at.monthValue == month }
            val rows = products.map { (idName, price) ->
                val pv = v.filter { it.productId == idName.first }
                val visit = pv.size.toLong()
                buildJsonObject {
                    put("product_id", idName.first); put("product_name", idName.second); put("product_image_url", "")
                    put("product_price_min", "%.2f".format(price)); put("product_price_max", "%.2f".format(price))
                    put("product_instant_discount", JsonNull); put("product_is_active", true); put("total_visit", visit); put("total_visitor", visit)
                    put("total_add_to_cart", pv.count { it.addedToCart }.toLong()); put("total_order", o.count { it.productId == idName.first }.toLong())
                    put("add_to_cart_per_visit", if (visit == 0L) 0f else pv.count { it.addedToCart }.toFloat() / visit)
                    put("order_per_visit", if (visit == 0L) 0f else pv.count { it.ordered }.toFloat() / visit)
                }
            }
            val key = request.query["sortBy"]?.let(::snake) ?: "total_order"
            val sorted = rows.sortedBy { it[key]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0 }.let { if (request.query["sortOrder"] == "asc") it else it.reversed() }
            val page = request.query["page"]?.toInt() ?: 1
            val perPage = request.query["perPage"]?.toInt() ?: 20
            data(buildJsonObject {
                put("data", JsonArray(sorted.drop((page - 1) * perPage).take(perPage)))
                put("current_page", page); put("per_page", perPage); put("total_page", (sorted.size + perPage - 1) / perPage); put("total_row", sorted.size)
            })
        }
        backend.route("GET", "$SHOP/product-insight/{productId}") { request ->
            // The product's units in carts (its visits that added it to a cart and did not order) and what they would sell
            // for; its orders of the last three months, and what their buyers would spend buying it once more.
            val id = request.params.getValue("productId").toLong()
            val price = products.first { it.first.first == id }.second
            val inCart = visits(channel(request)).count { it.productId == id && it.addedToCart && !it.ordered }.toLong()
            val recent = orders(channel(request)).filter { it.productId == id && it.at > OffsetDateTime.now(clock).minusMonths(3) }
            data(buildJsonObject {
                put("remain_in_cart", inCart); put("sales_potential", inCart * price)
                put("ordered_last_three_months", recent.size.toLong()); put("resale_potential", recent.map { it.customer }.toSet().size * price)
            })
        }
        backend.route("GET", "$SHOP/product-insight/{productId}/customer-segments") { request ->
            // The product's buyers of the last year: new (one order of it), or returning after the months between their last two orders of it.
            val id = request.params.getValue("productId").toLong()
            val end = OffsetDateTime.now(clock)
            val bought = orders(channel(request)).filter { it.productId == id && it.paid && it.at > end.minusYears(1) }
            val kinds = bought.groupBy { it.customer }.values.groupingBy { o ->
                val (last, before) = o.sortedByDescending { it.at }.let { it[0] to it.getOrNull(1) }
                when (before?.let { ChronoUnit.MONTHS.between(YearMonth.from(it.at), YearMonth.from(last.at)) }) {
                    null -> "new_customer"; 0L, 1L -> "returning_1_month"; 2L -> "returning_2_month"; else -> "returning_3_month"
                }
            }.eachCount()
            data(buildJsonObject {
                put("datasets", buildJsonArray { kinds.forEach { (kind, n) -> add(buildJsonObject { put("returning_type", kind); put("total_customer_number", n) }) } })
                put("start_time", end.minusYears(1).toString()); put("end_time", end.toString())
            })
        }
        backend.route("GET", "$SHOP/realtime/user-visit") { request ->
            realtime(request, listOf("user_visit" to { _: Visit -> true }, "storefront_view" to { it: Visit -> it.productId == null }))
        }
        backend.route("GET", "$SHOP/realtime/shop-performance") { request ->
            realtime(request, listOf("product_visit" to { it: Visit -> it.productId != null }, "add_to_cart" to { it: Visit -> it.addedToCart },
                "place_order" to { it: Visit -> it.ordered }))
        }
        backend.route("GET", "$SHOP/realtime/product-view") { request ->
            val (start, end, v) = window(request)
            val rows = v.filter { it.productId != null }.groupBy { it.productId!! to it.product!! }.map { (p, pv) ->
                buildJsonObject { put("product_id", p.first); put("product_name", p.second); put("product_is_active", true); put("page_view", pv.size) }
            }.sortedByDescending { it["page_view"]!!.jsonPrimitive.long }
            data(listed(rows, request, start, end))
        }
        backend.route("GET", "$SHOP/realtime/user-source") { request ->
            val (start, end, v) = window(request)
            val rows = v.groupBy { it.source }.map { (s, sv) -> buildJsonObject { put("channel_key", s); put("visitor", sv.size) } }
                .sortedByDescending { it["visitor"]!!.jsonPrimitive.long }
            data(listed(rows, request, start, end))
        }
    }

    private fun channel(request: Backend.Request) = request.params.getValue("channelId")
    private fun data(body: kotlinx.serialization.json.JsonElement) = Backend.json(buildJsonObject { put("data", body) })
    private fun snake(name: String) = name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()

    /** The timeframe's start and end (the last hour, or today so far) and the visits in it. */
    private fun window(request: Backend.Request): Triple<OffsetDateTime, OffsetDateTime, List<Visit>> {
        val end = OffsetDateTime.now(clock)
        val lastHour = request.query["timeframe"]?.let { it == "last_hour" || it == "StartAtLast60Minutes" } ?: true
        val start = if (lastHour) end.minusHours(1) else end.truncatedTo(ChronoUnit.DAYS)
        return Triple(start, end, visits(channel(request)).filter { it.at > start && it.at <= end })
    }

    private fun listed(rows: List<JsonObject>, request: Backend.Request, start: OffsetDateTime, end: OffsetDateTime) = buildJsonObject {
        put("datasets", JsonArray(request.query["limit"]?.toIntOrNull()?.let { rows.take(it) } ?: rows))
        put("start_time", start.toString()); put("end_time", end.toString())
    }

    /** Totals of each measure in the timeframe, their change from the timeframe before, and a point a minute (or an hour). */
    private fun realtime(request: Backend.Request, measures: List<Pair<String, (Visit) -> Boolean>>): Backend.Response {
        val (start, end, v) = window(request)
        val length = ChronoUnit.SECONDS.between(start, end)
        val before = visits(channel(request)).filter { it.at > start.minusSeconds(length) && it.at <= start }
        val step = if (length <= 3600) ChronoUnit.MINUTES else ChronoUnit.HOURS
        return data(buildJsonObject {
            measures.forEach { (name, counts) ->
                val now = v.count(counts); val then = before.count(counts)
                put(name, buildJsonObject { put("total", now); put("pc", if (then == 0) "0" else "%.2f".format((now - then) * 100.0 / then)) })
            }
            put("datasets", buildJsonArray {
                v.groupBy { it.at.truncatedTo(step) }.toSortedMap().forEach { (at, pv) ->
                    add(buildJsonObject { put("timestamp", at.toString()); measures.forEach { (name, counts) -> put(name, pv.count(counts)) } })
                }
            })
            put("start_time", start.toString()); put("end_time", end.toString())
        })
    }
}
