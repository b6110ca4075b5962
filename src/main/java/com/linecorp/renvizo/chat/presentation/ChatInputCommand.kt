/*
 * Lists the commands for the chat input area, each paired with a wire name string, and adds two
 * predicates that group them.
 */
package com.linecorp.renvizo.chat.presentation

enum class ChatInputCommand(private val wireName: String) {
    DISPLAY_SOFT_KEYBOARD("display_soft_keyboard"),
    DISPLAY_STICKER("display_sticker"),
    DISPLAY_MENU_OPTIONS("display_menu_options"),
    CLOSE_MENU_OPTIONS("close_menu_options"),
    CLOSE_ALL_INPUT("close_all_input"),
    ;

    /**
     * This returns true only for CLOSE_MENU_OPTIONS and DISPLAY_SOFT_KEYBOARD.
     */
    fun isKeyboardOrMenuToggle(): Boolean = when (this) {
        CLOSE_MENU_OPTIONS, DISPLAY_SOFT_KEYBOARD -> true
        else -> false
    }

    /**
     * Through the else branch, this returns true only for DISPLAY_STICKER and CLOSE_MENU_OPTIONS.
     */
    fun isStickerOrMenuClose(): Boolean = when (this) {
        DISPLAY_SOFT_KEYBOARD, DISPLAY_MENU_OPTIONS -> false
        CLOSE_ALL_INPUT -> false
        else -> true
    }
}
