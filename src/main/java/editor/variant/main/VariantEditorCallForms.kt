package editor.variant.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import app.product.form.ProductPageTab
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState
import app.ui.component.TagCloseIcon
import ui.form.NavigableFormSectionContentScope
import ui.form.NavigableFormSectionIconScope

// The form's and the kit's members in the call forms that the variant editor's decompiled sections use.

internal val VariantLevelMetaFormState.value2: String get() = value

internal fun ProductVariantForm.addVariantValue(page: ProductPageTab, value: String) = addVariantValue(level = page, value = value)

@Composable
internal fun NavigableFormSectionIconScope.chevronIcon(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) = ChevronIcon(modifier)

@Composable
internal fun NavigableFormSectionIconScope.sectionVisibilityIconButton(isVisible: Boolean, toggle: () -> Unit) =
    SectionVisibilityIconButton(enabled = isVisible, onClick = toggle)

@Composable
internal fun NavigableFormSectionContentScope.titleSpacer() = TitleSpacer()

@Composable
internal fun TagCloseIcon.TagCloseIcon(onClick: () -> Unit) = closeIcon(onClick = onClick)

/** A variant value's chip: the kit's tag with the value as its label, tapped for [action] and closed by [closeIcon]. */
@Composable
internal fun Tag(
    rounded: Boolean,
    containerColor: designsystem.TagColor,
    action: () -> Unit,
    closeIcon: @Composable TagCloseIcon.() -> Unit,
    label: @Composable () -> Unit,
) = app.ui.component.Tag(onClick = action, color = containerColor, trailingIcon = closeIcon, content = { label() })

/** chevronIcon in the decompiled form that hands the composer over (the section title's). */
@JvmName("chevronIconCall")
internal fun NavigableFormSectionIconScope.chevronIcon(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int) =
    composer.call { chevronIcon(modifier ?: androidx.compose.ui.Modifier) }

/** material3's Text in the decompiled form: the text alone, with the composer and the flags. */
internal fun Text(text: String, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int) =
    composer.call { androidx.compose.material3.Text(text) }

/** material3's Text in the decompiled form with a modifier. */
internal fun Text(text: String, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int) =
    composer.call { androidx.compose.material3.Text(text, modifier) }

/** The view model's variant form, under the name that the variant name sheet reads it by. */
internal val app.product.viewmodel.ProductVariantViewModel.imageUploadScheduler get() = form

// The variant value sheet's library members under their short names (focus request, back, the layout's and the
// typography's values) and the kit's field and tag in the forms that it calls.
internal fun androidx.compose.ui.focus.FocusRequester.g() = requestFocus()
internal fun androidx.navigation.NavController.k0(): Boolean = popBackStack()
internal fun androidx.compose.foundation.layout.Arrangement.e(): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.SpaceBetween
internal fun androidx.compose.material.Typography.f(): androidx.compose.ui.text.TextStyle = h2
internal fun androidx.compose.material.Typography.b(): androidx.compose.ui.text.TextStyle = body2
internal fun androidx.compose.material.Typography.d(): androidx.compose.ui.text.TextStyle = caption
internal fun androidx.compose.ui.Alignment.Companion.i(): androidx.compose.ui.Alignment.Vertical = CenterVertically
internal fun androidx.compose.ui.text.input.ImeAction.Companion.b(): androidx.compose.ui.text.input.ImeAction = Done
internal fun androidx.compose.ui.focus.FocusState.a(): Boolean = hasFocus

/** The form's text field with a counter after the text and a helper line (its error) under it. */
@Composable
internal fun FormTextField(
    modifier: androidx.compose.ui.Modifier,
    value: androidx.compose.ui.text.input.TextFieldValue,
    onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    label: @Composable () -> Unit,
    trailingCounterText: @Composable () -> Unit,
    helperText: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    isError: Boolean,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
    keyboardActions: androidx.compose.foundation.text.KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
) = ui.form.FormTextField(
    value, onValueChange, modifier, label = label, placeholder = placeholder, suffix = trailingCounterText,
    supportingText = helperText, isError = isError, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
    singleLine = singleLine, maxLines = maxLines,
)

/** A value's chip that can be removed: the kit's tag in [color] with its close icon. */
@Composable
internal fun Tag(
    onClick: () -> Unit,
    removable: Boolean,
    color: app.ui.component.TagColor,
    trailingIcon: @Composable TagCloseIcon.() -> Unit,
    content: @Composable () -> Unit,
) = app.ui.component.Tag(onClick = onClick, color = color, trailingIcon = if (removable) trailingIcon else null, content = { content() })

/** The sheet's values set on the level, in the call form that the variant value sheet uses. */
internal fun ProductVariantForm.setVariantValues(level: ProductPageTab, newValues: List<String>) = setVariantValues(level = level, variantValues = newValues)
