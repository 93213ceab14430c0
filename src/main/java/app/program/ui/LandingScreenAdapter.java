/*
 * Feeds a RecyclerView with one row per Workout of a program, each inflated from
 * landing_screen_recycler and bound as either a rest card or a workout card. onBindViewHolder
 * picks the card from the row's rest flags, then sets visibility, alpha, enabled state and labels
 * from offlineMode, network state, locally stored workout data, the trial flag, the logged-in user
 * id and showTrail. onCreateViewHolder also fills the shared fullExerciseList and coolDownVideos
 * fields. The static getters and getCoolDownVideo throw until that has happened, so they must run
 * after the first holder is created. observeDownload loads a circuit's program and passes the
 * result to a ProgramExerciseObserver that holds this adapter.
 */
package app.program.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.callback.NotificationListener;
import app.course.model.CircuitSchedule;
import app.course.model.CoolDownVideo;
import app.course.model.Exercise;
import app.course.model.Thumbnail;
import app.course.model.VideoManagement;
import app.course.model.Workout;
import app.member.repo.DiscoverRequestProvider;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.sync.WorkoutHelper;

import app.util.StringHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view is looked up by id on each bind rather than kept in the holder. Every shown branch
 * writes the views its card uses, because recycled holders arrive carrying another row's state.
 */
public final class LandingScreenAdapter extends RecyclerView.Adapter<LandingScreenAdapter.ItemViewHolder> {
    public final ProgramActivity baseActivity;
    public final List<Workout> items;
    public final NotificationListener restWithActivityClick;
    /**
     * Chosen by the caller and fixed for the adapter's life. When true, binding also checks
     * completion dates, today's marker and whether the workout data is stored locally.
     */
    public final boolean offlineMode;
    public final String trainerImage; public final boolean isLocked;
    public final boolean isFree;
    public final String trainerName;
    public final boolean showTrail;
    public final String programLevel;
    public final String programDuration;
    public final String trainerType;
    public final String proName;
    public final String programThumbnail;
    public final String proPrice;
    public final int programId;
    /**
     * Null until onCreateViewHolder assigns a new empty list. Read it through getFullExerciseList,
     * which throws while it is still null.
     */
    public List<Exercise> fullExerciseList;
    /**
     * Never assigned in the shown code, so getListOfCompletedExercises throws unless another class
     * sets it first.
     */
    public List<String> listOfCompletedExercises;
    /**
     * Filled from LandingScreenActivity's companion in onCreateViewHolder. getCoolDownVideo throws
     * while it is still null.
     */
    public List<CoolDownVideo> coolDownVideos;

    /**
     * The caller's list is stored as is, not copied, so later changes to it show up in
     * getItemCount and binding only after the adapter is notified. Every reference argument except
     * the four flags and programId is checked with Intrinsics, which throws at once on null.
     */
    public LandingScreenAdapter(
            ProgramActivity baseActivity, List<Workout> itemList,
            NotificationListener restWithActivityClick,
            int programId,
            boolean offlineModeRecieved,
            String programLevel,
            String programDuration,
            String trainerType,
            String proName,
            String programThumbnail,
            String proPrice,
            boolean isLocked,
            boolean isFree,
            String trainerImage,
            String trainerName,
            boolean showTrail) {
        super();
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        Intrinsics.checkNotNullParameter(itemList, "items");
        Intrinsics.checkNotNullParameter(restWithActivityClick, "restWithActivityClick");
        Intrinsics.checkNotNullParameter(programLevel, "programLevel");
        Intrinsics.checkNotNullParameter(programDuration, "programDuration");
        Intrinsics.checkNotNullParameter(trainerType, "trainerType");
        Intrinsics.checkNotNullParameter(proName, "proName");
        Intrinsics.checkNotNullParameter(programThumbnail, "programThumbnail");
        Intrinsics.checkNotNullParameter(proPrice, "proPrice");
        Intrinsics.checkNotNullParameter(trainerImage, "trainerImage");
        Intrinsics.checkNotNullParameter(trainerName, "trainerName");
        this.baseActivity = baseActivity;
        this.items = itemList;
        this.restWithActivityClick = restWithActivityClick;
        this.offlineMode = offlineModeRecieved;
        this.programLevel = programLevel;
        this.programDuration = programDuration;
        this.trainerType = trainerType;
        this.proName = proName;
        this.programThumbnail = programThumbnail;
        this.proPrice = proPrice;
        this.isLocked = isLocked;
        this.isFree = isFree;
        this.trainerImage = trainerImage;
        this.trainerName = trainerName;
        this.showTrail = showTrail;
        this.programId = programId;
    }

    /**
     * Static so helper classes can start a load for a given adapter. The load is keyed by
     * detail.circuitId, while the separate circuitId argument, together with size, position and
     * both flags, only goes to the observer. baseActivity is both the load's context and the
     * observation owner.
     */
    public static final void observeDownload(LandingScreenAdapter exerciseListAdapter, CircuitSchedule detail, int circuitId, int size, int adapterPosition, boolean isDetail, boolean isDetail1) {
        if (exerciseListAdapter == null) {
            // A null adapter ends here with a NullPointerException, before any load is started.
            throw null;
        }

        DiscoverRequestProvider.INSTANCE.loadProgram(exerciseListAdapter.baseActivity, detail.circuitId).observe(exerciseListAdapter.baseActivity, new ProgramExerciseObserver(exerciseListAdapter, circuitId, detail, size, adapterPosition, isDetail, isDetail1));
    }

    /**
     * Static accessor for the lazily set list. It returns the adapter's own list, not a copy, so
     * callers that add to it change the shared state.
     */
    public static final List getFullExerciseList(LandingScreenAdapter exerciseListAdapter) {
        List<Exercise> fullExerciselList = exerciseListAdapter.fullExerciseList;
        // Null means onCreateViewHolder has not run yet for this adapter, which is reported as an
        // uninitialized-property error rather than returning null.
        if (fullExerciselList == null) {
            Intrinsics
                    .throwUninitializedPropertyAccessException("fullExerciseList");
            throw null;
        }
        return fullExerciselList;
    }

    /**
     * Same guarded pattern as getFullExerciseList, for the completed-exercise ids.
     */
    public static final List getListOfCompletedExercises(LandingScreenAdapter exerciseListAdapter) {
        List<String> listOfCompletedExcercisesList = exerciseListAdapter.listOfCompletedExercises;
        if (listOfCompletedExcercisesList == null) {
            Intrinsics
                    .throwUninitializedPropertyAccessException("listOfCompletedExercises");
            throw null;
        }
        return listOfCompletedExcercisesList;
    }

    // Picks the video matching the rest time, falls back to the first one,
    // or to an empty placeholder when there are no videos or no rest time.
    public final CoolDownVideo getCoolDownVideo(int restTime) {
        // Reads the field set in onCreateViewHolder, so calling this before any holder exists
        // throws.
        List<CoolDownVideo> videos = coolDownVideos;
        if (videos == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coolDownVideos");
            throw null;
        }
        CoolDownVideo coolDownVideo;

        // A zero or negative rest time always gets the placeholder, even when videos exist. Its
        // ids are -1, its title is empty and its video data is mostly empty.
        if (videos.isEmpty() || restTime <= 0) {
            coolDownVideo = new CoolDownVideo(-1, -1, "", new VideoManagement(0, null, null, null, null, null, 0, new Thumbnail(0, null, 3), 127));
        } else {
            coolDownVideo = null;
            // Only the first video with an exactly equal restTime is taken. For rest times [30,
            // 60, 60] and restTime 60 the second entry is returned; restTime 45 falls through to
            // the first entry, 30.
            for (CoolDownVideo video : videos) {
                if (video.restTime == restTime) {
                    coolDownVideo = video;
                    break;
                }
            }
            if (coolDownVideo == null) {
                coolDownVideo = videos.get(0);
            }
        }
        return coolDownVideo;
    }

    @Override
    public int getItemCount() {
        // One row per Workout. Rest days and rest activities count as rows like workouts.
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View view = StringHelpers.inflate(parent, "parent", R.layout.landing_screen_recycler, parent, false);
        // Runs for every new holder, not just the first, so each call replaces fullExerciseList
        // with a new empty list. coolDownVideos is fetched again from the activity on each call.
        fullExerciseList = new ArrayList();
        coolDownVideos = LandingScreenActivity.COMPANION.getCoolDownVideoList(baseActivity);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Either flag sends the row to the rest card; only rows with both false reach the workout
        // card below.
        if (items.get(position).restDay || items.get(position).restActivity) {
            // Without a network, a completed rest row is disabled and dimmed to a quarter opacity.
            // Every other rest row is re-enabled at full opacity, which undoes a dimmed state left
            // by a recycled holder.
            if (!NetworkErrorHelper.instance.isNetworkAvailable() && items.get(position).workoutCompleted) {
                LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.main_content");
                ViewUtils.disable(linearLayout);
                LinearLayout mainContent = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                Intrinsics.checkNotNullExpressionValue(mainContent, "holder.itemView.main_content");
                mainContent.setAlpha(0.25F);
            } else {
                LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.main_content");
                ViewUtils.enable(linearLayout);
                LinearLayout mainContent = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                Intrinsics.checkNotNullExpressionValue(mainContent, "holder.itemView.main_content");
                mainContent.setAlpha(1.0F);
            }
            // The prompt text shows only for a rest activity that is today's and not yet
            // completed. A plain rest day, or one on another day, hides it.
            if (items.get(position).restActivity && items.get(position).todayWorkout && !items.get(position).workoutCompleted) {
                TextView textView = (TextView) holder.itemView.findViewById(ViewIds.rest_day_description);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.rest_day_description");
                ViewUtils.show(textView);
                TextView restDayDescription = (TextView) holder.itemView.findViewById(ViewIds.rest_day_description);
                Intrinsics.checkNotNullExpressionValue(restDayDescription, "holder.itemView.rest_day_description");
                restDayDescription.setText(baseActivity.getString(R.string.complete_your_workout_desc));
            } else {
                TextView textView = (TextView) holder.itemView.findViewById(ViewIds.rest_day_description);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.rest_day_description");
                ViewUtils.hide(textView);
            }
            // The row's Workout is stored as the rest card's tag. The click listener set at the
            // end of this branch gets only the adapter, not the position.
            LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.rest_day);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.rest_day");
            ViewUtils.show(linearLayout);
            LinearLayout restDay = (LinearLayout) holder.itemView.findViewById(ViewIds.rest_day);
            Intrinsics.checkNotNullExpressionValue(restDay, "holder.itemView.rest_day");
            restDay.setTag(items.get(position));
            TextView restdayTitle = (TextView) holder.itemView.findViewById(ViewIds.restday_title);
            Intrinsics.checkNotNullExpressionValue(restdayTitle, "holder.itemView.restday_title");
            restdayTitle.setText(items.get(position).displayTitle);
            // Glide starts an asynchronous image load, tied to baseActivity, into the rest image.
            RequestBuilder<Drawable> workoutThumbnail = Glide.with(baseActivity).load(items.get(position).workoutThumbnail);
            ImageView restImg = (ImageView) holder.itemView.findViewById(ViewIds.rest_img);
            workoutThumbnail.into(restImg);
            LinearLayout linearLayout2 = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "holder.itemView.main_content");
            // Hides the workout card so only the rest card shows. This runs after the enable or
            // disable step above, so those changes apply to a hidden view.
            ViewUtils.hide(linearLayout2);
            // Outside offline mode this block does not run, and the completion and today views
            // keep whatever state the holder already had.
            if (offlineMode) {
                // Completion wins over today. A completed row shows its completion text and hides
                // the today label even if it is also today's workout.
                if (items.get(position).workoutCompleted) {
                    LinearLayout restCompleteLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.rest_complete_layout);
                    Intrinsics.checkNotNullExpressionValue(restCompleteLayout, "holder.itemView.rest_complete_layout");
                    ViewUtils.show(restCompleteLayout);
                    TextView restCompletedOnTxt = (TextView) holder.itemView.findViewById(ViewIds.rest_completed_on_txt);
                    Intrinsics.checkNotNullExpressionValue(restCompletedOnTxt, "holder.itemView.rest_completed_on_txt");
                    restCompletedOnTxt.setText(items.get(position).workoutCompletedOn);
                    TextView restTodayText = (TextView) holder.itemView.findViewById(ViewIds.rest_today_text);
                    Intrinsics.checkNotNullExpressionValue(restTodayText, "holder.itemView.rest_today_text");
                    ViewUtils.hide(restTodayText);
                } else if (items.get(position).todayWorkout) {
                    TextView restTodayText2 = (TextView) holder.itemView.findViewById(ViewIds.rest_today_text);
                    Intrinsics.checkNotNullExpressionValue(restTodayText2, "holder.itemView.rest_today_text");
                    ViewUtils.show(restTodayText2);
                    LinearLayout restCompleteLayout2 = (LinearLayout) holder.itemView.findViewById(ViewIds.rest_complete_layout);
                    Intrinsics.checkNotNullExpressionValue(restCompleteLayout2, "holder.itemView.rest_complete_layout");
                    ViewUtils.hide(restCompleteLayout2);
                } else {
                    ViewUtils.hide((LinearLayout) holder.itemView.findViewById(ViewIds.rest_complete_layout));
                    ViewUtils.hide((TextView) holder.itemView.findViewById(ViewIds.rest_today_text));
                }
            }
            ((LinearLayout) holder.itemView.findViewById(ViewIds.rest_day)).setOnClickListener(new WorkoutClickListener(this));
        } else {
            // In offline mode, a workout whose data is not fully stored for its workoutId and
            // workoutScheduleId loses its downloaded icon.
            if (offlineMode) {
                if (!WorkoutHelper.companion.hasCompleteWorkoutData(items.get(position).workoutId, items.get(position).workoutScheduleId, baseActivity)) {
                    // The card is disabled and dimmed only when there is also no network. With a
                    // network, an incomplete workout is still tappable, but nothing in this branch
                    // re-enables or brightens it.
                    if (!NetworkErrorHelper.instance.isNetworkAvailable()) {
                        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.main_content");
                        ViewUtils.disable(linearLayout);
                        ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.play_workout);
                        Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemView.play_workout");
                        ViewUtils.disable(imageView);
                        LinearLayout mainContent = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                        Intrinsics.checkNotNullExpressionValue(mainContent, "holder.itemView.main_content");
                        mainContent.setAlpha(0.25F);
                    }
                    ImageView workoutDownloaded = (ImageView) holder.itemView.findViewById(ViewIds.workout_downloaded);
                    Intrinsics.checkNotNullExpressionValue(workoutDownloaded, "holder.itemView.workout_downloaded");
                    ViewUtils.hide(workoutDownloaded);
                } else {
                    LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.main_content");
                    ViewUtils.enable(linearLayout);
                    ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.play_workout);
                    Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemView.play_workout");
                    ViewUtils.enable(imageView);
                    ImageView imageView2 = (ImageView) holder.itemView.findViewById(ViewIds.workout_downloaded);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "holder.itemView.workout_downloaded");
                    ViewUtils.show(imageView2);
                    LinearLayout restCompleteLayout3 = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
                    Intrinsics.checkNotNullExpressionValue(restCompleteLayout3, "holder.itemView.main_content");
                    restCompleteLayout3.setAlpha(1.0F);
                }
            }
            // Workout rows hide the rest card and show the main card, the reverse of the rest
            // branch.
            LinearLayout restDay2 = (LinearLayout) holder.itemView.findViewById(ViewIds.rest_day);
            Intrinsics.checkNotNullExpressionValue(restDay2, "holder.itemView.rest_day");
            ViewUtils.hide(restDay2);
            LinearLayout mainContent2 = (LinearLayout) holder.itemView.findViewById(ViewIds.main_content);
            Intrinsics.checkNotNullExpressionValue(mainContent2, "holder.itemView.main_content");
            ViewUtils.show(mainContent2);
            RequestBuilder<Drawable> workoutThumbnail2 = Glide.with(baseActivity).load(items.get(position).workoutThumbnail);
            ImageView image = (ImageView) holder.itemView.findViewById(ViewIds.image);
            workoutThumbnail2.into(image);
            // The workout's picture opens full screen.
            image.setOnClickListener(v -> baseActivity.openImageViewer(image, items.get(position).displayTitle));
            TextView title = (TextView) holder.itemView.findViewById(ViewIds.title);
            Intrinsics.checkNotNullExpressionValue(title, "holder.itemView.title");
            title.setText(items.get(position).displayTitle);
            TextView description = (TextView) holder.itemView.findViewById(ViewIds.description);
            Intrinsics.checkNotNullExpressionValue(description, "holder.itemView.description");
            // The duration shown as the description is formatted by WorkoutHelper, not stored as
            // text on the Workout.
            description.setText(WorkoutHelper.companion.formatDuration(items.get(position).duration));
            // For trial rows the completion and trial layouts are exclusive: a completed trial
            // shows its completion text; otherwise the trial layout shows with a label.
            if (items.get(position).trial) {
                // Offline, an uncompleted trial row shows "Today" only on today's workout and
                // hides the label on other days.
                if (offlineMode) {
                    if (items.get(position).workoutCompleted) {
                        LinearLayout workoutCompleteLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_complete_layout);
                        Intrinsics.checkNotNullExpressionValue(workoutCompleteLayout, "holder.itemView.workout_complete_layout");
                        ViewUtils.show(workoutCompleteLayout);
                        LinearLayout workoutTrailLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                        Intrinsics.checkNotNullExpressionValue(workoutTrailLayout, "holder.itemView.workout_trail_layout");
                        ViewUtils.hide(workoutTrailLayout);
                        TextView completedOnTxt = (TextView) holder.itemView.findViewById(ViewIds.completed_on_txt);
                        Intrinsics.checkNotNullExpressionValue(completedOnTxt, "holder.itemView.completed_on_txt");
                        completedOnTxt.setText(items.get(position).workoutCompletedOn);
                    } else {
                        LinearLayout workoutCompleteLayout2 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_complete_layout);
                        Intrinsics.checkNotNullExpressionValue(workoutCompleteLayout2, "holder.itemView.workout_complete_layout");
                        ViewUtils.hide(workoutCompleteLayout2);
                        LinearLayout workoutTrailLayout2 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                        Intrinsics.checkNotNullExpressionValue(workoutTrailLayout2, "holder.itemView.workout_trail_layout");
                        ViewUtils.show(workoutTrailLayout2);
                        if (items.get(position).todayWorkout) {
                            TextView trailTxt = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                            Intrinsics.checkNotNullExpressionValue(trailTxt, "holder.itemView.trail_txt");
                            ViewUtils.show(trailTxt);
                            TextView trailTxt2 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                            Intrinsics.checkNotNullExpressionValue(trailTxt2, "holder.itemView.trail_txt");
                            trailTxt2.setText(baseActivity.getText(R.string.Today));
                        } else {
                            TextView trailTxt3 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                            Intrinsics.checkNotNullExpressionValue(trailTxt3, "holder.itemView.trail_txt");
                            ViewUtils.hide(trailTxt3);
                        }
                    }
                } else if (items.get(position).workoutCompleted) {
                    LinearLayout workoutCompleteLayout3 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_complete_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutCompleteLayout3, "holder.itemView.workout_complete_layout");
                    ViewUtils.show(workoutCompleteLayout3);
                    LinearLayout workoutTrailLayout3 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutTrailLayout3, "holder.itemView.workout_trail_layout");
                    ViewUtils.hide(workoutTrailLayout3);
                    TextView completedOnTxt2 = (TextView) holder.itemView.findViewById(ViewIds.completed_on_txt);
                    Intrinsics.checkNotNullExpressionValue(completedOnTxt2, "holder.itemView.completed_on_txt");
                    completedOnTxt2.setText(items.get(position).workoutCompletedOn);
                } else {
                    LinearLayout workoutCompleteLayout4 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_complete_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutCompleteLayout4, "holder.itemView.workout_complete_layout");
                    ViewUtils.hide(workoutCompleteLayout4);
                    LinearLayout workoutTrailLayout4 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutTrailLayout4, "holder.itemView.workout_trail_layout");
                    ViewUtils.show(workoutTrailLayout4);
                    TextView trailTxt4 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                    Intrinsics.checkNotNullExpressionValue(trailTxt4, "holder.itemView.trail_txt");
                    ViewUtils.show(trailTxt4);
                    if (items.get(position).todayWorkout) {
                        TextView trailTxt5 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                        Intrinsics.checkNotNullExpressionValue(trailTxt5, "holder.itemView.trail_txt");
                        trailTxt5.setText(baseActivity.getText(R.string.Today));
                    } else {
                        TextView trailTxt6 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                        Intrinsics.checkNotNullExpressionValue(trailTxt6, "holder.itemView.trail_txt");
                        trailTxt6.setText(baseActivity.getText(R.string.trail));
                    }
                }
            } else if (offlineMode) {
                if (items.get(position).workoutCompleted) {
                    LinearLayout workoutCompleteLayout5 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_complete_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutCompleteLayout5, "holder.itemView.workout_complete_layout");
                    ViewUtils.show(workoutCompleteLayout5);
                    LinearLayout workoutTrailLayout5 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutTrailLayout5, "holder.itemView.workout_trail_layout");
                    ViewUtils.hide(workoutTrailLayout5);
                    TextView completedOnTxt3 = (TextView) holder.itemView.findViewById(ViewIds.completed_on_txt);
                    Intrinsics.checkNotNullExpressionValue(completedOnTxt3, "holder.itemView.completed_on_txt");
                    completedOnTxt3.setText(items.get(position).workoutCompletedOn);
                } else {
                    LinearLayout workoutCompleteLayout6 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_complete_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutCompleteLayout6, "holder.itemView.workout_complete_layout");
                    ViewUtils.hide(workoutCompleteLayout6);
                    LinearLayout workoutTrailLayout6 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                    Intrinsics.checkNotNullExpressionValue(workoutTrailLayout6, "holder.itemView.workout_trail_layout");
                    ViewUtils.show(workoutTrailLayout6);
                    if (items.get(position).todayWorkout) {
                        TextView trailTxt7 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                        Intrinsics.checkNotNullExpressionValue(trailTxt7, "holder.itemView.trail_txt");
                        ViewUtils.show(trailTxt7);
                        TextView trailTxt8 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                        Intrinsics.checkNotNullExpressionValue(trailTxt8, "holder.itemView.trail_txt");
                        trailTxt8.setText(baseActivity.getText(R.string.Today));
                    } else {
                        TextView trailTxt9 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                        Intrinsics.checkNotNullExpressionValue(trailTxt9, "holder.itemView.trail_txt");
                        ViewUtils.hide(trailTxt9);
                    }
                }
            } else if (SessionManager2.instance.getAuthUserId() != -1) {
                LinearLayout workoutTrailLayout7 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                Intrinsics.checkNotNullExpressionValue(workoutTrailLayout7, "holder.itemView.workout_trail_layout");
                ViewUtils.hide(workoutTrailLayout7);
                ViewUtils.hide((LinearLayout) holder.itemView.findViewById(ViewIds.workout_complete_layout));
            } else if (showTrail) {
                LinearLayout workoutTrailLayout8 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                Intrinsics.checkNotNullExpressionValue(workoutTrailLayout8, "holder.itemView.workout_trail_layout");
                ViewUtils.show(workoutTrailLayout8);
                TextView trailTxt10 = (TextView) holder.itemView.findViewById(ViewIds.trail_txt);
                Intrinsics.checkNotNullExpressionValue(trailTxt10, "holder.itemView.trail_txt");
                ViewUtils.invisible(trailTxt10);
            } else {
                LinearLayout workoutTrailLayout9 = (LinearLayout) holder.itemView.findViewById(ViewIds.workout_trail_layout);
                Intrinsics.checkNotNullExpressionValue(workoutTrailLayout9, "holder.itemView.workout_trail_layout");
                ViewUtils.hide(workoutTrailLayout9);
            }
            ((ImageView) holder.itemView.findViewById(ViewIds.play_workout)).setOnClickListener(new ProgramItemClickListener(this, position));
            ((LinearLayout) holder.itemView.findViewById(ViewIds.main_content)).setOnClickListener(new ProgramItemClickListener2(this, position));
        }
        // Only the last row shows extra space below it and drops its divider. With 5 items,
        // position 4 takes this branch and positions 0 to 3 take the else.
        if (position == items.size() - 1) {
            View extraSpace = holder.itemView.findViewById(ViewIds.extra_space);
            Intrinsics.checkNotNullExpressionValue(extraSpace, "holder.itemView.extra_space");
            ViewUtils.show(extraSpace);
            View divider = holder.itemView.findViewById(ViewIds.divider);
            Intrinsics.checkNotNullExpressionValue(divider, "holder.itemView.divider");
            ViewUtils.hide(divider);
        } else {
            View extraSpace2 = holder.itemView.findViewById(ViewIds.extra_space);
            Intrinsics.checkNotNullExpressionValue(extraSpace2, "holder.itemView.extra_space");
            ViewUtils.hide(extraSpace2);
            View divider2 = holder.itemView.findViewById(ViewIds.divider);
            Intrinsics.checkNotNullExpressionValue(divider2, "holder.itemView.divider");
            ViewUtils.show(divider2);
        }
    }

    /**
     * A plain holder that keeps no views. Every lookup happens in onBindViewHolder through
     * itemView.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Intrinsics throws if the inflated view is null. super has already stored itemView by
            // the time this check runs.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
