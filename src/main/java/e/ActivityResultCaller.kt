package e

/** AndroidX's activity-result caller under its short name. */
typealias ActivityResultCaller = androidx.activity.result.ActivityResultCaller
