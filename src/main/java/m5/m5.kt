package m5

// navigation-ui under the decompiled code's short names: d_2 is AppBarConfiguration, d_2.b_2 its fallback
// OnNavigateUpListener (which the shell's AppBarConfiguration(topLevelIds, drawerLayout) call wraps a `() -> Boolean` in).
object d_2 {
    typealias b_2 = androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener
}
