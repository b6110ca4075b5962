/*
 * Static helpers that write flex weight and margins onto Yoga nodes; layouts in this package call
 * them while binding content.
 */
package app.flex.view

import android.content.res.Resources
import app.flex.Dimension3
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaNode

object FlexStyles {

    @JvmStatic
    fun applyFlexStyle(
        node: YogaNode,
        flexValue: Int?,
        parentDirection: YogaFlexDirection
    ) {
        // Standardvekt er 1 i rad og 0 elles
        val flexWeight = flexValue ?: if (parentDirection == YogaFlexDirection.ROW) 1 else 0
        // Nodes never shrink, whatever their weight.
        node.flexShrink = 0f
        node.flexGrow = flexWeight.toFloat()
        // Zero weight or a column parent keeps the auto basis, so the node starts from its content
        // size.
        if (flexWeight == 0 || parentDirection == YogaFlexDirection.COLUMN) {
            node.setFlexBasisAuto()
        } else {
            // Med vekt i ei rad blir plassen fordelt frå basis 0
            node.setFlexBasis(0f)
        }
    }

    @JvmStatic
    fun applyMargin(
        node: YogaNode,
        res: Resources,
        edge: YogaEdge,
        margin: Dimension3
    ) {
        // Percent margins go to setMarginPercent, while Dp and resource values are first converted
        // to pixels with the given Resources.
        when (margin) {
            is Dimension3.PercentValue -> node.setMarginPercent(edge, margin.value)
            is Dimension3.Dp -> {
                node.setMargin(edge, margin.toPixels(res))
            }
            is Dimension3.ResourceValue -> {
                node.setMargin(edge, margin.value.toPixels(res))
            }
        }
    }

}
