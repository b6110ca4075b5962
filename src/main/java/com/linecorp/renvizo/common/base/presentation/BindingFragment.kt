/*
 * Builds the fragment view from the binding that onCreateViewBinding returns in onCreateView. The
 * reference is cleared in onDestroyView so the binding does not outlive the view.
 */
package com.linecorp.renvizo.common.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Base fragment with view binding.
 * 
 * @param T binding type
 */
abstract class BindingFragment<T : ViewBinding> : BaseFragment() {
    
    private var _binding: T? = null
    
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val binding: T get() = _binding!!
    
    /**
     * Create view binding.
     */
    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T
    
    override val layout: Int get() {
        // Not used when using View Binding
        TODO("Not yet implemented")
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = onCreateViewBinding(inflater, container)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
