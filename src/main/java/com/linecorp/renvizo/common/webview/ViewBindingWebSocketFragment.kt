/*
 * Variant of WebSocketFragment whose subclasses build their views through a view binding:
 * onCreateView runs the base setup, then takes the binding from onCreateViewBinding and returns
 * its root.
 */
package com.linecorp.renvizo.common.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/** Shortcuts for fragments that use view binding. */
abstract class ViewBindingWebSocketFragment<T : ViewBinding> : WebSocketFragment() {

  @get:LayoutRes
  override val layout: Int
    get() = TODO("Not yet implemented")
  private var _binding: T? = null

  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  protected val binding: T
    get() = _binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    _binding = onCreateViewBinding(inflater, container)
    return binding.root
  }

  /** Create view binding instance. */
  abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

  override fun onDestroyView() {
    super.onDestroyView()

    // Cleared after the base disposal so the fragment holds no reference to the destroyed views.
    _binding = null
  }
}
