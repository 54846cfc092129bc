/*
 * Names three household info kinds: creating a household, joining one, and app update.
 */
package com.briratia.hau.food.feature.household.view

enum class HouseholdInfoType {
    CreateHousehold,
    JoinHousehold,
    AppUpdate
}
