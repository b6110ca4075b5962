package dc0

import android.widget.TextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

// The served BetterLinkMovementMethod under the decompiled code's short names: a_2.g() makes one, j and k set what a
// tapped and a long-pressed link do (true when handled).
class a_2 private constructor() : BetterLinkMovementMethod() {
    fun j(listener: (TextView, String) -> Boolean): a_2 = apply { setOnLinkClickListener { view, url -> listener(view, url) } }
    fun k(listener: (TextView, String) -> Boolean): a_2 = apply { setOnLinkLongClickListener { view, url -> listener(view, url) } }

    companion object {
        fun g(): a_2 = a_2()
    }
}
