/*
 * Top-level points reply whose properties hold the forecast strings and location.
 */
package org.fenrevan.weath.model

data class PointsResponse(val properties: PointsProperties)
