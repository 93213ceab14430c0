/*
 * Opens ViewAllProgramsActivity for the program section at the captured position, choosing the
 * extras by the section's name.
 */
package app.discover;

import android.content.Intent;
import android.view.View;

import com.almevik.trainnr.member.view.bradeto.ViewAllProgramsActivity;

public final class ProgramViewAllClickListener implements View.OnClickListener {
    public final DiscoverSectionAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ViewAllProgramsActivity.class);
        String sectionName = adapter.items.get(position).name;
        // Switching on a String throws NullPointerException when name is null. "Recommended" and
        // "Trending" each set their own flag plus ProgramType. Any other name is treated as a
        // program type and also passes its programTypeId with isProgramType.
        switch (sectionName) {
            case "Recommended":
                intent.putExtra("isRecommended", true);
                intent.putExtra("ProgramType", adapter.items.get(position).name);
                break;
            case "Trending":
                intent.putExtra("isTrending", true);
                intent.putExtra("ProgramType", adapter.items.get(position).name);
                break;
            default:
                intent.putExtra("ProgramTypeId", adapter.items.get(position).programTypeId);
                intent.putExtra("ProgramType", adapter.items.get(position).name);
                intent.putExtra("isProgramType", true);
                break;
        }
        adapter.context.startActivity(intent);
    }

    public ProgramViewAllClickListener(DiscoverSectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
