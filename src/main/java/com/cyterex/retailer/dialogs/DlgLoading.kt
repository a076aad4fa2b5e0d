/*
 * A plain Dialog whose onCreate inflates the loading layout and makes the window background
 * transparent, so only the layout's own content shows. It also turns off cancelling, so only code
 * can close it.
 */
package com.cyterex.retailer.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.cyterex.retailer.databinding.DlgLoadingBinding

/**
 * A small non-cancellable progress dialog, shown by BaseActivity.showLoadingDialog.
 */
class DlgLoading(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DlgLoadingBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do nothing; it closes only when code dismisses it, such as
        // a closeLoadingDialog call.
        setCancelable(false)
    }
}
