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
