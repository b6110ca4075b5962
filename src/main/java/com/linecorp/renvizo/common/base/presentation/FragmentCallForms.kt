package com.linecorp.renvizo.common.base.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

// The fragment library's beginTransaction, add(containerViewId, fragment) and commit under the short names
// that the wrapped dialog calls.
internal fun FragmentManager.o(): FragmentTransaction = beginTransaction()
internal fun FragmentTransaction.b(containerViewId: Int, fragment: Fragment): FragmentTransaction = add(containerViewId, fragment)
internal fun FragmentTransaction.j(): Int = commit()
