/*
 * Deletes the cached folder of one workout, named by its id inside the activity's private
 * "trainnr" directory, by passing that folder to BaseActivity.deleteFile when the runnable runs.
 */
package app.base.ui;

import android.text.TextUtils;

import app.course.model.ProgramDetail;
import app.course.model.Workout;

import java.io.File;

public final class CacheClearRunnable implements Runnable {
   public final Workout workout;
   public final BaseActivity activity;

   @Override
   public final void run() {
      BaseActivity activity = this.activity;
      // A workout id of 42 gives the folder name "42", so each workout's cache sits in its own
      // subfolder.
      String folder = String.valueOf(this.workout.id);
      BaseActivity context = this.activity;
      // <private "trainnr" dir>/<folder>
      StringBuilder builder = new StringBuilder();
      // getDir with mode 0 (MODE_PRIVATE) returns the app-private directory and creates it if it
      // is missing.
      builder.append(context.getDir("trainnr", 0).getAbsolutePath());
      builder.append("/");
      String folderPath = builder.append(folder).toString();
      String path = !TextUtils.isEmpty("") ? folderPath + '/' + "" : folderPath;
      BaseActivity.deleteFile(activity, new File(path));
   }

   public CacheClearRunnable(Workout workout, BaseActivity activity, q0.s.c.t ref, ProgramDetail detail) {
      this.workout = workout;
      this.activity = activity;
   }
}
