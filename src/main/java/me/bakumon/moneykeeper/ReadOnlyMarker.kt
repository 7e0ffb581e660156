package me.bakumon.moneykeeper

/**
 * Marks a Kotlin read-only collection type; it declares nothing.
 */
interface ReadOnlyMarker
