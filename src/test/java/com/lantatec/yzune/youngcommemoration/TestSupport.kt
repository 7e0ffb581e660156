package com.lantatec.yzune.youngcommemoration

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.lantatec.yzune.youngcommemoration.bean.EventBean
import com.lantatec.yzune.youngcommemoration.main.MainActivity
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Taps the launcher's button with this title. */
fun MainActivity.tap(title: String) {
    val buttons = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.first { it.text == title }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until the condition holds, for background work that posts back to it. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Room refuses queries on the main thread. */
fun <T> offMain(block: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        return executor.submit(block).get()
    } finally {
        executor.shutdown()
    }
}

fun event(id: Int, content: String = "event $id", isFav: Boolean = false, sortNum: Int = 0) =
        EventBean(id, content, 2019, 3, 5, 0, null, isFav, null, sortNum)
