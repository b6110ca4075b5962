package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment

/**
 * The conversation screen that ChatActivity shows. Its pieces stand in this package and join it as
 * they compile; so far the upload worker names it, to keep its error toasts off the open chat.
 */
class ChatFragment : Fragment()
