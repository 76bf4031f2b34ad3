/*
 * Groups the forecast and hourly forecast strings with the point's relative location.
 */
package org.fenrevan.weath.model

data class PointsProperties(
    val forecast: String,
    val forecastHourly: String,
    val relativeLocation: RelativeLocation
)
