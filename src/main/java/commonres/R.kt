package commonres

/** The common strings that the onboarding's product preview reads through this package (the app's R). */
object R {
    object string {
        val form_validation_error: Int = com.linecorp.renvizo.R.string.form_validation_error
    }
}
