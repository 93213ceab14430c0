/*
 * Deletes one workout's cached folder on a background thread; WorkoutDownloadObserver starts it
 * for workouts outside the loaded eight-order window. The path is the prefix written by
 * appendAppDir followed by the workoutScheduleId. The filename is always empty, so no second
 * segment is added.
 */
package app.sync;

import android.text.TextUtils;

import app.base.ui.BaseActivity;
import app.course.model.ProgramDetail;
import app.course.model.Workout;
import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;

public final class WorkoutFolderCleanupTask implements Runnable {
    public final ProgramLoader loader;
    public final Workout workout;

    public WorkoutFolderCleanupTask(Workout workoutItem, ProgramLoader programLoader, Ref.IntRef startOrder, ProgramDetail programDetail) {
        this.workout = workoutItem;
        this.loader = programLoader;
    }

    @Override
    public final void run() {
        BaseActivity baseAct = this.loader.activity;
        // Does nothing if the loader's activity was cleared before the thread ran.
        // deleteRecursively swallows any failure, so the thread ends quietly either way.
        if (baseAct != null) {
            String folder = String.valueOf(this.workout.workoutScheduleId);
            Intrinsics.checkNotNullParameter(folder, "folder");
            String filename = "";
            Intrinsics.checkNotNullParameter(filename, "filename");
            Intrinsics.checkNotNullParameter(baseAct, "context");
            StringBuilder builder = new StringBuilder();
            StringHelpers.appendAppDir(baseAct, "trainnr", 0, "context.getDir(\"trainnr\", Context.MODE_PRIVATE)", builder, "/");
            String filePath = builder.append(folder).toString();
            if (!TextUtils.isEmpty(filename)) {
                filePath = StringHelpers.concat(filePath, '/', filename);
            }
            File file = new File(filePath);

            loader.deleteRecursively(file);
        }
    }
}
