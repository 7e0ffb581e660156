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

    /**
     * The reverse of [backup], incremental: adds the events of the .young file at path that the
     * store doesn't hold yet (equal in everything but the id), with new ids. Must run off the main
     * thread; throws when the file can't be read or isn't a backup.
     */
    fun restore(path: String) {
        val dao = database.eventDao()
        val held = dao.all.map { it.copy(id = 0) }
        val events = Json.decodeFromString(ListSerializer(EventBean.serializer()), File(path).readText())
        dao.insertAll(events.map { it.copy(id = 0) }.filter { it !in held })
    }

    override fun onCleared() {
        database.close()
    }
}
