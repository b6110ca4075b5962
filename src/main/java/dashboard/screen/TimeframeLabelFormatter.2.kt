/*
 * Supplies the formatter that turns a real-time timeframe into its label by using its full name.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

@Composable
private fun TimeframeLabelFormatter(): @Composable (RealTimeDataTimeframe) -> String =
    { tf -> tf.getFullName() }
