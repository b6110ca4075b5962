@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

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

internal fun ProductVariantForm.addVariantValue(page: ProductPageTab? = null, value: String, pageTab: ProductPageTab? = null) =
    addVariantValue(level = page ?: pageTab!!, value = value)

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

// The variant editor's main screen's decompiled pieces: the scopes' spacers in the call form that hands the composer
// over, and the stability flags that they pass (no bits: the scopes are compared as they are).
internal fun NavigableFormSectionContentScope.SectionSpacer(composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { TitleSpacer() }

@JvmName("titleSpacerCall")
internal fun NavigableFormSectionContentScope.titleSpacer(composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { TitleSpacer() }

internal val NavigableFormSectionContentScope.STABILITY: Int get() = 0
internal val NavigableFormSectionContentScope.STABLE_FLAGS: Int get() = 0
internal val NavigableFormSectionContentScope.`$stable`: Int get() = 0
internal val app.common2.UploadProgression.Companion.STABILITY: Int get() = 0

internal fun app.ui.component.ButtonRowScope.leadingIconSpacer(composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { leadingIconSpacer() }

internal val app.ui.component.ButtonDefaults.`$stable`: Int get() = 0

/**
 * The kit's text button in the decompiled call form that the variant editor's level buttons use: its colours (the
 * primary text colours if null), size, icon and label slots (ButtonRowScope lambdas), then the composer and the flags.
 */
internal fun TextButton(
    enabled: Boolean, colors: androidx.compose.material.ButtonColors?, isOutlineStyle: Boolean?,
    size: app.ui.component.ButtonStyle?, iconComposable: Any?, labelComposable: Any, onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier?, isShowingProgressBar: Boolean,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
) = composer.call {
    val style = size ?: app.ui.component.ButtonStyle.Default
    app.ui.component.TextButton(
        onClick = onClick,
        modifier = modifier ?: androidx.compose.ui.Modifier,
        enabled = enabled,
        colors = colors ?: app.ui.component.AppButtonDefaults.defaultPrimaryTextButtonColors(),
        style = style,
    ) {
        iconComposable?.let { icon -> ui.form.invokeSlot(icon, this, androidx.compose.runtime.currentComposer) }
        ui.form.invokeSlot(labelComposable, this, androidx.compose.runtime.currentComposer)
    }
}

/** The product form's variant form and mode under the names that the variant editor's delete button reads. */
internal val app.product.form2.ProductForm.giftGroupForm: ProductVariantForm get() = getGiftGroupForm()
internal val app.product.form2.ProductForm.mode get() = getMode()

/** The variants that the levels make (the delete button shows while there are any). */
internal val ProductVariantForm.giftGroups get() = variantStates

/** The first level's values (one image each), the level's name, and the photo picker's launch, as the images section reads them. */
internal val ProductVariantForm.variants: List<VariantLevelMetaFormState> get() = variantOption1Values
internal val VariantLevelMetaFormState.name: String get() = value
internal fun <I> androidx.activity.result.ActivityResultLauncher<I>.a(input: I) = launch(input)

/** spacedBy in dp given as a plain number (the images' flow row). */
internal fun androidx.compose.foundation.layout.Arrangement.spacedBy(space: Float) =
    spacedBy(androidx.compose.ui.unit.Dp(space))

/** The secondary text button's colours with its colours given as packed values (0: the defaults). */
internal fun app.ui.component.ButtonDefaults.defaultSecondaryTextButtonColors(
    contentColor: Long, disabledContentColor: Long, composer: androidx.compose.runtime.Composer, flags: Int, defaults: Int,
) = defaultSecondaryTextButtonColors(
    androidx.compose.ui.graphics.Color(contentColor.toULong()), androidx.compose.ui.graphics.Color(disabledContentColor.toULong()),
    composer, flags, defaults,
)

internal val TagCloseIcon.`$stable`: Int get() = 0

/** AnimatedContent in the decompiled call form: its content a composable lambda object on (scope, state). */
@Suppress("UNCHECKED_CAST")
internal fun <S> AnimatedContent(
    targetState: S, modifier: androidx.compose.ui.Modifier?, transitionSpec: Any?, contentAlignment: androidx.compose.ui.Alignment?,
    label: String, contentKey: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
) = composer.call {
    androidx.compose.animation.AnimatedContent(targetState, modifier ?: androidx.compose.ui.Modifier, label = label) { state ->
        (content as Function4<Any?, Any?, androidx.compose.runtime.Composer, Int, Any?>)(this, state, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The kit's tag flow row in the decompiled call form (its spacing the kit's own). */
internal fun TagFlowRow(
    horizontalSpacing: Any?, verticalSpacing: Any?, tagRowContent: Any, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
) = composer.call { app.ui.component.TagFlowRow { ui.form.invokeSlot(tagRowContent, this, androidx.compose.runtime.currentComposer) } }

/** The kit's tag in the decompiled call form: its colour, close icon (TagCloseIcon) and content (in a box). */
internal fun Tag(
    tagColor: app.ui.component.TagColor, tagBackgroundColor: Any?, trailingComposeIcon: Any?, leadingComposeIcon: Any?,
    customContent: Any, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, showOnlyIcon: Boolean,
    requiredSmallIcons: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
) = composer.call {
    app.ui.component.Tag(
        onClick = onClick,
        modifier = modifier ?: androidx.compose.ui.Modifier,
        color = tagColor,
        trailingIcon = trailingComposeIcon?.let { icon -> { ui.form.invokeSlot(icon, this, androidx.compose.runtime.currentComposer) } },
    ) { androidx.compose.foundation.layout.Box { ui.form.invokeSlot(customContent, this, androidx.compose.runtime.currentComposer) } }
}

/** The tag's close icon in the decompiled call form (no background circle here). */
internal fun TagCloseIcon.closeIcon(
    modifier: androidx.compose.ui.Modifier?, isBackgroundCircle: Boolean, onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
) = composer.call { closeIcon(modifier = modifier ?: androidx.compose.ui.Modifier, onClick = onClick) }

/**
 * The singletons' composable lambdas: the runtime's lambda answering its block's arity (the singletons cast it to their
 * function types, which the runtime's own lambda fails at run time).
 */
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): l1.c_2.OfArity = l1.c_2.c(key, tracked, block)
