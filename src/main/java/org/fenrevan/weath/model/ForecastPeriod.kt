package org.fenrevan.weath.model

/**
 * One forecast period; field names are the JSON keys of the weather service.
 */
data class ForecastPeriod(
    val name: String,
    val temperature: Int,
    val temperatureUnit: String,
    val windSpeed: String,
    val windDirection: String,
    val shortForecast: String,
    val detailedForecast: String
)
