/*
 * Wraps the properties object of one alert in the alerts answer.
 */
package org.fenrevan.weath.model

data class AlertFeature(val properties: AlertProperties)
