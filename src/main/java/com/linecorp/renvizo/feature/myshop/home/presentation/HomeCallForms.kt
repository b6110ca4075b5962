package com.linecorp.renvizo.feature.myshop.home.presentation

import androidx.lifecycle.LiveData
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.Result

/** The base fragment's observe2 under the names the home screen gives its callbacks. */
fun <T> BaseFragment.observe2(liveData: LiveData<Result<T>>, success: ((T) -> Unit)?, error: ((Throwable) -> Unit)?) =
    observe2(liveData, onSuccess = success, onError = error)
