/*
 * Loads the retailer's profile into an edit form and sends the edited fields, plus any newly
 * picked images, to UserViewModel.updateProfile. A successful profile fetch fills the form and
 * then requests the state list. When the states arrive, the saved state is preselected. Choosing a
 * state clears the city and requests that state's cities. The user field keeps the loaded profile
 * so these later lists can preselect the saved state and city. The update result shows a loading
 * dialog, then closes the screen with RESULT_OK.
 */
package com.cyterex.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityEditProfileBinding
import com.cyterex.retailer.models.other.city.City
import com.cyterex.retailer.models.other.state.State
import com.cyterex.retailer.models.user.User
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.OtherViewModel
import com.cyterex.retailer.view_models.UserViewModel

/**
 * Edits the retailer's own profile. Finishes with RESULT_OK after a successful update.
 */
class EditProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityEditProfileBinding
    private val userViewModel: UserViewModel by viewModels()
    private val otherViewModel: OtherViewModel by viewModels()

    /**
     * The last loaded profile. It is null until the first successful fetch; setStates and
     * setCities read it to preselect the saved state and city.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // The pickers register their result launchers here, before the activity starts.
        binding.btnPickOwnerImage.registerPicker(this)
        binding.btnPickShopImage.registerPicker(this)
        binding.btnPickPaymentQr.registerPicker(this)

        setListeners()
        setObservers()
        // Starts the profile fetch. Everything else on the screen follows from the userData
        // observer's response.
        getData()
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The checks run in order and stop at the first failure, so only one toast shows. A blank
        // phone gets the "required" message, not the length one. "98765" passes the blank check
        // but fails the length check (5 != 10). Only the length is checked, not the characters.
        // Address, state, city and pincode are sent as typed, without checks.
        binding.btnUpdate.setOnClickListener {
            val ownerName = binding.etOwnerName.getText()
            val ownerPhoneNo = binding.etOwnerPhoneNo.getText()

            if (ownerName.isBlank()) {
                showToast(getString(R.string.owner_name_is_required))
                return@setOnClickListener
            }
            if (ownerPhoneNo.isBlank()) {
                showToast(getString(R.string.owner_phone_number_is_required))
                return@setOnClickListener
            }
            if (ownerPhoneNo.length != 10) {
                showToast(getString(R.string.mobile_number_should_be_10_digits_long))
                return@setOnClickListener
            }

            // Each image path is null when its picker returns no file.
            userViewModel.updateProfile(
                paymentQrImage = binding.btnPickPaymentQr.getImageFile()?.absolutePath,
                shopPhoto = binding.btnPickShopImage.getImageFile()?.absolutePath,
                ownerPhoto = binding.btnPickOwnerImage.getImageFile()?.absolutePath,
                ownerName = ownerName,
                ownerPhoneNo = ownerPhoneNo,
                ownerAddress = binding.etAddress.getText(),
                ownerState = binding.etState.getText(),
                ownerCity = binding.etCity.getText(),
                ownerPincode = binding.etPinCode.getText(),
            )
        }
    }

    private fun setObservers() {
        // A failed fetch replaces the whole form with the error view, whose retry runs getData
        // again.
        userViewModel.userData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data ->
                    setData(data.data)
                    // The states are loaded once the profile is known, so its state can be
                    // selected in the list.
                    otherViewModel.getStates()
                }
            }
        }

        otherViewModel.statesData.observe(this) {
            when (it) {
                is ApiResponse.Error -> showToast(it.errorMessage ?: "")
                is ApiResponse.Loading -> {}
                is ApiResponse.Success -> it.data?.let { data -> setStates(data.data) }
            }
        }

        otherViewModel.citiesData.observe(this) {
            when (it) {
                is ApiResponse.Error -> showToast(it.errorMessage ?: "")
                is ApiResponse.Loading -> {}
                is ApiResponse.Success -> it.data?.let { data -> setCities(data.data) }
            }
        }

        // Update progress uses a dialog over the form rather than swapping views. RESULT_OK makes
        // ProfileActivity's launcher fetch the profile again; an error keeps the form open for
        // another try.
        userViewModel.userUpdateData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage ?: "")
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { response ->
                        showToast(response.message)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The profile is stored before the lists are requested, so setStates and setCities always see
     * it. State and city are also written as plain text, so they show even before their lists
     * load.
     */
    private fun setData(user: User) {
        this.user = user
        binding.btnPickOwnerImage.setImage(user.owner_photo)
        binding.btnPickShopImage.setImage(user.shop_photo)
        binding.btnPickPaymentQr.setImage(user.payment_qr_photo)
        binding.etOwnerName.setText(user.owner_name)
        binding.etOwnerPhoneNo.setText(user.owner_phone_number)
        binding.etAddress.setText(user.owner_address)
        binding.etPinCode.setText(user.owner_pincode)
        binding.etState.setText(user.owner_state)
        binding.etCity.setText(user.owner_city)

        mainLayoutVisible()
    }

    /**
     * Replaces the state dropdown's items on each successful state response.
     */
    private fun setStates(states: List<State>) {
        val dropdown = binding.etState.setCustomItems(
            items = states,
            itemText = { it.name },
            onItemSelected = { selectedItem ->
                // A new state clears the city, whose list is then loaded for that state.
                binding.etCity.setText("")
                otherViewModel.getCities(selectedItem.id)
            }
        )
        // The saved state is matched by its text, and a blank state is skipped. Whether
        // preselecting also runs onItemSelected, which would load the cities, depends on the
        // dropdown view.
        user?.owner_state?.let { state ->
            if (state.isNotBlank()) dropdown.selectItemByText(state)
        }
    }

    /**
     * Picking a city needs no follow-up, so its selection callback is empty.
     */
    private fun setCities(cities: List<City>) {
        val dropdown = binding.etCity.setCustomItems(
            items = cities,
            itemText = { it.name },
            onItemSelected = { }
        )
        // The saved city is selected only if that exact name is in the loaded list. A city that is
        // not listed for the chosen state stays as plain text instead of being forced.
        user?.owner_city?.let { city ->
            if (city.isNotBlank() && cities.any { it.name == city }) dropdown.selectItemByText(city)
        }
    }

    /**
     * These three helpers keep exactly one of the form, loading and error views visible.
     */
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
        // Retry fetches the profile again. On success, that also reloads the states.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
