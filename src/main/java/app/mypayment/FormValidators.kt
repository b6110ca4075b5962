/*
 * Checks single form values for a shop owner's details, each returning a list of ErrorCode that is
 * empty when the value passes and otherwise holds exactly one code. The text checks trim their
 * input first and report Required for blank or null input. Only after that do they ask
 * ValidationUtils whether the format holds, because the first matching when branch wins, so a
 * missing value never also reports a format error.
 */
package app.mypayment

import app.common2.ValidationUtils
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

object FormValidators {

    fun validateOwnerBirthDate(date: LocalDate?): List<ErrorCode> {
        return buildList {
            when {
                date == null -> {
                    add(ErrorCode.Required)
                }
                // YEARS.between counts whole completed years, so someone one day short of their
                // 20th birthday gets 19 and fails, and a date after today gives a negative count
                // that also fails.
                ChronoUnit.YEARS.between(date, LocalDate.now()) < 20 -> {
                    add(ErrorCode.ShopOwnerMustBe20YearsOld)
                }
            }
        }
    }

    fun validateEmail(string: String): List<ErrorCode> {
        return buildList {
            val field = string.trim()
            when {
                field.isNullOrBlank() -> {
                    add(ErrorCode.Required)
                }
                !ValidationUtils.isValidEmail(field) -> {
                    add(ErrorCode.InvalidEmailFormat)
                }
            }
        }
    }

    fun validateThaiName(string: String): List<ErrorCode> {
        return buildList {
            val field = string.trim()
            when {
                field.isNullOrBlank() -> {
                    add(ErrorCode.Required)
                }
                !ValidationUtils.isThaiText(field) -> {
                    add(ErrorCode.OnlyThaiAlphabetsAllowed)
                }
            }
        }
    }

    fun validateThaiLaserCode(string: String?): List<ErrorCode> {
        return buildList {
            // Null input is accepted here and reaches the Required branch, since isNullOrBlank
            // treats null as blank and then smart-casts field to non-null for the next branch.
            val field = string?.trim()
            when {
                field.isNullOrBlank() -> {
                    add(ErrorCode.Required)
                }
                !ValidationUtils.isValidPassport(field) -> {
                    add(ErrorCode.InvalidThaiLaserCode)
                }
            }
        }
    }

    fun validateThaiNationalId(string: String): List<ErrorCode> {
        return buildList {
            val field = string.trim()
            when {
                field.isNullOrBlank() -> {
                    add(ErrorCode.Required)
                }
                !ValidationUtils.isValidThaiCitizenId(field) -> {
                    add(ErrorCode.InvalidThaiNationalId)
                }
            }
        }
    }
}
