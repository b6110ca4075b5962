package app.util

import androidx.compose.runtime.State

// A state of a pair read in one destructuring (the coupon editor's form and its status).
operator fun <X, Y> State<Pair<X, Y>>.component1(): X = value.first
operator fun <X, Y> State<Pair<X, Y>>.component2(): Y = value.second
