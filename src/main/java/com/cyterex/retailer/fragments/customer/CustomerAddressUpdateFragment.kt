/*
 * The fragment edits the address of a Customer passed as a Serializable argument. On view creation
 * it pre-fills the address and other-info fields and loads the states list through the
 * fragment-scoped OtherViewModel. It then preselects the customer's saved state, which requests
 * that state's cities and preselects the saved city. selectedStateId sits between the state
 * dropdown and the city loading, so picking the same state again neither reloads nor clears the
 * city. Save sends the state and city field text to the activity-scoped
 * CustomerViewModel.updateCustomer, and a success finishes CompleteCustomerDocumentsActivity with
 * a refresh.
 */
package com.cyterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.cyterex.retailer.databinding.FragmentCustomerAddressUpdateBinding
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.models.other.state.State
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.CustomerViewModel
import com.cyterex.retailer.view_models.OtherViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds or updates the customer's address: address, state and city (from the states and cities
 * lists) and other info.
 */
@AndroidEntryPoint(BaseFragment::class)
class CustomerAddressUpdateFragment : Hilt_CustomerAddressUpdateFragment() {

    private lateinit var binding: FragmentCustomerAddressUpdateBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()
    /**
     * viewModels() scopes this to the fragment, so the states and cities lists belong to this
     * screen alone.
     */
    private val otherViewModel: OtherViewModel by viewModels()

    private lateinit var customer: Customer
    /**
     * This holds the id of the state whose cities were last requested, and stays null until a
     * state is chosen.
     */
    private var selectedStateId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws without arguments, and the non-null cast fails if the customer
        // key is absent.
        customer = requireArguments().getSerializable(ARG_CUSTOMER) as Customer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerAddressUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only address and other info are pre-filled here; state and city are set later through
        // the dropdowns once their lists load.
        binding.etAddress.setText(customer.customer_address)
        binding.etOtherInfo.setText(customer.customer_other_info)

        setListeners()
        setObservers()
        // The states request starts after the observers are attached. Its Loading state swaps the
        // form for the in-layout loading view.
        otherViewModel.getStates()
    }

    private fun setListeners() {
        binding.btnCreate.setOnClickListener {
            // State and city are sent as the field texts, that is, the names, not ids.
            val address = binding.etAddress.getText()
            val state = binding.etState.getText()
            val city = binding.etCity.getText()
            val otherInfo = binding.etOtherInfo.getText()

            // The checks stop at the first empty required field; other info may be blank.
            if (address.isBlank()) {
                context?.showToast(getString(R.string.customer_address_is_required))
                return@setOnClickListener
            }
            if (state.isBlank()) {
                context?.showToast(getString(R.string.customer_state_is_required))
                return@setOnClickListener
            }
            if (city.isBlank()) {
                context?.showToast(getString(R.string.customer_city_is_required))
                return@setOnClickListener
            }

            customerViewModel.updateCustomer(customer.id, address, state, city, otherInfo)
        }
    }

    /**
     * Loads the chosen state's cities once per state; the city is cleared when the state changes.
     */
    private fun onStateSelected(state: State) {
        // A repeat selection is a no-op. With state 5 selected, picking 5 again returns here, so
        // the city field and list are kept.
        if (selectedStateId == state.id) return
        selectedStateId = state.id
        // The old city is cleared before the new list is requested, so no city from another state
        // stays in the field.
        binding.etCity.setText("")
        otherViewModel.getCities(state.id)
    }

    private fun setObservers() {
        otherViewModel.statesData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Error -> errorViewVisible(response.errorMessage ?: getString(R.string.error_msg))
                is ApiResponse.Success -> {
                    // Null data gives an empty dropdown, but the form is still shown.
                    val states = response.data?.data ?: emptyList()
                    val dropdown = binding.etState.setCustomItems(
                        items = states,
                        itemText = { it.name },
                        onItemSelected = { onStateSelected(it) }
                    )
                    // The customer's saved state is preselected, which also loads its cities.
                    states.find { it.name == customer.customer_state }?.let {
                        dropdown.selectItemByText(it.name)
                        // This is called directly, and the selectedStateId check makes any second
                        // call for the same state return early, so cities load once.
                        onStateSelected(it)
                    }
                    // The form is shown even when no state matches, for example when the customer
                    // has no saved state.
                    mainLayoutVisible()
                }
            }
        }

        // Cities use the host's loading dialog, not the in-layout loading view, so the form stays
        // visible while they load.
        otherViewModel.citiesData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    val cities = response.data?.data ?: emptyList()
                    val dropdown = binding.etCity.setCustomItems(
                        items = cities,
                        itemText = { it.name },
                        onItemSelected = {}
                    )
                    // Only the saved state's list can hold the customer's saved city.
                    if (binding.etState.getText() == customer.customer_state) {
                        // The city is matched by exact name; with no match the field stays empty.
                        cities.find { it.name == customer.customer_city }?.let {
                            dropdown.selectItemByText(it.name)
                        }
                    }
                }
            }
        }

        customerViewModel.customerUpdateData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // Finishing with a refresh happens only when the host is a
                    // CompleteCustomerDocumentsActivity.
                    response.getDataIfNotHandled()?.let {
                        context?.showToast(it.message)
                        (activity as? CompleteCustomerDocumentsActivity)?.finishWithRefresh()
                    }
                }
            }
        }
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The listener is replaced on each error, and retry re-requests only the states list.
        binding.errorView.btnTryAgain.setOnClickListener {
            otherViewModel.getStates()
        }
    }

    companion object {
        private const val ARG_CUSTOMER = "customer"

        @JvmStatic
        fun newInstance(customer: Customer) =
            CustomerAddressUpdateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CUSTOMER, customer)
                }
            }
    }
}
