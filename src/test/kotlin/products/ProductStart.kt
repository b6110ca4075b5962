package products

import androidx.fragment.app.FragmentActivity
import host.openFromHome
import host.settle
import start.StartRun

/** From the launcher, the home page's create link opens the editor's form on a new product; there the row or button showing [label] is clicked. */
fun StartRun.clickInNewProductForm(label: Int): FragmentActivity {
    val main = openFromHome("order-management.product-manager.android", "product-create")
    val text = main.getString(label)
    settle { text in visibleTexts(main.window.decorView) }
    click(main.window.decorView, text)
    return main
}
