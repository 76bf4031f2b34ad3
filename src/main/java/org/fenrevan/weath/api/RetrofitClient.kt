package org.fenrevan.weath.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * The JVM system property weath.api.url, where set, points both services at one base URL
     * instead of the public ones (the stand-in in stubs/, or a test's server).
     */
    private val override: String? = System.getProperty("weath.api.url")

    val geocodingApi: GeocodingApi by lazy {
        build(override ?: "https://nominatim.openstreetmap.org/").create(GeocodingApi::class.java)
    }

    val weatherApi: WeatherApi by lazy {
        build(override ?: "https://api.weather.gov/").create(WeatherApi::class.java)
    }

    private fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
