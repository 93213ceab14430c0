/*
 * Keeps the video quality choices and the downloaded-video records in two Room tables. Quality
 * rows are written through an insert adapter built once in the constructor. They are read back by
 * one shared row mapper, either all of them or filtered by the userSelected flag. Download rows
 * are inserted with every null string stored as an empty string, deleted by matching eight of
 * their columns, and read back at most one row at a time. Every write runs in a transaction that
 * commits only after the statement completes, and every query releases its cursor and pooled
 * statement in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.videocache.DownloadVideoData;
import app.videocache.VideoQuality;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of VideoDao, for the `videoquality` and `downloadvideodata` tables.
 */
public final class VideoDaoImpl implements VideoDao {
    /**
     * Database that all adapters and queries are bound to. Each method asserts that it is not
     * inside a suspending transaction before using it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VideoQuality> __insertionAdapterOfVideoQuality;

    public final EntityDeletionOrUpdateAdapter<DownloadVideoData> __deletionAdapterOfDownloadVideoData;

    public VideoDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoQuality = new EntityInsertionAdapter<VideoQuality>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A row whose key clashes with an existing one replaces it, so inserting the
                // quality list again overwrites the earlier rows.
                return "INSERT OR REPLACE INTO `videoquality` (`videoQualityId`,`title`,`description`,`userSelected`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final VideoQuality value) {
                statement.bindLong(1, value.videoQualityId);
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                if (value.description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.description);
                }
                // userSelected is stored as 1 or 0, so getSelectedVideoQuality can filter on it
                // with a bound integer.
                statement.bindLong(4, value.userSelected ? 1 : 0);
            }
        };
        // Deletes by the eight columns in its WHERE clause rather than by a single id. Title,
        // programName and thumbnailUrl play no part in the match.
        this.__deletionAdapterOfDownloadVideoData = new EntityDeletionOrUpdateAdapter<DownloadVideoData>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `downloadvideodata` WHERE `workoutScheduleId` = ? AND `exerciseId` = ? AND `url` = ? AND `isAudio` = ? AND `isExerciseVideo` = ? AND `isSupportVideo` = ? AND `isCoolDownVideo` = ? AND `isPromo` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final DownloadVideoData value) {
                // Parameters 1 to 8 follow the WHERE clause order: schedule id, exercise id, url,
                // then the five flags as 1 or 0.
                statement.bindLong(1, value.workoutScheduleId);
                statement.bindLong(2, value.exerciseId);
                if (value.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.url);
                }
                statement.bindLong(4, value.isAudio ? 1 : 0);
                statement.bindLong(5, value.isExerciseVideo ? 1 : 0);
                statement.bindLong(6, value.isSupportVideo ? 1 : 0);
                statement.bindLong(7, value.isCoolDownVideo ? 1 : 0);
                statement.bindLong(8, value.isPromo ? 1 : 0);
            }
        };
    }

    @Override
    public void insertVideoQualities(final List<VideoQuality> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in within one transaction, so a failing row rolls back every
            // earlier row of the same call.
            __insertionAdapterOfVideoQuality.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteDownloadVideo(final DownloadVideoData downloadVideo) {
        __db.assertNotSuspendingTransaction();
        // handle returns the number of rows its delete changed. With one entity this is 0 when
        // nothing matched, otherwise the count of matching rows.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfDownloadVideoData.handle(downloadVideo);
            __db.setTransactionSuccessful();
            // Returning inside try still runs finally, so endTransaction commits after the count
            // has been taken.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public VideoQuality getSelectedVideoQuality(final boolean userSelected) {
        // One bind slot. True is bound as 1 and false as 0, matching how the insert adapter stores
        // the flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videoquality WHERE userSelected = (?)", 1);
        _statement.bindLong(1, userSelected ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<VideoQuality> _rows = readVideoQualities(_cursor);
            // Only the first matching row is returned, and with no ORDER BY, which row comes first
            // among several is not fixed. No match gives null.
            return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VideoQuality> getVideoQualities() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videoquality", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Returns every quality row. An empty table yields an empty list.
            return readVideoQualities(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DownloadVideoData> getDownloadVideos() {
        // LIMIT 1 caps the result, so the returned list holds either the first row or nothing,
        // never more.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM downloadvideodata LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All eleven column indexes are resolved before the loop. A missing column throws, and
            // finally still closes the cursor and releases the statement.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
            final int _cursorIndexOfWorkoutScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutScheduleId");
            final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIsAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudio");
            final int _cursorIndexOfIsExerciseVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isExerciseVideo");
            final int _cursorIndexOfIsSupportVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportVideo");
            final int _cursorIndexOfIsCoolDownVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoolDownVideo");
            final int _cursorIndexOfIsPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromo");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final List<DownloadVideoData> _result = new ArrayList<DownloadVideoData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Constructor arguments follow the column order above. Nullable text becomes null
                // when the column is SQL NULL, and each flag is true for any non-zero value.
                _result.add(new DownloadVideoData(
                        _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                        _cursor.isNull(_cursorIndexOfProgramName) ? null : _cursor.getString(_cursorIndexOfProgramName),
                        _cursor.getLong(_cursorIndexOfWorkoutScheduleId),
                        _cursor.getLong(_cursorIndexOfExerciseId),
                        _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl),
                        _cursor.getInt(_cursorIndexOfIsAudio) != 0,
                        _cursor.getInt(_cursorIndexOfIsExerciseVideo) != 0,
                        _cursor.getInt(_cursorIndexOfIsSupportVideo) != 0,
                        _cursor.getInt(_cursorIndexOfIsCoolDownVideo) != 0,
                        _cursor.getInt(_cursorIndexOfIsPromo) != 0,
                        _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Used by both quality queries. It resolves the four column indexes once, then reads from the
     * cursor's current position to its end. Callers pass a fresh cursor, positioned before the
     * first row, so every row is read. The caller still owns the cursor and closes it.
     */
    private static List<VideoQuality> readVideoQualities(final Cursor _cursor) {
        final int _cursorIndexOfVideoQualityId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQualityId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfUserSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "userSelected");
        // Sized to the row count, so a query with no matches returns an empty list.
        final List<VideoQuality> _result = new ArrayList<VideoQuality>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            _result.add(new VideoQuality(
                    _cursor.getLong(_cursorIndexOfVideoQualityId),
                    _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                    _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                    _cursor.getInt(_cursorIndexOfUserSelected) != 0));
        }
        return _result;
    }

    @Override
    public void insertDownloadVideo(final DownloadVideoData downloadVideo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert adapter for download rows is created on each call and used once. It runs
            // inside this method's transaction.
            new EntityInsertionAdapter<DownloadVideoData>(__db) {
                @Override
                @NonNull
                public String createQuery() {
                    // A download row whose key clashes with an existing one replaces it rather
                    // than failing.
                    return "INSERT OR REPLACE INTO `downloadvideodata` (`title`,`programName`,`workoutScheduleId`,`exerciseId`,`url`,`isAudio`,`isExerciseVideo`,`isSupportVideo`,`isCoolDownVideo`,`isPromo`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                }

                @Override
                public void bind(@NonNull final SupportSQLiteStatement statement, final DownloadVideoData value) {
                    // Null strings are written as empty strings, so after this insert title,
                    // programName, url and thumbnailUrl read back as "" rather than null.
                    statement.bindString(1, value.title == null ? "" : value.title);
                    statement.bindString(2, value.programName == null ? "" : value.programName);
                    statement.bindLong(3, value.workoutScheduleId);
                    statement.bindLong(4, value.exerciseId);
                    statement.bindString(5, value.url == null ? "" : value.url);
                    // Flags go in as 1 or 0, the same encoding the delete adapter binds when
                    // matching.
                    statement.bindLong(6, value.isAudio ? 1 : 0);
                    statement.bindLong(7, value.isExerciseVideo ? 1 : 0);
                    statement.bindLong(8, value.isSupportVideo ? 1 : 0);
                    statement.bindLong(9, value.isCoolDownVideo ? 1 : 0);
                    statement.bindLong(10, value.isPromo ? 1 : 0);
                    statement.bindString(11, value.thumbnailUrl == null ? "" : value.thumbnailUrl);
                }
            }.insert(downloadVideo);
            // Committed only after the insert returns. An exception skips this line, and
            // endTransaction rolls the row back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
