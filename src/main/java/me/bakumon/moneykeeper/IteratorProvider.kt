package me.bakumon.moneykeeper

interface IteratorProvider {
    operator fun iterator(): Iterator<Any?>
}
