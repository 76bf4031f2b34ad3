/*
 * Declares the ZIP lookup: a GET on search, limited to US results in JSON.
 */
package org.fenrevan.weath.api

import org.fenrevan.weath.model.GeocodingResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface GeocodingApi {
    @Headers("User-Agent: Weath")
    @GET("search?country=us&format=json")
    suspend fun geocodeZip(@Query("postalcode") zip: String): List<GeocodingResult>
}
