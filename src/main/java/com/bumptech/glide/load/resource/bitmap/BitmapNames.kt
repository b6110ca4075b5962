package com.bumptech.glide.load.resource.bitmap

// Glide's bitmap transformations under the decompiled code's short names: k_2 centre-crops, d0_2 rounds the corners.
typealias k_2 = CenterCrop
typealias d0_2 = RoundedCorners
