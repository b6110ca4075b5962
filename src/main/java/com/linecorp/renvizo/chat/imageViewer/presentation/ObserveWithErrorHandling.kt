package com.linecorp.renvizo.chat.imageViewer.presentation

import androidx.lifecycle.LiveData
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.Result

/** The image viewer's form of the base fragment's observe: a success goes to [onSuccess], errors get the common handling. */
fun <T> BaseFragment.observeWithErrorHandling(liveData: LiveData<Result<T>>, onSuccess: (T) -> Unit) = observe(liveData, onSuccess, null)
