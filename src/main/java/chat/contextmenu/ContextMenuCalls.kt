package chat.contextmenu

import app.announcement.ui.AnnouncementButtonsRenderer

/** The buttons' view, with the most buttons a row takes named as the context menu names it ([rowCount]). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal fun AnnouncementButtonsRenderer.createButtonsView(
    componentWidth: Int,
    buttons: List<ContextMenuButton>,
    rowCount: Int,
    onButtonClickAction: (ContextMenuButton) -> Unit,
) = createButtonsView(componentWidth, buttons, maxButtonsPerRow = rowCount, onButtonClickAction)
