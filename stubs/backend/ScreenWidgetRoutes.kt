// Stand-in for the backend's home-screen widget endpoint: a channel's order counts, worked out from the
// dashboard stand-in's orders and visits of that channel (DashboardRoutes). Its keys are snake_case, as the
// widget's response model names them.
package backend

import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ScreenWidgetRoutes : Backend.Routes {
    /** How long an order's invoice stays payable, and how close to its end it counts as expiring. */
    private const val INVOICE_HOURS = 72L
    private const val EXPIRING_HOURS = 24L

    /** How long a paid order waits to be shipped at most. */
    private const val SHIPPING_HOURS = 72L

    override fun register(backend: Backend) {
        backend.route("GET", "/channels/{channelId}/e-commerce/api/v1/widget/dashboard") { request ->
            val channel = request.params.getValue("channelId")
            val now = OffsetDateTime.now(ZoneOffset.UTC)
            val orders = DashboardRoutes.orders(channel)
            val unpaid = orders.filter { !it.paid && it.at.isAfter(now.minusHours(INVOICE_HOURS)) }
            backend.json(
                buildJsonObject {
                    put(
                        "data",
                        buildJsonObject {
                            put("waiting_checkout", DashboardRoutes.visits(channel).count { it.addedToCart && !it.ordered })
                            put("payment_pending", unpaid.size)
                            put("expiring_invoice", unpaid.count { it.at.isBefore(now.minusHours(INVOICE_HOURS - EXPIRING_HOURS)) })
                            put("shipment_rts", orders.count { it.paid && it.at.isAfter(now.minusHours(SHIPPING_HOURS)) })
                        },
                    )
                },
            )
        }
    }
}
