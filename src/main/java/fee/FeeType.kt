/*
 * Two fee kinds as enum constants; ordinals follow declaration order.
 */
package fee

enum class FeeType {
    CommissionFee,
    LiveCommerceFee,
}
