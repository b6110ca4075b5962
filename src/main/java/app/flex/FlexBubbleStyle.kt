package app.flex

/**
 * The separator flag has no default and must always be given. Both colors may be null.
 */
data class FlexBubbleStyle(
    val backgroundColor: Color2? = null,
    val separator: Boolean,
    val separatorColor: Color2? = null
)
