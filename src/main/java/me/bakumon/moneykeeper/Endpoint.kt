package me.bakumon.moneykeeper

/**
 * Retrofit's GET under the name UpdateService uses.
 */
typealias Endpoint = retrofit2.http.GET
