package app.video

/** The flex message's video controller under the name that the message view reads it by. */
typealias VideoController = app.flex.video.VideoController
