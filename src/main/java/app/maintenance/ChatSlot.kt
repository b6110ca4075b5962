package app.maintenance

/** The allowable refs that a maintenance schedule can be specified for. */
enum class ChatSlot(
    val key: String,
) {
    /**
     * Keys contain dots, which refKey would turn into underscores.
     */
    Thread("chat.slot1"),
    Chats("chat.slot2"),
    Widgets("chat.slot3"),
}
