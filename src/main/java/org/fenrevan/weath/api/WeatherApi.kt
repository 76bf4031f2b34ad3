/*
 * Declares the three weather calls of a load: a points lookup for a coordinate, the forecast at
 * the URL that answer names, and the active alerts for a point.
 */
package org.fenrevan.weath.api

import org.fenrevan.weath.model.AlertsResponse
import org.fenrevan.weath.model.ForecastResponse
import org.fenrevan.weath.model.PointsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface WeatherApi {
    /**
     * lat and lon go into the path exactly as given, so the caller chooses their formatting.
     */
    @Headers("User-Agent: Weath")
    @GET("points/{lat},{lon}")
    suspend fun getPoints(@Path("lat") lat: String, @Path("lon") lon: String): PointsResponse

    /** Fetches the full forecast URL that the points answer gives. */
    @Headers("User-Agent: Weath")
    @GET
    suspend fun getForecast(@Url url: String): ForecastResponse

    @Headers("User-Agent: Weath")
    @GET("alerts/active")
    suspend fun getAlerts(@Query("point") point: String): AlertsResponse
}
