/*
 * Exception that groups OTP errors by field; its message counts the map's fields.
 */
package com.linecorp.renvizo.core.model.selradex

import app.auth.otp.OtpField
import error.Error

class SelraDexException(val causes: Map<OtpField, List<Error>>) :
    Exception("Failed to request/verify otp due to ${causes.size} errors.")
