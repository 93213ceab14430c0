/*
 * Single-method callback that delivers a CurrentDiscount model to its implementer.
 */
package app.callback;

import app.course.model.CurrentDiscount;

public interface ExerciseListener {
  void onExercise(CurrentDiscount model);
}
