package decoration

import androidx.compose.foundation.layout.BoxScope

/** The scope of a form field decoration's inner content: the decoration's box (`ui.form.formTextFieldDecoration`). */
typealias FieldDecorationScope = BoxScope
