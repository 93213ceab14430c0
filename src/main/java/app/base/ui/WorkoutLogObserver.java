/*
 * Handles the circuit-exercise result for one workout of a program. On success it saves the
 * exercises to the local database and then, unless the workout is completed and not today's,
 * queues media for caching. That media is either the circuit's audio files, or, per exercise, an
 * audio file, a rest video, or the exercise video together with its supporting video, with
 * thumbnails preloaded first. Every queued entry carries the workout's display title, the program
 * title and the workout schedule id, falling back to an empty string or 0. Both the error path and
 * the success path end by starting any pending downloads.
 */
package app.base.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.data.dao.ExerciseDao;
import app.data.dao.ExerciseDaoImpl;
import app.videocache.DownloadVideoData;
import app.course.model.AudioResponseView;
import app.course.model.CircuitExercises;
import app.course.model.CoolDownVideo;
import app.course.model.Exercise;
import app.course.model.ProgramDetail;
import app.course.model.SupportingVideo;
import app.course.model.Workout;
import app.share.VideoCachingUtils;
import app.sync.WorkoutHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutLogObserver<T> implements Observer<T> {
    public final BaseActivity activity;

    /**
     * May be null; each read of it below falls back to an empty title or a schedule id of 0.
     */
    public final Workout workout;

    /**
     * Read without a null check each time media is queued, so it must be non-null whenever an
     * entry is saved.
     */
    public final ProgramDetail programDetail;

    public WorkoutLogObserver(BaseActivity baseActivity, Workout workout, ProgramDetail programDetail) {
        this.activity = baseActivity;
        this.workout = workout;
        this.programDetail = programDetail;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        // Only ordinal 1 acts among the non-success values; 2 and any other ordinal are ignored.
        if (ordinal != 0) {
            if (ordinal == 1) {
                BaseActivity.showErrorMessage$default(this.activity, resource.message, null, null, 6, null);
                // Downloads queued earlier are still started even though this result failed.
                new VideoCachingUtils().startDownloadsIfNeeded(this.activity);
            }
        } else {
            Object data = resource.data;
            if (data != null) {
                CircuitExercises circuitExercises = (CircuitExercises) data;
                AlmevikDatabase almevikDatabase = this.activity.database;
                // The exercises are stored before the completed-workout check, so even past,
                // completed workouts are saved locally.
                if (almevikDatabase != null) {
                    ExerciseDao exerciseDao = almevikDatabase.exerciseDao();
                    if (exerciseDao != null) {
                        ((ExerciseDaoImpl) exerciseDao).insertExercise(circuitExercises);
                    }
                }
                Workout currentWorkout = this.workout;
                // Example: workoutCompleted true and todayWorkout false returns here, skipping
                // both queueing and the startDownloadsIfNeeded call at the end. A completed
                // workout that is today's still gets queued, and a null workout never returns
                // here.
                if (currentWorkout != null && currentWorkout.workoutCompleted && !currentWorkout.todayWorkout) {
                    return;
                }
                Iterable audioResponseViews;
                // With the audio flag set and a non-null audioResponseViews, only those audio
                // files are queued and exercise schedules are not touched; the audio flag with a
                // null list falls through to the per-exercise branch.
                if (circuitExercises.audio && (audioResponseViews = circuitExercises.audioResponseViews) != null) {
                    for (AudioResponseView audioResponseView : (Iterable<AudioResponseView>) audioResponseViews) {
                        String filePath = audioResponseView.filePath;
                        // Audio entries without a file path are skipped.
                        if (filePath != null) {
                            int audioId = audioResponseView.audioId;
                            Workout workout1 = this.workout;
                            String displayTitle;
                            if (workout1 == null || (displayTitle = workout1.displayTitle) == null) {
                                displayTitle = "";
                            }
                            String title = this.programDetail.title;
                            String programTitle = title != null ? title : "";
                            Workout workout2 = this.workout;
                            // With no workout, every entry is filed under schedule id 0.
                            long scheduleId = workout2 != null ? workout2.workoutScheduleId : 0L;
                            // Of the five booleans after the source, audio entries set the first,
                            // exercise videos the second, supporting videos the third and rest
                            // videos the fourth.
                            DownloadVideoData videoData = new DownloadVideoData(displayTitle, programTitle, scheduleId, audioId, filePath, true, false, false, false, false,
                                    null, 1024);
                            new VideoCachingUtils().saveVideoData(videoData, this.activity);
                        }
                    }
                } else {
                    // circuitExercises2 and circuitExercises both refer to resource.data, so the
                    // normalized list assigned below is the same list the loop reads.
                    CircuitExercises circuitExercises2 = (CircuitExercises) resource.data;
                    WorkoutHelper.Companion helper = WorkoutHelper.Companion;
                    List<Exercise> list = ((CircuitExercises) resource.data).exerciseSchedules;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // normalizeExercises runs on the list before any media is queued, and the
                    // list, or an empty replacement, is stored back so exerciseSchedules is
                    // non-null afterwards.
                    helper.normalizeExercises(list);
                    circuitExercises2.exerciseSchedules = list;
                    List<Exercise> list2 = circuitExercises.exerciseSchedules;
                    for (Exercise exercise : list2 == null ? new ArrayList<Exercise>() : list2) {
                        // An audio exercise queues only its audio file and then continues, so its
                        // rest, video and supporting-video handling never runs.
                        if (exercise.audio) {
                            AudioResponseView audioResponseView = exercise.audioResponseView;
                            // A missing audio view or file path means nothing is queued for that
                            // exercise.
                            if (audioResponseView != null) {
                                String filePath = audioResponseView.filePath;
                                if (filePath != null) {
                                    int audioId = audioResponseView.audioId;
                                    VideoCachingUtils videoCachingUtils = new VideoCachingUtils();
                                    Workout workout1 = this.workout;
                                    String displayTitle;
                                    if (workout1 == null || (displayTitle = workout1.displayTitle) == null) {
                                        displayTitle = "";
                                    }
                                    String title = this.programDetail.title;
                                    String programTitle = title != null ? title : "";
                                    Workout workout2 = this.workout;
                                    long scheduleId = workout2 != null ? workout2.workoutScheduleId : 0L;
                                    videoCachingUtils.saveVideoData(new DownloadVideoData(displayTitle, programTitle, scheduleId, audioId, filePath, true, false, false, false, false, null,
                                            1024), this.activity);
                                }
                            }
                            continue;
                        }
                        if (exercise.isRestVideo) {
                            // getCoolDownVideo must return a video for this restDuration, as its
                            // workoutRestVideoId and videoManagement.s3Url are read directly.
                            CoolDownVideo coolDownVideo = this.activity.getCoolDownVideo(exercise.restDuration);
                            VideoCachingUtils videoCachingUtils = new VideoCachingUtils();
                            Workout workout1 = this.workout;
                            String displayTitle;
                            if (workout1 == null || (displayTitle = workout1.displayTitle) == null) {
                                displayTitle = "";
                            }
                            String title = this.programDetail.title;
                            String programTitle = title != null ? title : "";
                            Workout workout2 = this.workout;
                            long scheduleId = workout2 != null ? workout2.workoutScheduleId : 0L;
                            long restVideoId = coolDownVideo.workoutRestVideoId;
                            String restVideoUrl = coolDownVideo.videoManagement.s3Url;
                            videoCachingUtils.saveVideoData(new DownloadVideoData(displayTitle, programTitle, scheduleId, restVideoId, restVideoUrl, false, false, false, true, false, null, 1024),
                                    this.activity);
                            // Rest exercises queue only the cooldown video and skip their own
                            // exercise and supporting videos.
                            continue;
                        }
                        // An empty or null parsedUrl takes the exercise's url, and this is written
                        // back onto the exercise object.
                        if (TextUtils.isEmpty(exercise.parsedUrl)) {
                            exercise.parsedUrl = exercise.url;
                        }
                        Number number = exercise.exerciseId;
                        // Without an exerciseId neither the exercise video nor its thumbnail is
                        // queued, but the supporting video's url fallback below still runs.
                        if (number != null) {
                            int intValue = number.intValue();
                            Context applicationContext = this.activity.getApplicationContext();
                            String thumbnailUrl = exercise.thumbnailUrl;
                            if (thumbnailUrl == null) {
                                thumbnailUrl = "";
                            }
                            // The thumbnail preload depends only on a non-empty thumbnail URL; the
                            // video entry below is queued either way.
                            if (!TextUtils.isEmpty(thumbnailUrl)) {
                                // Preload the thumbnail as a bitmap into the disk cache
                                f.c.a.r.f_2 requestOptions = f.c.a.r.f_2.v(f.c.a.n.u.k.a_4);
                                f.c.a.j requestManager = f.c.a.b.d(applicationContext);
                                f.c.a.i bitmapRequest = requestManager.f(Bitmap.class).a(f.c.a.j.Y1);
                                bitmapRequest.s2 = thumbnailUrl;
                                bitmapRequest.v2 = true;
                                f.c.a.i request = bitmapRequest.a(requestOptions);
                                f.c.a.r.d target = new f.c.a.r.d(Integer.MIN_VALUE, Integer.MIN_VALUE);
                                request.x(target, target, request, f.c.a.t.e.b);
                            }
                            VideoCachingUtils videoCachingUtils = new VideoCachingUtils();
                            Workout workout1 = this.workout;
                            String displayTitle;
                            if (workout1 == null || (displayTitle = workout1.displayTitle) == null) {
                                displayTitle = "";
                            }
                            String title = this.programDetail.title;
                            String programTitle = title != null ? title : "";
                            Workout workout2 = this.workout;
                            long scheduleId = workout2 != null ? workout2.workoutScheduleId : 0L;
                            String parsedUrl = exercise.parsedUrl;
                            // A null parsedUrl is queued as an empty source rather than skipped.
                            String videoUrl = parsedUrl != null ? parsedUrl : "";
                            // Unlike the other entries, this one passes exercise.thumbnailUrl
                            // itself, which may be null, instead of the defaulted local copy.
                            videoCachingUtils.saveVideoData(new DownloadVideoData(displayTitle, programTitle, scheduleId, intValue, videoUrl, false, true, false, false, false, exercise.thumbnailUrl),
                                    this.activity);
                        }
                        SupportingVideo supportingVideo = exercise.supportingVideoMappingModel;
                        // When the supporting video's parsedUrl is empty, it takes the model's
                        // url, or an empty string if that is null too.
                        if (TextUtils.isEmpty(supportingVideo != null ? supportingVideo.parsedUrl : null)) {
                            SupportingVideo supportingVideo2 = exercise.supportingVideoMappingModel;
                            if (supportingVideo2 != null) {
                                String str5 = supportingVideo2.url;
                                if (str5 == null) {
                                    str5 = "";
                                }
                                supportingVideo2.parsedUrl = str5;
                            }
                        }
                        // The supporting entry reuses the exercise's id, so the main and
                        // supporting entries share an id and differ only in their flags and
                        // source.
                        Number number2 = exercise.exerciseId;
                        if (number2 != null) {
                            int intValue2 = number2.intValue();
                            Context applicationContext2 = this.activity.getApplicationContext();
                            SupportingVideo supportingVideo3 = exercise.supportingVideoMappingModel;
                            String str7;
                            if (supportingVideo3 == null || (str7 = supportingVideo3.thumbnailUrl) == null) {
                                str7 = "";
                            }
                            // The supporting thumbnail is preloaded only when the supporting model
                            // exists and has a non-empty thumbnail URL.
                            if (!TextUtils.isEmpty(str7)) {
                                // Preload the thumbnail as a bitmap into the disk cache
                                f.c.a.r.f_2 requestOptions = f.c.a.r.f_2.v(f.c.a.n.u.k.a_4);
                                f.c.a.j requestManager = f.c.a.b.d(applicationContext2);
                                f.c.a.i bitmapRequest = requestManager.f(Bitmap.class).a(f.c.a.j.Y1);
                                bitmapRequest.s2 = str7;
                                bitmapRequest.v2 = true;
                                f.c.a.i request = bitmapRequest.a(requestOptions);
                                f.c.a.r.d target = new f.c.a.r.d(Integer.MIN_VALUE, Integer.MIN_VALUE);
                                request.x(target, target, request, f.c.a.t.e.b);
                            }
                            VideoCachingUtils videoCachingUtils = new VideoCachingUtils();
                            Workout workout1 = this.workout;
                            String displayTitle;
                            if (workout1 == null || (displayTitle = workout1.displayTitle) == null) {
                                displayTitle = "";
                            }
                            String title = this.programDetail.title;
                            String programTitle = title != null ? title : "";
                            Workout workout2 = this.workout;
                            long scheduleId = workout2 != null ? workout2.workoutScheduleId : 0L;
                            SupportingVideo supportingVideo4 = exercise.supportingVideoMappingModel;
                            String parsedUrl;
                            // Without a supporting video model an entry is still queued, with an
                            // empty source and an empty thumbnail.
                            if (supportingVideo4 == null || (parsedUrl = supportingVideo4.parsedUrl) == null) {
                                parsedUrl = "";
                            }
                            SupportingVideo supportingVideo5 = exercise.supportingVideoMappingModel;
                            String supportingThumbnailUrl;
                            if (supportingVideo5 == null || (supportingThumbnailUrl = supportingVideo5.thumbnailUrl) == null) {
                                supportingThumbnailUrl = "";
                            }
                            videoCachingUtils.saveVideoData(new DownloadVideoData(displayTitle, programTitle, scheduleId, intValue2, parsedUrl, false, false, true, false, false,
                                    supportingThumbnailUrl), this.activity);
                        }
                    }
                }
            }
            // Reached after any success that did not take the early return, whether or not
            // anything was queued.
            new VideoCachingUtils().startDownloadsIfNeeded(this.activity);
        }
    }
}
