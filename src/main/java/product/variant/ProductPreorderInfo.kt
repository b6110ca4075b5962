package product.variant

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.ProductPreorderStatus
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import error.Error

/**
 * A product preorder detail model.
 *
 * @property option a [PreorderOption] to determine preorder configuration.
 * @property period preorder period, checked when [option] is [PreorderOption.EnabledByPeriod].
 * @property timeDue date with preorder due, checked when [option] is [PreorderOption.EnabledByDate].
 * @property status validation status of the [ProductPreorderInfo]
 */
class ProductPreorderInfo(
    val option: PreorderOption = PreorderOption.NoPreorder,
    val period: Int? = null,
    val timeDue: ZonedDateTime? = null,
    val status: ProductPreorderStatus = ProductPreorderStatus.Valid,
) {
    /** A pre-order as the pre-order wizard builds it, under the wizard's names. */
    constructor(preorderOption: PreorderOption, period: Int?, dueDate: ZonedDateTime?) : this(preorderOption, period, dueDate, ProductPreorderStatus.Valid)

    val dueDate get() = timeDue

    /** validate, under the name that the product editor calls it by. */
    fun validationErrors() = validate()

    /**
     * Compares all four fields, including period and timeDue even when option never reads them.
     * For an option-aware comparison, use equalsByOption.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductPreorderInfo

        if (option != other.option) return false
        if (period != other.period) return false
        if (timeDue != other.timeDue) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Validates preorder option.
     *
     * @return a [Pair] containing the invalid [ProductForm.Field] and a list of [Error],
     * or null when the preorder option is valid
     */
    fun validate(): Pair<ProductForm.Field, List<Error>>? = when (option) {
        // A missing timeDue reports CODE_1945 before the range is checked. Only a present but
        // out-of-range date reports CODE_1946.
        PreorderOption.EnabledByDate -> if (timeDue == null) {
            ProductForm.Field.Preorder.Date.field to listOf(ErrorCode.CODE_1945)
        } else {
            // timeDue has to lie between the two dates derived from the preorder configuration.
            val today = LocalDate.now()
            val earliestDate = today.plusDays(preorderConfig.minDueDays.toLong())
            val latestDate = today.plusDays(preorderConfig.maxDueDays.toLong())
            // Both bounds are inclusive, so a timeDue whose toLocalDate() equals earliestDate or latestDate
            // is valid.
            if (timeDue.toLocalDate() >= earliestDate && timeDue.toLocalDate() <= latestDate) {
                null
            } else {
                ProductForm.Field.Preorder.Date.field to listOf(ErrorCode.CODE_1946)
            }
        }
        PreorderOption.EnabledByPeriod -> when {
            // The null case is handled first, so isDayInRange only ever receives a non-null
            // period.
            period == null -> ProductForm.Field.Preorder.Period.field to listOf(ErrorCode.CODE_1943)
            !preorderConfig.isDayInRange(period) -> ProductForm.Field.Preorder.Period.field to listOf(ErrorCode.CODE_1944)
            else -> null
        }
        else -> null
    }

    /**
     * Compares option and status, plus only the field that option reads. For any other option,
     * period and timeDue are ignored. hashCode still mixes in both fields, so objects equal here
     * may hash differently.
     */
    fun equalsByOption(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductPreorderInfo

        if (option != other.option) return false
        when (option) {
            PreorderOption.EnabledByDate -> if (timeDue != other.timeDue) return false
            PreorderOption.EnabledByPeriod -> if (period != other.period) return false
            else -> {}
        }
        if (status != other.status) return false
        return true
    }

    /**
     * Uses the same four fields as equals, so equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = option.hashCode()
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (timeDue?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductPreorderInfo(option=$option, period=$period, timeDue=$timeDue, status=$status)"
    }
}
