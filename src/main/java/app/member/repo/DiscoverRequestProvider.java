/*
 * Wraps ProgramApi calls for program listing, searching, details, syncing and trial subscription.
 * Each call returns a MutableLiveData of Resource, produced by ApiLoader.loader with the class
 * that the body is parsed into. The API comes from a static holder built from the registry and
 * DiscoverRequestFactory. loadProgram and loadProgramLocal check the network first. When the
 * network is down, they read the same kind of data from the local database DAOs and post the
 * result synchronously. syncPrograms changes its argument before sending it.
 */
package app.member.repo;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.data.dao.CircuitDetailsDao;
import app.data.dao.ExerciseDao;
import app.api.ProgramApi;
import app.model.GenericResponseModel;
import app.sync.model.ProgramDataToSync;
import app.sync.model.ProgramSync;
import app.sync.model.WorkoutScheduleToSync;
import app.course.model.CircuitDetails;
import app.course.model.CircuitExercises;
import app.course.model.Instructors;
import app.course.model.ProgramDetail;
import app.course.model.ProgramList;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.sync.NetworkErrorHelper;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.db.AlmevikDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Provider used to access the {@link ProgramApi} through {@link #getDiscoverRequests}.
 */
public final class DiscoverRequestProvider {
    /**
     * The one entry at index 0 is the key passed to every getValue call on the holder.
     */
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(DiscoverRequestProvider.class, "discover", "getDiscover()Lcom/almevik/trainnr/member/repo/requests/DiscoverRequests;", 0)};
    public static final DiscoverRequestProvider INSTANCE = new DiscoverRequestProvider();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must be declared after loader, because a holder built before the registry is set would
     * receive null.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(DiscoverRequestProvider.loader, DiscoverRequestFactory.INSTANCE);

    public final ProgramApi getDiscoverRequests() {
        return (ProgramApi) requestHolder$delegate.getValue(requestProperties[0]);
    }

    /**
     * Calls getFilteredInstructors and parses the body as Instructors rather than a program list.
     * A null list or search fails fast in the null checks, but an empty list or empty string is
     * sent as it is.
     */
    public final MutableLiveData<Resource<Instructors>> searchPrograms(int page, int pageSize, boolean isRecommended, List<Long> programTypeId, String search) {
        Intrinsics.checkNotNullParameter(programTypeId, "programTypeId");
        Intrinsics.checkNotNullParameter(search, "search");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getFilteredInstructors(page, pageSize, isRecommended, programTypeId, search), Instructors.class, null, null, 12);
    }

    /**
     * Asks getTrendingPrograms for one page and parses it as ProgramList. No filter or search text
     * is sent.
     */
    public final MutableLiveData<Resource<ProgramList>> fetchPrograms(int page, int pageSize, boolean isRecommended) {
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getTrendingPrograms(page, pageSize, isRecommended), ProgramList.class, null, null, 12);
    }

    /**
     * Same shape as searchPrograms, but filters by duration ids through
     * getTrendingProgramsByDuration and parses a ProgramList.
     */
    public final MutableLiveData<Resource<ProgramList>> searchByDuration(int page, int pageSize, boolean isRecommended, List<Long> durationTypeId, String search) {
        Intrinsics.checkNotNullParameter(durationTypeId, "durationTypeId");
        Intrinsics.checkNotNullParameter(search, "search");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getTrendingProgramsByDuration(page, pageSize, isRecommended, durationTypeId, search), ProgramList.class, null, null, 12);
    }

    public final MutableLiveData<Resource<ProgramDetail>> syncPrograms(ProgramSync programSyncData) {
        Intrinsics.checkNotNullParameter(programSyncData, "programSyncData");
        // The whole payload is logged at info level before pruning, so the log still shows the
        // schedules with id -1.
        Log.i("syncer", programSyncData.toString());
        ApiLoader.LoaderFactory apiLoader = ApiLoader.loader;
        ProgramApi discoverRequests = this.getDiscoverRequests();

        // Prunes every program's schedules in place, so the caller's ProgramSync object is changed
        // after this call returns.
        for (ProgramDataToSync programData : programSyncData.programs) {
            // Leave out schedules whose id is -1
            List<WorkoutScheduleToSync> keptSchedules = new ArrayList<>();
            for (WorkoutScheduleToSync schedule : programData.workoutSchedules) {
                Integer workoutScheduleId = schedule.workoutScheduleId;
                // The null check comes first so that unboxing a null Integer cannot throw.
                // Schedules with no id are kept. For example, ids [5, -1, null] leave [5, null].
                if (workoutScheduleId == null || workoutScheduleId.intValue() != -1) {
                    keptSchedules.add(schedule);
                }
            }
            // Replaces the program's list with a list of only the kept schedules.
            programData.workoutSchedules = CollectionsKt.toList(keptSchedules);
        }

        // The pruned object goes to syncVideoCache, and the reply is parsed as ProgramDetail.
        return ApiLoader.LoaderFactory.load$default(apiLoader, discoverRequests.syncVideoCache(programSyncData), ProgramDetail.class, null, null, 12);
    }

    public final MutableLiveData<Resource<ProgramDetail>> getProgramDetails(int programId) {
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getProgram(programId), ProgramDetail.class, null, null, 12);
    }

    /**
     * With a network, this loads getCircuitDetail from the server. Without one, it queries
     * getExerciseByCircuitId on the calling thread. Because setValue is used, the offline path
     * must be called on the main thread.
     */
    public final MutableLiveData<Resource<CircuitExercises>> loadProgram(Context context, int programId) {
        Intrinsics.checkNotNullParameter(context, "context");
        MutableLiveData cachedResource;
        if (NetworkErrorHelper.isNetworkAvailable()) {
            cachedResource = ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getCircuitDetail(programId), CircuitExercises.class, null, null, 12);
        } else {
            cachedResource = new MutableLiveData<>();
            ExerciseDao programDetailDao = AlmevikDatabase.Companion.getInstance(context).exerciseDao();
            // A missing DAO or a missing row both leave programDetails null, and the result is
            // still marked SUCCESS. Observers must therefore handle SUCCESS with null data.
            CircuitExercises programDetails = programDetailDao != null ? programDetailDao.getExerciseByCircuitId(programId) : null;
            if (programDetails != null) {
                // Marks the data as read locally, so consumers can tell it from a server response.
                programDetails.fromLocalDB = true;
            }

            cachedResource.setValue(new Resource<>(programDetails, "", Status.SUCCESS, 0, null, 24));
        }

        return cachedResource;
    }

    /**
     * This reads the local database only when offline. Online, it fetches getWorkoutDetails from
     * the server.
     */
    public final MutableLiveData<Resource<CircuitDetails>> loadProgramLocal(Context context, long workoutId, long workoutScheduleId) {
        Intrinsics.checkNotNullParameter(context, "context");
        MutableLiveData localDatabaseResource;
        if (NetworkErrorHelper.isNetworkAvailable()) {
            localDatabaseResource = ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getWorkoutDetails(workoutId, workoutScheduleId), CircuitDetails.class, null, null, 12);
        } else {
            localDatabaseResource = new MutableLiveData<>();
            CircuitDetailsDao circuitDetailsDao = AlmevikDatabase.Companion.getInstance(context).circuitDetailsDao();
            // The DAO takes int ids, so the casts keep only the low 32 bits of each long. For
            // example, a workoutId of 4294967297 is looked up as 1.
            CircuitDetails circuitDetails = circuitDetailsDao != null ? circuitDetailsDao.findCircuitDetails((int) workoutId, (int) workoutScheduleId) : null;
            if (circuitDetails != null) {
                circuitDetails.fromLocalDB = true;
            }

            localDatabaseResource.setValue(new Resource<>(circuitDetails, "", Status.SUCCESS, 0, null, 24));
        }

        return localDatabaseResource;
    }

    /**
     * Dispatches on the exact, case-sensitive searchType value. "programType" is the only branch
     * that sends typeId. "AllPrograms" goes to searchAllPrograms, and "recommended" delegates to
     * searchRecommended. Any other value, including a different casing, falls through to the
     * trending search.
     */
    public final MutableLiveData<Resource<ProgramList>> searchByType(int page, int pageSize, int typeId, Object filter, String search, String searchType) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        // The switch first compares hash codes, and each case then checks equals, so a different
        // string that shares a hash code still reaches the fallback.
        switch (searchType.hashCode()) {
            case 1010581470:
                if (searchType.equals("programType")) {
                    return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getProgramsByType(page, pageSize, typeId, search, filter), ProgramList.class, null, null, 12);
                }
                break;
            case 840632080:
                if (searchType.equals("AllPrograms")) {
                    return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().searchAllPrograms(page, pageSize, filter, search), ProgramList.class, null, null, 12);
                }
                break;
            case 1437916763:
                if (searchType.equals("recommended")) {
                    return this.searchRecommended(page, pageSize, filter, search);
                }
                break;
        }

        // This is the fallback for every unmatched searchType. It sends the page, filter and
        // search to searchTrendingPrograms.
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().searchTrendingPrograms(page, pageSize, filter, search), ProgramList.class, null, null, 12);
    }

    /**
     * Passes filter and search to getRecommendedPrograms without changing them, and parses a
     * ProgramList.
     */
    public final MutableLiveData<Resource<ProgramList>> searchRecommended(int page, int pageSize, Object filter, String search) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(search, "search");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().getRecommendedPrograms(page, pageSize, filter, search), ProgramList.class, null, null, 12);
    }

    public final MutableLiveData<Resource<GenericResponseModel>> loadRecords(int programId) {
        // Calls subscribeProgramInTrialMode for programId with the second argument fixed at 1. The
        // reply is parsed as GenericResponseModel.
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getDiscoverRequests().subscribeProgramInTrialMode(programId, 1), GenericResponseModel.class, null, null, 12);
    }
}
