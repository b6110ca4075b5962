package util

import com.linecorp.renvizo.core.model.data.error.ErrorCode

/** A backend error code with what it means, for exception messages: "1371 (Total product sku cannot exceed 100)". */
fun describeErrorCode(code: String): String = ErrorCode.findByCode(code)?.let { "$code (${it.message})" } ?: code
