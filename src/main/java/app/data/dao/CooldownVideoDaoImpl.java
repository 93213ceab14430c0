package app.data.dao;

import app.course.model.CoolDownVideo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores CoolDownVideo rows, flattening the nested videoManagement and its thumbnail into columns
 * 4 to 12.
 */
public final class CooldownVideoDaoImpl implements CooldownVideoDao {
    public final k0.y.k __db;

    public final k0.y.e<CoolDownVideo> __insertionAdapterOfCoolDownVideo;

    public CooldownVideoDaoImpl(k0.y.k __db) {
        this.__db = __db;
        this.__insertionAdapterOfCoolDownVideo = new k0.y.e<CoolDownVideo>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `cooldownvideo` (`workoutRestVideoId`,`restTime`,`restDuration`,`videoManagementId`,`uploadStatus`,`title`,`description`,`url`,`s3Url`,`duration`,`imageId`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(k0.a0.a.f.f_2 statement, CoolDownVideo value) {
                statement.a.bindLong(1, value.workoutRestVideoId);
                statement.a.bindLong(2, value.restTime);
                if (value.restDuration == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value.restDuration);
                }
                // Without a videoManagement, every flattened column, including the thumbnail's, is
                // bound NULL.
                if(value.videoManagement==null){
                    statement.a.bindNull(4);
                    statement.a.bindNull(5);
                    statement.a.bindNull(6);
                    statement.a.bindNull(7);
                    statement.a.bindNull(8);
                    statement.a.bindNull(9);
                    statement.a.bindNull(10);
                    statement.a.bindNull(11);
                    statement.a.bindNull(12);
                }else {
                    statement.a.bindLong(4, value.videoManagement.videoManagementId);
                    if (value.videoManagement.uploadStatus == null) {
                        statement.a.bindNull(5);
                    } else {
                        statement.a.bindString(5, value.videoManagement.uploadStatus);
                    }
                    if (value.videoManagement.title == null) {
                        statement.a.bindNull(6);
                    } else {
                        statement.a.bindString(6, value.videoManagement.title);
                    }
                    if (value.videoManagement.description == null) {
                        statement.a.bindNull(7);
                    } else {
                        statement.a.bindString(7, value.videoManagement.description);
                    }
                    if (value.videoManagement.url == null) {
                        statement.a.bindNull(8);
                    } else {
                        statement.a.bindString(8, value.videoManagement.url);
                    }
                    if (value.videoManagement.s3Url == null) {
                        statement.a.bindNull(9);
                    } else {
                        statement.a.bindString(9, value.videoManagement.s3Url);
                    }
                    // duration is a primitive, so it is always bound whenever videoManagement
                    // exists.
                    statement.a.bindLong(10, value.videoManagement.duration);
                    // A missing thumbnail leaves columns 11 and 12 NULL. A thumbnail without a
                    // path still stores its imageId.
                    if(value.videoManagement.thumbnail==null){
                        statement.a.bindNull(11);
                        statement.a.bindNull(12);
                    }else {
                        statement.a.bindLong(11, value.videoManagement.thumbnail.imageId);
                        if (value.videoManagement.thumbnail.imagePath == null) {
                            statement.a.bindNull(12);
                        } else {
                            statement.a.bindString(12, value.videoManagement.thumbnail.imagePath);
                        }
                    }
                }
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * The whole list goes through one e() call inside a single try, and h() runs even if that call
     * throws.
     */
    public void insertAll(final List<CoolDownVideo> cooldownVideos) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfCoolDownVideo.e(cooldownVideos);
            __db.m();
        } finally {
            __db.h();
        }
    }
}
