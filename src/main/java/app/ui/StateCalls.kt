package app.ui

import androidx.compose.runtime.State

/** The first of a state's pair (a form and its load status: the form). */
fun <A, B> getFirst(state: State<Pair<A, B>>): A = state.value.first
