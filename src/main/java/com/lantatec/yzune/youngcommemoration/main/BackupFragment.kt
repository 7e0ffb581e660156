/*
 * Backup dialog that exports, shares and imports backup files through the activity-scoped
 * BackupViewModel. Export and import go through runAndReport, which moves the view-model call onto
 * the IO dispatcher and then shows the outcome as a toast. Share runs backup the same way and
 * hands the returned path to the system share sheet. The import button switches the dialog to its
 * import panel. There, five buttons each open a file picker at a directory built from the external
 * storage root. The picker is started on the activity, so the chosen file is reported there rather
 * than to this fragment.
 */
package com.lantatec.yzune.youngcommemoration.main

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.BaseDialogFragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.lantatec.yzune.youngcommemoration.R
import com.nbsp.materialfilepicker.MaterialFilePicker
import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupFragment : BaseDialogFragment() {

    private lateinit var viewModel: BackupViewModel

    override fun getLayoutId(): Int = com.hlfta.dsjnrapp.R.layout.fragment_backup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than the fragment, so this dialog and the activity share
        // the same BackupViewModel instance and it outlives the dialog; activity!! throws if the
        // fragment is not attached yet.
        viewModel = ViewModelProviders.of(activity!!).get(BackupViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close control reuses ExportImportClickListener, where index 0 only dismisses the
        // dialog.
        requireView().findViewById<TextView>(R.id.ib_close).setOnClickListener(ExportImportClickListener(0, this))
        requireView().findViewById<MaterialButton>(R.id.tv_export).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val tvExport = requireView().findViewById<MaterialButton>(R.id.tv_export)
                // Swaps the button label for a waiting message before the backup starts.
                tvExport.text = "导出中…请稍候"

                // The storage root is passed as the backup's target directory; any exception
                // thrown by backup ends up as the error toast.
                runAndReport("导出成功") { viewModel.backup(Environment.getExternalStorageDirectory().absolutePath) }
            }
        })
        requireView().findViewById<MaterialButton>(R.id.tv_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val tvShare = requireView().findViewById<MaterialButton>(R.id.tv_share)
                tvShare.text = "导出中…请稍候"

                launch {
                    // Written inside the IO block and read afterwards on the main side, so the
                    // failure's message reaches the toast.
                    var error: String? = null
                    val path = withContext(Dispatchers.IO) {
                        try {
                            // The return value of backup is used as the file to share. Any failure
                            // gives null, which leads to the error toast with the failure's message.
                            return@withContext viewModel.backup(Environment.getExternalStorageDirectory().absolutePath)
                        } catch (e: Exception) {
                            error = e.message
                            return@withContext null
                        }
                    }

                    if (path != null) {
                        // Shares the backup file with any content type through the system chooser;
                        // FileUtil.getFileUri turns the File into a Uri that other apps can open,
                        // and the dialog closes once the chooser has been started.
                        val shareNormal = Share2.Builder(activity)
                        shareNormal.setContentType("*/*")
                        shareNormal.setShareFileUri(FileUtil.getFileUri(activity, null, File(path)))
                        shareNormal.setTitle("导出并分享")
                        shareNormal.build().shareBySystem()
                        dismiss()
                    } else {
                        Toast.makeText(requireActivity(), "出现异常>_<\n$error", Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
        // Index 1 hides the export panel and shows the import panel that holds the path buttons
        // below.
        requireView().findViewById<MaterialButton>(R.id.tv_import).setOnClickListener(ExportImportClickListener(1, this))

        // Candidate directories in which to look for backup files
        val defaultPath = Environment.getExternalStorageDirectory().absolutePath
        // Each candidate is the storage root plus a fixed subfolder, adding a separator only when
        // the root lacks one. For example, a root of /storage/emulated/0 gets "/" and the folder
        // name appended, while /storage/emulated/0/ gets only the folder name, so the slash is
        // never doubled.
        var path1 = defaultPath
        if (path1.endsWith(File.separator)) {
            path1 += "博泉纪念日/"
        } else {
            path1 += "/博泉纪念日/"
        }
        var qqPath = defaultPath
        if (qqPath.endsWith(File.separator)) {
            qqPath += "tencent/QQfile_recv/"
        } else {
            qqPath += "/tencent/QQfile_recv/"
        }
        var timPath = defaultPath
        if (timPath.endsWith(File.separator)) {
            timPath += "tencent/TIMfile_recv/"
        } else {
            timPath += "/tencent/TIMfile_recv/"
        }
        var wxPath = defaultPath
        if (wxPath.endsWith(File.separator)) {
            wxPath += "tencent/micromsg/Download/"
        } else {
            wxPath += "/tencent/micromsg/Download/"
        }

        // Every path button opens the picker at its own directory, and tv_self starts at the bare
        // storage root.
        requireView().findViewById<MaterialButton>(R.id.tv_default).setOnClickListener(PathClickListener(0 , this, path1))
        requireView().findViewById<MaterialButton>(R.id.tv_qq).setOnClickListener(PathClickListener(1 ,this, qqPath))
        requireView().findViewById<MaterialButton>(R.id.tv_tim).setOnClickListener(PathClickListener(2 ,this, timPath))
        requireView().findViewById<MaterialButton>(R.id.tv_wechat).setOnClickListener(PathClickListener(3 ,this, wxPath))
        requireView().findViewById<MaterialButton>(R.id.tv_self).setOnClickListener(PathClickListener(4 ,this, defaultPath))
    }

    /** Imports the backup file that the picker returned to the activity, and shows the outcome as export does. */
    fun importBackup(path: String) {
        runAndReport("导入成功") { viewModel.restore(path) }
    }

    /** Runs the file job and toasts its outcome: on success the given text, and the dialog closes. */
    private fun runAndReport(success: String, job: () -> Unit) {
        // msg holds "ok" when the job returns and the exception's message otherwise; a null
        // message appears as the text null in the toast.
        launch {
            // The job runs on the IO dispatcher so file work stays off the main thread.
            val msg = withContext(Dispatchers.IO) {
                try {
                    job()
                    return@withContext "ok"
                } catch (e: Exception) {
                    return@withContext e.message
                }
            }

            if (msg == "ok") {
                Toast.makeText(requireActivity(), success, Toast.LENGTH_SHORT).show()
                dismiss()
            } else {
                Toast.makeText(requireActivity(), "出现异常>_<\n$msg", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showFilePicker(path: String) {
        val materialFilePicker = MaterialFilePicker()
        materialFilePicker.withActivity(activity)
        // Request code 1 marks this pick in the activity's result callback, since the picker is
        // started with the activity rather than the fragment.
        materialFilePicker.withRequestCode(1)
        materialFilePicker.withPath(path)
        // Only names ending in .young pass: a.young matches and a.young.bak does not; the match is
        // case-sensitive, so A.YOUNG is filtered out.
        materialFilePicker.withFilter(Pattern.compile(".*\\.young$"))
        materialFilePicker.start()
    }

    companion object {
        /**
         * Takes no arguments; all setup happens in onCreate and onViewCreated.
         */
        fun newInstance(): BackupFragment {
            return BackupFragment()
        }
    }
}
