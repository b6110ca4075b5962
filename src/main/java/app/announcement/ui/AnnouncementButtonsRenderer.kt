/*
 * Builds a grid of buttons from a list of ContextMenuButton. createButtonsView picks one column
 * count from the component width, the per-button width resource, the per-row cap and the button
 * count. It splits the buttons into rows of that size, and addButtonRow fills each row with
 * exactly that many cells through addButton. A short last row is padded with blank cells so the
 * columns line up. Dividers are hidden above the first row and before the first cell of each row,
 * and taps on real buttons go to the supplied callback.
 */
package app.announcement.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.DimenRes
import app.resources2.IdRes
import app.resources2.LayoutRes
import chat.contextmenu.ContextMenuButton

class AnnouncementButtonsRenderer(
    private val context: Context
) {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Read once at construction and used as the minimum width one button needs when working out
     * how many fit across.
     */
    private val buttonSpacingPx = context.resources.getDimensionPixelSize(DimenRes.buttonMinWidth)

    private fun addButton(
        buttonRow: ViewGroup,
        button: ContextMenuButton?,
        first: Boolean,
        onButtonClickAction: (ContextMenuButton) -> Unit,
    ) {
        val buttonView = inflater.inflate(LayoutRes.buttonItem, buttonRow, false)
        buttonRow.addView(buttonView)

        // A padding cell has a null button, so its text and content description are null and the
        // cell stays blank.
        val text = button?.getText(buttonRow.context)
        val textView = buttonView.findViewById<TextView>(IdRes.buttonText)
        textView.text = text
        textView.contentDescription = text

        buttonView.findViewById<View>(IdRes.buttonDivider).visibility =
            if (!first) View.VISIBLE else View.GONE

        // Padding cells get no click listener, so tapping them does nothing.
        if (button != null) {
            textView.setOnClickListener {
                onButtonClickAction(button)
            }
        }
    }

    private fun addButtonRow(
        buttonContainer: ViewGroup,
        buttons: List<ContextMenuButton>,
        numberOfColumns: Int,
        first: Boolean,
        onButtonClickAction: (ContextMenuButton) -> Unit,
    ) {
        val buttonRowView = inflater.inflate(LayoutRes.buttonRow, buttonContainer, false)
        buttonContainer.addView(buttonRowView)

        val divider = buttonRowView.findViewById<View>(IdRes.rowDivider)
        divider.visibility = if (!first) View.VISIBLE else View.GONE

        val row = buttonRowView.findViewById<ViewGroup>(IdRes.buttonRow)
        // Loops over numberOfColumns rather than buttons.size, so getOrNull yields null padding
        // cells in a short last row.
        for (buttonIndex in 0 until numberOfColumns) {
            addButton(row, buttons.getOrNull(buttonIndex), buttonIndex == 0, onButtonClickAction)
        }
    }

    fun createButtonsView(
        componentWidth: Int,
        buttons: List<ContextMenuButton>,
        maxButtonsPerRow: Int,
        onButtonClickAction: (ContextMenuButton) -> Unit,
    ): View {
        // Inflated without a parent, so the caller must attach the returned view.
        val buttonsView = inflater.inflate(LayoutRes.buttons, null)

        val buttonContainer = buttonsView.findViewById<ViewGroup>(IdRes.buttonContainer)
        // For example, a width of 1000 with a spacing of 300 gives 3; at least 1 is used even when
        // the width is narrower than one button.
        val fittedButtonCount = maxOf(componentWidth / buttonSpacingPx, 1)
        // Example: a cap of 4, 3 fitted and 5 buttons give 3 columns, so the rows hold 3 and 2
        // buttons plus one padding cell; buttons and maxButtonsPerRow must be positive, because
        // chunked rejects a size of 0.
        val numberOfColumns = minOf(minOf(maxButtonsPerRow, fittedButtonCount), buttons.size)
        val rows = buttons.chunked(numberOfColumns)
        rows.forEachIndexed { index, rowButtons ->
            addButtonRow(buttonContainer, rowButtons, numberOfColumns, index == 0, onButtonClickAction)
        }
        return buttonsView
    }
}
