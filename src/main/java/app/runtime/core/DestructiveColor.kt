package app.runtime.core

import app.ui.AppColors

/** The kit's red for destructive actions (delete), under the name that the sheets read. */
val DestructiveColor = AppColors.red
