/*
 * Wraps the JSON "programs" array; a newly constructed instance starts with an empty list rather
 * than null.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ProgramList extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("programs")
    public List<ProgramSummary> programs = new ArrayList<>();
}
