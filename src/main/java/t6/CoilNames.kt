package t6

// coil-compose under the decompiled code's short names: the subcomposed image's scope (r_2) and its painter's
// loading state (b_2.c_2.c_3 = AsyncImagePainter.State.Loading).

typealias r_2 = coil.compose.SubcomposeAsyncImageScope

object b_2 {
    object c_2 {
        typealias c_3 = coil.compose.AsyncImagePainter.State.Loading
    }
}
