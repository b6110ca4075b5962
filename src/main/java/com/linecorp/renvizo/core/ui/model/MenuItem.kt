package com.linecorp.renvizo.core.ui.model

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

import app.ui.component.AndroidNavIconButton

data class MenuItem(
    val icon: @Composable (String) -> Unit,
    val name: String,
    val onClick: () -> Unit,
    val onDisabledClick: (() -> Unit)? = null,
    val visible: Boolean = true,
    val enabled: Boolean = true,
) {
    companion object {
        /** A menu item with its [label] (the quick filter editor's sort menu). */
        operator fun invoke(icon: @Composable (String) -> Unit, label: String, onClick: () -> Unit) = MenuItem(icon, label, onClick)

        /** A menu item in the form that the chat's more-options panel builds it (`MenuContent`): a locked item's tap runs [onLockClick]. */
        operator fun invoke(
            icon: @Composable (String) -> Unit,
            label: String,
            onActionClick: () -> Unit,
            isEnabled: Boolean = true,
            isVisible: Boolean = true,
            onLockClick: (() -> Unit)? = null,
        ) = MenuItem(icon, label, onActionClick, onLockClick, isVisible, isEnabled)
    }

    @Composable
    fun ToIconComposable() {
        // Changing visible animates the button in or out rather than removing it at once.
        AnimatedVisibility(visible) {
            AndroidNavIconButton(
                name,
                onClick = onClick,
                enabled = enabled,
                icon = {
                    icon(it)
                },
            )
        }
    }
}
