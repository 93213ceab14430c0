/*
 * Room data-access interface over two tables: video quality options and queued video downloads,
 * each readable, insertable with replace-on-conflict, and deletable for downloads.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.videocache.DownloadVideoData;
import app.videocache.VideoQuality;

import java.util.List;

@Dao
public interface VideoDao {
  /**
   * Room returns null when no row has a matching userSelected flag.
   */
  @Query("SELECT * FROM videoquality WHERE userSelected = (:userSelected)")
  VideoQuality getSelectedVideoQuality(boolean userSelected);

  @Query("SELECT * FROM videoquality")
  List<VideoQuality> getVideoQualities();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertVideoQualities(List<VideoQuality> items);

  /**
   * LIMIT 1 keeps the list to at most one entry, and with no ORDER BY the row returned is not
   * fixed.
   */
  @Query("SELECT * FROM downloadvideodata LIMIT 1")
  List<DownloadVideoData> getDownloadVideos();

  /**
   * Matches on the entity's primary key and returns how many rows were removed, 0 when none
   * matched.
   */
  @Delete
  int deleteDownloadVideo(DownloadVideoData downloadVideo);

  /**
   * Queues one video for download; a row with the same key is replaced.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertDownloadVideo(DownloadVideoData downloadVideo);
}
