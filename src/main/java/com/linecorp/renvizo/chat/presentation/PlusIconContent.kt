package com.linecorp.renvizo.chat.presentation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings

// The plus icon turns by 225 degrees while the extra options are expanded.
internal fun PlusIconContent(isExpanded: Boolean): @Composable (String) -> Unit = { description: String ->
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded) 225f else 0f,
        label = "Plus icon rotation"
    )
    Icon(
        painter = painterResource(id = AccountStrings.ic_plus),
        contentDescription = description,
        modifier = Modifier
            .size(20.dp)
            .rotate(rotation.value),
        tint = Color(0xFF7D8391)
    )
}
