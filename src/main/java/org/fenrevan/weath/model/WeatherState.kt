/*
 * A weather load is always exactly one of three states: Loading, Success carrying data and the
 * unit flag, or Error.
 */
package org.fenrevan.weath.model

sealed class WeatherState {
    object Loading : WeatherState()
    data class Success(
        val location: String,
        val periods: List<ForecastPeriod>,
        val alerts: List<AlertProperties>,
        val useMetric: Boolean
    ) : WeatherState()
    data class Error(val message: String) : WeatherState()
}
