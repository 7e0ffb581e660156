/*
 * Sorts EventBean items by one of five rules fixed at construction. compare casts both arguments
 * to EventBean, so any other element type fails with a ClassCastException.
 */
package com.lantatec.yzune.youngcommemoration.main;

import com.lantatec.yzune.youngcommemoration.bean.EventBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EventOrderComparator<T> implements Comparator<T> {

    public final int sortType;

    public EventOrderComparator(int sortType) {
        this.sortType = sortType;
    }

    // 0: id ascending, 1: sort number, 2: |count| ascending, 3: |count| descending, 4: id descending
    @Override
    public final int compare(T o1, T o2) {
        switch (sortType){
            case 0:
                return ComparisonsKt.compareValues(((EventBean) o1).getId(), ((EventBean) o2).getId());
            case 1:
                return ComparisonsKt.compareValues(((EventBean) o1).getSortNum(), ((EventBean) o2).getSortNum());
            case 2:
                return ComparisonsKt.compareValues(Math.abs(((EventBean) o1).getCount()), Math.abs(((EventBean) o2).getCount()));
            case 3:
                // Descending order comes from swapping the operands, not from negating the result.
                // For example, counts -5 and 3 compare as 3 against 5, so the -5 event sorts
                // first.
                return ComparisonsKt.compareValues(Math.abs(((EventBean) o2).getCount()), Math.abs(((EventBean) o1).getCount()));
            case 4:
                return ComparisonsKt.compareValues(((EventBean) o2).getId(), ((EventBean) o1).getId());
        }

        // Any sortType outside 0 to 4 falls through to here and throws a NullPointerException.
        throw null;
    }
}
