/*
 * Callback with two methods, each receiving a MyPaidProgram, for updates and details.
 */
package app.callback;

import app.course.model.MyPaidProgram;

public interface ProgramListener {
  void onProgramUpdate(MyPaidProgram data);

  void onProgramDetail(MyPaidProgram response);
}
