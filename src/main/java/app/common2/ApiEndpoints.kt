package app.common2

/**
 * The environment name is lowercased before matching, and any name not listed falls to the else
 * branch.
 */
val apiUrl =
  when ("production".lowercase()) {
      "prod" -> "https://gateway.example"
      "rc" -> "https://staging.gateway.example"
      "beta" -> "https://beta.gateway-test.example"
      "alpha" -> "https://alpha.gateway-test.example"
      else -> " https://gateway.example"
  }

/**
 * There is no prod branch here, so prod also uses the default host.
 */
val mobileApiUrl = when ("production".lowercase()) {
  "rc" -> "https://staging.device-rc.example"
  "alpha" -> "https://alpha.device-alpha.example"
  "beta" -> "https://beta.device-beta.example"
  else -> "https://device.example"
}

/** The two hosts under the name that the MyPayment document URL serializer reads them by. */
object ApiEndpoints {
  val apiUrl get() = app.common2.apiUrl
  val mobileApiUrl get() = app.common2.mobileApiUrl
}
