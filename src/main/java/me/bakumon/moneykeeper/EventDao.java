/*
 * Room access to the EventBean table: single and batch insert, update and delete, and reads of
 * every row (once or as LiveData), one row by id, and the favourite row.
 */
package me.bakumon.moneykeeper;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lantatec.yzune.youngcommemoration.bean.EventBean;

import java.util.List;

@Dao
public interface EventDao {
  @Insert
  void insert(EventBean event);

  @Update
  void update(EventBean event);

  @Insert
  void insertAll(List<EventBean> list);

  @Update
  void updateAll(List<EventBean> list);

  /**
   * isFav is stored as an integer, so any nonzero value matches; a single-row return gives just
   * one row when several match.
   */
  @Query("select * from eventbean where isFav")
  EventBean getFavorite();

  @Delete
  void delete(EventBean event);

  @Query("select * from eventbean")
  List<EventBean> getAll();

  @Query("select * from eventbean")
  LiveData<List<EventBean>> getAllLive();

  @Query("select * from eventbean where id = :id")
  EventBean getById(int id);
}
