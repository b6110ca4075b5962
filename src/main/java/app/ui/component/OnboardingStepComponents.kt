package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A labelled switch row (the kit's switch menu with the label as its title). */
@Composable
fun SwitchRow(label: @Composable () -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) =
    SwitchMenu(modifier = modifier, checked = checked, title = label, onCheckedChange = onCheckedChange)

/** An app bar's text action with its icon (the OTP step's call center button). */
@Composable
fun AppBarTextButton(text: String, onClick: () -> Unit, icon: (@Composable () -> Unit)? = null) = designsystem.AppBarTextButton(text, onClick, icon)
