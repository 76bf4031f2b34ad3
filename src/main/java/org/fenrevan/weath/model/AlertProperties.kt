package org.fenrevan.weath.model

/**
 * The headline may be null; the description is then shown instead.
 */
data class AlertProperties(val event: String, val headline: String?, val description: String)
