package com.linecorp.renvizo.core.common

import com.squareup.moshi.JsonQualifier

/**
 * The qualifier of Money in Thai Baht.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ZeroAsNullMoneyThaiBahtString
