/*
 * Supplies the reasons a user can give when flagging an exercise, from the server when online and
 * from the local Room table otherwise. fetchFeedbackReasons first checks NetworkErrorHelper.
 * Online, it hands the ExerciseFlagApi call to ApiLoader.Companion.load. Offline, it queries the
 * reason table directly through the DAO's database and posts a SUCCESS Resource built from the
 * rows. The API comes from programFlagRequestsLazy, which ProgramFlagRequestFactory builds and
 * requestLoader tracks.
 */
package app.member.repo;

import android.content.Context;
import android.database.Cursor;

import com.almevik.trainnr.member.db.AlmevikDatabase;

import app.api.ExerciseFlagApi;
import app.course.model.ExerciseReportResponse;
import app.course.model.FeedbackReason;
import app.data.dao.FeedbackReasonDaoImpl;
import app.sync.ManagedLazy;
import app.sync.NetworkErrorHelper;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.RetrofitClient;
import app.webservice.Resource;
import app.webservice.Status;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class ProgramFlagRepository {

    public final MutableLiveData<Resource<ExerciseReportResponse>> fetchFeedbackReasons(Context context) {
        final MutableLiveData<Resource<ExerciseReportResponse>> response;

        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            // Online, the LiveData returned is the one from ApiLoader, and the cached table is
            // neither read nor refreshed here.
            response = ApiLoader.Companion.load(ApiLoader.loader, ((ExerciseFlagApi) programFlagRequestsLazy.getValue(requestDelegates[0])).getExerciseFlaggingReasons(), ExerciseReportResponse.class, null, null, 12);
        } else {
            // Offline: read the cached reasons from the local database.
            response = new MutableLiveData<>();

            // Starts from an empty response whose fields are set below, once the query has
            // finished.
            ExerciseReportResponse exerciseReportResponse = new ExerciseReportResponse(null, false, 3);
            FeedbackReasonDaoImpl reasonDao = (FeedbackReasonDaoImpl) AlmevikDatabase.Companion.getInstance(context).reasonDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reason", 0);
            // This blocking read is not allowed inside a suspending transaction, so the check runs
            // before the query.
            reasonDao.db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(reasonDao.db, query, false, null);
            ArrayList<FeedbackReason> reasonsList;
            try {
                // Column indexes are looked up once by name, and the lookup throws if the table
                // lacks feedbackId or feedbackReason.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackId");
                int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackReason");
                // The list is sized to the row count, so an empty table yields an empty list
                // rather than null.
                reasonsList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int feedbackId = cursor.getInt(idIndex);
                    String feedbackReason = cursor.getString(reasonIndex);
                    reasonsList.add(new FeedbackReason(feedbackId, feedbackReason));
                }
            } finally {
                // The cursor and the pooled RoomSQLiteQuery are released even if reading a row
                // throws.
                cursor.close();
                query.release();
            }
            // fromLocalDB is set to true only on this offline path.
            exerciseReportResponse.fromLocalDB = true;
            exerciseReportResponse.reasons = reasonsList;

            // setValue must run on the main thread, so this offline branch expects to be called
            // there. The Resource carries an empty message and Status.SUCCESS.
            response.setValue(new Resource<>(exerciseReportResponse, "", Status.SUCCESS, 0, null, 24));
        }

        return response;
    }

    /**
     * The flag API (its Retrofit client is made again after a reset of requestLoader).
     */
    public final ExerciseFlagApi getProgramFlagRequests() {
        return (ExerciseFlagApi) programFlagRequestsLazy.getValue(requestDelegates[0]);
    }

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(ProgramFlagRepository.class, "programFlagRequests", "getProgramFlagRequests()Lcom/almevik/trainnr/member/repo/requests/ProgramFlagRequests;", 0)};

    public static final ProgramFlagRepository INSTANCE = new ProgramFlagRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    public static final ManagedLazy programFlagRequestsLazy = app.util.ViewUtils.resettableLazy(requestLoader, ProgramFlagRequestFactory.INSTANCE);

    public static final class ProgramFlagRequestFactory extends Lambda implements Function0 {
        public static final ProgramFlagRequestFactory INSTANCE = new ProgramFlagRequestFactory();
        public ProgramFlagRequestFactory() {
            super(0);
        }

        @Override
        public ExerciseFlagApi invoke() {
            return RetrofitClient.instance.createRetrofit(120).create(ExerciseFlagApi.class);
        }
    }
}
