package com.linecorp.oaplus.feature.wowitems.model

import androidx.compose.runtime.Composable
import app.form.EditableItem
import com.linecorp.oaplus.feature.welmetia.model.description

/** Why a variant can't be discounted, as the variant sheet says it: the disabling cause's description. */
@Composable
fun EditableItem.DisablingCause.getDescription(): String = description
