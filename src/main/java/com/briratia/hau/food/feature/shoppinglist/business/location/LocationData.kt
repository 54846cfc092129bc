/*
 * Holds the longitude and latitude taken from a fused location result.
 */
package com.briratia.hau.food.feature.shoppinglist.business.location

data class LocationData(val lon: Double, val lat: Double)
