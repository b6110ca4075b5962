package com.google.android.exoplayer2

import android.os.Looper
import android.view.SurfaceView
import com.google.android.exoplayer2.source.MediaSource

// The served ExoPlayer (2.19) under the decompiled code's short names: k_2 is ExoPlayer,
// g1_2 Player (g1_2.d_2 its Listener), h1_2 PlayerMessage; their members as the flex video player calls them.

typealias k_2 = ExoPlayer

typealias h1_2 = PlayerMessage

object g1_2 {
    typealias d_2 = Player.Listener
}

fun ExoPlayer.A(): Long = currentPosition
fun ExoPlayer.a(): Long = duration
fun ExoPlayer.b(mediaSource: MediaSource) = setMediaSource(mediaSource)
fun ExoPlayer.c(volume: Float) { this.volume = volume }
fun ExoPlayer.f(surfaceView: SurfaceView) = setVideoSurfaceView(surfaceView)
fun ExoPlayer.h(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)
fun ExoPlayer.o(): Boolean = playWhenReady
fun ExoPlayer.t(listener: Player.Listener) = addListener(listener)
fun ExoPlayer.v(): Int = playbackState
fun ExoPlayer.y(target: PlayerMessage.Target): PlayerMessage = createMessage(target)

fun PlayerMessage.b(): PlayerMessage = cancel()
fun PlayerMessage.m(): PlayerMessage = send()
fun PlayerMessage.n(deleteAfterDelivery: Boolean): PlayerMessage = setDeleteAfterDelivery(deleteAfterDelivery)
fun PlayerMessage.o(looper: Looper): PlayerMessage = setLooper(looper)
fun PlayerMessage.p(payload: Any?): PlayerMessage = setPayload(payload)
fun PlayerMessage.q(positionMs: Long): PlayerMessage = setPosition(positionMs)
