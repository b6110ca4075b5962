/*
 * Shows a popup menu pointing at an anchor view inside a container view, with all bounds taken in
 * window coordinates. show inflates the menu around the caller's content and measures it against
 * the container width minus the margins. It then clamps the menu horizontally around the anchor's
 * center and chooses a vertical spot below the anchor, above it, or near the container's middle.
 * Finally it aims the arrow at the anchor through a guideline offset measured from the menu's left
 * edge. The one live PopupWindow is kept in popupWindow so that dismiss and cancel, which behave
 * the same, can close it, and its dismiss listener calls onDismissAction.
 */
package app.announcement.ui

import android.content.DialogInterface
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.Guideline
import app.resources2.IdRes
import app.resources2.LayoutRes

class ContextMenuDialog(
    private val containerView: View,
    private val marginLeftPx: Int,
    private val marginRightPx: Int,
    private val onDismissAction: () -> Unit
) : DialogInterface {

    /**
     * topPx is the menu's top edge in window coordinates; isBelowAnchorView decides whether the up
     * or down arrow shows.
     */
    private data class MenuVerticalPosition(val topPx: Int, val isBelowAnchorView: Boolean)

    private var popupWindow: PopupWindow? = null

    /**
     * The container and the anchor are both measured this way, so their bounds can be compared
     * directly.
     */
    private fun getViewBounds(view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]

        return Rect(x, y, x + view.width, y + view.height)
    }

    private fun clampMenuX(
        anchorHorizontalCenterPx: Int,
        leftBoundaryPx: Int,
        rightBoundaryPx: Int,
        menuWidthPx: Int
    ): Int {
        // The right limit is applied before the left, so a menu wider than the space is pinned to
        // the left boundary. Example: center 500, width 300 and bounds 16..1064 give 350, while
        // center 100 gives -50, which becomes 16.
        return (anchorHorizontalCenterPx - menuWidthPx / 2)
            .coerceAtMost(rightBoundaryPx - menuWidthPx)
            .coerceAtLeast(leftBoundaryPx)
    }

    private fun calculateMenuPosition(
        anchorViewBound: Rect,
        containerViewBound: Rect,
        menuHeightPx: Int
    ): MenuVerticalPosition {
        val topBoundary = containerViewBound.top
        val topSpaceAvailable = anchorViewBound.top - topBoundary

        return when {
            // Placing the menu below is preferred: with a container bottom of 2000, an anchor
            // bottom of 1500 and a menu 400 tall, the top is 1500.
            containerViewBound.bottom - anchorViewBound.bottom >= menuHeightPx ->
                MenuVerticalPosition(topPx = anchorViewBound.bottom, isBelowAnchorView = true)

            // Otherwise the menu goes above if it fits there. If it fits nowhere, its bottom sits
            // at the container's vertical center but its top never goes above the container top,
            // and the arrow points down.
            topSpaceAvailable >= menuHeightPx ->
                MenuVerticalPosition(
                    topPx = anchorViewBound.top - menuHeightPx,
                    isBelowAnchorView = false
                )

            else ->
                MenuVerticalPosition(
                    topPx = (containerViewBound.centerY() - menuHeightPx).coerceAtLeast(topBoundary),
                    isBelowAnchorView = false
                )
        }
    }

    private fun measureContextMenu(
        contextMenuView: View,
        contentView: View
    ): Pair<Int, Int> {
        val contentContainer = contextMenuView.findViewById<ViewGroup>(IdRes.menuContent)
        // The content view is attached here, so it must not already have a parent.
        contentContainer.addView(contentView)

        // AT_MOST lets the menu wrap its content up to the space between the margins, while its
        // height is left unbounded.
        val availableWidth = (containerView.width - marginLeftPx - marginRightPx)
        contextMenuView.measure(
            View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        // Pins the content container to the measured width, capped at the available width; the
        // menu is not measured again after this.
        contentContainer.layoutParams.width =
            contextMenuView.measuredWidth.coerceAtMost(availableWidth)

        return Pair(contextMenuView.measuredWidth, contextMenuView.measuredHeight)
    }

    private fun applyArrowPosition(
        view: View,
        guidelineBeginPx: Int,
        isBelowAnchorView: Boolean
    ) {
        view.findViewById<View>(IdRes.upArrow).visibility =
            if (isBelowAnchorView) View.VISIBLE else View.GONE
        view.findViewById<View>(IdRes.downArrow).visibility =
            if (!isBelowAnchorView) View.VISIBLE else View.GONE

        val guideline = view.findViewById<Guideline>(IdRes.arrowGuideline)
        guideline.setGuidelineBegin(guidelineBeginPx)
    }

    override fun cancel() {
        dismiss()
    }

    override fun dismiss() {
        popupWindow?.dismiss()
    }

    fun show(anchorView: View, contentView: View) {
        // Closes any earlier popup first, which also fires that popup's onDismissAction.
        popupWindow?.dismiss()

        val containerViewBound = getViewBounds(containerView)
        val anchorViewBound = getViewBounds(anchorView)

        val view = LayoutInflater.from(containerView.context)
            .inflate(LayoutRes.contextMenu, null)

        val (menuWidth, menuHeight) = measureContextMenu(view, contentView)

        val menuX = clampMenuX(
            anchorViewBound.centerX(),
            containerViewBound.left + marginLeftPx,
            containerViewBound.right - marginRightPx,
            menuWidth
        )

        val position = calculateMenuPosition(anchorViewBound, containerViewBound, menuHeight)

        // Offset of the anchor's center from the menu's left edge: an anchor at 400 with width 200
        // and menuX 350 gives 150.
        val guidelineBeginPx = anchorViewBound.left - menuX + anchorViewBound.width() / 2
        applyArrowPosition(view, guidelineBeginPx, position.isBelowAnchorView)

        // Width comes from the measurement and height wraps the content.
        popupWindow = PopupWindow(view, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            setOnDismissListener {
                onDismissAction()
            }
            // NO_GRAVITY makes menuX and topPx act as plain offsets.
            showAtLocation(containerView, Gravity.NO_GRAVITY, menuX, position.topPx)
        }
    }
}
