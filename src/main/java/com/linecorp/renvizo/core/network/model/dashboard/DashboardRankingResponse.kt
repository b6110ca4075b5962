/*
 * Decodes a dashboard ranking payload of shipment, payment and product lists and turns it into a
 * Rankings domain object. Each item maps itself, and Data drops any item that returns null.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import app.insights.Rankings
import app.serialization.InstantSerializer
import app.serialization.MoneyThaiBahtStringSerializer
import com.linecorp.renvizo.core.network.model.BaseResponse
import displayable.TimeFetchable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant
import org.joda.money.Money

@Serializable
data class DashboardRankingResponse(
    override val data: Data
) : BaseResponse<DashboardRankingResponse.Data> {
    /**
     * When the payload lacks timeFetched, it is set to the moment this object is constructed.
     */
    @Serializable
    data class Data(
        val shipments: List<RankingItem>,
        val payments: List<RankingItem>,
        val products: List<RankingItem>,
        @Serializable(InstantSerializer::class)
        override val timeFetched: Instant = Instant.now(),
    ) : TimeFetchable {
        /**
         * Each list maps on its own and keeps the order of the items that survive, while
         * timeFetched passes through unchanged.
         */
        fun toDomainModel(): Rankings {
            return Rankings(
                shipments =
                shipments.mapNotNull {
                    it.toDomainModel()
                },
                payments =
                payments.mapNotNull {
                    it.toDomainModel()
                },
                products = products.mapNotNull { it.toDomainModel() },
                timeFetched = timeFetched,
            )
        }
    }

    /**
     * Only count has no default, so JSON without it fails to decode, while a missing name, img_url
     * or price takes its default.
     */
    @Serializable
    data class RankingItem(
        val name: String? = "",
        val count: Double,
        @SerialName("img_url")
        val imageUrl: String = "-",
        @Serializable(MoneyThaiBahtStringSerializer::class)
        val price: Money? = null,
    ) {
        // Items without a usable name are dropped from the domain model.
        fun toDomainModel(): app.insights.DashboardRankings.RankingItem? {
            // The elvis return leaves the function before anything is built, so a name such as "
            // " yields null.
            return app.insights.DashboardRankings.RankingItem(
                name = name?.ifBlank { null } ?: return null,
                count = count,
                imageUrl = imageUrl,
                price = price,
            )
        }
    }
}
