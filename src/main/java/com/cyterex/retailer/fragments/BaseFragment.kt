package com.cyterex.retailer.fragments

import androidx.fragment.app.Fragment
import com.cyterex.retailer.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the app's fragments. The loading dialog belongs to the host BaseActivity.
 */
@AndroidEntryPoint(Fragment::class)
abstract class BaseFragment : Hilt_BaseFragment() {

    fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
