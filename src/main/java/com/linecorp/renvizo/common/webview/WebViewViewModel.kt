/*
 * Holds a web page screen's state as LiveData. URL, title and the WebView feature flags are read
 * from SavedStateHandle keys, and any missing key falls back to an empty string or false. Only
 * url, title, progress and reload have setters, so the flags keep their saved values for the
 * ViewModel's whole life. Every setter assigns .value, which means it must be called on the main
 * thread.
 */
package com.linecorp.renvizo.common.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class WebViewViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    private val _url = MutableLiveData(savedState.get<String>("url") ?: "")
    val url: LiveData<String> = _url

    private val _title = MutableLiveData(savedState.get<String>("title") ?: "")
    val title: LiveData<String> = _title

    private val _topBarShown = MutableLiveData(
        savedState.get<Boolean>("topBarShown") ?: false
    )
    val topBarShown: LiveData<Boolean> = _topBarShown

    private val _authRequired = MutableLiveData(
        savedState.get<Boolean>("authRequired") ?: false
    )
    val authRequired: LiveData<Boolean> = _authRequired

    private val _jsEnabled = MutableLiveData(
        savedState.get<Boolean>("jsEnabled") ?: false
    )
    val jsEnabled: LiveData<Boolean> = _jsEnabled

    private val _domStorageEnabled = MutableLiveData(
        savedState.get<Boolean>("domStorageEnabled") ?: false
    )
    val domStorageEnabled: LiveData<Boolean> = _domStorageEnabled

    private val _dbEnabled = MutableLiveData(
        savedState.get<Boolean>("dbEnabled") ?: false
    )
    val dbEnabled: LiveData<Boolean> = _dbEnabled

    private val _allowFileAccess = MutableLiveData(
        savedState.get<Boolean>("allowFileAccess") ?: false
    )
    val allowFileAccess: LiveData<Boolean> = _allowFileAccess

    /**
     * Starts at 0f. setProgress stores whatever float it receives, without clamping.
     */
    private val _progress = MutableLiveData(0f)
    val progress: LiveData<Float> = _progress

    /**
     * Starts true, so observers see a reload requested before any setReload call. Calling
     * setReload(false) clears it.
     */
    private val _reload = MutableLiveData(true)
    val reload: LiveData<Boolean> = _reload

    fun setReload(reloadNeeded: Boolean) {
        _reload.value = reloadNeeded
    }

    fun setProgress(progress: Float) {
        _progress.value = progress
    }

    fun setTitle(newTitle: String) {
        _title.value = newTitle
    }

    fun setUrl(newUrl: String) {
        _url.value = newUrl
    }
}
