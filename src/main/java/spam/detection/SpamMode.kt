package spam.detection

/**
 * Declaration order fixes the ordinals, so Default is ordinal 0.
 */
enum class SpamMode {
    Default,
    Spam,
}
