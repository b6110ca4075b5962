package com.linecorp.renvizo.common.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import logging.Logger

open class FileChooserChromeClient(
    private val uploadCallback: (WebChromeClient.FileChooserParams, ValueCallback<Array<Uri>>) -> Unit,
) : WebChromeClient() {
    /**
     * @param filePathCallback This callback should be executed with the URIs of the
     * selected files, or null if the user cancelled the dialog.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // The base implementation only reports that it did not handle the chooser. The true
        // returned below is what takes effect.
        super.onShowFileChooser(webView, filePathCallback, fileChooserParams)

        Logger.log("File upload mode = ${fileChooserParams.mode}")

        val acceptTypes = fileChooserParams.acceptTypes
        Logger.log("File accept types = ${acceptTypes.joinToString()}")

        // uploadCallback now owns filePathCallback. It must invoke it once, with null on cancel,
        // or later chooser requests are not delivered.
        uploadCallback.invoke(fileChooserParams, filePathCallback)
        return true
    }
}
