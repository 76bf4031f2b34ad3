package org.fenrevan.weath.adapter

import org.fenrevan.weath.model.AlertProperties
import org.fenrevan.weath.model.ForecastPeriod

/**
 * Sealed, so the adapter's when expressions need no else branch and a new subtype fails to compile
 * until handled.
 */
sealed class WeatherItem {

    // ── Location ───────────────────────────────────────────────────────────
    // First item in the list
    data class LocationHeader(val location: String) : WeatherItem()

    // ── Current conditions ─────────────────────────────────────────────────
    // The first forecast period; the forecast section starts after it
    data class Current(val period: ForecastPeriod) : WeatherItem()

    // ── Forecast ───────────────────────────────────────────────────────────
    data class SectionLabel(val text: String) : WeatherItem()
    data class Forecast(val period: ForecastPeriod) : WeatherItem()

    // ── Advisories ─────────────────────────────────────────────────────────
    data class Advisory(val alert: AlertProperties) : WeatherItem()
    /**
     * Carries no data, so one instance serves. It is added only when the alerts list is empty.
     */
    object NoAdvisory : WeatherItem()
}
