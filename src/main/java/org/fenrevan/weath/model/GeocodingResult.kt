/*
 * Holds one geocoding match, with latitude and longitude kept as strings.
 */
package org.fenrevan.weath.model

import com.google.gson.annotations.SerializedName

data class GeocodingResult(
    val lat: String,
    val lon: String,
    @SerializedName("display_name") val displayName: String = ""
)
