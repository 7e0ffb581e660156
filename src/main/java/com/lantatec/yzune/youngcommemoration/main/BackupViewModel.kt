package com.lantatec.yzune.youngcommemoration.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lantatec.yzune.youngcommemoration.bean.EventBean
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import me.bakumon.moneykeeper.EventDatabase
import java.io.File

class BackupViewModel(application: Application) : AndroidViewModel(application) {

    private val database = EventDatabase.create(application)

    /**
     * Writes every event as JSON into a new .young file in the 博泉纪念日 folder under root and
     * returns that file's absolute path. Must run off the main thread; throws when it can't write.
     */
    fun backup(root: String): String {
        val folder = File(root, "博泉纪念日")
        folder.mkdirs()
        val file = File(folder, "${System.currentTimeMillis()}.young")
        file.writeText(Json.encodeToString(ListSerializer(EventBean.serializer()), database.eventDao().all))
        return file.absolutePath
    }

    override fun onCleared() {
        database.close()
    }
}
