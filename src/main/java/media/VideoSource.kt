package media

/** A video's playable source (the served ExoPlayer's MediaSource) under the name that the flex video player takes. */
typealias VideoSource = com.google.android.exoplayer2.source.MediaSource
