/*
 * Supplies Room with the concrete database: an open helper whose callback creates, drops and
 * checks the tables, an invalidation tracker over those tables, a method that empties them all,
 * and one accessor per DAO. RoomOpenHelper decides which callback runs. A new file gets
 * createAllTables followed by onCreate. An upgrade runs onPreMigrate before the migration steps
 * and onValidateSchema after them, a destructive upgrade calls dropAllTables and then
 * createAllTables, and every open ends in onOpen. Each DAO accessor builds its DAO on first use,
 * caches it in a volatile field and locks on the database object only while that field is still
 * null. The same table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and they must agree in all five.
 */
package com.almevik.trainnr.member.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.data.dao.CircuitDetailsDao;
import app.data.dao.CircuitDetailsDaoImpl;
import app.data.dao.CooldownVideoDao;
import app.data.dao.CooldownVideoDaoImpl;
import app.data.dao.DiscardReasonDao;
import app.data.dao.DiscardReasonDaoImpl;
import app.data.dao.ExerciseDao;
import app.data.dao.FeedbackReasonDaoImpl;
import app.data.dao.PaidProgramDao;
import app.data.dao.PaidProgramDaoContract;
import app.data.dao.ProgramSyncDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.data.dao.ReasonDao;
import app.data.dao.SavedProgramTypeDao;
import app.data.dao.SavedProgramTypeDaoImpl;
import app.data.dao.VideoDao;
import app.data.dao.VideoDaoImpl;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database for AlmevikDatabase with 17 entity tables at version 16. Every statement goes
 * either straight to the connection or through New Relic's SQLiteInstrumentation, depending on the
 * connection type.
 */
@Instrumented
public final class AlmevikDatabase_Impl extends AlmevikDatabase {
  /**
   * Cache for paidProgramDao(). It holds the PaidProgramDao built on the first call and is null
   * until then. It is volatile so that a thread reading it outside the lock sees either null or a
   * fully constructed DAO, never a half-built one.
   */
  public volatile PaidProgramDaoContract circuitDao;

  /**
   * Cache for workoutDao(). It stays null until the first call stores a WorkoutDaoImpl here, and
   * that same object is returned on every later call.
   */
  public volatile WorkoutDao downloadDao;

  /**
   * Cache for programSyncDao(). It is filled with a ProgramSyncDaoImpl on first use, and no code
   * shown here ever sets it back to null.
   */
  public volatile ProgramSyncDao segmentDao;

  /**
   * Cache for reasonDao(). The object stored here is a FeedbackReasonDaoImpl, handed out under the
   * ReasonDao type.
   */
  public volatile ReasonDao encryptedSegmentDao;

  /**
   * Cache for videoDao(). It holds the VideoDaoImpl once videoDao() has run for the first time.
   */
  public volatile VideoDao videoQualityDao;

  /**
   * Cache for circuitDetailsDao(). It holds the CircuitDetailsDaoImpl created on the first call.
   */
  public volatile CircuitDetailsDao downloadDaoHolder;

  /**
   * Cache for cooldownVideoDao(). It holds the CooldownVideoDaoImpl created on the first call.
   */
  public volatile CooldownVideoDao cooldownVideoDao;

  /**
   * Cache for discardReasonDao(). The value stored here is a DiscardReasonDaoImpl built by that
   * accessor.
   */
  public volatile DiscardReasonDao exerciseDao;

  /**
   * Cache for exerciseDao(). It holds an instance of the ExerciseDao class itself, constructed
   * directly rather than through a separate implementation type.
   */
  public volatile ExerciseDao discardReasonDao;

  /**
   * Cache for savedProgramTypeDao(). It holds the SavedProgramTypeDaoImpl once built.
   */
  public volatile SavedProgramTypeDao downloadVideoDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. The callback created here
   * carries all schema logic. The helper itself comes from the factory in the configuration, so
   * this callback works with whichever SupportSQLiteOpenHelper implementation that factory
   * produces.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the schema version 16 and two hash strings. It compares the identity
    // hash stored in room_master_table with these values and rejects a database whose stored hash
    // matches neither. A schema change therefore has to update the DDL, the validation maps, the
    // version and the hash together, or opening an existing file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Creates every entity table plus Room's bookkeeping table, then records the identity hash.
      // Each CREATE uses IF NOT EXISTS, so a table that already exists is left untouched, keeping
      // its rows and its old column layout. Only onValidateSchema would then notice that the
      // layout differs from what this code expects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements on a plain SQLiteDatabase are routed through New Relic's instrumentation.
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The workouts table is keyed by program_id alone, so two rows with the same program_id
          // cannot coexist; which write wins is decided by the DAO's conflict strategy. Columns
          // declared without NOT NULL, such as programPrice or discountOffers, are the only ones
          // that accept null. An insert with null in any other column fails with a constraint
          // error.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`program_id` INTEGER NOT NULL, `programPromoVideoUrl` TEXT, `programPromoVideoId` TEXT, `programThumbnail` TEXT, `programTitle` TEXT, `shortDescription` TEXT, `programDescription` TEXT, `instructorFirstName` TEXT NOT NULL, `instructorLastName` TEXT NOT NULL, `instructorProfileImageUrl` TEXT, `formattedProgramPrice` TEXT, `programPrice` REAL, `completedWorkouts` INTEGER NOT NULL, `subscriptionValidity` TEXT, `equipments` TEXT NOT NULL, `programLevel` TEXT NOT NULL, `programType` TEXT NOT NULL, `programDuration` TEXT NOT NULL, `noOfWorkouts` TEXT NOT NULL, `progressPercent` INTEGER NOT NULL, `progress` TEXT NOT NULL, `workouts` TEXT NOT NULL, `programSubscribed` INTEGER NOT NULL, `programAutoSubscribed` INTEGER NOT NULL, `isOrderUnderProcessing` INTEGER NOT NULL, `isARBUnderProcessing` INTEGER NOT NULL, `discountOffers` TEXT, `isUserBlocked` INTEGER NOT NULL, `isSubscriptionRestricted` INTEGER NOT NULL, `orderStatus` TEXT NOT NULL, `arbStatusMessage` TEXT NOT NULL, `subscribedViaPlatform` TEXT, `instructorId` INTEGER NOT NULL, `subscriptionExpiry` INTEGER NOT NULL, `subscriptionStatus` TEXT NOT NULL, `programCompletionDate` INTEGER NOT NULL, `trialCompleted` INTEGER NOT NULL, `associatedPackages` TEXT NOT NULL, `programSubscribedThroughPackage` INTEGER NOT NULL, `subscribedDate` INTEGER NOT NULL, `freeToAccess` INTEGER NOT NULL, PRIMARY KEY(`program_id`))");
        } else {
          // The double cast goes through Object because SQLiteDatabase is a final class that does
          // not implement SupportSQLiteDatabase. A direct cast or instanceof between the two types
          // would not compile. Going through Object makes both legal and leaves the instanceof
          // check to decide at run time which path runs.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `workouts` (`program_id` INTEGER NOT NULL, `programPromoVideoUrl` TEXT, `programPromoVideoId` TEXT, `programThumbnail` TEXT, `programTitle` TEXT, `shortDescription` TEXT, `programDescription` TEXT, `instructorFirstName` TEXT NOT NULL, `instructorLastName` TEXT NOT NULL, `instructorProfileImageUrl` TEXT, `formattedProgramPrice` TEXT, `programPrice` REAL, `completedWorkouts` INTEGER NOT NULL, `subscriptionValidity` TEXT, `equipments` TEXT NOT NULL, `programLevel` TEXT NOT NULL, `programType` TEXT NOT NULL, `programDuration` TEXT NOT NULL, `noOfWorkouts` TEXT NOT NULL, `progressPercent` INTEGER NOT NULL, `progress` TEXT NOT NULL, `workouts` TEXT NOT NULL, `programSubscribed` INTEGER NOT NULL, `programAutoSubscribed` INTEGER NOT NULL, `isOrderUnderProcessing` INTEGER NOT NULL, `isARBUnderProcessing` INTEGER NOT NULL, `discountOffers` TEXT, `isUserBlocked` INTEGER NOT NULL, `isSubscriptionRestricted` INTEGER NOT NULL, `orderStatus` TEXT NOT NULL, `arbStatusMessage` TEXT NOT NULL, `subscribedViaPlatform` TEXT, `instructorId` INTEGER NOT NULL, `subscriptionExpiry` INTEGER NOT NULL, `subscriptionStatus` TEXT NOT NULL, `programCompletionDate` INTEGER NOT NULL, `trialCompleted` INTEGER NOT NULL, `associatedPackages` TEXT NOT NULL, `programSubscribedThroughPackage` INTEGER NOT NULL, `subscribedDate` INTEGER NOT NULL, `freeToAccess` INTEGER NOT NULL, PRIMARY KEY(`program_id`))");
        }
        // Every statement in this file appears twice, once for each branch. The two strings have
        // to stay character for character identical, or the resulting schema would depend on which
        // connection type happened to be passed in.
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // In cooldownvideo every column is NOT NULL, so an insert that leaves any field null
          // fails. workoutRestVideoId is the sole key, and saving a second row with an existing id
          // runs into the primary key constraint.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `cooldownvideo` (`workoutRestVideoId` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, `restDuration` TEXT NOT NULL, `videoManagementId` INTEGER NOT NULL, `uploadStatus` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `s3Url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `imageId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, PRIMARY KEY(`workoutRestVideoId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `cooldownvideo` (`workoutRestVideoId` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, `restDuration` TEXT NOT NULL, `videoManagementId` INTEGER NOT NULL, `uploadStatus` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `s3Url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `imageId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, PRIMARY KEY(`workoutRestVideoId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The mypaidprogram table is keyed by programId. Eight of its 19 columns accept null:
          // programType, thumbnailUrl, level, duration, progress, subscriptionStatus, orderStatus
          // and numberOfCurrentAvailableOffers. onValidateSchema expects exactly this split, so
          // changing one NOT NULL here means changing the matching Column flag as well.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `mypaidprogram` (`programId` INTEGER NOT NULL, `programType` TEXT, `thumbnailUrl` TEXT, `title` TEXT NOT NULL, `level` TEXT, `duration` TEXT, `progress` TEXT, `progressPercent` INTEGER NOT NULL, `subscriptionStatus` TEXT, `startDate` TEXT NOT NULL, `startDateTimeStamp` INTEGER NOT NULL, `subscribedDate` INTEGER NOT NULL, `completedDate` INTEGER NOT NULL, `isOrderUnderProcessing` INTEGER NOT NULL, `orderStatus` TEXT, `numberOfCurrentAvailableOffers` INTEGER, `isToday` INTEGER NOT NULL, `availableOnOffline` INTEGER NOT NULL, `freeToAccess` INTEGER NOT NULL, PRIMARY KEY(`programId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `mypaidprogram` (`programId` INTEGER NOT NULL, `programType` TEXT, `thumbnailUrl` TEXT, `title` TEXT NOT NULL, `level` TEXT, `duration` TEXT, `progress` TEXT, `progressPercent` INTEGER NOT NULL, `subscriptionStatus` TEXT, `startDate` TEXT NOT NULL, `startDateTimeStamp` INTEGER NOT NULL, `subscribedDate` INTEGER NOT NULL, `completedDate` INTEGER NOT NULL, `isOrderUnderProcessing` INTEGER NOT NULL, `orderStatus` TEXT, `numberOfCurrentAvailableOffers` INTEGER, `isToday` INTEGER NOT NULL, `availableOnOffline` INTEGER NOT NULL, `freeToAccess` INTEGER NOT NULL, PRIMARY KEY(`programId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The key of circuitdetails is workoutScheduleId, not its first column. The position of
          // a column in the DDL has no effect on the key, because the key is named in the PRIMARY
          // KEY clause. Only workoutThumbnail, workoutName, displayTitle, workoutDuration and
          // circuitCount accept null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `circuitdetails` (`workoutThumbnail` TEXT, `workoutName` TEXT, `displayTitle` TEXT, `workoutScheduleId` INTEGER NOT NULL, `workoutId` INTEGER NOT NULL, `workoutDuration` INTEGER, `circuitCount` INTEGER, `circuitSchedules` TEXT NOT NULL, `videoProcessingPending` INTEGER NOT NULL, `fromLocalDB` INTEGER NOT NULL, PRIMARY KEY(`workoutScheduleId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `circuitdetails` (`workoutThumbnail` TEXT, `workoutName` TEXT, `displayTitle` TEXT, `workoutScheduleId` INTEGER NOT NULL, `workoutId` INTEGER NOT NULL, `workoutDuration` INTEGER, `circuitCount` INTEGER, `circuitSchedules` TEXT NOT NULL, `videoProcessingPending` INTEGER NOT NULL, `fromLocalDB` INTEGER NOT NULL, PRIMARY KEY(`workoutScheduleId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The exercises table is keyed by circuitId. Among its columns, only title, exercises
          // and audioResponseViews accept null; every integer column is NOT NULL.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`circuitId` INTEGER NOT NULL, `title` TEXT, `instructorId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `exerciseCount` INTEGER NOT NULL, `exercises` TEXT, `audioResponseViews` TEXT, `audio` INTEGER NOT NULL, `fromLocalDB` INTEGER NOT NULL, PRIMARY KEY(`circuitId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `exercises` (`circuitId` INTEGER NOT NULL, `title` TEXT, `instructorId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `exerciseCount` INTEGER NOT NULL, `exercises` TEXT, `audioResponseViews` TEXT, `audio` INTEGER NOT NULL, `fromLocalDB` INTEGER NOT NULL, PRIMARY KEY(`circuitId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // discardFeedbackId is a single INTEGER primary key without NOT NULL. SQLite makes such
          // a column an alias of the rowid, so inserting a row with a null id assigns the next
          // free rowid instead of storing null. The validation map mirrors this by marking the key
          // column as nullable.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `discardreason` (`discardFeedbackId` INTEGER, `discardReason` TEXT, `customReason` TEXT, `userSelected` INTEGER NOT NULL, PRIMARY KEY(`discardFeedbackId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `discardreason` (`discardFeedbackId` INTEGER, `discardReason` TEXT, `customReason` TEXT, `userSelected` INTEGER NOT NULL, PRIMARY KEY(`discardFeedbackId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The feedbacktype table has two columns, both NOT NULL, keyed by feedbackTypeId; a row
          // must carry a non-null feedbackType.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `feedbacktype` (`feedbackTypeId` INTEGER NOT NULL, `feedbackType` TEXT NOT NULL, PRIMARY KEY(`feedbackTypeId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `feedbacktype` (`feedbackTypeId` INTEGER NOT NULL, `feedbackType` TEXT NOT NULL, PRIMARY KEY(`feedbackTypeId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // programId in programsync follows the same rowid-alias rule as discardreason: it is
          // nullable in the DDL, and a null id is replaced by a generated one on insert.
          // programRating and workoutSchedules must be present, while both promo columns may be
          // null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `programsync` (`programId` INTEGER, `programRating` REAL NOT NULL, `promoCompletionDateInMillis` INTEGER, `promoCompletionStatus` INTEGER, `workoutSchedules` TEXT NOT NULL, PRIMARY KEY(`programId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `programsync` (`programId` INTEGER, `programRating` REAL NOT NULL, `promoCompletionDateInMillis` INTEGER, `promoCompletionStatus` INTEGER, `workoutSchedules` TEXT NOT NULL, PRIMARY KEY(`programId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The videoquality table is keyed by videoQualityId, and all four of its columns are NOT
          // NULL.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `videoquality` (`videoQualityId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `userSelected` INTEGER NOT NULL, PRIMARY KEY(`videoQualityId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `videoquality` (`videoQualityId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `userSelected` INTEGER NOT NULL, PRIMARY KEY(`videoQualityId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // download_original_id is declared AUTOINCREMENT, so SQLite hands out ids that are never
          // reused, even after rows are deleted. SQLite keeps the highest id issued in its
          // sqlite_sequence table, and a plain DELETE leaves that counter in place. For example,
          // after ids 1 to 5 have been used, the next insert gets 6, even once the table has been
          // emptied.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_original_files` (`download_original_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloaded_file_name_path` TEXT NOT NULL, `size_in_mb` INTEGER NOT NULL, `is_deleted` INTEGER, `is_segmented` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `downloaded_original_files` (`download_original_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloaded_file_name_path` TEXT NOT NULL, `size_in_mb` INTEGER NOT NULL, `is_deleted` INTEGER, `is_segmented` INTEGER)");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // segment_pieces_of_original also uses an AUTOINCREMENT key. original_downloaded_id
          // holds a plain integer with no FOREIGN KEY clause, so SQLite neither checks it against
          // downloaded_original_files nor removes segments when their original row is deleted. The
          // validation code expects an empty foreign key set for this table.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `segment_pieces_of_original` (`segment_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_downloaded_id` INTEGER NOT NULL, `segment_file_path` TEXT NOT NULL, `is_encryted` INTEGER, `is_deleted` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `segment_pieces_of_original` (`segment_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_downloaded_id` INTEGER NOT NULL, `segment_file_path` TEXT NOT NULL, `is_encryted` INTEGER, `is_deleted` INTEGER)");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The encrypted_segments_of_videos table has an AUTOINCREMENT key. segment_original_id
          // is an unconstrained integer, in the same way as original_downloaded_id above.
          // is_decrypted is the only column that accepts null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `encrypted_segments_of_videos` (`segment_encryted_video_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `segment_original_id` INTEGER NOT NULL, `segment_encrypted_file_path` TEXT NOT NULL, `is_decrypted` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `encrypted_segments_of_videos` (`segment_encryted_video_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `segment_original_id` INTEGER NOT NULL, `segment_encrypted_file_path` TEXT NOT NULL, `is_decrypted` INTEGER)");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // decrtyted_segment is the one table keyed by a TEXT column. Each file_path_decrypted
          // value can appear in only one row, and a second insert with the same path conflicts
          // with the first.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `decrtyted_segment` (`file_path_decrypted` TEXT NOT NULL, `segment_id` INTEGER NOT NULL, `download_id` INTEGER NOT NULL, PRIMARY KEY(`file_path_decrypted`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `decrtyted_segment` (`file_path_decrypted` TEXT NOT NULL, `segment_id` INTEGER NOT NULL, `download_id` INTEGER NOT NULL, PRIMARY KEY(`file_path_decrypted`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // download_id in downloads_list is a NOT NULL integer key without AUTOINCREMENT. An
          // insert therefore has to supply it or rely on SQLite's rowid alias behaviour; a
          // repeated id conflicts with the existing row.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads_list` (`download_id` INTEGER NOT NULL, `task_id` TEXT NOT NULL, `is_paused` INTEGER NOT NULL, `is_cancel` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `filepath` TEXT NOT NULL, `url` TEXT NOT NULL, `current_progress` INTEGER NOT NULL, PRIMARY KEY(`download_id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `downloads_list` (`download_id` INTEGER NOT NULL, `task_id` TEXT NOT NULL, `is_paused` INTEGER NOT NULL, `is_cancel` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `filepath` TEXT NOT NULL, `url` TEXT NOT NULL, `current_progress` INTEGER NOT NULL, PRIMARY KEY(`download_id`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // downloadvideodata uses an eight-column composite key. A row is a duplicate only if all
          // eight values match. For example, rows with workoutScheduleId 3, exerciseId 7 and the
          // same url are distinct if one has isAudio 1 and the other isAudio 0. title, programName
          // and thumbnailUrl are not part of the key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadvideodata` (`title` TEXT NOT NULL, `programName` TEXT NOT NULL, `workoutScheduleId` INTEGER NOT NULL, `exerciseId` INTEGER NOT NULL, `url` TEXT NOT NULL, `isAudio` INTEGER NOT NULL, `isExerciseVideo` INTEGER NOT NULL, `isSupportVideo` INTEGER NOT NULL, `isCoolDownVideo` INTEGER NOT NULL, `isPromo` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`workoutScheduleId`, `exerciseId`, `url`, `isAudio`, `isExerciseVideo`, `isSupportVideo`, `isCoolDownVideo`, `isPromo`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `downloadvideodata` (`title` TEXT NOT NULL, `programName` TEXT NOT NULL, `workoutScheduleId` INTEGER NOT NULL, `exerciseId` INTEGER NOT NULL, `url` TEXT NOT NULL, `isAudio` INTEGER NOT NULL, `isExerciseVideo` INTEGER NOT NULL, `isSupportVideo` INTEGER NOT NULL, `isCoolDownVideo` INTEGER NOT NULL, `isPromo` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`workoutScheduleId`, `exerciseId`, `url`, `isAudio`, `isExerciseVideo`, `isSupportVideo`, `isCoolDownVideo`, `isPromo`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The reason table has two NOT NULL columns, keyed by feedbackId.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `reason` (`feedbackId` INTEGER NOT NULL, `feedbackReason` TEXT NOT NULL, PRIMARY KEY(`feedbackId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `reason` (`feedbackId` INTEGER NOT NULL, `feedbackReason` TEXT NOT NULL, PRIMARY KEY(`feedbackId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // The saved_program_types table is keyed by programTypeId. All four of its columns,
          // including iconUrl and isChecked, are NOT NULL.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_program_types` (`programTypeId` INTEGER NOT NULL, `programTypeName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`programTypeId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `saved_program_types` (`programTypeId` INTEGER NOT NULL, `programTypeName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`programTypeId`))");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // room_master_table is Room's own bookkeeping table. It is missing from dropAllTables,
          // clearAllTables and the invalidation tracker list, so the stored identity hash survives
          // both destructive migration and clearing.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          // INSERT OR REPLACE with a fixed id keeps a single row, so running this again overwrites
          // the stored hash instead of adding a second row. The hash written here is the same
          // value that is passed as the first hash to RoomOpenHelper.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9d4e39f098f992b92b081c717c07b0c')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9d4e39f098f992b92b081c717c07b0c')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every entity table in the same order in which they are created. IF EXISTS lets
        // this run against a file where only some of the tables were ever created. No foreign keys
        // link the tables, so the order does not matter for SQLite.
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `workouts`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `workouts`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `cooldownvideo`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `cooldownvideo`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `mypaidprogram`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `mypaidprogram`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `circuitdetails`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `circuitdetails`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `exercises`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `exercises`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `discardreason`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `discardreason`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `feedbacktype`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `feedbacktype`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `programsync`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `programsync`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `videoquality`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `videoquality`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `downloaded_original_files`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `downloaded_original_files`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `segment_pieces_of_original`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `segment_pieces_of_original`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `encrypted_segments_of_videos`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `encrypted_segments_of_videos`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `decrtyted_segment`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `decrtyted_segment`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `downloads_list`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `downloads_list`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `downloadvideodata`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `downloadvideodata`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `reason`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `reason`");
        }
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `saved_program_types`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `saved_program_types`");
        }
        // Callbacks hear about the destructive migration only after all drops have finished. The
        // null check covers a database built without registered callbacks, and the size is read
        // once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once the tables exist in a newly created database, and only forwards the event to
      // each registered callback. Seeding rows therefore has to happen in a callback, not in this
      // class.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in the RoomDatabase field first, and then invalidation tracking
        // is started on that same connection. Callbacks come last, so any query they run in onOpen
        // goes through a database whose tracker is already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before migration steps run, this removes the full-text-search sync triggers that Room
        // manages. None of the tables declared here is a full-text table, so there is nothing of
        // that kind to rebuild afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, declared type, NOT NULL flag, primary key position (0
        // means not in the key, 1 means the first key column), default value and origin. The map
        // capacity of 41 equals the number of columns put into it.
        final HashMap<String, TableInfo.Column> _columnsWorkouts = new HashMap<String, TableInfo.Column>(41);
        _columnsWorkouts.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programPromoVideoUrl", new TableInfo.Column("programPromoVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programPromoVideoId", new TableInfo.Column("programPromoVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programThumbnail", new TableInfo.Column("programThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programTitle", new TableInfo.Column("programTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programDescription", new TableInfo.Column("programDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("instructorFirstName", new TableInfo.Column("instructorFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("instructorLastName", new TableInfo.Column("instructorLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("instructorProfileImageUrl", new TableInfo.Column("instructorProfileImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("formattedProgramPrice", new TableInfo.Column("formattedProgramPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programPrice", new TableInfo.Column("programPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("completedWorkouts", new TableInfo.Column("completedWorkouts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("subscriptionValidity", new TableInfo.Column("subscriptionValidity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("equipments", new TableInfo.Column("equipments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programLevel", new TableInfo.Column("programLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programType", new TableInfo.Column("programType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programDuration", new TableInfo.Column("programDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("noOfWorkouts", new TableInfo.Column("noOfWorkouts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("progressPercent", new TableInfo.Column("progressPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("workouts", new TableInfo.Column("workouts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programSubscribed", new TableInfo.Column("programSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programAutoSubscribed", new TableInfo.Column("programAutoSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("isOrderUnderProcessing", new TableInfo.Column("isOrderUnderProcessing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("isARBUnderProcessing", new TableInfo.Column("isARBUnderProcessing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("discountOffers", new TableInfo.Column("discountOffers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("isUserBlocked", new TableInfo.Column("isUserBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("isSubscriptionRestricted", new TableInfo.Column("isSubscriptionRestricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("arbStatusMessage", new TableInfo.Column("arbStatusMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("subscribedViaPlatform", new TableInfo.Column("subscribedViaPlatform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("instructorId", new TableInfo.Column("instructorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("subscriptionExpiry", new TableInfo.Column("subscriptionExpiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("subscriptionStatus", new TableInfo.Column("subscriptionStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programCompletionDate", new TableInfo.Column("programCompletionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("trialCompleted", new TableInfo.Column("trialCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("associatedPackages", new TableInfo.Column("associatedPackages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("programSubscribedThroughPackage", new TableInfo.Column("programSubscribedThroughPackage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("subscribedDate", new TableInfo.Column("subscribedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkouts.put("freeToAccess", new TableInfo.Column("freeToAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the DDL declares no foreign keys or indices. TableInfo.read
        // also collects those from the file, so adding an index in the DDL without adding it here
        // makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkouts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkouts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkouts = new TableInfo("workouts", _columnsWorkouts, _foreignKeysWorkouts, _indicesWorkouts);
        final TableInfo _existingWorkouts = TableInfo.read(_db, "workouts");
        // Equality covers each column's name, type affinity, NOT NULL flag and key position, plus
        // the foreign key and index sets. A column that is missing, extra or has a changed
        // nullability all count as mismatches.
        if (! _infoWorkouts.equals(_existingWorkouts)) {
          // The message names the table and its entity class, followed by the expected and the
          // found layout. It becomes the text of the exception RoomOpenHelper raises.
          return new RoomOpenHelper.ValidationResult(false, "workouts(com.almevik.trainnr.member.model.response.Workouts).\n"
                  + " Expected:\n" + _infoWorkouts + "\n"
                  + " Found:\n" + _existingWorkouts);
        }
        // Twelve columns, all NOT NULL, with workoutRestVideoId at key position 1, matching the
        // cooldownvideo DDL exactly.
        final HashMap<String, TableInfo.Column> _columnsCooldownvideo = new HashMap<String, TableInfo.Column>(12);
        _columnsCooldownvideo.put("workoutRestVideoId", new TableInfo.Column("workoutRestVideoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("restTime", new TableInfo.Column("restTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("restDuration", new TableInfo.Column("restDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("videoManagementId", new TableInfo.Column("videoManagementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("uploadStatus", new TableInfo.Column("uploadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("s3Url", new TableInfo.Column("s3Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooldownvideo.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCooldownvideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCooldownvideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCooldownvideo = new TableInfo("cooldownvideo", _columnsCooldownvideo, _foreignKeysCooldownvideo, _indicesCooldownvideo);
        final TableInfo _existingCooldownvideo = TableInfo.read(_db, "cooldownvideo");
        if (! _infoCooldownvideo.equals(_existingCooldownvideo)) {
          return new RoomOpenHelper.ValidationResult(false, "cooldownvideo(com.almevik.trainnr.member.model.response.CoolDownVideo).\n"
                  + " Expected:\n" + _infoCooldownvideo + "\n"
                  + " Found:\n" + _existingCooldownvideo);
        }
        // The true and false values of the NOT NULL flag follow the mypaidprogram DDL column by
        // column; the eight nullable columns carry false.
        final HashMap<String, TableInfo.Column> _columnsMypaidprogram = new HashMap<String, TableInfo.Column>(19);
        _columnsMypaidprogram.put("programId", new TableInfo.Column("programId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("programType", new TableInfo.Column("programType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("progress", new TableInfo.Column("progress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("progressPercent", new TableInfo.Column("progressPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("subscriptionStatus", new TableInfo.Column("subscriptionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("startDateTimeStamp", new TableInfo.Column("startDateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("subscribedDate", new TableInfo.Column("subscribedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("completedDate", new TableInfo.Column("completedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("isOrderUnderProcessing", new TableInfo.Column("isOrderUnderProcessing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("numberOfCurrentAvailableOffers", new TableInfo.Column("numberOfCurrentAvailableOffers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("isToday", new TableInfo.Column("isToday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("availableOnOffline", new TableInfo.Column("availableOnOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypaidprogram.put("freeToAccess", new TableInfo.Column("freeToAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMypaidprogram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMypaidprogram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMypaidprogram = new TableInfo("mypaidprogram", _columnsMypaidprogram, _foreignKeysMypaidprogram, _indicesMypaidprogram);
        final TableInfo _existingMypaidprogram = TableInfo.read(_db, "mypaidprogram");
        if (! _infoMypaidprogram.equals(_existingMypaidprogram)) {
          return new RoomOpenHelper.ValidationResult(false, "mypaidprogram(com.almevik.trainnr.member.model.response.MyPaidProgram).\n"
                  + " Expected:\n" + _infoMypaidprogram + "\n"
                  + " Found:\n" + _existingMypaidprogram);
        }
        // HashMap ignores insertion order, so putting workoutScheduleId fourth has no effect; what
        // matters is its key position of 1.
        final HashMap<String, TableInfo.Column> _columnsCircuitdetails = new HashMap<String, TableInfo.Column>(10);
        _columnsCircuitdetails.put("workoutThumbnail", new TableInfo.Column("workoutThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("workoutName", new TableInfo.Column("workoutName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("displayTitle", new TableInfo.Column("displayTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("workoutScheduleId", new TableInfo.Column("workoutScheduleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("workoutId", new TableInfo.Column("workoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("workoutDuration", new TableInfo.Column("workoutDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("circuitCount", new TableInfo.Column("circuitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("circuitSchedules", new TableInfo.Column("circuitSchedules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("videoProcessingPending", new TableInfo.Column("videoProcessingPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuitdetails.put("fromLocalDB", new TableInfo.Column("fromLocalDB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircuitdetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircuitdetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCircuitdetails = new TableInfo("circuitdetails", _columnsCircuitdetails, _foreignKeysCircuitdetails, _indicesCircuitdetails);
        final TableInfo _existingCircuitdetails = TableInfo.read(_db, "circuitdetails");
        if (! _infoCircuitdetails.equals(_existingCircuitdetails)) {
          return new RoomOpenHelper.ValidationResult(false, "circuitdetails(com.almevik.trainnr.member.model.response.CircuitDetails).\n"
                  + " Expected:\n" + _infoCircuitdetails + "\n"
                  + " Found:\n" + _existingCircuitdetails);
        }
        // For exercises, circuitId is the only key column, and title, exercises and
        // audioResponseViews are the three columns marked as nullable.
        final HashMap<String, TableInfo.Column> _columnsExercises = new HashMap<String, TableInfo.Column>(9);
        _columnsExercises.put("circuitId", new TableInfo.Column("circuitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("instructorId", new TableInfo.Column("instructorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("exerciseCount", new TableInfo.Column("exerciseCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("exercises", new TableInfo.Column("exercises", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("audioResponseViews", new TableInfo.Column("audioResponseViews", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("audio", new TableInfo.Column("audio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("fromLocalDB", new TableInfo.Column("fromLocalDB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercises = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercises = new TableInfo("exercises", _columnsExercises, _foreignKeysExercises, _indicesExercises);
        final TableInfo _existingExercises = TableInfo.read(_db, "exercises");
        if (! _infoExercises.equals(_existingExercises)) {
          return new RoomOpenHelper.ValidationResult(false, "exercises(com.almevik.trainnr.member.model.response.Exercises).\n"
                  + " Expected:\n" + _infoExercises + "\n"
                  + " Found:\n" + _existingExercises);
        }
        // The key column is marked nullable here because the DDL omits NOT NULL on
        // discardFeedbackId. Marking it true would report a mismatch against the created table.
        final HashMap<String, TableInfo.Column> _columnsDiscardreason = new HashMap<String, TableInfo.Column>(4);
        _columnsDiscardreason.put("discardFeedbackId", new TableInfo.Column("discardFeedbackId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscardreason.put("discardReason", new TableInfo.Column("discardReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscardreason.put("customReason", new TableInfo.Column("customReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscardreason.put("userSelected", new TableInfo.Column("userSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscardreason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscardreason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscardreason = new TableInfo("discardreason", _columnsDiscardreason, _foreignKeysDiscardreason, _indicesDiscardreason);
        final TableInfo _existingDiscardreason = TableInfo.read(_db, "discardreason");
        if (! _infoDiscardreason.equals(_existingDiscardreason)) {
          return new RoomOpenHelper.ValidationResult(false, "discardreason(com.almevik.trainnr.member.model.response.common.DiscardReason).\n"
                  + " Expected:\n" + _infoDiscardreason + "\n"
                  + " Found:\n" + _existingDiscardreason);
        }
        // feedbacktype: two NOT NULL columns, with feedbackTypeId as the key.
        final HashMap<String, TableInfo.Column> _columnsFeedbacktype = new HashMap<String, TableInfo.Column>(2);
        _columnsFeedbacktype.put("feedbackTypeId", new TableInfo.Column("feedbackTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbacktype.put("feedbackType", new TableInfo.Column("feedbackType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbacktype = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbacktype = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbacktype = new TableInfo("feedbacktype", _columnsFeedbacktype, _foreignKeysFeedbacktype, _indicesFeedbacktype);
        final TableInfo _existingFeedbacktype = TableInfo.read(_db, "feedbacktype");
        if (! _infoFeedbacktype.equals(_existingFeedbacktype)) {
          return new RoomOpenHelper.ValidationResult(false, "feedbacktype(com.almevik.trainnr.member.model.response.common.FeedBackType).\n"
                  + " Expected:\n" + _infoFeedbacktype + "\n"
                  + " Found:\n" + _existingFeedbacktype);
        }
        // As with discardreason, the programId key is marked nullable. programRating is a non-null
        // REAL, and the two promo columns are nullable integers.
        final HashMap<String, TableInfo.Column> _columnsProgramsync = new HashMap<String, TableInfo.Column>(5);
        _columnsProgramsync.put("programId", new TableInfo.Column("programId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramsync.put("programRating", new TableInfo.Column("programRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramsync.put("promoCompletionDateInMillis", new TableInfo.Column("promoCompletionDateInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramsync.put("promoCompletionStatus", new TableInfo.Column("promoCompletionStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramsync.put("workoutSchedules", new TableInfo.Column("workoutSchedules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramsync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramsync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramsync = new TableInfo("programsync", _columnsProgramsync, _foreignKeysProgramsync, _indicesProgramsync);
        final TableInfo _existingProgramsync = TableInfo.read(_db, "programsync");
        if (! _infoProgramsync.equals(_existingProgramsync)) {
          return new RoomOpenHelper.ValidationResult(false, "programsync(com.almevik.trainnr.member.model.requests.sync.ProgramDataToSync).\n"
                  + " Expected:\n" + _infoProgramsync + "\n"
                  + " Found:\n" + _existingProgramsync);
        }
        // videoquality: four NOT NULL columns, with videoQualityId at key position 1.
        final HashMap<String, TableInfo.Column> _columnsVideoquality = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoquality.put("videoQualityId", new TableInfo.Column("videoQualityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoquality.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoquality.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoquality.put("userSelected", new TableInfo.Column("userSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoquality = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoquality = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoquality = new TableInfo("videoquality", _columnsVideoquality, _foreignKeysVideoquality, _indicesVideoquality);
        final TableInfo _existingVideoquality = TableInfo.read(_db, "videoquality");
        if (! _infoVideoquality.equals(_existingVideoquality)) {
          return new RoomOpenHelper.ValidationResult(false, "videoquality(com.almevik.trainnr.member.model.videocachingmodel.VideoQuality).\n"
                  + " Expected:\n" + _infoVideoquality + "\n"
                  + " Found:\n" + _existingVideoquality);
        }
        // TableInfo has no flag for AUTOINCREMENT, so this check confirms the columns and the key
        // but not the AUTOINCREMENT clause of downloaded_original_files.
        final HashMap<String, TableInfo.Column> _columnsDownloadedOriginalFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsDownloadedOriginalFiles.put("download_original_id", new TableInfo.Column("download_original_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedOriginalFiles.put("downloaded_file_name_path", new TableInfo.Column("downloaded_file_name_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedOriginalFiles.put("size_in_mb", new TableInfo.Column("size_in_mb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedOriginalFiles.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedOriginalFiles.put("is_segmented", new TableInfo.Column("is_segmented", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedOriginalFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedOriginalFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadedOriginalFiles = new TableInfo("downloaded_original_files", _columnsDownloadedOriginalFiles, _foreignKeysDownloadedOriginalFiles, _indicesDownloadedOriginalFiles);
        final TableInfo _existingDownloadedOriginalFiles = TableInfo.read(_db, "downloaded_original_files");
        if (! _infoDownloadedOriginalFiles.equals(_existingDownloadedOriginalFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "downloaded_original_files(com.almevik.trainnr.member.model.videocachingmodel.OriginalDownloadedVideo).\n"
                  + " Expected:\n" + _infoDownloadedOriginalFiles + "\n"
                  + " Found:\n" + _existingDownloadedOriginalFiles);
        }
        // The segment table's original_downloaded_id is compared only as a NOT NULL integer; the
        // empty foreign key set below confirms that no constraint links it to another table.
        final HashMap<String, TableInfo.Column> _columnsSegmentPiecesOfOriginal = new HashMap<String, TableInfo.Column>(5);
        _columnsSegmentPiecesOfOriginal.put("segment_id", new TableInfo.Column("segment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentPiecesOfOriginal.put("original_downloaded_id", new TableInfo.Column("original_downloaded_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentPiecesOfOriginal.put("segment_file_path", new TableInfo.Column("segment_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentPiecesOfOriginal.put("is_encryted", new TableInfo.Column("is_encryted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentPiecesOfOriginal.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSegmentPiecesOfOriginal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSegmentPiecesOfOriginal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSegmentPiecesOfOriginal = new TableInfo("segment_pieces_of_original", _columnsSegmentPiecesOfOriginal, _foreignKeysSegmentPiecesOfOriginal, _indicesSegmentPiecesOfOriginal);
        final TableInfo _existingSegmentPiecesOfOriginal = TableInfo.read(_db, "segment_pieces_of_original");
        if (! _infoSegmentPiecesOfOriginal.equals(_existingSegmentPiecesOfOriginal)) {
          return new RoomOpenHelper.ValidationResult(false, "segment_pieces_of_original(com.almevik.trainnr.member.model.videocachingmodel.SegmentedPiecesOfVideo).\n"
                  + " Expected:\n" + _infoSegmentPiecesOfOriginal + "\n"
                  + " Found:\n" + _existingSegmentPiecesOfOriginal);
        }
        // Four columns for encrypted segments; is_decrypted is the only one marked nullable.
        final HashMap<String, TableInfo.Column> _columnsEncryptedSegmentsOfVideos = new HashMap<String, TableInfo.Column>(4);
        _columnsEncryptedSegmentsOfVideos.put("segment_encryted_video_id", new TableInfo.Column("segment_encryted_video_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncryptedSegmentsOfVideos.put("segment_original_id", new TableInfo.Column("segment_original_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncryptedSegmentsOfVideos.put("segment_encrypted_file_path", new TableInfo.Column("segment_encrypted_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEncryptedSegmentsOfVideos.put("is_decrypted", new TableInfo.Column("is_decrypted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEncryptedSegmentsOfVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEncryptedSegmentsOfVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEncryptedSegmentsOfVideos = new TableInfo("encrypted_segments_of_videos", _columnsEncryptedSegmentsOfVideos, _foreignKeysEncryptedSegmentsOfVideos, _indicesEncryptedSegmentsOfVideos);
        final TableInfo _existingEncryptedSegmentsOfVideos = TableInfo.read(_db, "encrypted_segments_of_videos");
        if (! _infoEncryptedSegmentsOfVideos.equals(_existingEncryptedSegmentsOfVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "encrypted_segments_of_videos(com.almevik.trainnr.member.model.videocachingmodel.EncrytedSegmentVideo).\n"
                  + " Expected:\n" + _infoEncryptedSegmentsOfVideos + "\n"
                  + " Found:\n" + _existingEncryptedSegmentsOfVideos);
        }
        // The TEXT key file_path_decrypted sits at key position 1, and segment_id and download_id
        // are ordinary NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsDecrtytedSegment = new HashMap<String, TableInfo.Column>(3);
        _columnsDecrtytedSegment.put("file_path_decrypted", new TableInfo.Column("file_path_decrypted", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecrtytedSegment.put("segment_id", new TableInfo.Column("segment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecrtytedSegment.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDecrtytedSegment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDecrtytedSegment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDecrtytedSegment = new TableInfo("decrtyted_segment", _columnsDecrtytedSegment, _foreignKeysDecrtytedSegment, _indicesDecrtytedSegment);
        final TableInfo _existingDecrtytedSegment = TableInfo.read(_db, "decrtyted_segment");
        if (! _infoDecrtytedSegment.equals(_existingDecrtytedSegment)) {
          return new RoomOpenHelper.ValidationResult(false, "decrtyted_segment(com.almevik.trainnr.member.model.videocachingmodel.DecrytedSegment).\n"
                  + " Expected:\n" + _infoDecrtytedSegment + "\n"
                  + " Found:\n" + _existingDecrtytedSegment);
        }
        // All eight downloads_list columns are NOT NULL, with download_id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDownloadsList = new HashMap<String, TableInfo.Column>(8);
        _columnsDownloadsList.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsList.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsList.put("is_paused", new TableInfo.Column("is_paused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsList.put("is_cancel", new TableInfo.Column("is_cancel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsList.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsList.put("filepath", new TableInfo.Column("filepath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsList.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadsList.put("current_progress", new TableInfo.Column("current_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadsList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadsList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadsList = new TableInfo("downloads_list", _columnsDownloadsList, _foreignKeysDownloadsList, _indicesDownloadsList);
        final TableInfo _existingDownloadsList = TableInfo.read(_db, "downloads_list");
        if (! _infoDownloadsList.equals(_existingDownloadsList)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads_list(com.almevik.trainnr.member.model.videocachingmodel.DownloadModel).\n"
                  + " Expected:\n" + _infoDownloadsList + "\n"
                  + " Found:\n" + _existingDownloadsList);
        }
        // The key positions 1 to 8 must follow the order of the PRIMARY KEY clause in the DDL.
        // Swapping, for example, exerciseId and url there would change their positions and fail
        // this comparison.
        final HashMap<String, TableInfo.Column> _columnsDownloadvideodata = new HashMap<String, TableInfo.Column>(11);
        _columnsDownloadvideodata.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("programName", new TableInfo.Column("programName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("workoutScheduleId", new TableInfo.Column("workoutScheduleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("url", new TableInfo.Column("url", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("isAudio", new TableInfo.Column("isAudio", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("isExerciseVideo", new TableInfo.Column("isExerciseVideo", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("isSupportVideo", new TableInfo.Column("isSupportVideo", "INTEGER", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("isCoolDownVideo", new TableInfo.Column("isCoolDownVideo", "INTEGER", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("isPromo", new TableInfo.Column("isPromo", "INTEGER", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadvideodata.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadvideodata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadvideodata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadvideodata = new TableInfo("downloadvideodata", _columnsDownloadvideodata, _foreignKeysDownloadvideodata, _indicesDownloadvideodata);
        final TableInfo _existingDownloadvideodata = TableInfo.read(_db, "downloadvideodata");
        if (! _infoDownloadvideodata.equals(_existingDownloadvideodata)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadvideodata(com.almevik.trainnr.member.model.videocachingmodel.DownloadVideoData).\n"
                  + " Expected:\n" + _infoDownloadvideodata + "\n"
                  + " Found:\n" + _existingDownloadvideodata);
        }
        // reason: two NOT NULL columns, with feedbackId as the key.
        final HashMap<String, TableInfo.Column> _columnsReason = new HashMap<String, TableInfo.Column>(2);
        _columnsReason.put("feedbackId", new TableInfo.Column("feedbackId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReason.put("feedbackReason", new TableInfo.Column("feedbackReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReason = new TableInfo("reason", _columnsReason, _foreignKeysReason, _indicesReason);
        final TableInfo _existingReason = TableInfo.read(_db, "reason");
        if (! _infoReason.equals(_existingReason)) {
          return new RoomOpenHelper.ValidationResult(false, "reason(com.almevik.trainnr.member.model.response.Reason).\n"
                  + " Expected:\n" + _infoReason + "\n"
                  + " Found:\n" + _existingReason);
        }
        // saved_program_types: four NOT NULL columns, with programTypeId as the key.
        final HashMap<String, TableInfo.Column> _columnsSavedProgramTypes = new HashMap<String, TableInfo.Column>(4);
        _columnsSavedProgramTypes.put("programTypeId", new TableInfo.Column("programTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedProgramTypes.put("programTypeName", new TableInfo.Column("programTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedProgramTypes.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedProgramTypes.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedProgramTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedProgramTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedProgramTypes = new TableInfo("saved_program_types", _columnsSavedProgramTypes, _foreignKeysSavedProgramTypes, _indicesSavedProgramTypes);
        final TableInfo _existingSavedProgramTypes = TableInfo.read(_db, "saved_program_types");
        if (! _infoSavedProgramTypes.equals(_existingSavedProgramTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_program_types(com.almevik.trainnr.member.model.response.ProgramType).\n"
                  + " Expected:\n" + _infoSavedProgramTypes + "\n"
                  + " Found:\n" + _existingSavedProgramTypes);
        }
        // This point is reached only when every table matched, so a valid result means the whole
        // schema agrees with the entities.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because there are no full-text tables or views whose triggers would need
      // recreating after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a9d4e39f098f992b92b081c717c07b0c", "69ec29fcfd5d180e13cb61902f785b32");
    // The database file name comes from the Room configuration. With the framework helper, a null
    // name gives an in-memory database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory, not this class, decides how connections are opened. The callback above is
    // attached to every helper it creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that tells observers which tables changed after a write.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here produce change notifications. A new entity table that is missing
    // from this list would be written without its observers ever being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workouts","cooldownvideo","mypaidprogram","circuitdetails","exercises","discardreason","feedbacktype","programsync","videoquality","downloaded_original_files","segment_pieces_of_original","encrypted_segments_of_videos","decrtyted_segment","downloads_list","downloadvideodata","reason","saved_program_types");
  }

  /**
   * Deletes all rows from every entity table inside one transaction, then compacts the file.
   * room_master_table is not touched, so the identity hash stays.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Opening the writable database may itself trigger creation or migration through the callback
    // above before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the deletes in a transaction means a failure part way through rolls back all of
      // them, leaving either every table emptied or none.
      super.beginTransaction();
      // Plain DELETE statements keep the table definitions and any AUTOINCREMENT counters; only
      // the rows are removed.
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `workouts`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `workouts`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `cooldownvideo`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `cooldownvideo`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `mypaidprogram`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `mypaidprogram`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `circuitdetails`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `circuitdetails`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `exercises`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `exercises`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `discardreason`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `discardreason`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `feedbacktype`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `feedbacktype`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `programsync`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `programsync`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `videoquality`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `videoquality`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `downloaded_original_files`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `downloaded_original_files`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `segment_pieces_of_original`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `segment_pieces_of_original`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `encrypted_segments_of_videos`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `encrypted_segments_of_videos`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `decrtyted_segment`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `decrtyted_segment`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `downloads_list`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `downloads_list`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `downloadvideodata`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `downloadvideodata`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `reason`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `reason`");
      }
      if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `saved_program_types`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `saved_program_types`");
      }
      // Marking the transaction successful is the last step of the try block. If any delete throws
      // before this line, endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends in both cases, and the checkpoint and VACUUM below run even after a
      // failed delete.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. The cursor returned by
      // query is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction leaves it open and this step is skipped, so the file is not compacted.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof android.database.sqlite.SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  /**
   * Returns the single CircuitDetailsDao for this database, creating it on the first call.
   */
  @Override
  public app.data.dao.CircuitDetailsDao circuitDetailsDao() {
    // Fast path: once the field is set, the volatile read returns it without taking the lock.
    if (downloadDaoHolder != null) {
      return downloadDaoHolder;
    } else {
      // Locking on the database object shares its monitor with the other DAO accessors. Two
      // threads that both saw null then enter one at a time.
      synchronized(this) {
        // The second check stops the thread that waited for the lock from building another DAO
        // after the first thread has already stored one.
        if(downloadDaoHolder == null) {
          downloadDaoHolder = new CircuitDetailsDaoImpl(this);
        }
        return downloadDaoHolder;
      }
    }
  }

  /**
   * Same lazy pattern: the first caller builds a CooldownVideoDaoImpl under the lock, and every
   * later caller gets that instance from the volatile field.
   */
  @Override
  public app.data.dao.CooldownVideoDao cooldownVideoDao() {
    if (cooldownVideoDao != null) {
      return cooldownVideoDao;
    } else {
      synchronized(this) {
        if(cooldownVideoDao == null) {
          cooldownVideoDao = new CooldownVideoDaoImpl(this);
        }
        return cooldownVideoDao;
      }
    }
  }

  /**
   * Same lazy pattern, cached in the field named exerciseDao: at most one DiscardReasonDaoImpl
   * exists per database object.
   */
  @Override
  public DiscardReasonDao discardReasonDao() {
    if (exerciseDao != null) {
      return exerciseDao;
    } else {
      synchronized(this) {
        if(exerciseDao == null) {
          exerciseDao = new DiscardReasonDaoImpl(this);
        }
        return exerciseDao;
      }
    }
  }

  /**
   * Same lazy pattern: at most one ExerciseDao per database object.
   */
  @Override
  public ExerciseDao exerciseDao() {
    // The volatile field is read before locking, so after the first call no thread waits on the
    // database monitor here.
    if (discardReasonDao != null) {
      return discardReasonDao;
    } else {
      synchronized(this) {
        if(discardReasonDao == null) {
          discardReasonDao = new ExerciseDao(this);
        }
        return discardReasonDao;
      }
    }
  }

  /**
   * Same lazy pattern: at most one PaidProgramDao per database object, returned as a
   * PaidProgramDaoContract and cached in the field named circuitDao.
   */
  @Override
  public PaidProgramDaoContract paidProgramDao() {
    if (circuitDao != null) {
      return circuitDao;
    } else {
      synchronized(this) {
        if(circuitDao == null) {
          circuitDao = new PaidProgramDao(this);
        }
        return circuitDao;
      }
    }
  }

  /**
   * Same lazy pattern: at most one WorkoutDaoImpl per database object, returned as
   * WorkoutDao.
   */
  @Override
  public WorkoutDao workoutDao() {
    // Field read first, so a concurrent caller sees either null, which sends it into the lock, or
    // the finished WorkoutDaoImpl.
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new WorkoutDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }

  @Override
  public ProgramSyncDao programSyncDao() {
    // Same lazy pattern for programSyncDao(): the ProgramSyncDaoImpl is created once under the
    // lock and then reused for every call.
    if (segmentDao != null) {
      return segmentDao;
    } else {
      synchronized(this) {
        if(segmentDao == null) {
          segmentDao = new ProgramSyncDaoImpl(this);
        }
        return segmentDao;
      }
    }
  }

  @Override
  public ReasonDao reasonDao() {
    // Same lazy pattern for reasonDao(): the cached object is a FeedbackReasonDaoImpl, typed as
    // ReasonDao.
    if (encryptedSegmentDao != null) {
      return encryptedSegmentDao;
    } else {
      synchronized(this) {
        if(encryptedSegmentDao == null) {
          encryptedSegmentDao = new FeedbackReasonDaoImpl(this);
        }
        return encryptedSegmentDao;
      }
    }
  }

  /**
   * Same lazy pattern: at most one SavedProgramTypeDaoImpl per database object, returned as
   * SavedProgramTypeDao.
   */
  @Override
  public SavedProgramTypeDao savedProgramTypeDao() {
    // The field is checked without the lock first; only the first callers, racing while it is
    // still null, go into the synchronized block.
    if (downloadVideoDao != null) {
      return downloadVideoDao;
    } else {
      synchronized(this) {
        if(downloadVideoDao == null) {
          downloadVideoDao = new SavedProgramTypeDaoImpl(this);
        }
        return downloadVideoDao;
      }
    }
  }

  /**
   * Same lazy pattern: at most one VideoDaoImpl per database object, returned as VideoDao.
   */
  @Override
  public VideoDao videoDao() {
    // Once the VideoDaoImpl has been stored, this read returns it directly, and the synchronized
    // block below is not entered again.
    if (videoQualityDao != null) {
      return videoQualityDao;
    } else {
      synchronized(this) {
        if(videoQualityDao == null) {
          videoQualityDao = new VideoDaoImpl(this);
        }
        return videoQualityDao;
      }
    }
  }
}
