/*
 * Loads and formats the weather for a saved ZIP code. loadWeather makes a chain of network calls.
 * It geocodes the ZIP, looks up the point for those coordinates, follows the forecast URL from
 * that response, then fetches alerts. The result is published on state as Loading, Error or
 * Success. The ZIP and unit choice live in shared preferences and are read when a load runs. The
 * formatting methods turn forecast fields into display text. parsePrecip relies on extractInches
 * and toMetricPrecip for snow amounts.
 */
package org.fenrevan.weath

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.fenrevan.weath.api.RetrofitClient
import org.fenrevan.weath.model.ForecastPeriod
import org.fenrevan.weath.model.WeatherState
import java.util.Locale
import kotlin.math.roundToInt

class WeatherViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs = application.getSharedPreferences("weath_prefs", Context.MODE_PRIVATE)

    private val _state = MutableStateFlow<WeatherState>(WeatherState.Loading)
    val state: StateFlow<WeatherState> = _state

    /**
     * The value is read from preferences on each access, so a new ZIP only takes effect at the
     * next loadWeather; 10001 is used when nothing is saved.
     */
    var zipCode: String
        get() = prefs.getString("zip_code", "10001") ?: "10001"
        set(v) = prefs.edit().putString("zip_code", v).apply()

    var useMetric: Boolean
        get() = prefs.getBoolean("use_metric", false)
        set(v) = prefs.edit().putBoolean("use_metric", v).apply()

    /** The latest load; null until the first one starts. */
    var loadJob: Job? = null
        private set

    fun loadWeather() {
        // A newer load replaces the one in progress, so weather for an old ZIP can't land last.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Loading is set inside the new coroutine, so a cancelled earlier load can no longer
            // overwrite it.
            _state.value = WeatherState.Loading
            try {
                // Step 1: ZIP → coordinates
                val geocodeResults = RetrofitClient.geocodingApi.geocodeZip(zipCode)
                // An empty geocode result ends the load with Error before any weather request is
                // made.
                if (geocodeResults.isEmpty()) {
                    _state.value = WeatherState.Error("ZIP code '$zipCode' not found.\nCheck your settings.")
                    return@launch
                }
                // Only the first match is used; a value that doesn't parse as a number throws and
                // ends in the generic Error below.
                val lat = geocodeResults[0].lat.toDouble()
                val lon = geocodeResults[0].lon.toDouble()
                // Coordinates go into API requests, so always use a dot as decimal separator
                val latStr = "%.4f".format(Locale.US, lat)
                val lonStr = "%.4f".format(Locale.US, lon)

                // Step 2: coordinates → forecast URL + location name
                val pointResp = RetrofitClient.weatherApi.getPoints(latStr, lonStr)
                val city = pointResp.properties.relativeLocation.properties.city
                val state = pointResp.properties.relativeLocation.properties.state
                val location = "$city, $state"

                // Step 3: fetch forecast
                val forecastResp = RetrofitClient.weatherApi.getForecast(pointResp.properties.forecast)
                // At most 14 periods are kept.
                val periods = forecastResp.properties.periods.take(14)

                // Step 4: fetch alerts (best-effort)
                val alerts = try {
                    RetrofitClient.weatherApi.getAlerts("$latStr,$lonStr").features?.map { it.properties }
                } catch (e: CancellationException) { throw e } catch (_: Exception) { null } ?: emptyList()

                _state.value = WeatherState.Success(location, periods, alerts, useMetric)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.value = WeatherState.Error("Could not load weather.\n${e.message ?: "Network error"}")
            }
        }
    }

    fun formatTemp(temperature: Int, unit: String, metric: Boolean): String =
        when {
            // Example: 50°F gives 10°C; temperature is in the given unit.
            metric && unit == "F" -> "${((temperature - 32) * 5.0 / 9.0).roundToInt()}°C"
            // Example: 10°C gives 10 × 9/5 + 32 = 50°F.
            !metric && unit == "C" -> "${(temperature * 9.0 / 5.0 + 32).roundToInt()}°F"
            else -> "$temperature°$unit"
        }

    /**
     * Blank or "calm" input gives "Calm" in either unit. Example in metric: "5 to 10 mph" becomes
     * "8 to 16 km/h", since 8.05 rounds to 8 and 16.09 rounds to 16.
     */
    fun formatWind(windSpeed: String, metric: Boolean): String {
        if (windSpeed.isBlank() || windSpeed.lowercase() == "calm") return "Calm"
        if (!metric) return windSpeed
        val converted = Regex("(\\d+)").replace(windSpeed) { m ->
            ((m.value.toIntOrNull() ?: return@replace m.value) * 1.60934).roundToInt().toString()
        }
        return converted.replace("mph", "km/h")
    }

    /**
     * Returns "" when no precipitation word appears. Otherwise labels are joined with "/" in a
     * fixed order: thunder or rain or drizzle, then freezing rain, sleet, ice and snow. Example:
     * short "Rain And Snow" with detail "snow accumulation of 1 to 2 inches", not metric, gives
     * "Rain/Snow 1-2 in".
     */
    fun parsePrecip(period: ForecastPeriod, metric: Boolean): String {
        val short = period.shortForecast.lowercase()
        val detail = period.detailedForecast.lowercase()
        val combined = "$short $detail"

        val hasSnow = combined.contains("snow")
        val hasFreezingRain = combined.contains("freezing rain") || combined.contains("freezing drizzle")
        val hasSleet = combined.contains("sleet") || combined.contains("ice pellets")
        // Ice is counted only when freezing rain or sleet doesn't already account for the word.
        val hasIce = combined.contains("ice") && !hasFreezingRain && !hasSleet
        // "freezing rain" contains "rain", so rain is excluded then to avoid reporting both; snow
        // showers are snow alone.
        val hasRain = (combined.contains("rain") || combined.contains(Regex("(?<!snow )shower"))) && !hasFreezingRain
        val hasDrizzle = combined.contains("drizzle") && !hasFreezingRain
        val hasThunder = combined.contains("thunder")

        if (!hasSnow && !hasFreezingRain && !hasSleet && !hasIce && !hasRain && !hasDrizzle && !hasThunder) return ""

        val parts = mutableListOf<String>()

        if (hasThunder && hasRain) parts.add("T-Storm")
        else if (hasThunder) parts.add("Thunder")
        else if (hasRain) parts.add("Rain")
        else if (hasDrizzle) parts.add("Drizzle")

        if (hasFreezingRain) parts.add("Frzg Rain")
        if (hasSleet) parts.add("Sleet")
        if (hasIce && !hasSleet && !hasFreezingRain) parts.add("Ice")

        if (hasSnow) {
            // The detailed text is searched first; the combined text is the fallback.
            val amt = extractInches(detail, "snow") ?: extractInches(combined, "snow")
            val snowStr = when {
                amt != null && metric -> toMetricPrecip(amt)
                amt != null -> "$amt in"
                else -> null
            }
            parts.add(if (snowStr != null) "Snow $snowStr" else "Snow")
        }

        return parts.joinToString("/")
    }

    /**
     * Only the keyword's first occurrence is used. A window from 80 characters before it to 150
     * after is scanned, and patterns are tried in order, with the first match winning. Example:
     * "snow accumulation of 1.0 to 3 inches" gives "1-3".
     */
    private fun extractInches(text: String, keyword: String): String? {
        val patterns = listOf(
            Regex("(\\d+(?:\\.\\d+)?)\\s+to\\s+(\\d+(?:\\.\\d+)?)\\s+inch"),
            Regex("around\\s+(\\d+(?:\\.\\d+)?)\\s+inch"),
            Regex("up to\\s+(\\d+(?:\\.\\d+)?)\\s+inch"),
            Regex("(\\d+(?:\\.\\d+)?)\\s*-\\s*(\\d+(?:\\.\\d+)?)\\s+inch"),
            Regex("(\\d+(?:\\.\\d+)?)\\s+inch"),
            Regex("less than\\s+(\\d+(?:\\.\\d+)?)\\s+inch"),
        )
        val idx = text.indexOf(keyword)
        if (idx < 0) return null
        val window = text.substring(maxOf(0, idx - 80), minOf(text.length, idx + 150))
        for (pattern in patterns) {
            val m = pattern.find(window) ?: continue
            // Patterns with one group have no second group value, so only range patterns produce
            // the "lo-hi" form.
            return if (m.groupValues.size >= 3 && m.groupValues[2].isNotEmpty())
                "${m.groupValues[1].trimZero()}-${m.groupValues[2].trimZero()}"
            else
                m.groupValues[1].trimZero()
        }
        return null
    }

    /**
     * Only an exact ".0" ending is dropped, so "2.0" becomes "2" while "2.50" is unchanged.
     */
    private fun String.trimZero(): String = if (endsWith(".0")) dropLast(2) else this

    /**
     * Example: "1-3" gives 3-8 cm, from 2.54 rounded to 3 and 7.62 rounded to 8; any part that
     * doesn't parse counts as 0.
     */
    private fun toMetricPrecip(inches: String): String {
        val parts = inches.split("-")
        return if (parts.size == 2) {
            val lo = ((parts[0].toDoubleOrNull() ?: 0.0) * 2.54).roundToInt()
            val hi = ((parts[1].toDoubleOrNull() ?: 0.0) * 2.54).roundToInt()
            "$lo-$hi cm"
        } else {
            "${((inches.toDoubleOrNull() ?: 0.0) * 2.54).roundToInt()} cm"
        }
    }
}
