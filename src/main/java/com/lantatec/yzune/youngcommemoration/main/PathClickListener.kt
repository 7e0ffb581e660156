/*
 * Opens the backup file picker at the directory given at construction; the index only picks a
 * branch, and indices 0 to 4 all make the same call.
 */
package com.lantatec.yzune.youngcommemoration.main

import android.view.View

class PathClickListener(private val index: Int, private val fragment: BackupFragment, private val path: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // An index outside 0 to 4 throws NullPointerException on click, not at construction.
        when (index) {
            0 -> {
                fragment.showFilePicker(path)
            }
            1 -> {
                fragment.showFilePicker(path)
            }
            2 -> {
                fragment.showFilePicker(path)
            }
            3 -> {
                fragment.showFilePicker(path)
            }
            4 -> {
                fragment.showFilePicker(path)
            }
            else -> throw NullPointerException()
        }
    }
}
