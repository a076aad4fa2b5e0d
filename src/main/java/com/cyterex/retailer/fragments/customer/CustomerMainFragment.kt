package com.cyterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.FragmentCustomerMainBinding
import com.cyterex.retailer.fragments.loan.LoansFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The customer profile's tabs: documents (CustomerDataFragment) and the customer's loans
 * (LoansFragment scoped to the customer).
 */
@AndroidEntryPoint(Fragment::class)
class CustomerMainFragment : Hilt_CustomerMainFragment() {

    private lateinit var binding: FragmentCustomerMainBinding

    private var customerId: Int = 0
    private var showDocuments: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt(ARG_CUSTOMER_ID)
            showDocuments = it.getBoolean(ARG_SHOW_DOCUMENTS, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == TAB_DOCUMENTS) CustomerDataFragment.newInstance(customerId)
                else LoansFragment.newInstance(customerId)
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == TAB_DOCUMENTS) R.string.documents else R.string.loans)
        }.attach()

        if (savedInstanceState == null) {
            binding.viewPager.setCurrentItem(if (showDocuments) TAB_DOCUMENTS else TAB_LOANS, false)
        }
    }

    companion object {
        private const val ARG_CUSTOMER_ID = "customerId"
        private const val ARG_SHOW_DOCUMENTS = "showDocuments"
        private const val TAB_DOCUMENTS = 0
        private const val TAB_LOANS = 1

        @JvmStatic
        fun newInstance(customerId: Int, showDocuments: Boolean) =
            CustomerMainFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CUSTOMER_ID, customerId)
                    putBoolean(ARG_SHOW_DOCUMENTS, showDocuments)
                }
            }
    }
}
