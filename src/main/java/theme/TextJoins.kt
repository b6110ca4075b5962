package theme

import androidx.compose.ui.text.AnnotatedString
import app.ui.appendMaskChar as uiAppendMaskChar

/** The required field's mask character (app.ui's), under the name the juristic form's upload labels import it by. */
fun AnnotatedString.Builder.appendMaskChar() = uiAppendMaskChar()
