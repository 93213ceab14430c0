/*
 * Deletes one workout's cached schedule folder on a background thread; WorkoutDownloadObserver
 * starts it for each workout of a program that is neither subscribed nor free to access.
 */
package app.sync;

import android.text.TextUtils;

import app.base.ui.BaseActivity;
import app.course.model.Workout;
import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class WorkoutFolderPurgeTask implements Runnable {
    public final ProgramLoader loader;
    public final Workout workout;

    public WorkoutFolderPurgeTask(Workout workoutItem, ProgramLoader programLoader) {
        this.workout = workoutItem;
        this.loader = programLoader;
    }

    @Override
    public final void run() {
        BaseActivity context = this.loader.activity;
        // Skipped when the activity is gone. The path is the appendAppDir prefix plus
        // workoutScheduleId, and the empty filename adds no second segment, so schedule id 7
        // removes the prefix followed by 7 and everything under it.
        if (context != null) {
            String folder = String.valueOf(this.workout.workoutScheduleId);
            Intrinsics.checkNotNullParameter(folder, "folder");
            String filename = "";
            Intrinsics.checkNotNullParameter(filename, "filename");
            Intrinsics.checkNotNullParameter(context, "context");
            StringBuilder builder = new StringBuilder();
            StringHelpers.appendAppDir(context, "trainnr", 0, "context.getDir(\"trainnr\", Context.MODE_PRIVATE)", builder, "/");
            String filePath = builder.append(folder).toString();
            if (!TextUtils.isEmpty(filename)) {
                filePath = StringHelpers.concat(filePath, '/', filename);
            }
            File file = new File(filePath);
            loader.deleteRecursively(file);
        }
    }
}
