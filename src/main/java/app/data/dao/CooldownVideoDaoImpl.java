/*
 * Writes CoolDownVideo objects into the cooldownvideo table. The nested videoManagement object and
 * its thumbnail are flattened into the same row. The constructor builds one insertion adapter
 * whose bind() fills twelve positional parameters. insertAll sends a whole list through that
 * adapter inside a single transaction on the database passed in. This class only inserts; it
 * defines no reads.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.course.model.CoolDownVideo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CooldownVideoDaoImpl implements CooldownVideoDao {
    /**
     * The database passed to the constructor. insertAll begins and ends its transaction on this
     * instance.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<CoolDownVideo> __insertionAdapterOfCoolDownVideo;

    public CooldownVideoDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfCoolDownVideo = new EntityInsertionAdapter<CoolDownVideo>(__db) {
            @Override
            public String createQuery() {
                // Columns 4 to 12 hold the nested videoManagement and its thumbnail, flattened
                // into this one row. Placeholder order must match the indexes used in bind()
                // exactly.
                return "INSERT OR REPLACE INTO `cooldownvideo` (`workoutRestVideoId`,`restTime`,`restDuration`,`videoManagementId`,`uploadStatus`,`title`,`description`,`url`,`s3Url`,`duration`,`imageId`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CoolDownVideo value) {
                // workoutRestVideoId and restTime are bound unconditionally with bindLong.
                // restDuration text may be NULL.
                statement.bindLong(1, value.workoutRestVideoId);
                statement.bindLong(2, value.restTime);
                if (value.restDuration == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.restDuration);
                }
                // A null videoManagement stores NULL in all nine of its columns, 4 through 12,
                // including the thumbnail columns. None of its nested fields is dereferenced in
                // that case.
                if(value.videoManagement==null){
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }else {
                    // videoManagementId and duration are bound with no null check. Each text field
                    // of videoManagement may still be NULL on its own.
                    statement.bindLong(4, value.videoManagement.videoManagementId);
                    if (value.videoManagement.uploadStatus == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, value.videoManagement.uploadStatus);
                    }
                    if (value.videoManagement.title == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, value.videoManagement.title);
                    }
                    if (value.videoManagement.description == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, value.videoManagement.description);
                    }
                    if (value.videoManagement.url == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, value.videoManagement.url);
                    }
                    if (value.videoManagement.s3Url == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, value.videoManagement.s3Url);
                    }
                    statement.bindLong(10, value.videoManagement.duration);
                    // A null thumbnail stores NULL in both imageId and imagePath. Otherwise
                    // imageId is always written, and imagePath is NULL only when the path itself
                    // is null.
                    if(value.videoManagement.thumbnail==null){
                        statement.bindNull(11);
                        statement.bindNull(12);
                    }else {
                        statement.bindLong(11, value.videoManagement.thumbnail.imageId);
                        if (value.videoManagement.thumbnail.imagePath == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, value.videoManagement.thumbnail.imagePath);
                        }
                    }
                }
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * The whole list goes through one insert() call inside a single try, and endTransaction() runs even if that call
     * throws.
     */
    public void insertAll(final List<CoolDownVideo> cooldownVideos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A failure on any element skips setTransactionSuccessful, so none of the list is
            // kept. Under OR REPLACE, a later element that conflicts on a unique key with an
            // earlier one replaces it. An empty list commits a transaction that writes nothing.
            __insertionAdapterOfCoolDownVideo.insert(cooldownVideos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
