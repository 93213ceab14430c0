/*
 * Handles one program's details result by first storing the details. When the program is
 * subscribed or free to access and the network is up, it also persists the program, queues or
 * points at a promo video, prefetches workout thumbnails, loads exercises for an eight-order
 * window of workouts around today's one, and deletes the cached folders of the rest on background
 * threads. For a program that is neither subscribed nor free, it deletes the program folder and
 * starts a WorkoutFolderPurgeTask for each workout. The loader supplies the activity, the
 * application context and deleteRecursively, while ExerciseStateObserver and the two folder tasks
 * carry the work on.
 */
package app.sync;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import app.base.ui.BaseActivity;
import app.course.model.MyPaidProgram;
import app.course.model.ProgramDetail;
import app.course.model.Workout;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutDaoImpl;
import app.member.repo.DiscoverRequestProvider;
import app.session.SessionManager2;
import app.share.VideoCachingUtils;
import app.util.StringHelpers;
import app.videocache.DownloadVideoData;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;

/**
 * preloadImages registers one instance per stored program with observeForever. Nothing here
 * removes it, so each later emission of the same request runs the handler again.
 */
public final class WorkoutDownloadObserver<T> implements Observer<Resource<? extends ProgramDetail>> {
    /**
     * Source of the activity, the context and deleteRecursively. The activity field is re-read at
     * each use, because it is public and can become null.
     */
    public final ProgramLoader loader;

    public WorkoutDownloadObserver(MyPaidProgram myPaidProgram, ProgramLoader programLoader) {
        this.loader = programLoader;
    }



    @Override
    public void onChanged(Resource<? extends ProgramDetail> resource) {

        try {
            // Only ordinal 0 with data does any work. Ordinal 0 without data, ordinal 1, which
            // only logs, and any other ordinal return without touching storage.
            switch (resource.status.ordinal()) {
                case 0:
                    ProgramDetail value = resource.data;

                    if (value != null) {


                        Intrinsics.checkNotNull(value);
                        ProgramDetail workout = value;
                        BaseActivity context = this.loader.activity;
                        // An attached activity is a precondition here: the check throws otherwise,
                        // and the catch rethrows the error out of onChanged.
                        Intrinsics.checkNotNull(context);
                        Intrinsics.checkNotNullParameter(context, "context");
                        WorkoutDao workoutDao = AlmevikDatabase.Companion.getInstance(context).workoutDao();
                        AlmevikDatabase.Companion.getInstance(context).paidProgramDao();
                        Intrinsics.checkNotNullParameter(workout, "workout");
                        // The details are written on every ordinal-0 result with data, before the
                        // access check, so a program without access is stored as well.
                        if (workoutDao != null) {
                            ((WorkoutDaoImpl) workoutDao).insertWorkout(workout);
                        }


                        // Full processing needs both access and a network. With access but no
                        // network, only the insert above happens; without access, the cached
                        // folders are removed.
                        if ((workout.subscribed || workout.freeToAccess) && NetworkErrorHelper.instance.isNetworkAvailable()) {
                            SaveProgramsCoroutineKt.saveProgramsToLocal(workout);
                            if (this.loader.activity != null) {

                                String promoPath;
                                String folder = String.valueOf(workout.programId);
                                BaseActivity promoContext = this.loader.activity;
                                Intrinsics.checkNotNull(promoContext);


                                Intrinsics.checkNotNullParameter("promo", "folder");
                                Intrinsics.checkNotNullParameter(folder, "filename");
                                Intrinsics.checkNotNullParameter(promoContext, "context");
                                StringBuilder builder = new StringBuilder();
                                // Builds the promo folder path from the prefix written by
                                // appendAppDir, then "promo", then the program id joined with '/'.
                                // Example: program id 42 gives that prefix followed by promo/42.
                                StringHelpers.appendAppDir(promoContext, "trainnr", 0, "context.getDir(\"trainnr\", Context.MODE_PRIVATE)", builder, "/");
                                String filePath = builder.append("promo").toString();



                                // String.valueOf of a number is never empty, so the id is always
                                // appended.
                                if (!TextUtils.isEmpty(folder)) {

                                    promoPath = StringHelpers.concat(filePath, '/', folder);
                                } else {

                                    promoPath = filePath;
                                }

                                // If the promo file is missing, the video is queued for download;
                                // if it exists, the program points at the local copy instead.
                                if (!new File(promoPath).exists()) {
                                    VideoCachingUtils videoCachingUtils = new VideoCachingUtils();

                                    // The title, or "Promo" when there is none, names the
                                    // download, and the program id fills both id slots of
                                    // DownloadVideoData. A missing promo URL becomes an empty
                                    // string rather than null.
                                    String videoId = workout.title;
                                    if(videoId == null)
                                    {
                                        videoId="Promo";
                                    }
                                    String videoName = "Promo Video";

                                    long programId = workout.programId;

                                    String videoUrl = workout.promoVideoUrl;
                                    if(videoUrl == null)
                                    {
                                        videoUrl="";
                                    }

                                    videoCachingUtils.saveVideoData(new DownloadVideoData(videoId, videoName, programId, programId, videoUrl, false , false , false , false, true, null, 1024), this.loader.context);
                                    // Downloads are started only while an activity is attached,
                                    // after the entry has been saved.
                                    if (this.loader.activity != null) {
                                        new VideoCachingUtils().startDownloadsIfNeeded(this.loader.activity);
                                    }
                                } else {

                                    String promoFileName = String.valueOf(workout.programId);
                                    BaseActivity existingContext = this.loader.activity;
                                    Intrinsics.checkNotNull(existingContext);

                                    Intrinsics.checkNotNullParameter("promo", "folder");
                                    Intrinsics.checkNotNullParameter(promoFileName, "filename");
                                    Intrinsics.checkNotNullParameter(existingContext, "context");
                                    StringBuilder promoBuilder = new StringBuilder();
                                    StringHelpers.appendAppDir(existingContext, "trainnr", 0, "context.getDir(\"trainnr\", Context.MODE_PRIVATE)", promoBuilder, "/");
                                    String promoDir = promoBuilder.append("promo").toString();
                                    // Rebuilds the same promo path as above from the program id.
                                    String path = !TextUtils.isEmpty(promoFileName) ? StringHelpers.concat(promoDir, '/', promoFileName) : promoDir;

                                    File promoFile = new File(path);
                                    String absolutePath = new File(promoFile.getAbsolutePath()).getAbsolutePath();
                                    // Set after insertWorkout and saveProgramsToLocal have already
                                    // run, so only later users of this object in this call, such
                                    // as the ExerciseStateObserver instances created below, see
                                    // the local path.
                                    workout.promoVideoUrl=absolutePath;
                                }


                            }



                            // workouts in [startOrder, startOrder + 7] are loaded, the others are cleaned up
                            Ref.IntRef startOrder = new Ref.IntRef();
                            startOrder.element = 0;

                            // startOrder becomes the order minus one of the last workout flagged
                            // todayWorkout with a positive order, because the loop does not stop
                            // at a match; with no such workout it stays 0. Example: today's
                            // workout at order 5 gives start 4, so orders 4 to 11 are loaded.
                            for (Workout it : workout.workouts) {
                                if (it.todayWorkout) {
                                    int order = it.order;
                                    if (order > 0) {
                                        order--;
                                        startOrder.element = order;
                                    }
                                }
                            }

                            for (Workout  it : workout.workouts) {
                                Context appContext = this.loader.context;
                                String imgUrl = it.workoutThumbnail;
                                Intrinsics.checkNotNullParameter(appContext, "context");
                                // workoutThumbnail must not be null, because the check throws and
                                // ends the handler for every remaining workout; an empty one only
                                // skips the prefetch.
                                Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    // warm the disk cache with the thumbnail
                                    RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
                                    Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions.diskCache…Of(DiskCacheStrategy.ALL)");
                                    RequestManager requestManager = Glide.with(appContext);
                                    RequestBuilder<Bitmap> bitmapRequest = requestManager.asBitmap();
                                    bitmapRequest = bitmapRequest.load(imgUrl);
                                    RequestBuilder<Bitmap> cachedRequest = bitmapRequest.apply(requestOptions);
                                    cachedRequest.submit();
                                }

                                int order = it.order;
                                int start = startOrder.element;
                                // Inclusive on both ends, so the window spans eight orders, and
                                // the continue keeps a workout inside it away from the cleanup
                                // below.
                                if (order >= start && order <= start + 7) {
                                    Intrinsics.checkNotNullParameter(workout, "workouts");
                                    // Exercises are loaded only for workouts that are neither a
                                    // rest day nor a rest activity, and only while getAuthUserId
                                    // is not -1.
                                    if (Integer.valueOf(it.workoutId) !=null && !it.restDay && !it.restActivity && SessionManager2.INSTANCE.getAuthUserId() != -1) {
                                        BaseActivity baseActivity = this.loader.activity;
                                        if (baseActivity != null) {
                                            // Each qualifying workout gets its own
                                            // ExerciseStateObserver, which is handed the loader,
                                            // the workout and the whole program detail.
                                            DiscoverRequestProvider.INSTANCE.loadProgramLocal(baseActivity, it.workoutId, it.workoutScheduleId).observeForever(new ExerciseStateObserver<>(this.loader, it, workout));
                                        }

                                    }
                                    continue;
                                }
                                // Workouts outside the window lose their schedule folder on a new
                                // thread, but only when the network is available; offline, their
                                // files are kept.
                                if (NetworkErrorHelper.instance.isNetworkAvailable()) {
                                    new Thread(new WorkoutFolderCleanupTask(it, this.loader, startOrder, workout)).start();
                                }
                            }
                             return;
                        } else if (workout.subscribed || workout.freeToAccess) {
                            return;
                        } else {
                            // Neither subscribed nor free: the program folder is deleted on the
                            // calling thread, and then each workout's schedule folder is deleted
                            // on its own thread. The folder path is the prefix plus the id,
                            // followed by the id again, so id 42 gives the prefix then 42/42.
                            String folder = String.valueOf(workout.programId);

                            String fileName = String.valueOf(workout.programId);
                            BaseActivity programContext = this.loader.activity;
                            Intrinsics.checkNotNull(programContext);
                            Intrinsics.checkNotNullParameter(folder, "folder");
                            Intrinsics.checkNotNullParameter(fileName, "filename");
                            Intrinsics.checkNotNullParameter(programContext, "context");
                            StringBuilder builder = new StringBuilder();
                            StringHelpers.appendAppDir(programContext, "trainnr", 0, "context.getDir(\"trainnr\", Context.MODE_PRIVATE)", builder, "/");
                            String folderPath = builder.append(folder).toString();
                            String programPath = !TextUtils.isEmpty(fileName) ? StringHelpers.concat(folderPath, '/', fileName) : folderPath;

                            this.loader.deleteRecursively(new File(programPath));
                            for (Workout element : workout.workouts) {
                                new Thread(new WorkoutFolderPurgeTask(element, this.loader)).start();
                            }
                            return;
                        }
                    } else return;
                case 1:
                    // Ordinal 1 only logs; nothing is stored or deleted.
                    Log.d("TAG", "getProgramsAndSync: ");
                    return;
                default:
            }
            return;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the throwable unchanged, without wrapping checked exceptions
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the type parameter is erased at runtime, so the original throwable itself is
        // thrown and no value is ever returned. The RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
