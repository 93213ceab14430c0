/*
 * Loads the discard reasons and the feedback types used for workout feedback, and sends a feedback
 * entry to the server. With a network each list comes from ApiLoader. Without one, the list is
 * read from the local Room tables, marked fromDB and wrapped in a SUCCESS Resource on a fresh
 * LiveData. Either way a forever observer relays every emission to the matching public LiveData,
 * and for a network success it writes the list back to its table so the offline path has data next
 * time. submitFeedback only relays the server's reply, and deleteResult is filled by
 * FeedbackOptionsObserver.
 */
package app.viewmodel;

import android.content.Context;
import android.database.Cursor;

import com.almevik.trainnr.member.db.AlmevikDatabase;

import app.data.dao.DiscardReasonDao;
import app.data.dao.DiscardReasonDaoImpl;
import app.model.GenericResponseModel;
import app.data.program.DiscardReason;
import app.data.program.DiscardReasonList;
import app.data.program.FeedBackType;
import app.data.program.FeedBackTypeList;
import app.member.repo.FeedbackRequestProvider;
import app.sync.NetworkErrorHelper;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FeedbackOptionsViewModel extends ViewModel {

    /**
     * Each field holds the latest Resource for one request; screens observe these rather than the
     * loader's own LiveData.
     */
    public MutableLiveData<Resource<DiscardReasonList>> discardReasonResult = new MutableLiveData<>();
    public MutableLiveData<Resource<GenericResponseModel>> submitResult = new MutableLiveData<>();
    public MutableLiveData<Resource<GenericResponseModel>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Resource<FeedBackTypeList>> feedbackTypeResult = new MutableLiveData<>();

    /**
     * Must run on the main thread, because the offline path calls setValue and both paths call
     * observeForever, and LiveData requires the main thread for both.
     */
    public final void loadDiscardReasons(final Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        FeedbackRequestProvider provider = FeedbackRequestProvider.INSTANCE;
        ArrayList<DiscardReason> reasons = null;
        MutableLiveData liveData;
        // The network check picks the source once per call, so a connection that drops later does
        // not switch this load to the cache.
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            liveData = ApiLoader.Companion.loadDefault(ApiLoader.companion, provider.getFeedbackRequests().getDiscardReasons(), DiscardReasonList.class, null, null, 12);
        } else {
            // Offline: serve the reasons stored in the local database
            liveData = new MutableLiveData<>();
            DiscardReasonList cached = new DiscardReasonList(null, false, 3);
            // Marks the list as local so the observer below does not write it back to the table it
            // was just read from.
            cached.fromDB = true;
            DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
            if (dao != null) {
                DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                // Reads every row of the discardreason table; the query takes no bind arguments
                // and comes from Room's shared pool.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM discardreason", 0);
                // Throws if this thread is inside a suspending Room transaction, where a blocking
                // query is not allowed.
                discardReasonDaoImpl.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(discardReasonDaoImpl.database, query, false, null);
                try {
                    // Column indexes are looked up by name, so a table that lacks one of these
                    // columns throws here instead of reading the wrong fields.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discardFeedbackId");
                    int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discardReason");
                    int customReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customReason");
                    int userSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userSelected");
                    // The list is sized to the row count; an empty table gives an empty list,
                    // which is still reported as a SUCCESS result.
                    reasons = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id becomes a null Integer rather than 0; userSelected is stored
                        // as an integer where any non-zero value means true, for example 1 gives
                        // true and 0 gives false.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String reason = cursor.getString(reasonIndex);
                        String customReason = cursor.getString(customReasonIndex);
                        boolean userSelected = cursor.getInt(userSelectedIndex) != 0;
                        reasons.add(new DiscardReason(id, reason, customReason, userSelected));
                    }
                } finally {
                    // The cursor is closed and the query is returned to Room's pool even when a
                    // column lookup throws.
                    cursor.close();
                    query.release();
                }
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reasons, "<set-?>");
            cached.discardReasons = reasons;
            // setValue stores the cached result synchronously, so the observer added next receives
            // it at once, because observeForever dispatches the current value.
            liveData.setValue(new Resource<>(cached, "", Status.SUCCESS, 0, null, 24));
        }
        // The observer is never removed, so it relays every later emission of this LiveData, and
        // each call to this method adds another one.
        liveData.observeForever(new Observer() {
            @Override
            public void onChanged(Object obj) {
                Resource data = (Resource) obj;
                // Every emission is passed on whatever its status; only a SUCCESS goes on to the
                // cache step.
                FeedbackOptionsViewModel.this.discardReasonResult.postValue(data);
                if (data.status == Status.SUCCESS) {
                    DiscardReasonList discardReasonList = (DiscardReasonList) data.data;
                    // Skips data that was read from the database, so only network results are
                    // cached; a SUCCESS with no body also skips the write.
                    if (discardReasonList != null && !discardReasonList.fromDB) {
                        DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
                        if (dao != null) {
                            Object payload = data.data;
                            List<DiscardReason> list = payload != null ? ((DiscardReasonList) payload).discardReasons : null;
                            // A SUCCESS whose body has no list inserts an empty list, which writes
                            // no rows.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                            discardReasonDaoImpl.database.assertNotSuspendingTransaction();
                            // The insert runs in a transaction. Calling setTransactionSuccessful
                            // before endTransaction commits it; if insert throws, the transaction
                            // is never marked and endTransaction rolls it back.
                            discardReasonDaoImpl.database.beginTransaction();
                            try {
                                discardReasonDaoImpl.discardReasonInsertionAdapter.insert(list);
                                discardReasonDaoImpl.database.setTransactionSuccessful();
                            } finally {
                                discardReasonDaoImpl.database.endTransaction();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as loadDiscardReasons, but for the feedbacktype table, and has the
     * same main-thread requirement.
     */
    public final void loadFeedbackTypes(final Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        FeedbackRequestProvider provider = FeedbackRequestProvider.INSTANCE;
        ArrayList<FeedBackType> types = null;
        MutableLiveData liveData;
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            liveData = ApiLoader.Companion.loadDefault(ApiLoader.companion, provider.getFeedbackRequests().getFeedbackTypes(), FeedBackTypeList.class, null, null, 12);
        } else {
            // Offline: serve the feedback types stored in the local database
            liveData = new MutableLiveData<>();
            FeedBackTypeList cached = new FeedBackTypeList(null, false, 3);
            cached.fromDB = true;
            // Feedback types are also read and cached through the discard-reason DAO: its database
            // holds the feedbacktype table and it carries a feedbackTypeInsertionAdapter.
            DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
            if (dao != null) {
                DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM feedbacktype", 0);
                discardReasonDaoImpl.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(discardReasonDaoImpl.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackTypeId");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackType");
                    types = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The id is read as a long with no NULL check, unlike the discard-reason
                        // id.
                        long id = cursor.getLong(idIndex);
                        String type = cursor.getString(typeIndex);
                        types.add(new FeedBackType(id, type));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(types, "<set-?>");
            cached.feedback = types;
            liveData.setValue(new Resource<>(cached, "", Status.SUCCESS, 0, null, 24));
        }
        liveData.observeForever(new Observer() {
            @Override
            public void onChanged(Object obj) {
                Resource data = (Resource) obj;
                FeedbackOptionsViewModel.this.feedbackTypeResult.postValue(data);
                if (data.status == Status.SUCCESS) {
                    FeedBackTypeList feedBackTypeList = (FeedBackTypeList) data.data;
                    // As with discard reasons, only lists that came from the network are written
                    // back to the table.
                    if (feedBackTypeList != null && !feedBackTypeList.fromDB) {
                        DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
                        if (dao != null) {
                            Object payload = data.data;
                            List<FeedBackType> list = payload != null ? ((FeedBackTypeList) payload).feedback : null;
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                            discardReasonDaoImpl.database.assertNotSuspendingTransaction();
                            discardReasonDaoImpl.database.beginTransaction();
                            try {
                                // Writes the whole list in one call inside the transaction, so a
                                // failure leaves none of its rows in the table.
                                discardReasonDaoImpl.feedbackTypeInsertionAdapter.insert(list);
                                discardReasonDaoImpl.database.setTransactionSuccessful();
                            } finally {
                                discardReasonDaoImpl.database.endTransaction();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends one feedback entry built from the chosen type, discard reason and member program ids,
     * and relays each emission of the reply to submitResult; nothing is validated or cached, and
     * each call adds a forever observer.
     */
    public final void submitFeedback(int feedbackTypeId, int discardReasonId, long memberProgramId) {
        FeedbackRequestProvider provider = FeedbackRequestProvider.INSTANCE;
        ApiLoader.Companion.loadDefault(ApiLoader.companion, provider.getFeedbackRequests().postWorkoutFeedback(feedbackTypeId, discardReasonId, memberProgramId), GenericResponseModel.class, null, null, 12).observeForever(new Observer() {
            @Override
            public void onChanged(Object obj) {
                Resource resource = (Resource) obj;
                FeedbackOptionsViewModel.this.submitResult.postValue(resource);
            }
        });
    }
}
