package app.maintenance

import com.linecorp.renvizo.R

/** The maintenance modal's string ids. */
object MaintenanceStringRes {
    val buttonLabel: Int = R.string.ok
}
