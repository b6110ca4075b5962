package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import backend.Backend
import chat.tap
import chat.window
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import backend.StartRoutes
import host.openFromHome
import host.settle
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import start.StartRun

private const val PRODUCT_MANAGER = "order-management.product-manager.android"

/** From the launcher, the home page's create link opens the editor's form on a new product; there the row or button showing [label] is clicked. */
fun StartRun.clickInNewProductForm(label: Int): FragmentActivity {
    val main = openFromHome(PRODUCT_MANAGER, "product-create")
    val text = main.getString(label)
    settle { text in visibleTexts(main.window.decorView) }
    click(main.window.decorView, text)
    return main
}

/** From the launcher, the listing's row of the seeded [product] opens the editor on it; returned once its name field shows. */
fun StartRun.openEditorOn(product: String): FragmentActivity {
    val main = openFromHome(PRODUCT_MANAGER, "product")
    settle { product in visibleTexts(main.window.decorView) }
    click(main.window.decorView, product)
    val save = main.getString(app.product.R.string.product_editor_save)
    settle { nameField(main, product) != null && save in visibleTexts(main.window.decorView) }
    return main
}

/** The editor opened on the seeded [product], whose name field then takes [newName]. */
fun StartRun.renameInEditor(product: String, newName: String): FragmentActivity =
    openEditorOn(product).also { nameField(it, product)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(newName)) }

private fun StartRun.nameField(main: FragmentActivity, name: String) = semanticsNodes(main.window.decorView).firstOrNull {
    it.config.getOrNull(SemanticsProperties.EditableText)?.text == name
}

/** From the launcher, the listing once its seeded rows show. */
fun StartRun.openListing(): FragmentActivity = openFromHome(PRODUCT_MANAGER, "product").also { main ->
    settle { "Linen apron" in visibleTexts(main.window.decorView) }
}

/** Clicks the button that [description] labels (an icon button) in [main]'s screen. */
fun StartRun.clickDescribed(main: FragmentActivity, description: String) {
    settle { described(main, description) != null }
    check(click(described(main, description)!!)) { "$description takes no click" }
}

private fun StartRun.described(main: FragmentActivity, description: String) = semanticsNodes(main.window.decorView).firstOrNull {
    it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description)
}

/** Types [text] into [main]'s first editable field and presses its keyboard action (search, done). */
fun StartRun.typeAndSubmit(main: FragmentActivity, text: String) {
    settle { semanticsNodes(main.window.decorView).any { SemanticsProperties.EditableText in it.config } }
    val field = { semanticsNodes(main.window.decorView).first { SemanticsProperties.EditableText in it.config } }
    field().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle { field().config[SemanticsProperties.EditableText].text == text }
    field().config[SemanticsActions.OnImeAction].action!!()
}

/** Long-presses the listing row that shows [label] (which starts a selection with it). */
fun StartRun.longPress(main: FragmentActivity, label: String) {
    var node: SemanticsNode? = textNode(main, label)
    while (node != null && SemanticsActions.OnLongClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnLongClick].action!!()
}

/** From the launcher, the listing's [products] picked (a long press on the first, taps on the others) and the selection's sheet open. */
fun StartRun.openSelectionSheet(vararg products: String): FragmentActivity = openListing().also { main ->
    longPress(main, products.first())
    products.drop(1).forEach { click(main.window.decorView, it) }
    settle { "${products.size} of 25 products" in visibleTexts(main.window.decorView) }
    click(main.window.decorView, "Share")
}

/** The dialog titled [title] shows [texts]; its [close] button closes it. */
fun StartRun.assertDialogClosesWith(title: String, texts: List<String>, close: String) {
    settle { window(title) != null }
    assertTrue(visibleTexts(window(title)!!).toString(), visibleTexts(window(title)!!).containsAll(texts))
    tap(close)
    settle { window(title) == null }
    assertNull(window(title))
}

/** Clicks the trailing icon of the listing row that shows [label] (the row's own sheet). */
fun StartRun.clickRowIcon(main: FragmentActivity, label: String) {
    var row: SemanticsNode? = textNode(main, label)
    while (row != null && SemanticsActions.OnClick !in row.config) row = row.parent
    check(click(row!!.children.first { SemanticsActions.OnClick in it.config })) { "$label's icon takes no click" }
}

private fun StartRun.textNode(main: FragmentActivity, label: String) = semanticsNodes(main.window.decorView).first { node ->
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == label
}

/** Changes [id]'s stored fields at the backend stand-in, as another client of the shop would. */
fun changeStoredProduct(id: String, vararg fields: Pair<String, JsonElement>) = synchronized(Backend.store) {
    val products = Backend.store["products/${StartRoutes.TEST_CHANNEL}"]!!
    products[id] = JsonObject(products[id] as JsonObject + fields)
}

/** The name of the test shop's product [id] as the backend stand-in keeps it. */
fun savedProductName(id: String) = savedProductField(id, "product_name")

/** A field of the test shop's product [id] as the backend stand-in keeps it. */
fun savedProductField(id: String, field: String) = synchronized(Backend.store) {
    (Backend.store["products/${StartRoutes.TEST_CHANNEL}"] as? Map<*, *>)?.get(id)
        ?.let { (it as JsonObject)[field]?.jsonPrimitive?.content }
}
