package app.ralnorio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio

class RalnoRioColumnScope(
    val consentState: State<Result<RalnoRio>>,
    private val columnScope: ColumnScope,
) : ColumnScope by columnScope
