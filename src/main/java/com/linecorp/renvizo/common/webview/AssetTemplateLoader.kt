/*
 * Reads a UTF-8 asset file and replaces each key of params with its value to build the final text.
 */
package com.linecorp.renvizo.common.webview

import android.content.Context
import java.io.InputStreamReader

class AssetTemplateLoader(private val context: Context) {

    fun loadTemplate(fileName: String, params: Map<String, String>?): String {
        var htmlTemplate = InputStreamReader(context.assets.open(fileName), Charsets.UTF_8).use { it.readText() }
        params?.forEach {
            // Replacement is literal and hits every occurrence, in map order; a null map returns
            // the file unchanged.
            htmlTemplate = htmlTemplate.replace(it.key, it.value)
        }

        return htmlTemplate
    }
}
