package com.linecorp.renvizo.globalnotification.presentation.notificationlist

import androidx.lifecycle.LiveData
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.Result

/** A result the screen leaves to the fragment's common handling: errors are shown, success needs nothing. */
internal fun <T> BaseFragment.handle(liveData: LiveData<Result<T>>) = observe(liveData, null, null)
