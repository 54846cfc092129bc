package com.briratia.hau.food.feature.storage.business.model

/**
 * A compartment id as the server and the database hold it: a UUID string.
 */
typealias StorageCompartmentTypeId = String
