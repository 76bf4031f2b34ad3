/*
 * Adds one nesting level between points properties and the city and state.
 */
package org.fenrevan.weath.model

data class RelativeLocation(val properties: LocationProperties)
