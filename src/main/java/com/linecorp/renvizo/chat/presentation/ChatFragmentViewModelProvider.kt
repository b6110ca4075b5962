/*
 * Resolves a StickerViewModel through Koin from a store, extras and scope that are read when it is
 * invoked. The file-level opt-in allows the Koin calls that are marked as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.chat.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sticker.panel.StickerViewModel

class ChatFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val arguments: () -> Bundle,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StickerViewModel {
    override fun invoke(): StickerViewModel {
        // The owner lambda runs on each invoke, so the store comes from whatever owner it returns
        // at that moment.
        val viewModelStore = storeOwner().viewModelStore
        // If the argument bundle yields no extras, the fragment's default creation extras are used
        // instead.
        val extras = arguments().toExtras(fragment) ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Koin looks up the view model in this store, keyed with the optional qualifier, and the
        // parameters lambda is passed on without being called here.
        return resolveViewModel(
            StickerViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
