package com.linecorp.renvizo.core.network.model.dashboard

import app.insights.HourlyRevenueData
import app.serialization.MoneyThaiBahtStringSerializer
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class DashboardHourlyRevenueResponse(
    override val data: Data,
) : BaseResponse<DashboardHourlyRevenueResponse.Data> {

    @Serializable
    data class Data(
        val today: DailyData,
        val yesterday: DailyData,
    ) {
        fun toDomainModel(): HourlyRevenueData {
            return HourlyRevenueData(
                today = today.toDomainModel(),
                yesterday = yesterday.toDomainModel(),
            )
        }
    }

    @Serializable
    data class DailyData(
        @SerialName("pending")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val pendingAmountThb: Money,

        @SerialName("paid")
        val paidDataPoints: List<DataPoint>,
    ) {
        @Serializable
        data class DataPoint(
            val hour: Int,

            @SerialName("total")
            @Serializable(with = MoneyThaiBahtStringSerializer::class)
            val totalAmountThb: Money,
        )

        /**
         * Copies the pending amount and each hourly point field by field into the domain type.
         */
        fun toDomainModel(): app.insights.CurrentHourlyRevenueChartData.DailyData {
            return app.insights.CurrentHourlyRevenueChartData.DailyData(
                pendingAmountThb = pendingAmountThb,
                paidDataPoints = paidDataPoints.map {
                    app.insights.CurrentHourlyRevenueChartData.DailyData.DataPoint(
                        hour = it.hour,
                        totalAmountThb = it.totalAmountThb,
                    )
                },
            )
        }
    }
}
