/*
 * Hosts the terms of service screen in its own layout, with a toolbar and an up button.
 */
package com.linecorp.renvizo.settings.presentation.termsofservice

import app.resources2.IdRes
import app.resources2.LayoutRes
import com.linecorp.renvizo.common.base.presentation.BaseActivity

class TermsOfServiceActivity : BaseActivity() {

    override fun isDisplayHomeAsUp() = true

    override fun getLayoutResId(): Int = LayoutRes.activity_terms_of_service

    override fun getToolbarResId(): Int? = IdRes.terms_of_service_toolbar
}
