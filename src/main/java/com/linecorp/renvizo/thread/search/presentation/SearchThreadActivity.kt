/*
 * Activity that supplies only its thread-search layout and returns true for isDisplayHomeAsUp,
 * leaving the rest to BaseActivity.
 */
package com.linecorp.renvizo.thread.search.presentation

import app.resources2.LayoutRes
import com.linecorp.renvizo.common.base.presentation.BaseActivity

class SearchThreadActivity : BaseActivity() {

    override fun isDisplayHomeAsUp() = true

    override fun getLayoutResId() = LayoutRes.activity_search_thread
}
