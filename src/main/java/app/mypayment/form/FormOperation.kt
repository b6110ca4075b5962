package app.mypayment.form

/** What a verified OTP answers (the shop's registration status), as the OTP view model names it. */
typealias FormOperation = mypayment2.ShopRegistrationStatus
