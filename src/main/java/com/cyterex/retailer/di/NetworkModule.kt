/*
 * Hilt module that builds one shared OkHttpClient, one Retrofit and every API service interface
 * for the application component. The client sends each request through
 * NetworkConnectionInterceptor and allows 60 seconds for reads and for writes. Retrofit wraps that
 * client with a Gson converter that reads InstallationType through its own deserializer. Every
 * service is created from the same Retrofit, so all share its base URL, converter and client.
 * Singleton scope means each object is built once and then reused.
 */
package com.cyterex.retailer.di

import com.google.gson.GsonBuilder
import com.cyterex.retailer.api.AuthApiService
import com.cyterex.retailer.api.CustomerApiService
import com.cyterex.retailer.api.DeviceApiService
import com.cyterex.retailer.api.KeyRequestsApiService
import com.cyterex.retailer.api.LoanApiService
import com.cyterex.retailer.api.OtherApiService
import com.cyterex.retailer.api.ReferralsApiService
import com.cyterex.retailer.api.UserApiService
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.network.NetworkConnectionInterceptor
import com.cyterex.retailer.utils.InstallationTypeDeserializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun provideOkHttpClient(networkConnectionInterceptor: NetworkConnectionInterceptor): OkHttpClient {
        // addInterceptor registers an application interceptor, so it sees each call once, before
        // OkHttp's own retries and redirects; the connect timeout keeps OkHttp's default.
        return OkHttpClient.Builder().addInterceptor(networkConnectionInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // The custom deserializer is used wherever an InstallationType field appears in a response
        // body; every other type uses Gson's default reflection.
        val gson = GsonBuilder()
                .registerTypeAdapter(InstallationType::class.java, InstallationTypeDeserializer())
                .create()

        // The system property retailer.api.url points runs and tests at another backend.
        return Retrofit.Builder()
                .baseUrl(System.getProperty("retailer.api.url", "https://api.retailer-backend.example/api/v1/retailer/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
    }

    @Singleton
    @Provides
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService =
        retrofit.create(AuthApiService::class.java)

    @Singleton
    @Provides
    fun provideCustomerApiService(retrofit: Retrofit): CustomerApiService =
            retrofit.create(CustomerApiService::class.java)

    @Singleton
    @Provides
    fun provideLoanApiService(retrofit: Retrofit): LoanApiService =
        retrofit.create(LoanApiService::class.java)

    @Singleton
    @Provides
    fun provideOtherApiService(retrofit: Retrofit): OtherApiService =
        retrofit.create(OtherApiService::class.java)

    @Singleton
    @Provides
    fun provideUserApiService(retrofit: Retrofit): UserApiService =
        retrofit.create(UserApiService::class.java)

    @Singleton
    @Provides
    fun provideDeviceApiService(retrofit: Retrofit): DeviceApiService =
        retrofit.create(DeviceApiService::class.java)

    @Singleton
    @Provides
    fun provideKeyRequestsApiService(retrofit: Retrofit): KeyRequestsApiService =
            retrofit.create(KeyRequestsApiService::class.java)

    @Singleton
    @Provides
    fun provideReferralsApiService(retrofit: Retrofit): ReferralsApiService =
            retrofit.create(ReferralsApiService::class.java)
}
