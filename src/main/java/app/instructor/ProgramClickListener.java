/*
 * Opens the program screen for the program at a fixed list position, passing its programId as the
 * "ProgramId" extra. The position is captured when the row is bound, so the list must keep its
 * order until the click.
 */
package app.instructor;

import android.content.Intent;
import android.view.View;

import app.course.model.InstructorProgram;

import java.util.List;

public final class ProgramClickListener implements ItemClickListener {
    public final ProgramAdapter adapter;
    public final int position;

    public ProgramClickListener(ProgramAdapter _adapter, int pos) {
        adapter = _adapter;
        position = pos;
    }

    @Override
    public void onItemClick(View view) {
        // The screen is named rather than imported, as in BaseActivity.
        Intent programScreenIntent = new Intent().setClassName(view.getContext(), "com.almevik.trainnr.member.view.program.ProgramActivity");
        String programId = "ProgramId";
        List<InstructorProgram> list = adapter.programs;
        // The list is read at click time, while the index is the one captured at bind time.
        programScreenIntent.putExtra(programId, list.get(position).programId);
        view.getContext().startActivity(programScreenIntent);
    }

}
