/*
 * Hosts a legal terms screen with a toolbar and an up button. Its title string resource comes from
 * the intent's TopAppBarTitle extra, which LegalTermsContract sets from the chosen terms type.
 */
package com.linecorp.renvizo.settings.presentation.legalterms

import androidx.annotation.StringRes
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StyleIds
import com.linecorp.renvizo.common.base.presentation.BaseActivity

class LegalTermsActivity : BaseActivity() {

    override fun isDisplayHomeAsUp(): Boolean = true

    @androidx.annotation.LayoutRes
    override fun getLayoutResId(): Int = LayoutRes.activity_legal_terms

    @androidx.annotation.IdRes
    override fun getToolbarResId(): Int = IdRes.legal_terms_toolbar

    @StringRes
    override fun getTitleResId(): Int? {
        // This never returns null, because a missing extra falls back to the default title.
        return intent.getIntExtra("TopAppBarTitle", StyleIds.legal_terms_default_title)
    }

    companion object
}
