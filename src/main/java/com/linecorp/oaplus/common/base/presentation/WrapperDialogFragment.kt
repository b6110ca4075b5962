package com.linecorp.oaplus.common.base.presentation

/** The settings screens' full-screen dialog wrapper: the app's one wrapper, under this package's name. */
typealias WrapperDialogFragment = com.linecorp.renvizo.common.base.presentation.WrapperDialogFragment
