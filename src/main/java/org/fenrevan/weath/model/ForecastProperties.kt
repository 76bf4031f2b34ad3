/*
 * Holds the forecast periods inside the forecast answer's properties.
 */
package org.fenrevan.weath.model

data class ForecastProperties(val periods: List<ForecastPeriod>)
