/*
 * Supplies the cards of one program section's slider, inflating discover_grid_layout for each
 * holder. The count comes straight from movies.programs, a list the fetch observers extend in
 * place before calling notifyDataSetChanged, so later pages appear without replacing the adapter.
 * Both movies and its programs list must be non-null before the slider asks for a count.
 */
package app.discover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

import app.course.model.ProgramList;
import app.util.StringHelpers;

public final class ProgramPagerAdapter extends app.cardslider.ProgramCardAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ProgramList movies;

    public ProgramPagerAdapter(Context context, ProgramList movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        return movies.programs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringHelpers.inflate(parent, "parent", R.layout.discover_grid_layout, parent, false);
        return new GridViewHolder(view);
    }

    public final class GridViewHolder extends RecyclerView.ViewHolder {
        public GridViewHolder(View itemView) {
            super(itemView);
        }
    }
}
