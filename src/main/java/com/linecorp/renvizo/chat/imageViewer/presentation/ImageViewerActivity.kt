/*
 * Supplies BaseActivity with the image viewer layout and turns on the up button; all other
 * behavior comes from BaseActivity.
 */
package com.linecorp.renvizo.chat.imageViewer.presentation

import com.linecorp.renvizo.common.base.presentation.BaseActivity
import app.resources2.LayoutRes

class ImageViewerActivity : BaseActivity() {

    override fun getLayoutResId(): Int? {
        return LayoutRes.activityImageViewer
    }

    override fun isDisplayHomeAsUp(): Boolean {
        return true
    }
}
