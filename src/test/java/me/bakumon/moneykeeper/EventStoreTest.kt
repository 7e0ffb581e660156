/*
 * Exercises EventDao on a real Room database under Robolectric. Each query runs through offMain
 * because Room refuses the main thread. LiveData results are awaited with waitFor. The tests cover
 * insert with a generated id, single and bulk update, favourite lookup, delete, and the rollback
 * of a bulk insert that fails.
 */
package me.bakumon.moneykeeper

import android.database.sqlite.SQLiteConstraintException
import com.lantatec.yzune.youngcommemoration.bean.EventBean
import com.lantatec.yzune.youngcommemoration.event
import com.lantatec.yzune.youngcommemoration.offMain
import com.lantatec.yzune.youngcommemoration.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {

    private val dao = EventDatabase.create(RuntimeEnvironment.getApplication()).eventDao()

    @Test
    fun storesReadsUpdatesAndDeletesEvents() {
        var live: List<EventBean>? = null
        dao.allLive.observeForever { live = it }
        // LiveData delivers asynchronously; its first value for an empty table is an empty list.
        waitFor { live == emptyList<EventBean>() }
        assertNull(offMain { dao.favorite })
        assertNull(offMain { dao.getById(1) })

        // Id 0 lets Room generate the key, so the first row gets id 1 and equals event(1, …).
        offMain { dao.insert(event(0, "恋爱纪念日")) }
        val stored = offMain { dao.all }.single()
        assertEquals(event(1, "恋爱纪念日"), stored)
        waitFor { live == listOf(stored) }

        offMain { dao.update(event(1, "结婚纪念日", isFav = true)) }
        assertEquals(event(1, "结婚纪念日", isFav = true), offMain { dao.favorite })

        offMain { dao.insertAll(listOf(event(2), event(3))) }
        offMain { dao.updateAll(listOf(event(2, "二", sortNum = 2), event(3, "三", sortNum = 3))) }
        assertEquals(event(3, "三", sortNum = 3), offMain { dao.getById(3) })
        // Here dao.all lists the rows in id order, with both bulk updates applied.
        assertEquals(listOf("结婚纪念日", "二", "三"), offMain { dao.all }.map { it.content })

        // event(1) carries a different content from the stored row, and the delete still removes
        // it, because it matches by primary key.
        offMain { dao.delete(event(1)) }
        assertNull(offMain { dao.getById(1) })
        assertNull(offMain { dao.favorite })
        waitFor { live?.map { it.id } == listOf(2, 3) }
    }

    @Test
    fun insertAllRollsBackWholeOnADuplicateId() {
        offMain { dao.insert(event(7)) }
        try {
            // Event 8 comes before the duplicate 7, so the later check that only event 7 remains
            // shows the whole batch was rolled back.
            offMain { dao.insertAll(listOf(event(8), event(7))) }
            fail("a duplicate id was inserted")
        } catch (e: ExecutionException) {
            // The executor wraps what the query threw, so the constraint error is read from the
            // cause.
            assertEquals(SQLiteConstraintException::class.java, e.cause!!.javaClass)
        }
        assertEquals(listOf(event(7)), offMain { dao.all })
    }
}
