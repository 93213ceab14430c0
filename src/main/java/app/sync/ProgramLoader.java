/*
 * Pulls the member's paid programs from the repository one page of 30 at a time, stores each page
 * in the local database and prefetches its thumbnails. Once a page comes back empty, it hands
 * every stored program to WorkoutDownloadObserver through preloadImages. Paging state lives in
 * paidCount: each stored page advances it and the repository call reads it, so syncPaidProgram
 * drives itself by calling itself from its own observer. deleteRecursively is shared with the
 * folder tasks and the download observer for removing cached files, and findProgram picks a
 * cool-down video by rest time.
 */
package app.sync;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.base.ui.BaseActivity;
import app.course.model.CoolDownVideo;
import app.course.model.MyPaidProgram;
import app.course.model.ProgramList2;
import app.course.model.Thumbnail;
import app.course.model.VideoManagement;
import app.data.dao.PaidProgramDao;
import app.data.dao.PaidProgramDaoContract;
import app.member.repo.DiscoverRequestProvider;
import app.member.repo.BradeToRepository;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ProgramLoader {

    /**
     * Page number passed to fetchProgramsByStatus. It starts at 1, goes up by one per stored page,
     * and only the ordinal-1 branch of syncPaidProgram's observer resets it to 1. Example: two
     * full pages followed by an empty one leave it at 3.
     */
    public int paidCount;
    /**
     * Checked for null before each sync and each preload; the other classes read it for the
     * database and for building file paths.
     */
    public BaseActivity activity;
    /**
     * Application context taken from the activity, used for Glide thumbnail requests, video-cache
     * saving and the cool-down video list.
     */
    public Context context;

    /**
     * Requires a non-null activity, since the checks throw otherwise, and starts paging at page 1.
     */
    public ProgramLoader(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
        Context applicationContext = baseActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        this.context = applicationContext;
        paidCount = 1;
    }



    /**
     * Walks depth-first so that children are removed before their parent, because File.delete only
     * removes empty directories. Any exception ends the walk quietly and leaves the entries not
     * yet reached on disk; the caller gets no signal of success.
     */
    public final void deleteRecursively(File file) {

        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    Intrinsics.checkNotNullExpressionValue(child, "child");
                    deleteRecursively(child);
                }
            }
            file.delete();
        }catch (Exception e)
        {
            // best effort: failures are ignored
        }
    }


    /**
     * Loads the paid programs page by page, stores each page and warms the thumbnail cache.
     */
    public final void syncPaidProgram() {


        // The whole sync is skipped when no activity is attached, because the database lookup
        // below needs it.
        if(activity != null) {
            // Requests page paidCount of size 30 for status "Paid", and each call subscribes a new
            // observer, so one observer handles one page.
            final LiveData<Resource<ProgramList2>> liveData = BradeToRepository.INSTANCE.fetchProgramsByStatus("Paid", this.paidCount, 30, "");
            // observeForever needs no lifecycle owner, so the observer stays registered until it
            // removes itself, which only the ordinal-0 branch does.
            liveData.observeForever(new Observer<Resource<ProgramList2>>() {

                @Override
                public void onChanged(Resource<ProgramList2> resource) {

                    // Branches on the status ordinal: 0 stores the page and continues, 1 resets
                    // paging, and any other ordinal is ignored.
                    switch (resource.status.ordinal()) {
                        case 0:
                            // Unsubscribing before the next page is requested keeps each observer
                            // to a single page's result.
                            liveData.removeObserver(this);
                            ProgramList2 programList2 = resource.data;
                            // Only a non-empty page continues the chain. A null or empty program
                            // list ends paging and starts preloadImages, while a null page body
                            // ends without preloading.
                            if (programList2 != null) {
                                if(programList2.programs !=null) {

                                if (!programList2.programs.isEmpty()) {
                                    BaseActivity activityContext = ProgramLoader.this.activity;
                                    Intrinsics.checkNotNull(activityContext);
                                    Intrinsics.checkNotNullParameter(activityContext, "context");
                                    AlmevikDatabase.Companion.getInstance(activityContext).workoutDao();
                                    // Only the paid-program DAO is used here; the page is written
                                    // through the concrete PaidProgramDao's insertion adapter.
                                    PaidProgramDaoContract paidProgramDaoContract = AlmevikDatabase.Companion.getInstance(activityContext).paidProgramDao();

                                    ProgramList2 insertedPage = (ProgramList2) resource.data;
                                    List<MyPaidProgram> myPaidPrograms = insertedPage != null && insertedPage.programs != null ? insertedPage.programs : new ArrayList<>();
                                    Intrinsics.checkNotNullParameter(myPaidPrograms, "myPaidProgram");
                                    if (paidProgramDaoContract != null) {
                                        // insert the whole page inside one transaction
                                        PaidProgramDao paidProgramDao = (PaidProgramDao) paidProgramDaoContract;
                                        paidProgramDao.db.assertNotSuspendingTransaction();
                                        // The page commits as a whole. If insert throws,
                                        // endTransaction in the finally block rolls it back,
                                        // because setTransactionSuccessful was never reached.
                                        paidProgramDao.db.beginTransaction();
                                        try {
                                            paidProgramDao.insertionAdapter.insert(myPaidPrograms);
                                            paidProgramDao.db.setTransactionSuccessful();
                                        } finally {
                                            paidProgramDao.db.endTransaction();
                                        }
                                    }
                                    // Advanced only after the page is stored, so the recursive
                                    // call at the end fetches the following page; for example,
                                    // once page 1 is stored, paidCount becomes 2.
                                    ProgramLoader.this.paidCount++;
                                    ProgramList2 loadedPage = (ProgramList2) resource.data;

                                    if (loadedPage != null) {
                                        List<MyPaidProgram> programs = loadedPage.programs;
                                        if (programs != null) {

                                            for (MyPaidProgram program : programs) {
                                                Context appContext = ProgramLoader.this.context;
                                                String thumbnail = program.programThumbnail;
                                                // A null thumbnail becomes an empty string, so the
                                                // non-null check passes and TextUtils.isEmpty skips
                                                // the request.
                                                if (thumbnail == null) {
                                                    thumbnail = "";
                                                }
                                                String imgUrl = thumbnail;
                                                Intrinsics.checkNotNullParameter(appContext, "context");
                                                Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
                                                if (!TextUtils.isEmpty(imgUrl)) {
                                                    // warm the disk cache with the thumbnail
                                                    RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
                                                    Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions.diskCache…Of(DiskCacheStrategy.ALL)");
                                                    RequestManager requestManager = Glide.with(appContext);
                                                    RequestBuilder<Bitmap> bitmapRequest = requestManager.asBitmap();
                                                    bitmapRequest = bitmapRequest.load(imgUrl);
                                                    RequestBuilder<Bitmap> cachedRequest = bitmapRequest.apply(requestOptions);
                                                    // submit starts the load without a view target, and
                                                    // the returned future is dropped.
                                                    // DiskCacheStrategy.ALL keeps both the source and
                                                    // the decoded image on disk for later displays.
                                                    cachedRequest.submit();
                                                }
                                            }
                                        }
                                    }
                                    // Requests the next page. The recursion goes on until a page
                                    // comes back empty or without a program list, or the status
                                    // ordinal is not 0.
                                    ProgramLoader.this.syncPaidProgram();
                                    return;
                                }
                            }
                                // Reached once the program list is null or empty, that is after
                                // the last stored page, so the stored programs are expanded into
                                // details and downloads.
                                preloadImages(ProgramLoader.this);
                            }
                                break;
                            case 1:
                                // Resets paging so that the next syncPaidProgram starts again at
                                // page 1.
                                ProgramLoader.this.paidCount = 1;
                                // Only response code 204 goes on to preload the stored programs;
                                // any other code ends here.
                                if(resource.code==204)
                                {
                                    preloadImages(ProgramLoader.this);
                                }
                                break;
                            default:
                                return;
                        }
                    }
            });

        }

    }

    /**
     * Reads every paid program stored in the activity's database and subscribes a
     * WorkoutDownloadObserver to each program's details request. If the activity, its database or
     * the DAO is missing, the list stays null and nothing is requested; an empty list also
     * requests nothing.
     */
    public static final void preloadImages(ProgramLoader programLoader) {
        List<MyPaidProgram> list =null;
        if(programLoader.activity!=null && programLoader.activity.database != null) {
            PaidProgramDaoContract paidProgramDaoContract = programLoader.activity.database.paidProgramDao();
            if (paidProgramDaoContract != null) {
                list = ((PaidProgramDao) paidProgramDaoContract).getAllPaidPrograms();
            }


        }

        if (list != null) {

            for (MyPaidProgram value : list) {
                if (programLoader.activity != null) {
                    // Each program gets its own observer, and the loader is passed along so the
                    // observer can reach the activity, the context and deleteRecursively.
                    DiscoverRequestProvider.INSTANCE.getProgramDetails(value.programId).observeForever(new WorkoutDownloadObserver<>(value, programLoader));
                    }

                }
            }
    }



    /**
     * Returns the entry whose restTime matches, the first entry when none matches,
     * or a placeholder when there is nothing to choose from.
     */
    public static final CoolDownVideo findProgram(ProgramLoader programLoader, int i) {
        List<CoolDownVideo> list = LandingScreenActivity.COMPANION.getCoolDownVideoList(programLoader.context);
        CoolDownVideo activity = null;
        // Searches only when the list is non-empty and the rest time is positive; otherwise the
        // placeholder below is returned, even when videos exist. Example: with restTimes 30 and
        // 60, i = 60 returns the second video, i = 45 the first and i = 0 the placeholder.
        if(list !=null && !list.isEmpty() && (i > 0)) {

            for (CoolDownVideo video : list) {
                // The first video with an equal restTime wins, and later duplicates are never
                // reached.
                if (i == video.restTime) {
                    activity = video;
                    break;
                }
            }
            if (activity != null) {
                return activity;
            }
            return list.get(0);
        }else{
            // A fresh placeholder built on each call, with -1 in its first two fields and an empty
            // string in its third.
            activity=new CoolDownVideo(-1,-1,"",new VideoManagement(0,null,null,null,null,null,0,new Thumbnail(0,null,3),127));

        }
        return activity;
    }

}
