package androidx.compose.animation

// Holds the scope it was created with and exposes both scope types.
private class c_2(animatedVisibilityScope: t.e_2) :
    t.b_2, t.e_2 {
    /**
     * Private, so only this class's own members can reach the scope.
     */
    private val a: t.e_2 = animatedVisibilityScope
}
