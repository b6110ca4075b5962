package app.dashboard.data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import data.description
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import data.drawableRes as sourceDrawableRes
import data.fullName

/** A timeframe's name (data.fullName) under the getter name that the timeframe sheet reads. */
val RealTimeDataTimeframe.getFullName: String
    @Composable get() = fullName

/** A traffic source's icon (data.drawableRes) in the package and forms that the traffic tables read it by. */
val com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource.drawableRes: Int
    get() = sourceDrawableRes

@JvmName("drawableResOf")
fun com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource.getDrawableRes(): Int = drawableRes

/** A timeframe's name in the function form that the timeframe labels call. */
@Composable
@JvmName("fullNameOf")
fun RealTimeDataTimeframe.getFullName(): String = fullName

/** A traffic source's description (data.description) in the decompiled form that hands the composer over (the source's info sheet). */
fun com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource.getDescription(
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): String = composer.call { description }

/** A timeframe's name as the real-time views by product label their timeframe. */
@Composable
fun RealTimeDataTimeframe.getDisplayName(): String = fullName
