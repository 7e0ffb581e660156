/*
 * Checks that EventOrderComparator and EventSortComparator give the same order for each sort type
 * 0 to 4 on three events, whatever order they start in, and throw NullPointerException for type 5.
 */
package com.lantatec.yzune.youngcommemoration.main

import com.lantatec.yzune.youngcommemoration.bean.EventBean
import com.lantatec.yzune.youngcommemoration.event
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class EventComparatorsTest {

    private val events = listOf(
            event(1, sortNum = 2).apply { count = -7 },
            event(2, sortNum = 3).apply { count = 3 },
            event(3, sortNum = 1).apply { count = 5 })

    @Test
    fun bothSortByEachOrderAndRejectOthers() {
        // Indexed by sort type: type 0 is ascending id, type 1 ascending sortNum (ids 3, 1, 2),
        // type 4 descending id; shuffling first shows the result depends only on the comparator.
        val expected = listOf(listOf(1, 2, 3), listOf(3, 1, 2), listOf(2, 3, 1), listOf(1, 3, 2), listOf(3, 2, 1))
        for (comparator in listOf<(Int) -> Comparator<EventBean>>({ EventOrderComparator(it) }, { EventSortComparator(it) })) {
            for (sortType in 0..4) {
                assertEquals("sort type $sortType", expected[sortType], events.shuffled().sortedWith(comparator(sortType)).map { it.id })
            }
            try {
                comparator(5).compare(events[0], events[1])
                fail("sort type 5 was accepted")
            } catch (expected: NullPointerException) {
            }
        }
    }
}
