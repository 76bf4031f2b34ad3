/*
 * Carries the city and state names held inside a relative location.
 */
package org.fenrevan.weath.model

data class LocationProperties(val city: String, val state: String)
