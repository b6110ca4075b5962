package deeplink

/** Where a tap outside the app's screens (the home-screen widget) opens the app. */
enum class Destination {
    Login,
    AccountList,
    MyShop,
    Unknown,
}
