/*
 * Robolectric tests of the launcher's four buttons, of the rules screen, whose title follows the
 * privateRule extra, and of the feedback screen, which refuses empty text and clears the field
 * after a submit. Each screen finishes when its toolbar navigation icon is clicked.
 */
package com.lantatec.yzune.youngcommemoration.main

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.hlfta.dsjnrapp.R
import com.lantatec.yzune.youngcommemoration.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * The navigation button is the toolbar child whose content description equals the toolbar's
     * navigation description; the TextView check leaves the title view out.
     */
    private fun clickNavigation(toolbar: Toolbar) {
        val nav = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .first { it.contentDescription == toolbar.navigationContentDescription && it !is TextView }
        nav.performClick()
    }

    @Test
    fun launcherOpensEachScreen() {
        val launcher = Robolectric.setupActivity(MainActivity::class.java)
        launcher.tap("备份")
        val dialog = launcher.supportFragmentManager.findFragmentByTag("backup") as DialogFragment
        // The dialog is found by the same "backup" tag that MainActivity shows it under.
        assertTrue(dialog is BackupFragment && dialog.dialog!!.isShowing)

        launcher.tap("用户反馈")
        // nextStartedActivity consumes each started intent, so each later check sees the activity
        // its own tap started.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        launcher.tap("隐私政策")
        val privacy = shadowOf(launcher).nextStartedActivity
        assertEquals(RuleActivity::class.java.name, privacy.component!!.className)
        assertEquals(true, privacy.getBooleanExtra("privateRule", false))
        launcher.tap("用户协议")
        assertEquals(false, shadowOf(launcher).nextStartedActivity.getBooleanExtra("privateRule", true))
    }

    @Test
    fun ruleScreenTitleFollowsTheExtraAndItsIconClosesIt() {
        // A missing extra gives the same 隐私政策 title as true, so that text is the default.
        for ((extra, title) in listOf(null to "隐私政策", true to "隐私政策", false to "用户协议")) {
            val intent = Intent(Intent.ACTION_MAIN)
            if (extra != null) intent.putExtra("privateRule", extra)
            val rule = Robolectric.buildActivity(RuleActivity::class.java, intent).setup().get()
            val toolbar = rule.findViewById<Toolbar>(R.id.toolBar)
            assertEquals(title, toolbar.title)
            // The body text starts the same way in all three cases.
            assertTrue(rule.findViewById<TextView>(R.id.tv_yszc).text.startsWith("示例纪念日尊重并保护"))
            clickNavigation(toolbar)
            assertTrue(rule.isFinishing)
        }
    }

    @Test
    fun feedbackNeedsTextThenClearsItAndItsIconClosesIt() {
        val feedback = Robolectric.setupActivity(FeedbackActivity::class.java)
        val text = feedback.findViewById<EditText>(R.id.ed_tv)
        val submit = feedback.findViewById<TextView>(R.id.bt_yhfk)
        // A submit with an empty field shows the 请输入 prompt; once text is entered, submit shows
        // the success toast and empties the field.
        submit.performClick()
        assertEquals("请输入你要反馈的问题！", ShadowToast.getTextOfLatestToast())
        text.setText("导出后找不到文件")
        submit.performClick()
        assertEquals("您的反馈已经提交成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("", text.text.toString())
        val toolbar = feedback.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("用户反馈", toolbar.title)
        clickNavigation(toolbar)
        assertTrue(feedback.isFinishing)
    }
}
