/*
 * Shows every customer and lets the user search them. The main CustomersFragment is added only on
 * first creation, because the fragment manager restores it after recreation. Each submitted search
 * replaces the fragment in searchResultsFragContainer with a new CustomersFragment for the trimmed
 * query, with its filters hidden. Back closes an open search view before it closes the activity.
 */
package com.cyterex.retailer.activities.customer

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityAllCustomersBinding
import com.cyterex.retailer.fragments.customer.CustomersFragment
import com.cyterex.retailer.utils.hideKeyboard

/**
 * Customers list with KYC-status chips in fragContainer. A search from the SearchView shows its
 * results in a second CustomersFragment inside searchResultsFragContainer.
 */
class AllCustomersActivity : BaseActivity() {

    private lateinit var binding: ActivityAllCustomersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllCustomersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragContainer.id, CustomersFragment.newInstance())
                .commit()
        }

        setListeners()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Tapping the search bar opens the search view.
        binding.searchView.setupWithSearchBar(binding.searchBar)
        onBackPressedDispatcher.addCallback(this) {
            if (binding.searchView.isShowing) binding.searchView.hide() else finish()
        }

        // Both the search key and the done key submit. Any other action returns false, so the
        // field's default handling runs.
        binding.searchView.editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                val query = v.text.toString().trim()
                // Copying the query to the search bar keeps it visible once the search view is
                // hidden.
                binding.searchBar.setText(query)
                v.hideKeyboard()
                // Every submit builds a fresh fragment, even for an empty or repeated query, and
                // replace drops the previous results.
                supportFragmentManager.beginTransaction()
                    .replace(
                        binding.searchResultsFragContainer.id,
                        CustomersFragment.newInstance(query, hideFilters = true)
                    )
                    .commit()
                return@setOnEditorActionListener true
            }
            false
        }
    }
}
