/*
 * Renders the address part of the juristic verification form as a callable that takes a section
 * scope, a composer and a changed mask. On each pass that is not skipped, it builds a summary from
 * twelve fields of state.address and hands it to t.d_2.d, with a flag that is true only when the
 * summary text is not blank. A second t.d_2.d call gets a flag that is true only when
 * corporateErrors.corporateAddressErrors is not empty, and a content lambda that draws those
 * errors. The error text runs under a context whose copied configuration is set to
 * Language.Thai.locale. That context is kept in the composer's remembered slot, so recompositions
 * reuse it.
 */
package app.mypayment.juristic

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.call
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.platform.o0_2
import app.common2.Language
import app.mypayment.form.CorporateErrorState
import app.mypayment.verification2.JuristicVerificationState
import app.ui.state.getErrorMessages
import com.linecorp.renvizo.feature.mypayment.model.generateAddressSummary
import s0.t1_2
import s0.z3_2
import theme.errorTextStyle
import ui.form.NavigableFormSectionContentScope

/**
 * The constructor values are only read during composition: state supplies the address fields,
 * appBarScope is the first argument of both t.d_2.d calls, and corporateErrors supplies the
 * address error list.
 */
internal class AddressSectionContent(
    private val state: JuristicVerificationState,
    private val appBarScope: ColumnScope,
    private val corporateErrors: CorporateErrorState
) : (NavigableFormSectionContentScope, l_2, Int) -> Unit {

    /**
     * The result is only what gets emitted into the composer, and invoke forwards every call here
     * unchanged, so changed must follow the same bit layout that invoke's callers use for the
     * single scope parameter.
     */
    fun renderAddressSection(navigableFormSectionContentScope: NavigableFormSectionContentScope, composer: l_2, changed: Int) {
        var dirty: Int = changed
        // When the caller's three bits for the scope (mask 0b1110) are all zero, its state is
        // unknown, so the composer compares the scope itself and records 0b0100 for changed or
        // 0b0010 for same.
        if (changed and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(navigableFormSectionContentScope)) 0b0100 else 0b0010
        }
        // The body is skipped only when the masked dirty bits equal 0b0010010 and the composer is
        // skipping. With changed = 0 and an unchanged scope, dirty is 0b0010, which masks to
        // 0b0000010 and xors to 0b0010000, so the body runs. With changed = 0b0010000, dirty
        // becomes 0b0010010, the xor gives 0, and the group may be skipped.
        if (dirty and 0b1011011 xor 0b0010010 != 0 || !composer.skipping) {
            // o_2.S here and o_2.R at the end are both guarded by o_2.J(), which keeps them paired
            // on every path through the body.
            if (o_2.J()) {
                o_2.S(1379446925, dirty, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:774)")
            }

            // Address Collapsed Section
            val addr = state.address
            // Every startReplaceGroup needs its matching endReplaceGroup before the next sibling
            // call, or the groups that follow would no longer line up.
            composer.startReplaceGroup(-317608884)
            // Reads the current value of all twelve address fields on every pass through the body,
            // followed by the composer and two zero ints.
            val addressSummary = composer.call { generateAddressSummary(
                addr.ownerName.value,
                addr.mccCode.value,
                addr.code.value,
                addr.address.value,
                addr.phone.value,
                addr.bank.value,
                addr.city.value,
                addr.district.value,
                addr.mccOther.value,
                addr.name.value,
                addr.document.value,
                addr.email.value,
                composer,
                0,
                0
            ) }
            composer.endReplaceGroup()

            // Show collapsed section only when summary is not blank
            t.d_2.d(
                appBarScope,
                !addressSummary.j().isBlank(),
                null,
                null,
                null,
                null,
                l1.c_2.e(-1587799195, true, { _: t.e_2, visibilityComposer: l_2, visibilityChanged: Int ->
                    if (o_2.J()) {
                        o_2.S(-1587799195, visibilityChanged, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:776)")
                    }
                    // Runs only inside the content lambda handed to t.d_2.d. It draws the summary
                    // with the scope's smallSpacing as the second float of d0_2.m, and every other
                    // slot is zero or null.
                    z3_2.c(
                        addressSummary,
                        d0_2.m(androidx.compose.ui.e_2.u_3, 0.0f, navigableFormSectionContentScope.smallSpacing, 0.0f, 0.0f, 13, null),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        visibilityComposer,
                        0,
                        0,
                        524284
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                }, composer, 54) as (t.e_2, l_2, Int) -> Unit,
                composer,
                1572864,
                30
            )

            // Corporate address errors, shown only when there are any
            t.d_2.d(
                appBarScope,
                !corporateErrors.corporateAddressErrors.isEmpty(),
                null,
                null,
                null,
                null,
                l1.c_2.e(1565903580, true, { _: t.e_2, visibilityComposer: l_2, visibilityChanged: Int ->
                    if (o_2.J()) {
                        o_2.S(1565903580, visibilityChanged, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:783)")
                    }
                    // The aliases are taken first because, further down this lambda, the name
                    // corporateErrors is reused for the String of messages.
                    val mailingForm = corporateErrors
                    val inner = navigableFormSectionContentScope

                    // Errors rendered with a Thai-localized context
                    visibilityComposer.startReplaceGroup(-1316417313)
                    // Both values are read from the composer on every pass, so a new configuration
                    // reaches the changed check below.
                    val configuration: Configuration = visibilityComposer.consume(o0_2.f())
                    val context: Context = visibilityComposer.consume(o0_2.g())
                    visibilityComposer.startReplaceGroup(-164282202)
                    // True when configuration differs from the value stored at this slot last
                    // time, which forces a new Thai context to be built.
                    val configurationChanged = visibilityComposer.changed(configuration)
                    var localizedContext = visibilityComposer.rememberedValue()
                    // As in the corporate info section, the Thai context is rebuilt only when
                    // composer.V flags the configuration or composer.rememberedValue() returns Composer.Empty.
                    if (configurationChanged || localizedContext === Composer.Empty) {
                        // Copying leaves the caller's configuration object untouched and keeps its
                        // other settings; only the copy gets the Thai locale.
                        val thaiConfiguration = Configuration(configuration)
                        thaiConfiguration.setLocale(Language.Thai.locale)
                        localizedContext = context.createConfigurationContext(thaiConfiguration)
                        // Storing the new context means the next pass with the same configuration
                        // finds it through rememberedValue and skips the rebuild.
                        visibilityComposer.updateRememberedValue(localizedContext)
                    }
                    val thaiContext = localizedContext as Context
                    visibilityComposer.endReplaceGroup()
                    // The same o0_2.g() key that supplied context is given thaiContext through d,
                    // and w_2.a receives that together with the error content lambda.
                    val localContext: e2_2<Context> = o0_2.g()
                    w_2.a(
                        localContext.d(thaiContext),
                        l1.c_2.e(1529304095, true, { localizedComposer: l_2, localizedChanged: Int ->
                            if (localizedChanged and 0b1011 xor 0b0010 != 0 || !localizedComposer.skipping) {
                                if (o_2.J()) {
                                    o_2.S(1529304095, localizedChanged, -1, "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
                                }

                                // Corporate Address Errors Section
                                localizedComposer.startReplaceGroup(1446341831)
                                // getErrorMessages is called with localizedComposer inside the
                                // Thai context. Its value is the single String drawn below, and
                                // that String shadows the class property for the rest of this
                                // block.
                                val corporateErrors: String = getErrorMessages(mailingForm.corporateAddressErrors, localizedComposer, 0).value
                                val errorStyle = errorTextStyle(t1_2.a.c(localizedComposer, t1_2.b))
                                // Unlike the summary, the errors go through z3_2.b, with
                                // errorStyle passed near the end of the argument list.
                                z3_2.b(
                                    corporateErrors,
                                    d0_2.m(androidx.compose.ui.e_2.u_3, 0.0f, inner.smallSpacing, 0.0f, 0.0f, 13, null),
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    errorStyle,
                                    localizedComposer,
                                    0,
                                    0,
                                    65532
                                )
                                localizedComposer.endReplaceGroup()
                                if (o_2.J()) {
                                    o_2.R()
                                }
                            } else {
                                localizedComposer.skipToGroupEnd()
                            }
                        }, visibilityComposer, 54) as (l_2, Int) -> Unit,
                        visibilityComposer,
                        f2_2.i or 0b110000
                    )
                    // Closes the outer replace group opened before the configuration reads; the
                    // inner group was already closed right after the remember check.
                    visibilityComposer.endReplaceGroup()
                    if (o_2.J()) {
                        o_2.R()
                    }
                }, composer, 54) as (t.e_2, l_2, Int) -> Unit,
                composer,
                1572864,
                30
            )
            if (o_2.J()) {
                o_2.R()
            }
        } else {
            // A skipped call leaves everything emitted last time in place, including both t.d_2.d
            // calls and the remembered Thai context.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Implementing the function type lets an instance be passed wherever a
     * (NavigableFormSectionContentScope, l_2, Int) -> Unit is expected.
     */
    override fun invoke(navigableFormSectionContentScope: NavigableFormSectionContentScope, composer: l_2, changed: Int) {
        renderAddressSection(navigableFormSectionContentScope, composer, changed)
    }
}
