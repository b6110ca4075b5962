package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import error.Error
import error.joinMessages
import kotlinx.collections.immutable.persistentListOf

/**
 * Checks if the error map contains errors for a given key.
 *
 * @param key The key to check for errors.
 * @return `true` if there are errors associated with the key, `false` otherwise.
 */
fun <K> Map<K, List<Error>>.hasErrorsFor(key: K): Boolean {
    // A missing key and a key mapped to an empty list both count as having no errors.
    return !this[key].isNullOrEmpty()
}

/**
 * Gets the total count of errors currently in the error map.
 *
 * @return The total number of error messages.
 */
fun Map<*, List<Error>>.errorCount(): Int {
    // Counts every entry under every key without removing duplicates, so one error stored under
    // two keys counts twice. An empty map gives 0.
    return this.map { it.value.size }.sum()
}

/**
 * Retrieves the list of errors associated with a given key.
 * Returns an empty list if no errors exist for that key.
 *
 * @param key The key to look up.
 * @return The list of errors for the key, or an empty list.
 */
fun <K> Map<K, List<Error>>.errorsFor(key: K): List<Error> {
    // A missing key gives an empty list, never null.
    return this[key] ?: persistentListOf()
}

@Composable
fun ErrorMap?.errorMessages(
    stringFormatter: ((Error) -> CharSequence?)?
): State<String> {
    val context = LocalContext.current
    val allErrors = this?.errorMap?.values

    return remember(allErrors) {
        derivedStateOf {
            // distinct() shows an error reported under several keys only once. A null receiver or
            // map gives an empty string.
            allErrors?.flatten()?.distinct()?.joinMessages(
                context = context,
                stringFormatter = stringFormatter
            ) ?: ""
        }
    }
}

@Composable
fun ErrorMap?.errorMessagesFor(
    vararg keys: Any?,
    stringFormatter: ((Error) -> CharSequence?)? = null
): State<String?> {
    val context = LocalContext.current

    // Persist errors to prevent them from being removed from UI
    // before the error map is updated
    val errorsState = run {
        val errors = rememberSaveable { mutableStateOf<List<Error>?>(null) }

        // The effect restarts whenever the map or any of the keys changes. The keys are spread so
        // that each one is its own effect key.
        LaunchedEffect(
            this@errorMessagesFor?.errorMap,
            *keys
        ) {
            // takeIf turns an empty result into null, so the returned State is null rather than an
            // empty string when the given keys have no errors.
            errors.value = this@errorMessagesFor
                ?.filterKeys { it in keys }
                ?.values
                ?.flatten()
                ?.distinct()
                ?.takeIf { it.isNotEmpty() }
        }
        errors
    }

    return remember {
        derivedStateOf {
            // Null while no errors are held.
            errorsState.value?.joinMessages(
                context = context,
                stringFormatter = stringFormatter
            )
        }
    }
}

@Composable
fun ErrorMap?.errorMessagesExcept(
    vararg keys: Any?,
    stringFormatter: ((Error) -> CharSequence)? = null
): State<String?> {
    val context = LocalContext.current

    // Persist errors to prevent them from being removed from UI
    // before the error map is updated
    val errorsState = run {
        val errors = rememberSaveable { mutableStateOf<List<Error>?>(null) }

        LaunchedEffect(
            this@errorMessagesExcept?.errorMap,
            *keys
        ) {
            // Keeps every key except the given ones. For example, passing "email" collects the
            // errors of all other fields.
            errors.value = this@errorMessagesExcept
                ?.filterKeys { it !in keys }
                ?.values
                ?.flatten()
                ?.distinct()
                ?.takeIf { it.isNotEmpty() }
        }
        errors
    }


    return remember {
        derivedStateOf {
            errorsState.value?.joinMessages(
                context = context,
                stringFormatter = stringFormatter
            )
        }
    }
}

@Composable
fun ErrorMap?.errorStringOf(
    key: Any?,
    stringFormatter: ((Error) -> CharSequence)? = null
): State<String> {
    val context = LocalContext.current
    val errors = this?.get(key)

    // Keyed on this key's error list, so the string is rebuilt when that list changes. A missing
    // key gives an empty string.
    return remember(errors) {
        derivedStateOf {
            errors?.joinMessages(
                context = context,
                stringFormatter = stringFormatter
            ) ?: ""
        }
    }
}

/**
 * Same as errorMessages(null): all errors, formatted without a custom formatter.
 */
val ErrorMap?.errorMessages: State<String> @Composable get() = errorMessages(null)

/** All the section's errors as one text, as state, under the name that the individual form's shop address summary reads. */
@Composable
fun ErrorMap?.collectAndGetErrorMessages(): State<String> = errorMessages
