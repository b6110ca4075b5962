/*
 * Gives Moshi's JsonClass annotation a second name in its package.
 */
package com.squareup.moshi

typealias i_2 = JsonClass
