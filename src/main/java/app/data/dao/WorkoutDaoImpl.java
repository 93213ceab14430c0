/*
 * Stores and reads program details in the Room-managed `workouts` table, and keeps four prepared
 * updates for the `downloads_list` table. insertWorkout binds every ProgramDetail field into a
 * 41-column INSERT OR REPLACE inside a transaction. getWorkout maps one row back into a
 * ProgramDetail by column name, and getAll first lists the program ids and then calls getWorkout
 * for each. List and object fields are written as Gson JSON text and read back through
 * JsonConverters, while booleans are stored as 1/0 integers. The constructor builds all adapters
 * and statements once over the same RoomDatabase.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.data.typetoken.DiscountOffersTypeToken;
import app.data.typetoken.EquipmentListTypeToken;
import app.data.typetoken.JsonConverters;
import app.data.PackageListTypeToken;
import app.data.typetoken.PlatformTypeToken;
import app.data.typetoken.WorkoutListTypeToken;
import app.course.model.DiscountOffers;
import app.course.model.Equipment;
import app.course.model.Packages;
import app.course.model.PlatformType;
import app.course.model.ProgramDetail;
import app.course.model.Workout;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkoutDaoImpl implements WorkoutDao {
    /**
     * Every adapter, prepared statement and query below runs against this database.
     */
    public final RoomDatabase database;

    /**
     * Writes one ProgramDetail as a full row: createQuery supplies the SQL and bind fills its 41
     * placeholders in column order.
     */
    public final EntityInsertionAdapter<ProgramDetail> __insertionAdapterOfWorkoutEntity;

    /**
     * Sets is_paused for one download. The first placeholder is the new value and the second is
     * the download_id to match.
     */
    public final SharedSQLiteStatement pauseUpdateQuery;

    /**
     * Same two-placeholder shape as the pause update, but sets is_cancel.
     */
    public final SharedSQLiteStatement cancelUpdateQuery;

    /**
     * Same two-placeholder shape, setting is_completed for the matched download_id.
     */
    public final SharedSQLiteStatement completeUpdateQuery;

    /**
     * Same two-placeholder shape, writing the new current_progress value for the matched
     * download_id.
     */
    public final SharedSQLiteStatement progressUpdateQuery;

    /**
     * The constructor only creates the adapter and statement objects; no query runs until the
     * methods below use them.
     */
    public WorkoutDaoImpl(RoomDatabase __db) {
        this.database = __db;
        __insertionAdapterOfWorkoutEntity = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that collides on a unique or primary key replaces
                // the stored row instead of failing. These 41 column names fix the order bind must
                // follow, so adding or moving a column means changing this list, the index numbers
                // in bind, and the constructor call in getWorkout together.
                return "INSERT OR REPLACE INTO `workouts` (`program_id`,`programPromoVideoUrl`,`programPromoVideoId`,`programThumbnail`,`programTitle`,`shortDescription`,`programDescription`,`instructorFirstName`,`instructorLastName`,`instructorProfileImageUrl`,`formattedProgramPrice`,`programPrice`,`completedWorkouts`,`subscriptionValidity`,`equipments`,`programLevel`,`programType`,`programDuration`,`noOfWorkouts`,`progressPercent`,`progress`,`workouts`,`programSubscribed`,`programAutoSubscribed`,`isOrderUnderProcessing`,`isARBUnderProcessing`,`discountOffers`,`isUserBlocked`,`isSubscriptionRestricted`,`orderStatus`,`arbStatusMessage`,`subscribedViaPlatform`,`instructorId`,`subscriptionExpiry`,`subscriptionStatus`,`programCompletionDate`,`trialCompleted`,`associatedPackages`,`programSubscribedThroughPackage`,`subscribedDate`,`freeToAccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Each index below matches the column list in createQuery. For example, 1 is
                // program_id, 15 is equipments, and 41 is freeToAccess.
                final ProgramDetail value = (ProgramDetail) obj;
                // Bound with no null check, unlike the optional text fields that follow.
                statement.bindLong(1, value.programId);
                // Optional text fields become SQL NULL when null, so getString on the read side
                // returns null for them again.
                if (value.promoVideoUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.promoVideoUrl);
                }
                if (value.promoVideoId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.promoVideoId);
                }
                if (value.thumbnail == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.thumbnail);
                }
                if (value.title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.title);
                }
                if (value.shortDescription == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.shortDescription);
                }
                if (value.description == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.description);
                }
                if (value.instructorFirstName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.instructorFirstName);
                }
                if (value.instructorLastName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.instructorLastName);
                }
                if (value.instructorProfileImageUrl == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.instructorProfileImageUrl);
                }
                if (value.formattedPrice == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.formattedPrice);
                }
                // The price is optional. A null price is stored as NULL, and getWorkout restores
                // it as a null Double through its isNull check.
                if (value.price == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, value.price);
                }
                // completedWorkouts is bound directly as an integer, with no null handling.
                statement.bindLong(13, value.completedWorkouts);
                if (value.subscriptionValidity == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.subscriptionValidity);
                }
                final String _tmp;
                // A null equipment list is written as an empty string, not SQL NULL. The read path
                // passes that "" to JsonConverters.parseEquipmentList.
                if (value.equipments == null) {
                    _tmp = "";
                } else {
                    // A non-null equipment list is serialized using the EquipmentListTypeToken
                    // type, so Gson writes it using the declared list type rather than the runtime
                    // class.
                    final Gson _jsonTypeConverter = new Gson();
                    final Type type = new EquipmentListTypeToken().getType();
                    _tmp = GsonInstrumentation.toJson(_jsonTypeConverter, value.equipments, type);
                }
                // The null branch above produces "" rather than null, so this NULL branch is
                // reached only if toJson itself returns null.
                if (_tmp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp);
                }
                if (value.level == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.level);
                }
                if (value.type == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.type);
                }
                if (value.duration == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.duration);
                }
                if (value.noOfWorkouts == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.noOfWorkouts);
                }
                // progressPercent is stored as a plain integer, while the separate progress value
                // in column 21 is stored as text.
                statement.bindLong(20, value.progressPercent);
                if (value.progress == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.progress);
                }
                final String _tmp_1;
                // Same rule as the equipment list: a null workout list is stored as "" rather than
                // NULL, and getWorkout passes that text to parseWorkoutList.
                if (value.workouts == null) {
                    _tmp_1 = "";
                } else {
                    final Gson _jsonTypeConverter_1 = new Gson();
                    final Type type_1 = new WorkoutListTypeToken().getType();
                    _tmp_1 = GsonInstrumentation.toJson(_jsonTypeConverter_1, value.workouts, type_1);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_1);
                }
                final int _tmp_2;
                // Each boolean becomes 1 or 0. For example, subscribed true binds 1 to
                // programSubscribed, and getWorkout reads any non-zero value back as true.
                _tmp_2 = value.subscribed ? 1 : 0;
                statement.bindLong(23, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.autoSubscribed ? 1 : 0;
                statement.bindLong(24, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.orderUnderProcessing ? 1 : 0;
                statement.bindLong(25, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.arbUnderProcessing ? 1 : 0;
                statement.bindLong(26, _tmp_5);
                final String _tmp_6;
                // A null discountOffers value is also stored as "", and getWorkout passes that
                // text to parseDiscountOffers.
                if (value.discountOffers == null) {
                    _tmp_6 = "";
                } else {
                    final Gson _jsonTypeConverter_2 = new Gson();
                    final Type type_2 = new DiscountOffersTypeToken().getType();
                    _tmp_6 = GsonInstrumentation.toJson(_jsonTypeConverter_2, value.discountOffers, type_2);
                }
                if (_tmp_6 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_6);
                }
                final int _tmp_7;
                _tmp_7 = value.userBlocked ? 1 : 0;
                statement.bindLong(28, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.subscriptionRestricted ? 1 : 0;
                statement.bindLong(29, _tmp_8);
                if (value.orderStatus == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.orderStatus);
                }
                if (value.arbStatusMessage == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.arbStatusMessage);
                }
                final String _tmp_9;
                // A null subscribedViaPlatform is stored as "", and the platform value is
                // otherwise written as JSON using the PlatformTypeToken type.
                if (value.subscribedViaPlatform == null) {
                    _tmp_9 = "";
                } else {
                    final Gson _jsonTypeConverter_3 = new Gson();
                    final Type type_3 = new PlatformTypeToken().getType();
                    _tmp_9 = GsonInstrumentation.toJson(_jsonTypeConverter_3, value.subscribedViaPlatform, type_3);
                }
                if (_tmp_9 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _tmp_9);
                }
                // instructorId, subscriptionExpiry, programCompletionDate and subscribedDate are
                // bound with bindLong and no null handling, and are read back with getLong.
                statement.bindLong(33, value.instructorId);
                statement.bindLong(34, value.subscriptionExpiry);
                if (value.subscriptionStatus == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.subscriptionStatus);
                }
                statement.bindLong(36, value.programCompletionDate);
                final int _tmp_10;
                _tmp_10 = value.trialCompleted ? 1 : 0;
                statement.bindLong(37, _tmp_10);
                final String _tmp_11;
                // Unlike the other JSON columns, a null package list becomes SQL NULL rather than
                // "". As a result, parseSetList receives null for it on the read side.
                if (value.associatedPackages == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = GsonInstrumentation.toJson(new Gson(), value.associatedPackages, new PackageListTypeToken().getType());
                }
                if (_tmp_11 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, _tmp_11);
                }
                final int _tmp_12;
                _tmp_12 = value.subscribedThroughPackage ? 1 : 0;
                statement.bindLong(39, _tmp_12);
                // Columns 39 to 41 close the row and must stay last to match the column list.
                statement.bindLong(40, value.subscribedDate);
                final int _tmp_13;
                _tmp_13 = value.freeToAccess ? 1 : 0;
                statement.bindLong(41, _tmp_13);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.pauseUpdateQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // download_id selects the row; if no row has that download_id, the update changes
                // nothing.
                final String _query = "update downloads_list set is_paused=? where download_id=?";
                return _query;
            }
        };
        this.cancelUpdateQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update downloads_list set is_cancel=? where download_id=?";
                return _query;
            }
        };
        this.completeUpdateQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update downloads_list set is_completed=? where download_id=?";
                return _query;
            }
        };
        this.progressUpdateQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update downloads_list set current_progress=? where download_id=?";
                return _query;
            }
        };
    }

    /**
     * Room throws here if the calling thread is inside a suspending transaction; otherwise the
     * single insert gets its own transaction.
     */
    public void insertWorkout(final ProgramDetail data) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // Because of the finally, endTransaction() runs whether or not the insert throws. setTransactionSuccessful() is reached only
        // when insert() returns normally.
        try {
            __insertionAdapterOfWorkoutEntity.insert(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Every stored program, each read through getWorkout.
     */
    public List<ProgramDetail> getAll() {
        // The ids are gathered and the cursor closed before any getWorkout call, so each lookup
        // opens its own cursor instead of nesting inside this one.
        final ArrayList<Integer> programIds = new ArrayList<>();
        // There is no ORDER BY, so the list follows whatever order SQLite returns, and an empty
        // table yields an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT program_id FROM workouts", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            while (_cursor.moveToNext()) {
                // Index 0 is program_id, the only selected column.
                programIds.add(_cursor.getInt(0));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        // Sized to the id count, but the list can end up shorter. For example, with three ids
        // where one row is deleted before its lookup, getWorkout returns null for it and the list
        // holds two programs.
        final ArrayList<ProgramDetail> _result = new ArrayList<>(programIds.size());
        // Each lookup is a separate query outside any transaction, so rows written or removed
        // between the two phases can change the result.
        for (Integer programId : programIds) {
            final ProgramDetail program = getWorkout(programId);
            if (program != null) {
                _result.add(program);
            }
        }
        return _result;
    }

    /**
     * Returns the ProgramDetail for the matching program_id, or null when no row matches.
     */
    public ProgramDetail getWorkout(final int id) {
        final String _sql = "SELECT * FROM workouts WHERE program_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is widened to long for binding.
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indices are found by name, so the SELECT * column order does not matter. A missing
            // column makes getColumnIndexOrThrow throw before any row is read, and the finally
            // still closes the cursor.
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
            final int _cursorIndexOfProgramPromoVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "programPromoVideoUrl");
            final int _cursorIndexOfProgramPromoVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "programPromoVideoId");
            final int _cursorIndexOfProgramThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "programThumbnail");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programTitle");
            final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
            final int _cursorIndexOfProgramDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "programDescription");
            final int _cursorIndexOfInstructorFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "instructorFirstName");
            final int _cursorIndexOfInstructorLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "instructorLastName");
            final int _cursorIndexOfInstructorProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instructorProfileImageUrl");
            final int _cursorIndexOfFormattedProgramPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedProgramPrice");
            final int _cursorIndexOfProgramPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "programPrice");
            final int _cursorIndexOfCompletedWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "completedWorkouts");
            final int _cursorIndexOfSubscriptionValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionValidity");
            final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
            final int _cursorIndexOfProgramLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "programLevel");
            final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
            final int _cursorIndexOfProgramDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "programDuration");
            final int _cursorIndexOfNumberOfWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfWorkouts");
            final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "workouts");
            final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "programSubscribed");
            final int _cursorIndexOfAutosubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "programAutoSubscribed");
            final int _cursorIndexOfIsOrderUnderProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderUnderProcessing");
            final int _cursorIndexOfIsARBUnderProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isARBUnderProcessing");
            final int _cursorIndexOfDiscountOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "discountOffers");
            final int _cursorIndexOfIsUserBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserBlocked");
            final int _cursorIndexOfIsSubscriptionRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionRestricted");
            final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
            final int _cursorIndexOfArbStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "arbStatusMessage");
            final int _cursorIndexOfSubscribedViaPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedViaPlatform");
            final int _cursorIndexOfInstructorId = CursorUtil.getColumnIndexOrThrow(_cursor, "instructorId");
            final int _cursorIndexOfSubscriptionExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionExpiry");
            final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfProgramCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "programCompletionDate");
            final int _cursorIndexOfTrialCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "trialCompleted");
            final int _cursorIndexOfAssociatedPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedPackages");
            final int _cursorIndexOfProgramSubscribedThroughPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "programSubscribedThroughPackage");
            final int _cursorIndexOfSubscribedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedDate");
            final int _cursorIndexOfFreeToAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "freeToAccess");
            final ProgramDetail _result;
            // Only the first matching row is mapped; with no row, the method returns null.
            if(_cursor.moveToFirst()) {
                final long _tmpProgramId;
                _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
                final String _tmpProgramPromoVideoUrl;
                _tmpProgramPromoVideoUrl = _cursor.getString(_cursorIndexOfProgramPromoVideoUrl);
                final String _tmpProgramPromoVideoId;
                _tmpProgramPromoVideoId = _cursor.getString(_cursorIndexOfProgramPromoVideoId);
                final String _tmpProgramThumbnail;
                _tmpProgramThumbnail = _cursor.getString(_cursorIndexOfProgramThumbnail);
                final String _tmpProgramTitle;
                _tmpProgramTitle = _cursor.getString(_cursorIndexOfProgramTitle);
                final String _tmpShortDescription;
                _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
                final String _tmpProgramDescription;
                _tmpProgramDescription = _cursor.getString(_cursorIndexOfProgramDescription);
                final String _tmpInstructorFirstName;
                _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
                final String _tmpInstructorLastName;
                _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
                final String _tmpInstructorProfileImageUrl;
                _tmpInstructorProfileImageUrl = _cursor.getString(_cursorIndexOfInstructorProfileImageUrl);
                final String _tmpFormattedProgramPrice;
                _tmpFormattedProgramPrice = _cursor.getString(_cursorIndexOfFormattedProgramPrice);
                final Double _tmpProgramPrice;
                // programPrice is the only numeric column checked with isNull, so a stored NULL
                // comes back as a null Double instead of a number.
                if (_cursor.isNull(_cursorIndexOfProgramPrice)) {
                    _tmpProgramPrice = null;
                } else {
                    _tmpProgramPrice = _cursor.getDouble(_cursorIndexOfProgramPrice);
                }
                final int _tmpCompletedWorkouts;
                _tmpCompletedWorkouts = _cursor.getInt(_cursorIndexOfCompletedWorkouts);
                final String _tmpSubscriptionValidity;
                _tmpSubscriptionValidity = _cursor.getString(_cursorIndexOfSubscriptionValidity);
                final List<Equipment> _tmpEquipments;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfEquipments);
                // The stored text, which is "" for a list that was null on insert, is left to
                // JsonConverters to turn back into a list.
                _tmpEquipments = JsonConverters.parseEquipmentList(_tmp);
                final String _tmpProgramLevel;
                _tmpProgramLevel = _cursor.getString(_cursorIndexOfProgramLevel);
                final String _tmpProgramType;
                _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
                final String _tmpProgramDuration;
                _tmpProgramDuration = _cursor.getString(_cursorIndexOfProgramDuration);
                final String _tmpNumberOfWorkouts;
                _tmpNumberOfWorkouts = _cursor.getString(_cursorIndexOfNumberOfWorkouts);
                final int _tmpProgressPercent;
                _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
                final String _tmpProgress;
                _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
                final List<Workout> _tmpWorkouts;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfWorkouts);
                _tmpWorkouts = JsonConverters.parseWorkoutList(_tmp_1);
                final boolean _tmpSubscribed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed);
                // Any non-zero integer reads as true, matching the 1/0 that the insert adapter
                // writes. The other boolean columns below use the same test.
                _tmpSubscribed = _tmp_2 != 0;
                final boolean _tmpAutosubscribed;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutosubscribed);
                _tmpAutosubscribed = _tmp_3 != 0;
                final boolean _tmpIsOrderUnderProcessing;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsOrderUnderProcessing);
                _tmpIsOrderUnderProcessing = _tmp_4 != 0;
                final boolean _tmpIsARBUnderProcessing;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsARBUnderProcessing);
                _tmpIsARBUnderProcessing = _tmp_5 != 0;
                final DiscountOffers _tmpDiscountOffers;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfDiscountOffers);
                // The discount text, possibly "", is converted back through
                // JsonConverters.parseDiscountOffers.
                _tmpDiscountOffers = JsonConverters.parseDiscountOffers(_tmp_6);
                final boolean _tmpIsUserBlocked;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsUserBlocked);
                _tmpIsUserBlocked = _tmp_7 != 0;
                final boolean _tmpIsSubscriptionRestricted;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsSubscriptionRestricted);
                _tmpIsSubscriptionRestricted = _tmp_8 != 0;
                final String _tmpOrderStatus;
                _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
                final String _tmpArbStatusMessage;
                _tmpArbStatusMessage = _cursor.getString(_cursorIndexOfArbStatusMessage);
                final PlatformType _tmpSubscribedViaPlatform;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfSubscribedViaPlatform);
                // The platform text, possibly "", is converted back through
                // JsonConverters.parsePlatformType.
                _tmpSubscribedViaPlatform = JsonConverters.parsePlatformType(_tmp_9);
                final long _tmpInstructorId;
                _tmpInstructorId = _cursor.getLong(_cursorIndexOfInstructorId);
                final long _tmpSubscriptionExpiry;
                _tmpSubscriptionExpiry = _cursor.getLong(_cursorIndexOfSubscriptionExpiry);
                final String _tmpSubscriptionStatus;
                _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
                final long _tmpProgramCompletionDate;
                _tmpProgramCompletionDate = _cursor.getLong(_cursorIndexOfProgramCompletionDate);
                final boolean _tmpTrialCompleted;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfTrialCompleted);
                _tmpTrialCompleted = _tmp_10 != 0;
                final List<Packages> _tmpAssociatedPackages;
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfAssociatedPackages);
                // The package text, which may be null because the insert stores a null list as
                // NULL, is converted through JsonConverters.parseSetList.
                _tmpAssociatedPackages = JsonConverters.parseSetList(_tmp_11);
                final boolean _tmpProgramSubscribedThroughPackage;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfProgramSubscribedThroughPackage);
                _tmpProgramSubscribedThroughPackage = _tmp_12 != 0;
                final long _tmpSubscribedDate;
                _tmpSubscribedDate = _cursor.getLong(_cursorIndexOfSubscribedDate);
                final boolean _tmpFreeToAccess;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfFreeToAccess);
                _tmpFreeToAccess = _tmp_13 != 0;
                // The arguments follow the same 41-column order as the INSERT. Reordering either
                // this call or the column list alone would put values into the wrong fields.
                _result =new ProgramDetail(_tmpProgramId,_tmpProgramPromoVideoUrl,_tmpProgramPromoVideoId,_tmpProgramThumbnail,_tmpProgramTitle,_tmpShortDescription,_tmpProgramDescription,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorProfileImageUrl,_tmpFormattedProgramPrice,_tmpProgramPrice,_tmpCompletedWorkouts,_tmpSubscriptionValidity,_tmpEquipments,_tmpProgramLevel,_tmpProgramType,_tmpProgramDuration,_tmpNumberOfWorkouts,_tmpProgressPercent,_tmpProgress,_tmpWorkouts,_tmpSubscribed,_tmpAutosubscribed,_tmpIsOrderUnderProcessing,_tmpIsARBUnderProcessing,_tmpDiscountOffers,_tmpIsUserBlocked,_tmpIsSubscriptionRestricted,_tmpOrderStatus,_tmpArbStatusMessage,_tmpSubscribedViaPlatform,_tmpInstructorId,_tmpSubscriptionExpiry,_tmpSubscriptionStatus,_tmpProgramCompletionDate,_tmpTrialCompleted,_tmpAssociatedPackages,_tmpProgramSubscribedThroughPackage,_tmpSubscribedDate,_tmpFreeToAccess);
            } else {
                _result = null;
            }
            // Returning inside the try still runs the finally, so the cursor is closed and the
            // query released before the caller receives the result.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
