/*
 * Builds the launcher's layout in code as a vertical list of buttons, each opening the backup
 * dialog or another screen, and hands the file picker's result back to that dialog. The dialog is
 * shown under the tag "backup", and onActivityResult finds it again by that tag, so the two must
 * stay equal.
 */
package com.lantatec.yzune.youngcommemoration.main

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.nbsp.materialfilepicker.FilePickerActivity

/**
 * The launcher: one button for each screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        // Each call appends one titled button whose click runs the given action, so the call order
        // is the on-screen order.
        fun button(title: String, onClick: () -> Unit) {
            val button = Button(this)
            button.text = title
            button.setOnClickListener { onClick() }
            list.addView(button)
        }
        button("备份") { BackupFragment.newInstance().show(supportFragmentManager, "backup") }
        button("用户反馈") { startActivity(Intent(this, FeedbackActivity::class.java)) }
        // The privateRule extra picks the text RuleActivity shows: true here, false on the next
        // line.
        button("隐私政策") { startActivity(Intent(this, RuleActivity::class.java).putExtra("privateRule", true)) }
        button("用户协议") { startActivity(Intent(this, RuleActivity::class.java).putExtra("privateRule", false)) }
        setContentView(list)
    }

    /** The file picker that the backup dialog starts (request code 1) returns the picked file here. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks fall through; this branch expects the dialog
        // still attached under "backup" and the result to carry a file path.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val backup = supportFragmentManager.findFragmentByTag("backup") as BackupFragment
            backup.importBackup(data!!.getStringExtra(FilePickerActivity.RESULT_FILE_PATH)!!)
        }
    }
}
