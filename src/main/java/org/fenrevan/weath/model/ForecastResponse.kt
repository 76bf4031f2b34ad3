package org.fenrevan.weath.model

/**
 * Wraps the top-level "properties" object of the forecast answer.
 */
data class ForecastResponse(val properties: ForecastProperties)
