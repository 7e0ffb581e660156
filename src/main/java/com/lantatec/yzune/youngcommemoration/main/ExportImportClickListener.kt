/*
 * Click handler shared by two dialog buttons, with index choosing the action: 0 closes the dialog
 * and 1 turns it into the import view.
 */
package com.lantatec.yzune.youngcommemoration.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lantatec.yzune.youngcommemoration.R

class ExportImportClickListener(private val index: Int, private val fragment: BackupFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                // Switches panels in place, so the same dialog stays open while the title and tip
                // change to describe incremental import.
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_export).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_import).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.tv_title).text = "导入"
                fragment.requireView().findViewById<TextView>(R.id.tv_tip).text = "采用增量导入\n要从哪里导入呢"
            }
            else -> throw NullPointerException()
        }
    }
}
