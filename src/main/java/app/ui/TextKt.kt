/*
 * Gathers text helpers for Compose. They run a callback on text-field changes, append styled
 * "(optional)" and mask-character spans to an AnnotatedString builder, build a TextFieldValue with
 * the cursor at the end, and highlight every occurrence of a substring. The composable helpers
 * depend on composition for resources, effects or remembered state. The plain helpers can be
 * called anywhere.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.call
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import app.common2.runningHistory
import kotlinx.coroutines.flow.collectLatest

// Calls block whenever the text differs from the previously observed text; the first value is skipped.
@Composable
public fun TextFieldState.OnTextChange(block: () -> Unit) {
    // The Unit key starts the effect only once per entry into composition, so the block captured
    // then is the one that keeps being called.
    LaunchedEffect(Unit) {
        snapshotFlow { i() }
            .runningHistory()
            .collectLatest { (old, new) ->
                if (old == null) return@collectLatest
                // Equal consecutive values do not trigger block.
                if (old != new) {
                    block()
                }
            }
    }
}

/**
 * The lint suppression allows a lowercase name on a Unit-returning composable.
 */
@SuppressLint("ComposableNaming")
@Composable
public fun AnnotatedString.Builder.appendOptionalPostfix() {
    withStyle(
        style = SpanStyle(
            color = AppColors.paletteColor3,
        )
    ) {
        // The text comes from a string resource, which is why this function must be composable.
        // The whole "(…)" including the brackets takes paletteColor3.
        append("(" + stringResource(R.string.optional) + ")")
    }
}

/** appendOptionalPostfix in the decompiled call form that hands the composer over (the Thai labels). */
@JvmName("appendOptionalPostfixCallForm")
public fun AnnotatedString.Builder.appendOptionalPostfix(composer: androidx.compose.runtime.Composer, changed: Int): Unit =
    composer.call { appendOptionalPostfix() }

/**
 * This needs no resources, so it is not composable. Each call appends one styled asterisk.
 */
public fun AnnotatedString.Builder.appendMaskChar() {
    withStyle(
        style = SpanStyle(
            color = AppColors.paletteColor35,
        )
    ) {
        append("*")
    }
}

/**
 * The JvmName keeps this extension from clashing with toAnnotatedText(String) below, since both
 * would compile to the same JVM signature.
 */
@JvmName("stringToAnnotatedText")
public fun String.toAnnotatedText(): TextFieldValue = toAnnotatedText(this)

/**
 * Example: "abc" gives a collapsed selection at 3, so the cursor sits after the last character.
 */
public fun toAnnotatedText(string: String): TextFieldValue {
    return TextFieldValue(
        text = string,
        selection = TextRange(string.length)
    )
}

@Composable
public fun rememberHighlightSubStringText(text: String, subString: String, style: SpanStyle = SpanStyle(color = AppColors.paletteColor1)): State<AnnotatedString> {
    // style is not a key, so a changed style alone keeps the earlier result.
    return remember(subString, text) {
        val substringIndexes = when {
            subString.isNotEmpty() -> {
                // Matching ignores case. Each match start becomes an end-exclusive range, so a
                // start of 3 with "ab" gives 3 to 5.
                text.indicesOf(subString = subString, ignoreCase = true)
                    .map { start ->
                        val end = start + subString.length
                        start to end
                    }
            }
            else -> {
                // An empty subString highlights nothing.
                emptyList()
            }
        }

        // The builder reads only captured values, so the string is computed once per remembered
        // text and subString pair.
        derivedStateOf {
            AnnotatedString.Builder().apply {
                append(text)
                substringIndexes.forEach {
                    addStyle(
                        style = style,
                        start = it.first,
                        end = it.second
                    )
                }
            }.toAnnotatedString()
        }
    }
}
