package app.compose.state

import androidx.compose.runtime.State

// A state of a pair read in one destructuring (the form and its status), as the promotion editor reads it.
operator fun <X, Y> State<Pair<X, Y>>.component1(): X = value.first
operator fun <X, Y> State<Pair<X, Y>>.component2(): Y = value.second
