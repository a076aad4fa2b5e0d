/*
 * Wraps the user-account endpoints of UserApiService and reports each call's outcome through its
 * own LiveData, which callers observe instead of reading a return value. Most fetch and update
 * methods post Loading, call the service, then post Success when the body's status is "success",
 * Error with the body's message for any other status, a generic Error when there is no body, or
 * ApiHelper.handleRetrofitException's text when the call throws. The three FRP-email methods pass
 * their LiveData, call, success test and message extractor to ApiHelper.fetchData. The injected
 * application Context is used only to build image upload parts. updateFcmToken and
 * markNotificationsRead post nothing.
 */
package com.cyterex.retailer.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyterex.retailer.api.UserApiService
import com.cyterex.retailer.enums.user.NotificationsType
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.frp.FrpEmailData
import com.cyterex.retailer.models.user.ActiveDevicesData
import com.cyterex.retailer.models.user.DashboardData
import com.cyterex.retailer.models.user.NotificationsData
import com.cyterex.retailer.models.user.UserData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.ApiHelper
import com.cyterex.retailer.utils.ImageCompressor
import com.cyterex.retailer.utils.toMultipartImageBody
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each instance owns its own set of LiveData holders, so two observers see the same results only
 * if they are given the same repository instance.
 */
class UserRepository @Inject constructor(
    private val apiService: UserApiService,
    @ApplicationContext private val context: Context
) {
    /**
     * Each operation has a private MutableLiveData that only this class writes and a public
     * read-only LiveData view for observers. Different operations never overwrite each other's
     * state, but repeated or overlapping calls of one operation post into the same holder, and the
     * last post wins.
     */
    private val notificationsLiveData = MutableLiveData<ApiResponse<NotificationsData>>()
    val notificationsData: LiveData<ApiResponse<NotificationsData>> = notificationsLiveData

    private val userLiveData = MutableLiveData<ApiResponse<UserData>>()
    val userData: LiveData<ApiResponse<UserData>> = userLiveData

    private val activeDevicesLiveData = MutableLiveData<ApiResponse<ActiveDevicesData>>()
    val activeDevicesData: LiveData<ApiResponse<ActiveDevicesData>> = activeDevicesLiveData

    private val userUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val userUpdateData: LiveData<ApiResponse<BaseResponse>> = userUpdateLiveData

    private val changePasswordLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val changePasswordData: LiveData<ApiResponse<BaseResponse>> = changePasswordLiveData

    private val dashboardLiveData = MutableLiveData<ApiResponse<DashboardData>>()
    val dashboardData: LiveData<ApiResponse<DashboardData>> = dashboardLiveData

    private val bankDetailsUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val bankDetailsUpdateData: LiveData<ApiResponse<BaseResponse>> = bankDetailsUpdateLiveData

    private val documentsUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val documentsUpdateData: LiveData<ApiResponse<BaseResponse>> = documentsUpdateLiveData

    private val frpEmailLiveData = MutableLiveData<ApiResponse<FrpEmailData>>()
    val frpEmailData: LiveData<ApiResponse<FrpEmailData>> = frpEmailLiveData

    private val frpEmailLinkLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val frpEmailLinkData: LiveData<ApiResponse<BaseResponse>> = frpEmailLinkLiveData

    private val frpEmailUnlinkLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val frpEmailUnlinkData: LiveData<ApiResponse<BaseResponse>> = frpEmailUnlinkLiveData

    /**
     * There is no try/catch here, so any exception from the service reaches the caller. The
     * response is ignored.
     */
    suspend fun updateFcmToken(token: String) {
        apiService.updateFcmToken(token)
    }

    /**
     * type.name sends the enum constant's declared name as the request value, so renaming a
     * NotificationsType constant changes what the server receives.
     */
    suspend fun getNotifications(type: NotificationsType) {
        // postValue can be called off the main thread. LiveData keeps only the latest pending
        // value, so if the result is posted before the main thread dispatches, observers may never
        // see Loading.
        notificationsLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getNotifications(type.name)
            val body = response.body()

            if (body != null) {
                // The comparison is exact and case-sensitive. Any other status, including
                // "Success", takes the Error branch and carries the server's message.
                if (body.status == "success") {
                    notificationsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    notificationsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                // Retrofit's body() is null for non-2xx responses, so HTTP error codes end up here
                // with this fixed text rather than the server's error body.
                notificationsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            // Catching Exception turns network and parsing failures into an Error value.
            // CancellationException is also an Exception, so a cancelled coroutine posts Error
            // here instead of propagating the cancellation.
            notificationsLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Fire-and-forget: no LiveData is updated and failures are swallowed, so the caller cannot
     * tell whether the server marked anything.
     */
    suspend fun markNotificationsRead() {
        try {
            apiService.markNotificationsRead()
        } catch (e: Exception) {
            // Silently fail
        }
    }

    /**
     * Same Loading/Success/Error flow as getNotifications, feeding userData.
     */
    suspend fun getProfile() {
        userLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getProfile()
            val body = response.body()

            if (body != null) {
                if (body.status == "success") {
                    userLiveData.postValue(ApiResponse.Success(body))
                } else {
                    userLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                userLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            userLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Same flow as getProfile, feeding activeDevicesData.
     */
    suspend fun getActiveDevices() {
        activeDevicesLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getActiveDevices()
            val body = response.body()

            if (body != null) {
                if (body.status == "success") {
                    activeDevicesLiveData.postValue(ApiResponse.Success(body))
                } else {
                    activeDevicesLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                activeDevicesLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            activeDevicesLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * A null photo path yields a null part, so only the images the user changed are uploaded. Of
     * the text fields, only ownerName is wrapped as a text/plain body; the others go to the
     * service as plain Strings.
     */
    suspend fun updateProfile(
        paymentQrImage: String?,
        shopPhoto: String?,
        ownerPhoto: String?,
        ownerName: String,
        ownerPhoneNo: String,
        ownerAddress: String,
        ownerState: String,
        ownerCity: String,
        ownerPincode: String,
    ) {
        userUpdateLiveData.postValue(ApiResponse.Loading())

        try {
            // Only the QR image passes false as the third argument. The shop and owner photos rely
            // on toMultipartImageBody's default.
            val paymentQrImagePart = paymentQrImage?.toMultipartImageBody(context, "payment_qr_photo", false)

            val shopPhotoPart = shopPhoto?.toMultipartImageBody(context, "shop_photo")
            val ownerPhotoPart = ownerPhoto?.toMultipartImageBody(context, "owner_photo")
            // The media type string is a fixed, valid value, so toMediaTypeOrNull returns a
            // non-null type here.
            val ownerNamePart = ownerName.toRequestBody("text/plain".toMediaTypeOrNull())

            val response = apiService.updateProfile(
                paymentQrImagePart,
                shopPhotoPart,
                ownerPhotoPart,
                ownerNamePart,
                ownerPhoneNo,
                ownerAddress,
                ownerState,
                ownerCity,
                ownerPincode,
            )
            // Result handling is identical to the other methods, posting to userUpdateData.
            val body = response.body()

            if (body != null) {
                if (body.status == "success") {
                    userUpdateLiveData.postValue(ApiResponse.Success(body))
                } else {
                    userUpdateLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                userUpdateLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            userUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * All three passwords are forwarded unchanged. Nothing here compares newPassword with
     * confirmNewPassword, so any mismatch is reported by the server through changePasswordData.
     */
    suspend fun changePassword(password: String, newPassword: String, confirmNewPassword: String) {
        changePasswordLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.changePassword(password, newPassword, confirmNewPassword)
            val body = response.body()

            if (body != null) {
                if (body.status == "success") {
                    changePasswordLiveData.postValue(ApiResponse.Success(body))
                } else {
                    changePasswordLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                changePasswordLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            changePasswordLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Same flow as getProfile, feeding dashboardData.
     */
    suspend fun getDashboardData() {
        dashboardLiveData.postValue(ApiResponse.Loading())

        try {
            val response = apiService.getDashboardData()
            val body = response.body()

            if (body != null) {
                if (body.status == "success") {
                    dashboardLiveData.postValue(ApiResponse.Success(body))
                } else {
                    dashboardLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                dashboardLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            dashboardLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * The four bank fields are forwarded as given, with no local checks. Any rejection comes back
     * as an Error carrying the server's message.
     */
    suspend fun updateBankDetails(
        bankName: String,
        bankAccountNo: String,
        bankAccountHolderName: String,
        ifscCode: String,
    ) {
        bankDetailsUpdateLiveData.postValue(ApiResponse.Loading())

        try {
            val response =
                apiService.updateBankDetails(bankName, bankAccountNo, bankAccountHolderName, ifscCode)
            val body = response.body()

            if (body != null) {
                if (body.status == "success") {
                    bankDetailsUpdateLiveData.postValue(ApiResponse.Success(body))
                } else {
                    bankDetailsUpdateLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                bankDetailsUpdateLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            bankDetailsUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Unlike updateProfile, each photo path is tested with isNullOrBlank, so "" or "   " counts as
     * "no image". Each present image is compressed through ImageCompressor before it becomes a
     * multipart part.
     */
    suspend fun updateDocuments(
        aadhaarCardNo: String,
        panNo: String,
        gstNo: String,
        aadhaarCardFrontPhoto: String?,
        aadhaarCardBackPhoto: String?,
        panPhoto: String?,
    ) {
        documentsUpdateLiveData.postValue(ApiResponse.Loading())

        try {
            // ✅ textRequestBody helper
            val textRequestBody = { text: String ->
                text.toRequestBody("text/plain".toMediaTypeOrNull())
            }

            // ✅ Compress + Convert images
            val aadhaarCardFrontPart =
                if (aadhaarCardFrontPhoto.isNullOrBlank()) null
                else {
                    // Compression runs inside the try, so a missing or unreadable file posts an
                    // Error instead of throwing to the caller.
                    val compressed = ImageCompressor.compress(context, File(aadhaarCardFrontPhoto))

                    // The part's filename is taken from the compressed File, not from the original
                    // path.
                    MultipartBody.Part.createFormData(
                        "aadhaar_card_front_photo",
                        compressed.name,
                        compressed.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }

            // Same construction as the front photo, under the form field aadhaar_card_back_photo.
            val aadhaarCardBackPart =
                if (aadhaarCardBackPhoto.isNullOrBlank()) null
                else {
                    val compressed = ImageCompressor.compress(context, File(aadhaarCardBackPhoto))

                    MultipartBody.Part.createFormData(
                        "aadhaar_card_back_photo",
                        compressed.name,
                        compressed.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }

            // Same construction as the other two images, under the form field pan_card_photo.
            val panCardPart =
                if (panPhoto.isNullOrBlank()) null
                else {
                    val compressed = ImageCompressor.compress(context, File(panPhoto))

                    MultipartBody.Part.createFormData(
                        "pan_card_photo",
                        compressed.name,
                        compressed.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }

            // ✅ API Call
            val response = apiService.updateDocuments(
                textRequestBody(aadhaarCardNo),
                panNo,
                gstNo,
                aadhaarCardFrontPart,
                aadhaarCardBackPart,
                panCardPart
            )

            // The textRequestBody lambda above wraps only aadhaarCardNo. panNo and gstNo reach the
            // service as plain Strings, and any image part may be null.
            val body = response.body()

            // ✅ Response Handling
            if (body != null) {
                // Success requires the exact status "success", as in the other methods. Everything
                // else posts Error with the server's message.
                if (body.status == "success") {
                    documentsUpdateLiveData.postValue(ApiResponse.Success(body))
                } else {
                    documentsUpdateLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                documentsUpdateLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }

        } catch (e: Exception) {
            documentsUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * The lambdas give ApiHelper.fetchData the same success test and message extraction that the
     * other methods write inline. Results appear on frpEmailData.
     */
    suspend fun getFrpEmail() {
        ApiHelper.fetchData(
            data = frpEmailLiveData,
            apiCall = { apiService.getFrpEmail() },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    /**
     * idToken is forwarded unchanged. The outcome is reported on frpEmailLinkData, separate from
     * the unlink and fetch results.
     */
    suspend fun linkFrpEmail(idToken: String) {
        ApiHelper.fetchData(
            data = frpEmailLinkLiveData,
            apiCall = { apiService.linkFrpEmail(idToken) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    /**
     * Unlinking reports on its own holder, so observers of frpEmailData are not refreshed by this
     * call. They see a change only if getFrpEmail is called again.
     */
    suspend fun unlinkFrpEmail() {
        ApiHelper.fetchData(
            data = frpEmailUnlinkLiveData,
            apiCall = { apiService.unlinkFrpEmail() },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }
}
