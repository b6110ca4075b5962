package app.announcement.ui

/** The popup menu that a chat message's context menu shows its buttons in. */
typealias AppPopupMenu = ContextMenuDialog
