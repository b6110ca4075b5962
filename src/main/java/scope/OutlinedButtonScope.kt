package scope

/** An outlined button's content scope (the kit's button scope), as the weight range sheet's labels name it. */
typealias OutlinedButtonScope = app.ui.component.ButtonScope
