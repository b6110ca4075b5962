package com.linecorp.renvizo.core.model.mypayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MyPaymentShopType(val serializedName: String) {

    /**
     * Individual shop type
     */
    @SerialName("INDIVIDUAL")
    INDIVIDUAL("INDIVIDUAL"),

    /**
     * Juristic shop type
     */
    @SerialName("JURISTIC")
    JURISTIC("JURISTIC"),

    /**
     * Unknown shop type.
     */
    UNKNOWN(
        serializedName = "UNKNOWN",
    ),
    ;

    companion object {
        /**
         * 当アプリケーションにナレッジのある [MyPaymentShopType] の一覧を返す。
         *
         * [UNKNOWN] を除いた [values] の結果と等しくなる。
         */
        val knownEntries: List<MyPaymentShopType> by lazy {
            // Computed once on first access and keeps declaration order: INDIVIDUAL, then
            // JURISTIC.
            entries.filter { it != UNKNOWN }
        }
    }
}
