/*
 * Supplies the chat screen's ChatViewModel as a zero-argument function that resolves it through
 * Koin on each call. It takes the store from the owner producer and the extras from the argument
 * bundle. resolveViewModel then finds or creates the instance in the fragment's Koin scope.
 */
package com.linecorp.renvizo.chat.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ChatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val arguments: () -> Bundle,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is asked on every call, so the instance lives as long as that owner's store.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Falls back to the fragment's default extras when the bundle yields none.
        val extras = arguments.invoke().toExtras(fragment) ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            ChatViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
