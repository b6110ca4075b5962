@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package productselection

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

// constraintlayout-compose's members that this package's inlined layouts call by their short names.

/** ConstraintLayoutScope: b helpersHashCode, c reset, f createRefs, d constrainAs. */
internal fun ConstraintLayoutScope.b(): Int = helpersHashCode

internal fun ConstraintLayoutScope.c() = reset()

internal fun ConstraintLayoutScope.f(): ConstraintLayoutScope.ConstrainedLayoutReferences = createRefs()

internal fun ConstraintLayoutScope.d(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: (ConstrainScope) -> Unit): Modifier =
    modifier.constrainAs(ref) { constrainBlock(this) }

/** The references made together: a, b and c are the first three. */
internal fun ConstraintLayoutScope.ConstrainedLayoutReferences.a(): ConstrainedLayoutReference = component1()

internal fun ConstraintLayoutScope.ConstrainedLayoutReferences.b(): ConstrainedLayoutReference = component2()

internal fun ConstraintLayoutScope.ConstrainedLayoutReferences.c(): ConstrainedLayoutReference = component3()

/** ConstrainScope: e parent, g start, b end, f top, c bottom. */
internal fun ConstrainScope.e(): ConstrainedLayoutReference = parent

internal fun ConstrainScope.g() = start

internal fun ConstrainScope.b() = end

internal fun ConstrainScope.f() = top

internal fun ConstrainScope.c() = bottom

/** A reference's anchors: e start, a end, d top, b bottom. */
internal fun ConstrainedLayoutReference.e() = start

internal fun ConstrainedLayoutReference.a() = end

internal fun ConstrainedLayoutReference.d() = top

internal fun ConstrainedLayoutReference.b() = bottom
