package app.common2

/** The checks of ValidationUtils.kt in the call form that the MyPayment form validators use. */
object ValidationUtils {
    fun isValidEmail(value: String) = value.isValidEmail()
    fun isThaiText(value: String) = value.isThaiText()
    fun isValidPassport(value: String) = value.isValidPassport()
    fun isValidThaiCitizenId(value: String) = value.isValidThaiCitizenId()
}
