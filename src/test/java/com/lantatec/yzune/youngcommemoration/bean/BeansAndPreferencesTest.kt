/*
 * Robolectric tests of an UpdateInfoBean Parcel round trip, SolarBean's year-month-day parsing and
 * printing, and SpUtils reading ints, booleans and strings with defaults, then removing a key.
 */
package com.lantatec.yzune.youngcommemoration.bean

import android.content.Context
import android.os.Parcel
import com.lantatec.yzune.youngcommemoration.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BeansAndPreferencesTest {

    @Test
    fun updateInfoSurvivesAParcel() {
        val parcel = Parcel.obtain()
        UpdateInfoBean(3, "1.2", "修复导出").writeToParcel(parcel, 0)
        // Rewinds so createFromParcel reads from the first byte written.
        parcel.setDataPosition(0)
        assertEquals(UpdateInfoBean(3, "1.2", "修复导出"), UpdateInfoBean.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun solarDateParsesAndPrintsTheSameAndRejectsBadParts() {
        val date = SolarBean("2019-3-5")
        assertEquals(SolarBean(2019, 3, 5), date)
        assertEquals("2019-3-5", date.toString())
        // One string lacks the day and the other has a non-numeric month; each must throw a
        // RuntimeException.
        for (bad in listOf("2019-3", "2019-三-5")) {
            try {
                SolarBean(bad)
                fail("$bad was parsed")
            } catch (expected: RuntimeException) {
            }
        }
    }

    @Test
    fun preferencesSaveReadAndRemove() {
        val context = RuntimeEnvironment.getApplication()
        // Nothing is stored yet, so the default 7 comes back.
        assertEquals(7, SpUtils.getInt(context, "sort", 7))
        SpUtils.saveInt(context, "sort", 2)
        SpUtils.saveBoolean(context, "agreed", true)
        assertEquals(2, SpUtils.getInt(context, "sort", 7))
        assertTrue(SpUtils.getBoolean(context, "agreed", false))
        // Written straight into the "config" file, showing that SpUtils reads from that file.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("name", "纪念日").commit()
        assertEquals("纪念日", SpUtils.getString(context, "name", ""))
        // After removal the getter falls back to its default, false.
        SpUtils.remove(context, "agreed")
        assertFalse(SpUtils.getBoolean(context, "agreed", false))
    }
}
