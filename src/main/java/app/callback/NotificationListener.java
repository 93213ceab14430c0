/*
 * Single-method callback that hands a Workout object to its implementer.
 */
package app.callback;

import app.course.model.Workout;

public interface NotificationListener {
  void onNotification(Workout data);
}
