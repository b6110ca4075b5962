package app.shippingmethod.form

/** 何もしないアクション */
internal val EmptyAction: () -> Unit = {}
