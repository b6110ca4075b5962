package com.linecorp.oaplus.common.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The settings screens' base fragment: its layout is given by getLayout() (a screen that builds its
 * own view returns -1 and overrides onCreateView), it can hide the activity's action bar while it
 * shows, and it reaches the activity's app-notice scheduler.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    open fun hideActionBar(): Boolean = false

    protected val appNoticeScheduler: AppNoticeSchedulerViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayout(), container, false)

    override fun onResume() {
        super.onResume()
        if (hideActionBar()) (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onPause() {
        if (hideActionBar()) (activity as? AppCompatActivity)?.supportActionBar?.show()
        super.onPause()
    }
}
