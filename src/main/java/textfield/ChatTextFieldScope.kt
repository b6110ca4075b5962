package textfield

/** The scope of the chat text field's trailing content (the sticker button, AndroidChatTextFieldContent); its callers read no members. */
interface ChatTextFieldScope
