package reportui

import androidx.compose.runtime.Composable
import app.insights.ReportType
import dashboard.screen.fullName

/** A report's full name ([fullName]), in the call form of the top-selling products' title. */
@Composable
fun ReportType.getFullName(): String = fullName
