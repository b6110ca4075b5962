/*
 * True when any slot's progression is still Loading; an empty collection gives false.
 */
@file:JvmName("FileUploadSlotKt")

package com.linecorp.renvizo.core.model

import app.common2.UploadProgression

fun Collection<FileUploadSlot>.anyUploadInProgress(): Boolean =
    any { it.progression is UploadProgression.Loading }
