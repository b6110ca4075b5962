/*
 * Builds a ChatNotificationViewModel through Koin as a function object; ChatFragment invokes it
 * once, from a lazy property, passing itself as the store owner.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pushnotification.presentation.ChatNotificationViewModel

/**
 * The store owner and extras are lambdas, so they are read only when the provider is invoked, not
 * when it is built.
 */
class ChatNotificationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ChatNotificationViewModel {
    // Resolves the view model through Koin, falling back to the fragment's default creation extras.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChatNotificationViewModel {
        // The view model lives in this owner's store; with ChatFragment as owner it is kept for
        // the fragment's lifetime.
        val viewModelStore = storeOwner().viewModelStore
        // ChatFragment passes null extras, so its default creation extras are what reach Koin.
        val creationExtras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Dependencies come from the fragment's Koin scope; the qualifier and parameters pass
        // through unchanged, both null from ChatFragment.
        return resolveViewModel(
            ChatNotificationViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
