package editor.variant.main

import androidx.compose.runtime.Composable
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
