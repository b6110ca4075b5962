package dashboard.compose.component

import app.result.ResultStatus
import com.linecorp.renvizo.core.common.result.Result

/** A result's status (loading, error, success), which the table frame animates between. */
internal fun Result<*>.status(): ResultStatus = when (this) {
    is Result.Success -> ResultStatus.Success
    is Result.Error -> ResultStatus.Error
    Result.Loading -> ResultStatus.Loading
}

/** A result's state code (Result.state()), the key that a metric summary's content changes by. */
internal val Result<*>.code: Int get() = state()

/** The "last update" row ([LastUpdateDescriptionText]) in the lower-case form with a content slot, as the shop performance's chart host calls it. */
@androidx.compose.runtime.Composable
internal fun lastUpdateDescriptionText(content: @androidx.compose.runtime.Composable () -> Unit) = LastUpdateDescriptionText(time = content)
