/*
 * Shows the retailer's profile read-only: images, owner and shop details, a combined address and
 * an optional payment QR. The profile comes from getProfile through the userData observer. The
 * toolbar's edit item opens EditProfileActivity through a result launcher. The launcher is a
 * property because result launchers must be registered before the activity starts.
 */
package com.cyterex.retailer.activities.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityProfileBinding
import com.cyterex.retailer.models.user.User
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.naIfEmpty
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.UserViewModel

class ProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileBinding
    private val userViewModel: UserViewModel by viewModels()

    // The profile is fetched again after a successful edit.
    private val editProfileResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Leaving the edit screen with its back arrow finishes it without a result, so
            // RESULT_CANCELED keeps the profile shown here unchanged.
            if (it.resultCode == RESULT_OK) getData()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Returns true for every menu item, marking each as handled, but only the edit item does
        // anything.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.edit) {
                editProfileResultLauncher.launch(Intent(this, EditProfileActivity::class.java))
            }
            true
        }
    }

    private fun setObservers() {
        userViewModel.userData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }
    }

    private fun setData(user: User) {
        binding.ivOwnerImage.loadImage(user.owner_photo)
        binding.ivShopImage.loadImage(user.shop_photo)
        binding.tvUserId.text = user.login_id
        binding.tvEmail.text = user.email.naIfEmpty()
        binding.tvOwnerName.text = user.owner_name
        binding.tvOwnerPhoneNumber.text = user.owner_phone_number
        // Null parts are dropped, blank ones are filtered out, and the rest are joined with
        // commas. For example, an address of "12 Main Rd", a null city, a state of "Ward 4" and a
        // blank pincode give "12 Main Rd, Ward 4". If every part is missing, the empty string goes
        // through naIfEmpty.
        binding.tvOwnerAddress.text = listOfNotNull(
            user.owner_address, user.owner_city, user.owner_state, user.owner_pincode
        ).filter { it.isNotBlank() }.joinToString(", ").naIfEmpty()
        binding.tvShopName.text = user.shop_name
        binding.tvShopPhoneNumber.text = user.shop_phone_number.naIfEmpty()
        binding.tvShopAddress.text = user.shop_address.naIfEmpty()

        // The QR section is hidden when there is no QR photo, whether null or blank.
        if (user.payment_qr_photo.isNullOrBlank()) {
            binding.llPaymentQr.gone()
        } else {
            binding.llPaymentQr.visible()
            binding.btnPickPaymentQr.setImage(user.payment_qr_photo)
        }

        mainLayoutVisible()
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
        // Retry fetches the profile again.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
