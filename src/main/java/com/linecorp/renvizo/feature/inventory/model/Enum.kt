/*
 * Adds display strings to InventoryUpdateType. Each property maps the type to a string resource id
 * with a when over all three constants, then resolves that id with stringResource. Because of
 * this, the properties can only be read during composition.
 */
package com.linecorp.renvizo.feature.inventory.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import app.dashboard.di.StringIds

/**
 * The when has no else branch, so adding a new InventoryUpdateType constant stops compilation
 * until it gets a resource here.
 */
val InventoryUpdateType.fullName: String
    @Composable
    get() {
        val id = when (this) {
            InventoryUpdateType.Absolute -> StringIds.absoluteFullName
            InventoryUpdateType.Increase -> StringIds.increaseFullName
            InventoryUpdateType.Decrease -> StringIds.decreaseFullName
        }
        return stringResource(id)
    }

/**
 * Label for the quantity text field, chosen per update type the same way as fullName.
 */
val InventoryUpdateType.textFieldLabel: String
    @Composable
    get() {
        val id = when (this) {
            InventoryUpdateType.Absolute -> StringIds.absoluteTextFieldLabel
            InventoryUpdateType.Increase -> StringIds.increaseTextFieldLabel
            InventoryUpdateType.Decrease -> StringIds.decreaseTextFieldLabel
        }
        return stringResource(id)
    }
