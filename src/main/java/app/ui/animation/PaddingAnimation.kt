package app.ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/** The padding animation (the animation package's), under the package its callers import it from. */
@Composable
fun animatePaddingValuesAsState(
    targetValue: PaddingValues,
    animationSpec: AnimationSpec<PaddingValues> = remember { spring() },
    label: String = "PaddingValuesAnimation",
): State<PaddingValues> = animation.animatePaddingValuesAsState(targetValue, animationSpec, label = label)
