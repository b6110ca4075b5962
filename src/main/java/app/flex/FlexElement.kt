package app.flex

/**
 * Sealed class representing any renderable Flex content block.
 */
sealed class FlexElement
