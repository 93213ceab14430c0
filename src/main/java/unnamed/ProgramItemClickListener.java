/*
 * Handles clicks on one exercise row, using the row position and a mode fixed at construction.
 * Modes 0 and 1 wrap the item's supporting video in a new Exercise and open it in
 * ExercisesActivity with a loop count of 1. Modes 2 and 3 open the item itself with the whole item
 * list and the item's loop count, then call observeItem with the program id. Mode 4 passes the
 * item's description, when present, to the adapter's listener. Each opening branch builds the same
 * ProgramDetails from the adapter's fields, and any other mode throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.base.ui.BaseActivity;
import app.course.model.Equipment;
import app.course.model.Exercise;
import app.course.model.ExercisesList;
import app.course.model.SupportingVideo;
import app.data.request.ProgramDetails;
import app.program.ui.ExerciseAdapter;

import com.almevik.trainnr.member.view.program.ExercisesActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProgramItemClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Index into the adapter's items that every branch passes to get, so it must still be a valid
     * index when the click arrives.
     */
    public final int position;
    /**
     * Cast to ExerciseAdapter in every branch; its activity, items and program fields supply all
     * the data used.
     */
    public final Object adapter;

    public ProgramItemClickListener(int i, int i2, Object obj) {
        this.mode = i;
        this.position = i2;
        this.adapter = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // Fallback loop count used when an item's loopCount is null.
        int i2 = 1;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            throw null;
                        }
                        // Mode 4 opens no screen and only forwards the description text.
                        String str = ((ExerciseAdapter) this.adapter).items.get(this.position).description;
                        // A null description makes the click do nothing.
                        if (str != null) {
                            ((ExerciseAdapter) this.adapter).listener.onDescriptionClicked(str);
                        }
                        return;
                    }
                    ExerciseAdapter exerciseAdapter = (ExerciseAdapter) this.adapter;
                    ExercisesActivity exercisesActivity = exerciseAdapter.activity;
                    Exercise exercise = exerciseAdapter.items.get(this.position);
                    List<Exercise> items = ((ExerciseAdapter) this.adapter).items;
                    // The full items list is passed, so the exercise screen receives the whole
                    // program rather than a single exercise.
                    ExercisesList exercisesList = new ExercisesList(items);
                    Integer num = ((ExerciseAdapter) this.adapter).items.get(this.position).loopCount;
                    // A loopCount of 3 gives 3, and a null loopCount gives 1 from i2.
                    int loopCount = num != null ? num.intValue() : i2;
                    ExerciseAdapter exerciseAdapter2 = (ExerciseAdapter) this.adapter;
                    int i3 = exerciseAdapter2.programId;
                    int i4 = exerciseAdapter2.columnCount;
                    boolean z = exerciseAdapter2.isPurchased;
                    boolean z2 = exerciseAdapter2.isFree;
                    String str2 = exerciseAdapter2.level;
                    String str3 = exerciseAdapter2.duration;
                    String str4 = exerciseAdapter2.instructorType;
                    String str5 = exerciseAdapter2.programName;
                    String str6 = exerciseAdapter2.thumbnail;
                    String str7 = exerciseAdapter2.price;
                    boolean z3 = exerciseAdapter2.isLocked;
                    boolean z4 = exerciseAdapter2.isCompleted;
                    // 20 is the default-argument mask of the Kotlin call
                    exercisesActivity.openExerciseScreen(exercise, exercisesList, false, loopCount, false, i3, i4, z,
                            new ProgramDetails(z2, str2, str3, str4, str5, str7, str6, z3, z4));
                    ExerciseAdapter exerciseAdapter3 = (ExerciseAdapter) this.adapter;
                    // After the screen is opened, observeItem is called with the same program id
                    // that was passed to it.
                    ExerciseAdapter.observeItem(exerciseAdapter3, exerciseAdapter3.programId);
                    return;
                }
                // Mode 2 does exactly what mode 3 does.
                ExerciseAdapter exerciseAdapter = (ExerciseAdapter) this.adapter;
                ExercisesActivity exercisesActivity = exerciseAdapter.activity;
                Exercise exercise = exerciseAdapter.items.get(this.position);
                List<Exercise> items = ((ExerciseAdapter) this.adapter).items;
                ExercisesList exercisesList = new ExercisesList(items);
                Integer num = ((ExerciseAdapter) this.adapter).items.get(this.position).loopCount;
                int loopCount = num != null ? num.intValue() : i2;
                ExerciseAdapter exerciseAdapter2 = (ExerciseAdapter) this.adapter;
                int i3 = exerciseAdapter2.programId;
                int i4 = exerciseAdapter2.columnCount;
                boolean z = exerciseAdapter2.isPurchased;
                boolean z2 = exerciseAdapter2.isFree;
                String str2 = exerciseAdapter2.level;
                String str3 = exerciseAdapter2.duration;
                String str4 = exerciseAdapter2.instructorType;
                String str5 = exerciseAdapter2.programName;
                String str6 = exerciseAdapter2.thumbnail;
                String str7 = exerciseAdapter2.price;
                boolean z3 = exerciseAdapter2.isLocked;
                boolean z4 = exerciseAdapter2.isCompleted;
                // ProgramDetails receives price (str7) before thumbnail (str6), the reverse of the
                // order in which they were read.
                exercisesActivity.openExerciseScreen(exercise, exercisesList, false, loopCount, false, i3, i4, z,
                        new ProgramDetails(z2, str2, str3, str4, str5, str7, str6, z3, z4));
                ExerciseAdapter exerciseAdapter3 = (ExerciseAdapter) this.adapter;
                ExerciseAdapter.observeItem(exerciseAdapter3, exerciseAdapter3.programId);
                return;
            }
            // Plays the supporting video of the exercise as a single-item list
            ExerciseAdapter exerciseAdapter = (ExerciseAdapter) this.adapter;
            ExercisesActivity exercisesActivity = exerciseAdapter.activity;
            // The exerciseId and title are taken from the row's item. The video fields below come
            // from its supporting video instead.
            Integer num3 = exerciseAdapter.items.get(this.position).exerciseId;
            String str14 = ((ExerciseAdapter) this.adapter).items.get(this.position).title;
            SupportingVideo video = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
            // With no supportingVideoMappingModel, a SupportingVideo built from null and 0
            // arguments is read instead. checkNotNull then requires its thumbnailUrl to be
            // non-null, or the click throws.
            String str15 = (video == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video).thumbnailUrl;
            Intrinsics.checkNotNull(str15);
            SupportingVideo video2 = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
            // Each video field re-reads the item and repeats the same null fallback, so all four
            // come from the same source.
            int i7 = (video2 == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video2).duration;
            SupportingVideo video3 = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
            String str16 = (video3 == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video3).parsedUrl;
            SupportingVideo video4 = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
            String str17 = (video4 == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video4).url;
            Integer num4 = 1;
            List<Equipment> list = ((ExerciseAdapter) this.adapter).items.get(this.position).equipments;
            // The new Exercise carries only the id, title, video fields and equipment of the row's
            // item. Every other argument is a fixed value.
            Exercise exercise = new Exercise(0, num3, str14, str15, i7, str16, str17, num4, 0, false, false, list, null, null,
                    null, false, false, true, false, 0, 0, false, null, null, null, 0, 0, 0, false, 0, true, null,
                    false, -1078135296, 1);
            // Unlike modes 2 and 3, the list is built from null rather than the adapter's items.
            ExercisesList exercisesList = new ExercisesList(null, 1);
            ExerciseAdapter exerciseAdapter2 = (ExerciseAdapter) this.adapter;
            int i5 = exerciseAdapter2.programId;
            int i6 = exerciseAdapter2.columnCount;
            boolean z5 = exerciseAdapter2.isPurchased;
            boolean z6 = exerciseAdapter2.isFree;
            String str8 = exerciseAdapter2.level;
            String str9 = exerciseAdapter2.duration;
            String str10 = exerciseAdapter2.instructorType;
            String str11 = exerciseAdapter2.programName;
            String str12 = exerciseAdapter2.thumbnail;
            String str13 = exerciseAdapter2.price;
            boolean z7 = exerciseAdapter2.isLocked;
            boolean z8 = exerciseAdapter2.isCompleted;
            // The loop count is fixed at 1 here, and no observeItem call follows, unlike the modes
            // that open the exercise itself.
            exercisesActivity.openExerciseScreen(exercise, exercisesList, false, 1, false, i5, i6, z5,
                    new ProgramDetails(z6, str8, str9, str10, str11, str13, str12, z7, z8));
            return;
        }
        // Mode 0 repeats mode 1 step for step.
        ExerciseAdapter exerciseAdapter = (ExerciseAdapter) this.adapter;
        ExercisesActivity exercisesActivity = exerciseAdapter.activity;
        Integer num3 = exerciseAdapter.items.get(this.position).exerciseId;
        String str14 = ((ExerciseAdapter) this.adapter).items.get(this.position).title;
        SupportingVideo video = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
        String str15 = (video == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video).thumbnailUrl;
        Intrinsics.checkNotNull(str15);
        SupportingVideo video2 = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
        int i7 = (video2 == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video2).duration;
        SupportingVideo video3 = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
        String str16 = (video3 == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video3).parsedUrl;
        SupportingVideo video4 = ((ExerciseAdapter) this.adapter).items.get(this.position).supportingVideoMappingModel;
        String str17 = (video4 == null ? new SupportingVideo(null, null, null, null, 0, null, 63) : video4).url;
        Integer num4 = 1;
        List<Equipment> list = ((ExerciseAdapter) this.adapter).items.get(this.position).equipments;
        Exercise exercise = new Exercise(0, num3, str14, str15, i7, str16, str17, num4, 0, false, false, list, null, null, null,
                false, false, true, false, 0, 0, false, null, null, null, 0, 0, 0, false, 0, true, null, false,
                -1078135296, 1);
        ExercisesList exercisesList = new ExercisesList(null, 1);
        ExerciseAdapter exerciseAdapter2 = (ExerciseAdapter) this.adapter;
        int i5 = exerciseAdapter2.programId;
        int i6 = exerciseAdapter2.columnCount;
        boolean z5 = exerciseAdapter2.isPurchased;
        boolean z6 = exerciseAdapter2.isFree;
        String str8 = exerciseAdapter2.level;
        String str9 = exerciseAdapter2.duration;
        String str10 = exerciseAdapter2.instructorType;
        String str11 = exerciseAdapter2.programName;
        String str12 = exerciseAdapter2.thumbnail;
        String str13 = exerciseAdapter2.price;
        boolean z7 = exerciseAdapter2.isLocked;
        boolean z8 = exerciseAdapter2.isCompleted;
        // As in mode 1, the program fields come from the adapter, and the exercise is the one
        // built from the supporting video.
        exercisesActivity.openExerciseScreen(exercise, exercisesList, false, 1, false, i5, i6, z5,
                new ProgramDetails(z6, str8, str9, str10, str11, str13, str12, z7, z8));
    }
}
