/*
 * Holds a solar calendar date as year, month and day, and converts it to and from dash-separated
 * text.
 */
package com.lantatec.yzune.youngcommemoration.bean

data class SolarBean(
        var solarYear: Int = 2019,
        var solarMonth: Int = 0,
        var solarDay: Int = 1
) {
    constructor(date: String) : this() {
        // Throws unless the text has at least three numeric parts.
        val splitArray = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        this.solarYear = Integer.valueOf(splitArray[0])
        this.solarMonth = Integer.valueOf(splitArray[1])
        this.solarDay = Integer.valueOf(splitArray[2])
    }

    override fun toString(): String {
        return "$solarYear-$solarMonth-$solarDay"
    }
}
