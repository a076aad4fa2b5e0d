package com.cyterex.retailer.api

import com.cyterex.retailer.models.referrals.ReferralsData
import retrofit2.Response
import retrofit2.http.GET

interface ReferralsApiService {

    @GET("referrals")
    suspend fun getReferralsData(): Response<ReferralsData>
}
