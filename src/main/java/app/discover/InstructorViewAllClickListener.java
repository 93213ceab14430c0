/*
 * Opens ViewAllProgramsActivity from the adapter's context with isInstructor set to true. The
 * listener carries no position, so every trainer section's "view all" opens the same screen.
 */
package app.discover;

import android.content.Intent;
import android.view.View;

import com.almevik.trainnr.member.view.bradeto.ViewAllProgramsActivity;

public final class InstructorViewAllClickListener implements View.OnClickListener {
    public final DiscoverSectionAdapter adapter;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ViewAllProgramsActivity.class);
        intent.putExtra("isInstructor", true);
        adapter.context.startActivity(intent);
    }

    public InstructorViewAllClickListener(DiscoverSectionAdapter adapter) {
        this.adapter = adapter;
    }
}
