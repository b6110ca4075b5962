package app.common2

import android.content.Context
import app.common.openCallCenter as openCallCenterOfCommon

/** Opens the call center (the OTP step's app bar action). */
fun Context.openCallCenter() = openCallCenterOfCommon()
