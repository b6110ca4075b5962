package com.linecorp.oaplus.core.model.data.error

/** The app's error codes under the package that the promotion rules take them from. */
typealias ErrorCode = com.linecorp.renvizo.core.model.data.error.ErrorCode
