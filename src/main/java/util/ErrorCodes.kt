package util

import com.linecorp.renvizo.core.model.data.error.ErrorCode

/** A backend error code as an exception message shows it: the code, with its known meaning. */
fun describeErrorCode(code: String): String =
    ErrorCode.findByCode(code)?.message?.takeIf { it.isNotEmpty() }?.let { "$code ($it)" } ?: code
