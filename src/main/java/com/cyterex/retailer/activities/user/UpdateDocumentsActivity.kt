package com.cyterex.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityUpdateDocumentsBinding
import com.cyterex.retailer.models.user.User
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.UserViewModel

/**
 * The retailer's own KYC documents. Images already on the server are shown; only newly picked
 * ones are uploaded.
 */
class UpdateDocumentsActivity : BaseActivity() {
    private lateinit var binding: ActivityUpdateDocumentsBinding
    private val userViewModel: UserViewModel by viewModels()

    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.btnSelectAadhaarFrontImage.registerPicker(this)
        binding.btnSelectAadhaarBackImage.registerPicker(this)
        binding.btnSelectPanCardImage.registerPicker(this)

        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnUpdate.setOnClickListener {
            val aadhaarNo = binding.etAadhaarNumber.getText()
            val panNo = binding.etPanNumber.getText()
            val gstNo = binding.etGstNo.getText()
            val aadhaarFront = binding.btnSelectAadhaarFrontImage.getImageFile()
            val aadhaarBack = binding.btnSelectAadhaarBackImage.getImageFile()
            val panImage = binding.btnSelectPanCardImage.getImageFile()

            if (aadhaarNo.length != 12) {
                showToast(getString(R.string.aadhaar_no_must_be_12_digits_long))
                return@setOnClickListener
            }
            if (aadhaarFront == null && user?.aadhaar_card_front_photo.isNullOrBlank()) {
                showToast(getString(R.string.aadhaar_front_image_is_required))
                return@setOnClickListener
            }
            if (aadhaarBack == null && user?.aadhaar_card_back_photo.isNullOrBlank()) {
                showToast(getString(R.string.aadhaar_back_image_is_required))
                return@setOnClickListener
            }
            if (panNo.length != 10) {
                showToast(getString(R.string.pan_number_must_be_10_characters_long))
                return@setOnClickListener
            }
            if (panImage == null && user?.pan_card_photo.isNullOrBlank()) {
                showToast(getString(R.string.pan_card_image_is_required))
                return@setOnClickListener
            }

            userViewModel.updateDocuments(
                aadhaarNo,
                panNo,
                gstNo,
                aadhaarFront?.absolutePath,
                aadhaarBack?.absolutePath,
                panImage?.absolutePath
            )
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

        userViewModel.documentsUpdateData.observe(this) {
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
                        finish()
                    }
                }
            }
        }
    }

    private fun setData(user: User) {
        this.user = user
        binding.etAadhaarNumber.setText(user.aadhaar_card_no)
        binding.etPanNumber.setText(user.pan_no)
        binding.etGstNo.setText(user.gst_no)
        binding.btnSelectAadhaarFrontImage.setImage(user.aadhaar_card_front_photo)
        binding.btnSelectAadhaarBackImage.setImage(user.aadhaar_card_back_photo)
        binding.btnSelectPanCardImage.setImage(user.pan_card_photo)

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
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
