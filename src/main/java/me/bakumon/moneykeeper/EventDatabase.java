package me.bakumon.moneykeeper;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantatec.yzune.youngcommemoration.bean.EventBean;

@Database(entities = {EventBean.class}, version = 1, exportSchema = false)
public abstract class EventDatabase extends RoomDatabase {
  public abstract EventDao eventDao();

  /**
   * Room finds EventDatabase_Impl by name; queries must run off the main thread.
   */
  public static EventDatabase create(Context context) {
    return Room.databaseBuilder(context.getApplicationContext(), EventDatabase.class, "event.db").build();
  }
}
