/*
 * Drives the backup dialog from the launcher under Robolectric: export into the 博泉纪念日 folder,
 * sharing through a chooser, switching panels, importing through the file picker, and the folder
 * each import source opens. Tests seed the store on a background thread, tap views by id, then run
 * the main looper through waitFor until a toast or a started activity appears, since export and
 * import post their results back to it.
 */
package com.lantatec.yzune.youngcommemoration.main

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lantatec.yzune.youngcommemoration.R
import com.lantatec.yzune.youngcommemoration.bean.EventBean
import com.lantatec.yzune.youngcommemoration.event
import com.lantatec.yzune.youngcommemoration.offMain
import com.lantatec.yzune.youngcommemoration.tap
import com.lantatec.yzune.youngcommemoration.waitFor
import com.nbsp.materialfilepicker.FilePickerActivity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import me.bakumon.moneykeeper.EventDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupDialogTest {

    /**
     * Kotlin runs this block before the property initializers below, so the reset happens before
     * the launcher is set up.
     */
    init {
        // Robolectric makes a new Application for each test; the view model factory keeps the first.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    private val root = Environment.getExternalStorageDirectory()
    /**
     * The folder where export writes its .young files and where the default import source points.
     */
    private val folder = File(root, "博泉纪念日")
    /**
     * setupActivity runs the launcher through create, start and resume, so its buttons exist
     * before any test taps them.
     */
    private val launcher = Robolectric.setupActivity(MainActivity::class.java)

    private fun openDialog(): BackupFragment {
        launcher.tap("备份")
        return launcher.supportFragmentManager.findFragmentByTag("backup") as BackupFragment
    }

    /**
     * Resolved by receiver type, so it clicks a dialog view by id while the imported tap clicks a
     * launcher button by title.
     */
    private fun BackupFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * False once the dialog is dismissed, and also when the fragment holds no dialog.
     */
    private fun BackupFragment.isShowing() = dialog?.isShowing == true

    @Test
    fun exportWritesEveryEventIntoAYoungFileAndCloses() {
        val events = listOf(event(1, isFav = true), event(2, "毕业"))
        val db = EventDatabase.create(RuntimeEnvironment.getApplication())
        offMain { db.eventDao().insertAll(events) }
        val dialog = openDialog()

        dialog.tap(R.id.tv_export)
        // Export runs off the main thread and posts its toast back, so the looper must run until
        // the toast appears.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("导出成功", ShadowToast.getTextOfLatestToast())
        val files = folder.listFiles()!!
        assertEquals(1, files.size)
        assertTrue(files[0].name.endsWith(".young"))
        // The decoded file equals the inserted events, ids included, in the same order.
        assertEquals(events, Json.decodeFromString(ListSerializer(EventBean.serializer()), files[0].readText()))
        assertFalse(dialog.isShowing())
    }

    @Test
    fun exportShowsTheErrorWhenTheFolderCannotBeMade() {
        root.mkdirs()
        // A plain file at the folder's path stops the folder from being made, so writing fails;
        // the toast carries the error text with that path, and the dialog stays open.
        folder.writeText("a file where the folder should be")
        val dialog = openDialog()

        dialog.tap(R.id.tv_export)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast.startsWith("出现异常>_<\n") && toast.contains(folder.path))
        assertTrue(dialog.isShowing())
    }

    @Test
    fun shareExportsAndOffersTheFileThroughTheChooser() {
        val dialog = openDialog()

        dialog.tap(R.id.tv_share)
        // The chooser starts only after the background export, so the looper runs until an
        // activity has been started.
        waitFor { shadowOf(launcher).peekNextStartedActivity() != null }

        val chooser = shadowOf(launcher).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("导出并分享", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("*/*", send.type)
        // single() holds because sharing writes exactly one file into the folder, and its file Uri
        // is what gets sent.
        assertEquals(Uri.fromFile(folder.listFiles()!!.single()), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertFalse(dialog.isShowing())
    }

    @Test
    fun closeDismissesAndImportSwapsThePanels() {
        val dialog = openDialog()
        val view = dialog.requireView()
        // The import panel starts hidden; tapping 导入 hides the export panel, shows the import one
        // and swaps the title and tip.
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_import).visibility)

        dialog.tap(R.id.tv_import)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_export).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_import).visibility)
        assertEquals("导入", view.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("采用增量导入\n要从哪里导入呢", view.findViewById<TextView>(R.id.tv_tip).text)

        dialog.tap(R.id.ib_close)
        assertFalse(dialog.isShowing())
    }

    /** Picks the named file of the 博泉纪念日 folder in the picker that 导入 → 博泉纪念日 opens, and hands the result back. */
    private fun BackupFragment.importFile(name: String) {
        tap(R.id.tv_import)
        tap(R.id.tv_default)
        // The picker's intent is replayed into a real FilePickerActivity, the named row is
        // clicked, and its result goes back to the launcher, which passes the path to the dialog.
        val started = shadowOf(launcher).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java, started).setup().get()
        val position = (0 until picker.listAdapter.count).first { picker.listAdapter.getItem(it) == name }
        shadowOf(picker.listView).performItemClick(position)
        shadowOf(launcher).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun importAddsTheFileEventsThatTheStoreDoesNotHold() {
        val db = EventDatabase.create(RuntimeEnvironment.getApplication())
        offMain { db.eventDao().insertAll(listOf(event(1), event(3))) }
        folder.mkdirs()
        // The store holds events 1 and 3; the file holds event 1 under id 8 and event 2. With ids
        // set aside, the file's event 1 equals the stored one and is skipped, so only event 2 is
        // added.
        File(folder, "a.young").writeText(Json.encodeToString(ListSerializer(EventBean.serializer()), listOf(event(1).copy(id = 8), event(2))))
        val dialog = openDialog()

        dialog.importFile("a.young")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("导入成功", ShadowToast.getTextOfLatestToast())
        val stored = offMain { db.eventDao().all }
        assertEquals(listOf("event 1", "event 3", "event 2"), stored.map { it.content })
        // Three distinct ids show that event 2 got a new id rather than clashing with a stored
        // one.
        assertEquals(3, stored.map { it.id }.distinct().size)
        assertFalse(dialog.isShowing())
    }

    @Test
    fun importOfAFileThatIsNotABackupShowsTheErrorAndAddsNothing() {
        val db = EventDatabase.create(RuntimeEnvironment.getApplication())
        offMain { db.eventDao().insert(event(1)) }
        folder.mkdirs()
        // Decoding fails before anything is inserted, so the store keeps only event 1 and the
        // dialog stays open.
        File(folder, "b.young").writeText("not a backup")
        val dialog = openDialog()

        dialog.importFile("b.young")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("出现异常>_<\n"))
        assertEquals(listOf(event(1)), offMain { db.eventDao().all })
        assertTrue(dialog.isShowing())
    }

    @Test
    fun eachSourceOpensThePickerAtItsFolderListingOnlyYoungFiles() {
        val dialog = openDialog()
        dialog.tap(R.id.tv_import)
        val storage = root.absolutePath
        // Each source button maps to the start path the picker should get; every one uses request
        // code 1, the code MainActivity.onActivityResult accepts.
        val sources = mapOf(
                R.id.tv_default to "$storage/博泉纪念日/", R.id.tv_qq to "$storage/tencent/QQfile_recv/",
                R.id.tv_tim to "$storage/tencent/TIMfile_recv/", R.id.tv_wechat to "$storage/tencent/micromsg/Download/",
                R.id.tv_self to storage)
        val started = sources.map { (id, path) ->
            dialog.tap(id)
            val picker = shadowOf(launcher).nextStartedActivityForResult
            assertEquals(FilePickerActivity::class.java.name, picker.intent.component!!.className)
            assertEquals(1, picker.requestCode)
            assertEquals(path, picker.intent.getStringExtra(FilePickerActivity.EXTRA_PATH))
            picker.intent
        }

        folder.mkdirs()
        // Only the name ending exactly in .young is listed, so a .bak suffix and other extensions
        // are left out; the empty files are never parsed here.
        listOf("a.young", "a.young.bak", "b.txt").forEach { File(folder, it).writeText("") }
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java, started[0]).setup().get()
        assertEquals(1, picker.listAdapter.count)
        assertEquals("a.young", picker.listAdapter.getItem(0))
    }
}
