package app.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The app bar in its decompiled form with the title slot on app.ui.scope's AppBarScope (the account-created screen's). */
@JvmName("MyShopAppBarOnScope")
fun MyShopAppBar(
    title: app.ui.scope.AppBarScope.(Composer, Int) -> Unit, modifier: androidx.compose.ui.Modifier?, elevation: Float,
    showDivider: Boolean, navigationIcon: ((AppBarNavScope, Composer, Int) -> Unit)?, actions: Any?, bottomContent: Any?,
    composer: Composer, changed: Int, default: Int,
) = MyShopAppBar(
    { TitleScope.title(currentComposer, 0) }, modifier, elevation, showDivider, navigationIcon, actions, bottomContent, composer, changed, default,
)

private object TitleScope : app.ui.scope.AppBarScope
