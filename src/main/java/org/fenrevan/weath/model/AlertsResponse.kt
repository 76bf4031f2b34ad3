package org.fenrevan.weath.model

/**
 * features may be null in the answer.
 */
data class AlertsResponse(val features: List<AlertFeature>?)
