@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n3

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.call
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.designInfoProvider

// constraintlayout-compose under the decompiled code's short names, as its inlined ConstraintLayout calls
// it: x_2() makes the Measurer, j_2.f its measure policy, z_2.a the design-info semantics, v_2 and a0_2 the
// anchors' linkTo in their `$default` form.

/** ConstraintLayoutScope, whose constructor is internal: the inlined layout makes its scope through this alias. */
typealias l_2 = ConstraintLayoutScope

/** The inlined layout's Measurer (seen as its public DesignInfoProvider), for the screen's density: it is made before a composer's locals are at hand. */
fun x_2(): DesignInfoProvider = Resources.getSystem().let { Measurer(Density(it.displayMetrics.density, it.configuration.fontScale)) }

object j_2 {
    /** The inlined ConstraintLayout's measure policy and its helpers-changed callback (library version's body). */
    fun f(
        optimizationLevel: Int, scope: ConstraintLayoutScope, remeasureRequesterState: MutableState<Boolean>, designInfo: DesignInfoProvider,
        composer: Composer, changed: Int,
    ): Pair<MeasurePolicy, () -> Unit> = composer.call {
        val measurer = designInfo as Measurer
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val measurePolicy = MeasurePolicy { measurables, constraints ->
            contentTracker.value
            val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
            remeasureRequesterState.value
            layout(layoutSize.width, layoutSize.height) { val placement = this; with(measurer) { placement.performLayout(measurables) } }
        }
        measurePolicy to {
            remeasureRequesterState.value = !remeasureRequesterState.value
            constraintSet.knownDirty = true
        }
    }
}

object z_2 {
    fun a(receiver: SemanticsPropertyReceiver, designInfo: DesignInfoProvider) {
        receiver.designInfoProvider = designInfo
    }
}

/** VerticalAnchorable.linkTo(anchor, margin, goneMargin)$default. */
object v_2 {
    object a_2 {
        fun a(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp, if (mask and 4 != 0) 0.dp else goneMargin.dp)
    }
}

/** HorizontalAnchorable.linkTo(anchor, margin, goneMargin)$default. */
object a0_2 {
    object a_2 {
        fun a(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp, if (mask and 4 != 0) 0.dp else goneMargin.dp)
    }
}
