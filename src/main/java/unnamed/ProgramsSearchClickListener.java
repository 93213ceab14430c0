/*
 * Opens either the search screen or the filter screen from the all-programs list. In both cases
 * the activity's current filter extras are added to the intent first. The filter screen is started
 * for a result, so its reply reaches the activity's onActivityResult under request code 101. The
 * search screen is started without waiting for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.almevik.trainnr.member.view.common.FilterActivity;
import com.almevik.trainnr.member.view.common.search.SearchActivity;
import com.almevik.trainnr.member.view.bradeto.ViewAllProgramsActivity;

public final class ProgramsSearchClickListener implements View.OnClickListener {
    // 0 opens the search, 1 opens the filter screen
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intent intent = new Intent((ViewAllProgramsActivity) this.activity, FilterActivity.class);
            ((ViewAllProgramsActivity) this.activity).addFilterExtras(intent);
            ((ViewAllProgramsActivity) this.activity).startActivityForResult(intent, 101);
            return;
        }
        Intent intent2 = new Intent((ViewAllProgramsActivity) this.activity, SearchActivity.class);
        ((ViewAllProgramsActivity) this.activity).addFilterExtras(intent2);
        ((ViewAllProgramsActivity) this.activity).startActivity(intent2);
    }

    /**
     * obj must be a ViewAllProgramsActivity for both kinds, because each click casts it.
     */
    public ProgramsSearchClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
