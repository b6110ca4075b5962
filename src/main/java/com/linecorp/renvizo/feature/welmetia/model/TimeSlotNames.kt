package com.linecorp.renvizo.feature.welmetia.model

import android.content.Context
import com.linecorp.oaplus.feature.welmetia.model.fullName as slotName
import promotion.TimeSlot

/** The time slot's name and hours ("Morning (09:00 - 12:00)"), as the promotion names' file words it. */
fun TimeSlot.fullName(context: Context): String = slotName(context)
