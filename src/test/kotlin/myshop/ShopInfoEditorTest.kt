package myshop

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import app.resources2.IdRes
import app.shop.info.ShopInfoEditorStrings
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoForm
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.settings.account.shopinfo.ShopInfoEditorFragment
import host.settle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import settings.OnScreen
import settings.OnScreen.fragments
import start.StartRun

/**
 * The shop info editor from the app's start, by its link: an edit closed asks before leaving, and leaving closes it and keeps nothing;
 * opened again, the edit saved is at the backend and the editor closes. The address fields suggest from the Thai address
 * list: a district typed lists that district's addresses, and the one picked fills the four address fields.
 */
@RunWith(RobolectricTestRunner::class)
class ShopInfoEditorTest {
    private val email get() = (Backend.store["shops"]?.get(StartRoutes.TEST_CHANNEL)?.jsonObject?.get("email") as? JsonPrimitive)?.contentOrNull()

    private fun JsonPrimitive.contentOrNull() = if (isString) content else null

    @Test
    fun aDistrictTypedListsItsThaiAddressesAndThePickedOneFillsTheAddressFields() {
        StartRun().run { walk(launch(null), null) }
        val editor = GlobalContext.get().get<ShopInfoEditorViewModel>()
        editor.updateForm(ShopInfoForm(district = "pathum"))
        assertEquals(listOf("Lumphini", "Rong Mueang"), editor.districtFilterFlow.value.map { it.subDistrictNameEn })
        assertEquals(emptyList<Any>(), editor.subDistrictFilterFlow.value)
        editor.selectAddress(editor.editFormState.value, editor.districtFilterFlow.value.first())
        val form = editor.editFormState.value
        assertEquals(listOf("ปทุมวัน", "ลุมพินี", "กรุงเทพมหานคร", "10330"), listOf(form.district, form.subDistrict, form.province, form.postalCode))
    }

    @Test
    fun anEditStaysWhenTheEditorIsShownAgain() {
        StartRun().run { walk(launch(null), null) }
        val editor = GlobalContext.get().get<ShopInfoEditorViewModel>()
        // The editor shown: the shop loads into the form, and an e-mail is typed.
        val shown = MainScope().launch { editor.shopInfoResultState.collect {} }
        settle { editor.shopInfoResultState.value is Result.Success }
        editor.updateForm(editor.editFormState.value.copy(email = "edited@example.com"))
        // Shown again, as after a rotation: the e-mail typed is still there.
        shown.cancel()
        val again = MainScope().launch { editor.shopInfoResultState.collect {} }
        settle { editor.editFormState.value.email != "edited@example.com" }
        again.cancel()
        assertEquals("edited@example.com", editor.editFormState.value.email)
    }

    @Test
    fun anEditLeftWithoutSavingIsDroppedAndASavedOneIsKept() {
        OnScreen.animationsOff()
        val run = StartRun()
        val activity = run.launch(null) as FragmentActivity
        run.walk(activity, null)
        val shell = activity.findNavController(IdRes.nav_host_fragment)
        val home = shell.currentDestination?.id
        fun closed() = shell.currentDestination?.id == home && activity.fragments().none { it is ShopInfoEditorFragment }

        // By its own link from the signed-in shell, as the shipments' "Account settings" opens it (opened by the launch's
        // link, a closed editor opens again: the splash under it routes by that link once more).
        fun openEditor() {
            shell.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(activity.getString(ShopInfoEditorStrings.deepLinkUri))).build())
            // Shown, and the shop loaded: its progress dialog gone (a load that ends later would replace the edits).
            val loading = { OnScreen.windows().any { w -> OnScreen.nodes(w).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } } }
            settle { activity.fragments().any { it is ShopInfoEditorFragment && it.isResumed } && "E-mail" in run.visibleTexts(activity.window.decorView) && !loading() }
        }

        // Types into the editor's fields in their order: e-mail, phone, address, district, sub-district, province, postal code.
        fun type(vararg texts: String) = texts.forEachIndexed { index, text ->
            val fields = { OnScreen.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
            fields()[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            settle { fields()[index].config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        }

        openEditor()
        type("left@example.com")
        // The app bar's close icon.
        run.click(OnScreen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true })
        // The leave-without-save dialog, in its own window.
        settle { OnScreen.windows().any { "Leave without saving?" in run.visibleTexts(it) } }
        run.click(OnScreen.windows().last { "Leave" in run.visibleTexts(it) }, "Leave")
        settle { closed() }
        assertTrue(closed())
        assertEquals(null, email)

        openEditor()
        type("shop@example.com", "0812345678", "1 Main Road", "Pathum Wan", "Lumphini", "Bangkok", "10330")
        run.click(activity.window.decorView, "Save")
        settle { email == "shop@example.com" && closed() }
        assertEquals("shop@example.com", email)
        assertTrue(closed())
    }
}
