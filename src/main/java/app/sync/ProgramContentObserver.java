/*
 * Handles a circuit's exercise response. On status ordinal 0 with data, it stores the exercises,
 * then queues audio, exercise, supporting and cool-down media for caching, preloading thumbnails
 * into Glide, and finally starts downloads. Status ordinal 1 shows the message in a dialog and
 * still starts pending downloads. Downloads are labelled with the workout's display title, the
 * session title and the workout schedule id, using empty strings and 0 when the workout or a title
 * is null. A completed workout that is not today's is stored but gets no media queued.
 */
package app.sync;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.almevik.trainnr.member.db.AlmevikDatabase;

import app.base.ui.BaseActivity;
import app.course.model.AudioResponseView;
import app.course.model.CircuitExercises;
import app.course.model.CircuitSchedule;
import app.course.model.CoolDownVideo;
import app.course.model.Exercise;
import app.course.model.ProgramDetail;
import app.course.model.SupportingVideo;
import app.course.model.VideoStandards;
import app.course.model.Workout;
import app.data.dao.ExerciseDao;
import app.data.dao.VideoDao;
import app.data.dao.VideoDaoImpl;
import app.share.VideoCachingUtils;
import app.videocache.DownloadVideoData;
import app.videocache.VideoQuality;
import app.webservice.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ProgramContentObserver<T> implements Observer {
    public final ProgramLoader host;
    public final Workout program;
    public final ProgramDetail session;

    /**
     * session must be non-null because its title is read directly, while workout may be null since
     * every use of it checks first.
     */
    public ProgramContentObserver(ProgramLoader programLoader, CircuitSchedule circuitSchedule, Workout workout, ProgramDetail programDetail) {
        this.host = programLoader;
        this.program = workout;
        this.session = programDetail;
    }

    @Override
    public void onChanged(Object obj) {
        List<AudioResponseView> list;
        Resource resource = (Resource) obj;
        // Only ordinals 0 and 1 are handled; any other status neither reports nor starts
        // downloads.
        int ordinal = resource.status.ordinal();
        // Shared fallback for null titles and thumbnail URLs.
        String empty = "";
        if (ordinal != 0) {
            if (ordinal == 1) {
                BaseActivity currentActivity = this.host.activity;
                if (currentActivity != null) {
                    currentActivity.showMessageDialog(resource.message, null, null);
                }
                // Downloads queued earlier still get started after this status, not only after a
                // successful response.
                VideoCachingUtils cachingUtils = new VideoCachingUtils();
                cachingUtils.startDownloadsIfNeeded(this.host.activity);
            }
        } else {
            if (resource.data != null) {
                Object data = resource.data;
                Intrinsics.checkNotNull(data);
                CircuitExercises circuitExercises = (CircuitExercises) data;
                BaseActivity currentActivity2 = this.host.activity;
                AlmevikDatabase database;
                ExerciseDao daoD;
                // The exercises are stored before the completed-workout check below, so even
                // skipped workouts are saved locally when the activity, database and DAO are
                // present.
                if (!(currentActivity2 == null || (database = currentActivity2.database) == null || (daoD = database.exerciseDao()) == null)) {
                    ((ExerciseDao) daoD).insertExercise(circuitExercises);
                }
                Workout workout = this.program;
                // Returning here also skips startDownloadsIfNeeded at the end of this method.
                if (workout != null && workout.workoutCompleted && !workout.todayWorkout) {
                    return;
                }
                // When the circuit carries its own audio flag and audio list, only those audio
                // files are queued (the else branch below); otherwise each exercise is processed
                // individually.
                if (!circuitExercises.audio || (list = circuitExercises.audioResponseViews) == null) {
                    Object data2 = resource.data;
                    Intrinsics.checkNotNull(data2);
                    CircuitExercises circuitExercises2 = (CircuitExercises) data2;

                    // circuitExercises2 is the same object as circuitExercises, so the normalized
                    // list written back at the next lines is the one iterated below; a null list
                    // becomes an empty one first.
                    WorkoutHelper.Companion companion = WorkoutHelper.companion;
                    List<Exercise> schedules = circuitExercises2.exerciseSchedules;
                    if (schedules == null) {
                        schedules = new ArrayList<>();
                    }
                    companion.normalizeExercises(schedules);
                    circuitExercises2.exerciseSchedules = schedules;

                    List<Exercise> exerciseList = circuitExercises.exerciseSchedules;

                    if (exerciseList != null) {
                        Iterator<Exercise> it = exerciseList.iterator();
                        while (it.hasNext()) {
                            Exercise exercise = it.next();
                            // Each exercise takes exactly one path: audio exercises queue their
                            // audio file, rest videos queue a cool-down clip, and all others queue
                            // their main and supporting videos.
                            if (exercise.audio) {
                                if (exercise.audioResponseView != null) {
                                    AudioResponseView response = exercise.audioResponseView;
                                    if (response.filePath != null) {
                                        int audioId = response.audioId;
                                        // Audio downloads set only the first of the five flags and
                                        // use the audio id as the item id; an exercise whose audio
                                        // response or file path is null queues nothing.
                                        new VideoCachingUtils().saveVideoData(new DownloadVideoData(program == null || program.displayTitle == null ? empty : program.displayTitle, session.title == null ? empty : session.title, program != null ? program.workoutScheduleId : 0L, audioId, response.filePath, true, false, false, false, false, null, 1024), this.host.context);
                                    }
                                }
                            } else if (exercise.isRestVideo) {
                                // The cool-down clip is chosen by the exercise's rest duration and
                                // flagged with only the fourth flag, like the cool-down downloads
                                // in the other observers.
                                CoolDownVideo coolDown = ProgramLoader.findProgram(this.host, exercise.restDuration);
                                new VideoCachingUtils().saveVideoData(new DownloadVideoData(program == null || program.displayTitle == null ? empty : program.displayTitle, session.title == null ? empty : session.title, program != null ? program.workoutScheduleId : 0L, coolDown.workoutRestVideoId, coolDown.videoManagement.url, false, false, false, true, false, null, 1024), this.host.context);
                            } else {
                                String parsedUrl = exercise.parsedUrl;
                                // The main video needs both a parsed URL and an exercise id;
                                // missing either skips it but not the supporting video below.
                                if (parsedUrl != null) {
                                    Number number = exercise.exerciseId;
                                    if (number != null) {
                                        // The id is narrowed to int here and widened to long for
                                        // the download record.
                                        int intValue = number.intValue();
                                        Context context = this.host.context;
                                        String imgUrl = exercise.thumbnailUrl;
                                        // A null thumbnail becomes empty so the null checks pass
                                        // and the preload below is skipped.
                                        if (imgUrl == null) {
                                            imgUrl = empty;
                                        }
                                        Intrinsics.checkNotNullParameter(context, "context");
                                        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
                                        // Preload the thumbnail into Glide's disk cache.
                                        if (!TextUtils.isEmpty(imgUrl)) {
                                            // DiskCacheStrategy.ALL keeps both the fetched data
                                            // and the decoded bitmap on disk, and submit starts
                                            // the load without a target view, so the bitmap is
                                            // only cached.
                                            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
                                            Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions.diskCache\u2026Of(DiskCacheStrategy.ALL)");
                                            RequestManager requestManager = Glide.with(context);
                                            Objects.requireNonNull(requestManager);
                                            RequestBuilder<Bitmap> builder = requestManager.asBitmap();
                                            builder = builder.load(imgUrl);
                                            RequestBuilder<Bitmap> request = builder.apply(requestOptions);
                                            Objects.requireNonNull(request);
                                            request.submit();
                                        }
                                        VideoCachingUtils cachingUtils2 = new VideoCachingUtils();
                                        String displayTitle = program == null || program.displayTitle == null ? empty : program.displayTitle;
                                        String sessionTitle = session.title;
                                        if (sessionTitle == null) {
                                            sessionTitle = empty;
                                        }
                                        long scheduleId = program != null ? program.workoutScheduleId : 0L;
                                        long exerciseId = (long) intValue;

                                        // Prefer the video standard matching the selected video quality.
                                        String url = exercise.parsedUrl;
                                        Collection<VideoStandards> standards = exercise.videoStandards;
                                        if (standards == null || standards.isEmpty()) {
                                            url = exercise.parsedUrl;
                                        } else {
                                            // The selected quality is read from the video DAO for
                                            // each exercise that has standards; without an
                                            // activity, database or DAO it stays null and
                                            // parsedUrl is used.
                                            BaseActivity activity = this.host.activity;
                                            AlmevikDatabase videoDatabase;
                                            VideoDao videoDao;
                                            VideoQuality quality;
                                            if (activity != null && (videoDatabase = activity.database) != null && (videoDao = videoDatabase.videoDao()) != null) {
                                                quality = ((VideoDaoImpl) videoDao).getSelectedVideoQuality(true);
                                            } else {
                                                quality = null;
                                            }
                                            // Example: with selected quality id 2 and standards
                                            // with ids 1, 2 and 3, the loop resets url to
                                            // parsedUrl after 1, takes the URL of 2 and stops;
                                            // with no match the loop leaves parsedUrl.
                                            for (VideoStandards standard : exercise.videoStandards) {
                                                if (quality != null && quality.videoQualityId == standard.videoQualityId) {
                                                    url = standard.url;
                                                    break;
                                                } else {
                                                    url = exercise.parsedUrl;
                                                }
                                            }
                                        }
                                        // A matching standard with a null URL falls back to the
                                        // parsed URL read at the start of this branch.
                                        if (url == null) {
                                            url = parsedUrl;
                                        }

                                        // Exercise videos set only the second flag and pass the
                                        // thumbnail URL, which may be null, through the
                                        // constructor form that takes a thumbnail.
                                        cachingUtils2.saveVideoData(new DownloadVideoData(displayTitle, sessionTitle, scheduleId, exerciseId, url, false, true, false, false, false, exercise.thumbnailUrl), this.host.context);
                                    }
                                }
                                // The supporting video is handled even when the main video was
                                // skipped, but it also needs an exercise id and its own parsed
                                // URL.
                                SupportingVideo supportingVideo = exercise.supportingVideoMappingModel;
                                if (supportingVideo != null) {
                                    String supportingUrl = supportingVideo.parsedUrl;
                                    if (supportingUrl != null) {
                                        Number number2 = exercise.exerciseId;
                                        if (number2 != null) {
                                            int intValue2 = number2.intValue();
                                            Context context2 = this.host.context;
                                            String supportingImgUrl = exercise.supportingVideoMappingModel.thumbnailUrl;
                                            if (supportingImgUrl == null) {
                                                supportingImgUrl = empty;
                                            }
                                            Intrinsics.checkNotNullParameter(context2, "context");
                                            Intrinsics.checkNotNullParameter(supportingImgUrl, "imgUrl");
                                            // Same Glide preload as for the main thumbnail, using
                                            // the supporting video's thumbnail; an empty or null
                                            // one skips it.
                                            if (!TextUtils.isEmpty(supportingImgUrl)) {
                                                RequestOptions requestOptions2 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
                                                Intrinsics.checkNotNullExpressionValue(requestOptions2, "RequestOptions.diskCache\u2026Of(DiskCacheStrategy.ALL)");
                                                RequestManager requestManager2 = Glide.with(context2);
                                                Objects.requireNonNull(requestManager2);
                                                RequestBuilder<Bitmap> builder2 = requestManager2.asBitmap();
                                                builder2 = builder2.load(supportingImgUrl);
                                                RequestBuilder<Bitmap> request2 = builder2.apply(requestOptions2);
                                                Objects.requireNonNull(request2);
                                                request2.submit();
                                            }
                                            VideoCachingUtils cachingUtils3 = new VideoCachingUtils();
                                            String displayTitle2 = program == null || program.displayTitle == null ? empty : program.displayTitle;
                                            String sessionTitle2 = session.title;
                                            if (sessionTitle2 == null) {
                                                sessionTitle2 = empty;
                                            }
                                            long scheduleId2 = program != null ? program.workoutScheduleId : 0L;
                                            // The supporting video reuses the exercise id as its
                                            // item id; its record differs from the main video's
                                            // only in URL, thumbnail and flags, with only the
                                            // third flag set.
                                            long exerciseId2 = (long) intValue2;
                                            String thumbnail = exercise.supportingVideoMappingModel.thumbnailUrl;
                                            cachingUtils3.saveVideoData(new DownloadVideoData(displayTitle2, sessionTitle2, scheduleId2, exerciseId2, supportingUrl, false, false, true, false, false, thumbnail), this.host.context);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Circuit-level audio: each entry with a file path is queued as an audio
                    // download keyed by its audio id, with the same title and schedule fallbacks.
                    Iterator<AudioResponseView> it2 = list.iterator();
                    while (it2.hasNext()) {
                        AudioResponseView audioResponseView = it2.next();
                        if (audioResponseView.filePath != null) {
                            int audioId = audioResponseView.audioId;
                            String displayTitle = program != null ? program.displayTitle : null;
                            if (displayTitle == null) {
                                displayTitle = empty;
                            }
                            String sessionTitle = session.title;
                            new VideoCachingUtils().saveVideoData(new DownloadVideoData(displayTitle, sessionTitle == null ? empty : sessionTitle, program != null ? program.workoutScheduleId : 0L, (long) audioId, audioResponseView.filePath, true, false, false, false, false, null, 1024), this.host.context);
                        }
                    }
                }
            }
            // Runs after a successful response whether or not data arrived, unless the
            // completed-workout return above was taken.
            VideoCachingUtils cachingUtils4 = new VideoCachingUtils();
            cachingUtils4.startDownloadsIfNeeded(this.host.activity);
        }
    }
}
