/*
 * Stateless helpers reached through one shared Companion instance. They cover text formatting for
 * durations, dates and card brands, and workout logic that reads and writes through the
 * AlmevikDatabase singleton's DAOs. The cache check looks at both the private folder on disk and
 * the stored circuits and exercises. Completing a workout updates in-memory progress, the stored
 * paid program and a pending sync record. The daily status refresh moves the current-workout flag
 * forward, auto-completes rest days through completeWorkout, and saves the program.
 */
package app.sync;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;

import app.videocache.DownloadVideoData;
import app.course.model.CircuitDetails;
import app.course.model.CircuitExercises;
import app.course.model.CircuitSchedule;
import app.course.model.Exercise;
import app.course.model.MediaImage;
import app.course.model.MyPaidProgram;
import app.course.model.ProgramDetail;
import app.course.model.SupportingVideo;
import app.course.model.Workout;
import app.course.model.WorkoutRestVideo;
import app.sync.model.ProgramDataToSync;
import app.sync.model.WorkoutScheduleToSync;
import app.data.dao.CircuitDetailsDaoImpl;
import app.data.dao.ExerciseDao;
import app.data.dao.PaidProgramDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.data.dao.WorkoutDaoImpl;
import app.share.VideoCachingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class WorkoutHelper {

    // MARK: - Companion
    public static final Companion companion = new Companion();

    // MARK: - Companion Object
    public static final class Companion {

        // MARK: - Initializer
        private Companion() {
        }

        // MARK: - Strings
        public final String formatDuration(long duration) {
            // The duration is in seconds. For 3725 this gives 5 seconds, 2 minutes and 1 hour.
            // Hours wrap at 24, so 90000 (25 h) shows as 1 hour.
            long timeRemainder = duration % ((long) 60);
            long unit = (long) 60;
            long minutesRemainder = (duration / unit) % unit;
            long hoursRemainder = (duration / ((long) 3600)) % ((long) 24);

            // Hours are shown when nonzero or when minutes and seconds are both zero. For example,
            // 125 gives "02 Min 05 Sec", 45 gives "45 Sec", 3600 gives "01 Hr 00 Min 00 Sec", and
            // 0 falls through to "00 Hr 00 Min 00 Sec".
            if (hoursRemainder == 0 && minutesRemainder > 0 && timeRemainder >= 0) {
                String format = String.format("%02d Min %02d Sec", Arrays.copyOf(new Object[]{minutesRemainder, timeRemainder}, 2));
                return format;
            }
            if (hoursRemainder == 0 && minutesRemainder == 0 && timeRemainder > 0) {
                String secondsFormat = String.format("%02d Sec", Arrays.copyOf(new Object[]{timeRemainder}, 1));
                return secondsFormat;
            }
            String fullFormat = String.format("%02d Hr %02d Min %02d Sec", Arrays.copyOf(new Object[]{hoursRemainder, minutesRemainder, timeRemainder}, 3));
            return fullFormat;
        }

        /**
         * Nonpositive input and any formatting failure both yield an empty string. Otherwise the
         * instant is rendered as month/day/year in the device's default time zone.
         */
        public final String formatDate(long timeInMilliseconds) {
            try {
                if (timeInMilliseconds > 0) {
                    Calendar messageTime = Calendar.getInstance();
                    messageTime.setTimeInMillis(timeInMilliseconds);
                    messageTime.setTimeZone(TimeZone.getDefault());

                    return DateFormat.format("MM/dd/yyyy", messageTime).toString();
                }
            } catch (Exception e) {
                return "";
            }
            return "";
        }

        // MARK: - Card Logo
        public final int cardLogoResource(String cardType) {
            int logoId;
            // cardType must be non-null, because a switch on a null String throws
            // NullPointerException. Matching is exact and case-sensitive, so "VISA" gets the
            // default logo.
            switch (cardType) {
                case "amex":
                case "AmericanExpress":
                    logoId = R.drawable.ic_amex_logo_border;
                    break;
                case "unionpay":
                    logoId = R.drawable.ic_union_pay_border;
                    break;
                case "diners":
                case "DinersClub":
                    logoId = R.drawable.ic_diners_club_border;
                    break;
                case "jcb":
                case "Jcb":
                    logoId = R.drawable.ic_jcb_logo_border;
                    break;
                case "visa":
                case "Visa":
                    logoId = R.drawable.ic_visa_logo_border;
                    break;
                case "discover":
                case "Discover":
                    logoId = R.drawable.ic_discover_card_border;
                    break;
                case "mastercard":
                case "MasterCard":
                    logoId = R.drawable.ic_master_card_border;
                    break;
                default:
                    // Default card logo
                    logoId = R.drawable.ic_default_card;
                    break;
            }
            return logoId;
        }

        /*Helper methods*/
        public final boolean hasCompleteWorkoutData(int programId, int workoutScheduleId, Context context) {
            String folderName = String.valueOf(workoutScheduleId);
            // The cache folder is named by the schedule id inside the app's private "trainnr"
            // directory. If it is absent, the result is false before any database work.
            File dir = context.getDir("trainnr", 0);
            String path = dir.getAbsolutePath() + "/" + folderName;
            if (new File(path).isDirectory() && new File(path).exists()) {

                ArrayList<Exercise> allExercises = new ArrayList<>();
                // No stored circuit details, or any circuit without an exercise record, makes the
                // whole workout incomplete.
                CircuitDetails circuitDetails = ((CircuitDetailsDaoImpl) AlmevikDatabase.Companion.getInstance(context).circuitDetailsDao()).findCircuitDetails(programId, workoutScheduleId);
                if (circuitDetails != null) {

                    for (CircuitSchedule schedule : circuitDetails.circuitSchedules) {
                        int circuitId = schedule.circuitId;
                        CircuitExercises workout = ((ExerciseDao) AlmevikDatabase.Companion.getInstance(context).exerciseDao()).getExerciseByCircuitId(circuitId);
                        if (workout == null) {
                            return false;
                        } else {

                            // A circuit with null exerciseSchedules adds nothing instead of
                            // failing, but the combined list must still be non-empty below.
                            allExercises.addAll((workout.exerciseSchedules == null ? new ArrayList<>() : workout.exerciseSchedules));
                        }
                    }
                } else {
                    return false;
                }

                //Check if all exercises available
                if (allExercises.isEmpty()) {
                    return false;
                }

                for (Exercise exercise : allExercises) {
                    // Audio items are identified by their audio id and all others by exercise id,
                    // with 0 used when the nested value is absent.
                    long exerciseId = exercise.audio ? (exercise.audioResponseView != null ? exercise.audioResponseView.audioId : 0) : (exercise.exerciseId != null ? exercise.exerciseId : 0);
                    // Only the id, the audio flag and the type flags vary per exercise. The
                    // seventh argument is true only for an ordinary item that is not audio, rest,
                    // help or promo.
                    DownloadVideoData downloadVideoData = new DownloadVideoData("", "", workoutScheduleId,
                            exerciseId, "", exercise.audio, !exercise.audio &&
                            !exercise.isRestVideo && !exercise.isThisHelpExercise && !exercise.isPromo, exercise.isThisHelpExercise, exercise.isRestVideo, exercise.isPromo, null, 1024);
                    // Rest, transition, intro and promo items may be missing from the cache
                    if (TextUtils.isEmpty((new VideoCachingUtils()).getVideoPath(context, downloadVideoData)) && (!exercise.isRestVideo && !exercise.isTransition && !exercise.isIntro && !exercise.isPromo)) {
                        return false;
                    }
                }
                // Reached only when the folder exists, every circuit resolved, and every required
                // media file was found.
                return true;
            }
            return false;
        }

        /**
         * Mutates each Exercise in place and returns the same list, so callers holding the list
         * see the changes even without the return value.
         */
        public final List<Exercise> normalizeExercises(List<Exercise> exerciseList) {
            int max = exerciseList.size();
            for (int i = 0; i < max; i++) {
                // Rest entries take their rest time, thumbnail path and video url from the nested
                // WorkoutRestVideo. Without one they get 0, "" and null; a missing thumbnail or
                // imagePath also gives "".
                if (exerciseList.get(i).isRestVideo) {
                    exerciseList.get(i).restDuration = exerciseList.get(i).workoutRestVideo != null ? exerciseList.get(i).workoutRestVideo.restTime : 0;
                    Exercise exercise = exerciseList.get(i);
                    WorkoutRestVideo workoutRestVideo = exerciseList.get(i).workoutRestVideo;
                    MediaImage mediaImage = workoutRestVideo != null ? workoutRestVideo.thumbnail : null;
                    String imagePath = "";
                    if (mediaImage != null) {
                        imagePath = mediaImage.imagePath;
                        if (imagePath == null) {
                            imagePath = "";
                        }
                    }
                    exercise.thumbnailUrl = imagePath;
                    Exercise urlExercise = exerciseList.get(i);
                    WorkoutRestVideo restVideo = exerciseList.get(i).workoutRestVideo;
                    urlExercise.parsedUrl = restVideo != null ? restVideo.exerciseVideoUrl : null;

                }

                // Every entry leaves with isPromo cleared, whatever it held before.
                exerciseList.get(i).isPromo = false;
                // This runs before parsedUrl is overwritten below, so a help video counts if
                // either its earlier parsedUrl or its url is non-empty.
                exerciseList.get(i).containsHelpVideo = exerciseList.get(i).supportingVideoMappingModel != null && (!TextUtils.isEmpty(exerciseList.get(i).supportingVideoMappingModel.parsedUrl) || !TextUtils.isEmpty(exerciseList.get(i).supportingVideoMappingModel.url));
                if (exerciseList.get(i).supportingVideoMappingModel != null) {
                    SupportingVideo supportingVideo = exerciseList.get(i).supportingVideoMappingModel;
                    String url = exerciseList.get(i).supportingVideoMappingModel.url;
                    if (url == null) {
                        url = "";
                    }
                    // parsedUrl is replaced by url, or by "" when url is null, which discards any
                    // earlier parsedUrl.
                    supportingVideo.parsedUrl = url;
                }
            }
            return exerciseList;
        }

        /*Complete workout*/
        public final void completeWorkout(Context context, int programId, ProgramDetail workouts, Workout workout, long workoutCompletionDate) {
            // The ProgramDetail is changed in memory only and is not saved here;
            // refreshWorkoutStatus saves it after calling this.
            workout.workoutCompleted = true;
            // A positive date is kept as given; otherwise the current time is used. A Calendar's
            // zone affects only its fields, so the UTC millis equal the local ones, and the label
            // is formatted in the local zone.
            if (workoutCompletionDate > 0) {
                workout.workoutCompletionDate = workoutCompletionDate;
                workout.setWorkoutCompletedOn(formatDate(workoutCompletionDate));
            } else {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                workout.workoutCompletionDate = calendar.getTimeInMillis();
                Calendar c = Calendar.getInstance(TimeZone.getDefault());
                workout.setWorkoutCompletedOn(formatDate(c.getTimeInMillis()));
            }
            int completedWorkouts = workouts.completedWorkouts;
            workouts.completedWorkouts = completedWorkouts + 1;

            // The percentage is an integer and truncated: 3 completed of duration "12" gives 300 /
            // 12 = 25 and progress "3/12". duration must parse to a nonzero integer, or this line
            // throws.
            workouts.progressPercent = (workouts.completedWorkouts * 100) / Integer.parseInt(workouts.duration);
            workouts.progress = (workouts.completedWorkouts + "/" + workouts.duration);

            // If a stored paid-program record exists, it gets the same percentage and label and is
            // saved back.
            MyPaidProgram program = ((PaidProgramDao) AlmevikDatabase.Companion.getInstance(context).paidProgramDao()).getPaidProgramById(programId);
            if (program != null) {
                program.progressPercent=((workouts.completedWorkouts * 100) / Integer.parseInt(workouts.duration));
                program.progress = (workouts.completedWorkouts + "/" + workouts.duration);
                ((PaidProgramDao) AlmevikDatabase.Companion.getInstance(context).paidProgramDao()).insertPaidProgram(program);
            }
            // Loads the program's pending sync record, or creates one with this program id. One
            // entry is appended per call, so completing twice queues two entries.
            ProgramDataToSync programDataToSync = ((ProgramSyncDaoImpl) AlmevikDatabase.Companion.getInstance(context).programSyncDao()).getProgramSync(programId);

            if (programDataToSync == null) {
                programDataToSync = new ProgramDataToSync(null, 0.0f, null, null, null, 31);
                programDataToSync.programId=(programId);
            }
            if (programDataToSync.workoutSchedules == null) {
                programDataToSync.workoutSchedules = new ArrayList<>();
            }
            WorkoutScheduleToSync workoutScheduleToSync = new WorkoutScheduleToSync(null, null, null, null, null, null, 63);
            workoutScheduleToSync.workoutCompleted = Boolean.TRUE;
            // The sync entry always carries the current time, even when a past
            // workoutCompletionDate was passed in.
            Calendar completionTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            workoutScheduleToSync.workoutCompletionDateInMillis = completionTime.getTimeInMillis();
            workoutScheduleToSync.workoutScheduleId= workout.workoutScheduleId;
            programDataToSync.workoutSchedules.add(workoutScheduleToSync);
            ((ProgramSyncDaoImpl) AlmevikDatabase.Companion.getInstance(context).programSyncDao()).insertProgramSync(programDataToSync);
        }

        /*Verify workout completion status*/
        public final void refreshWorkoutStatus(Context context, int programId, ProgramDetail workouts) {
            boolean checkForNext = false;
            // Walks the workouts in list order to find the current workout that was finished on a
            // different calendar day than today, then moves the current flag to the workout right
            // after it.
            for (Workout workout : workouts.workouts) {
                if (checkForNext) {
                    // The next workout becomes current, and a rest day without a rest activity is
                    // completed immediately. Only this path saves the ProgramDetail, once, before
                    // returning.
                    workout.todayWorkout = true;
                    if (workout.restDay && !workout.restActivity) {
                        companion.completeWorkout(context, programId, workouts, workout, 0);
                    }
                    ((WorkoutDaoImpl) AlmevikDatabase.Companion.getInstance(context).workoutDao()).insertWorkout(workouts);
                    return;
                } else if (workout.todayWorkout && workout.workoutCompleted) {
                    long workoutCompletedDate = workout.workoutCompletionDate;
                    Calendar messageTime = Calendar.getInstance();
                    messageTime.setTimeInMillis(workoutCompletedDate);
                    messageTime.setTimeZone(TimeZone.getDefault());
                    Calendar currentDate = Calendar.getInstance();

                    // Move on to the next workout only once the completion day has passed
                    if (!(currentDate.get(5) == messageTime.get(5) && currentDate.get(2) == messageTime.get(2) && currentDate.get(1) == messageTime.get(1))) {
                        // When the finished workout's order equals the workout count, it is
                        // treated as the last one and all flags stay as they are.
                        if (workout.order == workouts.workouts.size())
                        {
                            return;
                        }

                        workout.todayWorkout = false;
                        checkForNext = true;
                    }
                }
            }
        }
    }
}
