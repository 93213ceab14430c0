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
import ui.binding.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

import k0.r.d0;
import k0.r.e0;
import k0.r.n0_2;
import k0.y.m;

/**
 * Loads discard reasons and feedback types from the server when online and from the local database
 * when offline, and submits feedback.
 */
public final class FeedbackOptionsViewModel extends n0_2 {

    public d0<Resource<DiscardReasonList>> discardReasonResult = new d0<>();
    public d0<Resource<GenericResponseModel>> submitResult = new d0<>();
    public d0<Resource<GenericResponseModel>> deleteResult = new d0<>();
    public d0<Resource<FeedBackTypeList>> feedbackTypeResult = new d0<>();

    /**
     * Online results are written into the discardreason table. Offline results are read from that
     * table and marked fromDB so they are never written back.
     */
    public final void loadDiscardReasons(final Context context) {
        q0.s.c.j.e(context, "context");
        FeedbackRequestProvider provider = FeedbackRequestProvider.INSTANCE;
        ArrayList<DiscardReason> reasons = null;
        d0 liveData;
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            liveData = ApiLoader.Companion.loadDefault(ApiLoader.companion, provider.getFeedbackRequests().getDiscardReasons(), DiscardReasonList.class, null, null, 12);
        } else {
            // Offline: serve the reasons stored in the local database
            liveData = new d0<>();
            DiscardReasonList cached = new DiscardReasonList(null, false, 3);
            // fromDB stops the observer below from inserting these rows a second time.
            cached.fromDB = true;
            DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
            if (dao != null) {
                DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                m query = m.n("SELECT * FROM discardreason", 0);
                discardReasonDaoImpl.database.b();
                // The finally block closes the cursor and releases the query even when a column
                // lookup or a row read throws.
                Cursor cursor = k0.y.t.b.b(discardReasonDaoImpl.database, query, false, null);
                try {
                    // Column indices are looked up once, before the loop, rather than for each
                    // row.
                    int idIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "discardFeedbackId");
                    int reasonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "discardReason");
                    int customReasonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "customReason");
                    int userSelectedIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "userSelected");
                    // The list is sized to the row count, so adding rows never grows it.
                    reasons = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id stays null instead of becoming 0.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String reason = cursor.getString(reasonIndex);
                        String customReason = cursor.getString(customReasonIndex);
                        // Stored as an integer; any nonzero value counts as selected.
                        boolean userSelected = cursor.getInt(userSelectedIndex) != 0;
                        reasons.add(new DiscardReason(id, reason, customReason, userSelected));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            q0.s.c.j.e(reasons, "<set-?>");
            cached.discardReasons = reasons;
            // The cached list reaches the same observer as a server result would, with
            // Status.SUCCESS.
            liveData.l(new Resource<>(cached, "", Status.SUCCESS, 0, null, 24));
        }
        liveData.g(new e0() {
            @Override
            public void onChanged(Object obj) {
                Resource data = (Resource) obj;
                // Every resource, whatever its status, reaches discardReasonResult before the
                // cache check.
                FeedbackOptionsViewModel.this.discardReasonResult.j(data);
                if (data.status == Status.SUCCESS) {
                    DiscardReasonList discardReasonList = (DiscardReasonList) data.data;
                    // Only successful results that have data and did not come from the table are
                    // stored.
                    if (discardReasonList != null && !discardReasonList.fromDB) {
                        DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
                        if (dao != null) {
                            Object payload = data.data;
                            List<DiscardReason> list = payload != null ? ((DiscardReasonList) payload).discardReasons : null;
                            // A response with no list inserts an empty list.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                            discardReasonDaoImpl.database.b();
                            discardReasonDaoImpl.database.c();
                            // h() runs even if the insert throws; m() is reached only after the
                            // insert returns.
                            try {
                                discardReasonDaoImpl.discardReasonInsertionAdapter.e(list);
                                discardReasonDaoImpl.database.m();
                            } finally {
                                discardReasonDaoImpl.database.h();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadDiscardReasons, applied to the feedbacktype table.
     */
    public final void loadFeedbackTypes(final Context context) {
        q0.s.c.j.e(context, "context");
        FeedbackRequestProvider provider = FeedbackRequestProvider.INSTANCE;
        ArrayList<FeedBackType> types = null;
        d0 liveData;
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            liveData = ApiLoader.Companion.loadDefault(ApiLoader.companion, provider.getFeedbackRequests().getFeedbackTypes(), FeedBackTypeList.class, null, null, 12);
        } else {
            // Offline: serve the feedback types stored in the local database
            liveData = new d0<>();
            FeedBackTypeList cached = new FeedBackTypeList(null, false, 3);
            cached.fromDB = true;
            // The feedbacktype table is read and written through the discard-reason DAO and its
            // database.
            DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
            if (dao != null) {
                DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                m query = m.n("SELECT * FROM feedbacktype", 0);
                discardReasonDaoImpl.database.b();
                Cursor cursor = k0.y.t.b.b(discardReasonDaoImpl.database, query, false, null);
                try {
                    int idIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "feedbackTypeId");
                    int typeIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "feedbackType");
                    types = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String type = cursor.getString(typeIndex);
                        types.add(new FeedBackType(id, type));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            q0.s.c.j.e(types, "<set-?>");
            cached.feedback = types;
            liveData.l(new Resource<>(cached, "", Status.SUCCESS, 0, null, 24));
        }
        liveData.g(new e0() {
            @Override
            public void onChanged(Object obj) {
                Resource data = (Resource) obj;
                FeedbackOptionsViewModel.this.feedbackTypeResult.j(data);
                if (data.status == Status.SUCCESS) {
                    FeedBackTypeList feedBackTypeList = (FeedBackTypeList) data.data;
                    // Only successful server results are inserted; rows read from the table carry
                    // fromDB and are skipped.
                    if (feedBackTypeList != null && !feedBackTypeList.fromDB) {
                        DiscardReasonDao dao = AlmevikDatabase.Companion.getInstance(context).discardReasonDao();
                        if (dao != null) {
                            Object payload = data.data;
                            List<FeedBackType> list = payload != null ? ((FeedBackTypeList) payload).feedback : null;
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            DiscardReasonDaoImpl discardReasonDaoImpl = (DiscardReasonDaoImpl) dao;
                            discardReasonDaoImpl.database.b();
                            discardReasonDaoImpl.database.c();
                            // h() runs even if the insert throws; m() is reached only after the
                            // insert returns.
                            try {
                                discardReasonDaoImpl.feedbackTypeInsertionAdapter.e(list);
                                discardReasonDaoImpl.database.m();
                            } finally {
                                discardReasonDaoImpl.database.h();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Each call sends a new request and adds a new observer that forwards every resource to
     * submitResult.
     */
    public final void submitFeedback(int feedbackTypeId, int discardReasonId, long memberProgramId) {
        FeedbackRequestProvider provider = FeedbackRequestProvider.INSTANCE;
        ApiLoader.Companion.loadDefault(ApiLoader.companion, provider.getFeedbackRequests().postFeedback(feedbackTypeId, discardReasonId, memberProgramId), GenericResponseModel.class, null, null, 12).g(new e0() {
            @Override
            public void onChanged(Object obj) {
                Resource resource = (Resource) obj;
                FeedbackOptionsViewModel.this.submitResult.j(resource);
            }
        });
    }
}
