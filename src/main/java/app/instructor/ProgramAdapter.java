/*
 * Lists an instructor's programs. Each row is inflated from ins_program_view into a
 * ProgramViewHolder. On bind, the program and a ProgramClickListener for that position go into the
 * binding, which then runs its pending bindings at once. Unlike the external-link list, the click
 * target is fixed to the position at bind time.
 */
package app.instructor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

import app.ui.binding.ProgramInfoBinding;
import app.course.model.InstructorProgram;

import java.util.List;

public final class ProgramAdapter extends RecyclerView.Adapter {
    public List<InstructorProgram> programs;

    public ProgramAdapter(List<InstructorProgram> programs) {
        this.programs = programs;
    }


    @Override
    public int getItemCount() {
        List<InstructorProgram> programs = this.programs;
        // A null list means no rows, so onBindViewHolder never runs against a null list.
        return programs != null ? programs.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder programHolder = (ProgramViewHolder) holder;
        // Null entries are left unbound and keep whatever the recycled view last showed.
        if (this.programs.get(position) != null) {
            ProgramClickListener listener = new ProgramClickListener(this, position);
            // These ids must match the generated ids of the layout's binding variables.
            int instructorPrograms = 16, onProgramClick = 23;
            List<InstructorProgram> programs = this.programs;
            InstructorProgram instructorProgram = programs.get(position);
            programHolder.binding.setVariable(instructorPrograms, instructorProgram);
            programHolder.binding.setVariable(onProgramClick, listener);
            programHolder.binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgramInfoBinding binding = (ProgramInfoBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ins_program_view, parent, false);
        return new ProgramViewHolder(binding);
    }
}
