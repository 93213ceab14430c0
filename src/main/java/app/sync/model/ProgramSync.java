/*
 * Wraps the list of per-program sync payloads under the programs key, and Expose keeps it when
 * Gson is set to serialize only exposed fields. There are three constructors: one builds an empty
 * list, one takes a given list, and one uses a mask whose bit 1 swaps in an empty list. Each
 * constructor ends with a non-null check on the list.
 */
package app.sync.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramSync extends BaseObservable implements Serializable {
    @SerializedName("programs")
    @Expose
    public List<ProgramDataToSync> programs;

    public ProgramSync() {
        ArrayList<ProgramDataToSync> programList = new ArrayList<>();
        Intrinsics.checkNotNullParameter(programList, "programs");
        this.programs = programList;
    }

    // Bit 1 of mask applies an empty list; otherwise the given list is kept and must be non-null.
    public ProgramSync(List programs, int mask) {
        if ((mask & 1) != 0) {
            programs = new ArrayList();
        }
        Intrinsics.checkNotNullParameter(programs, "programs");
        this.programs = programs;
    }

    public ProgramSync(List<ProgramDataToSync> programs) {
        Intrinsics.checkNotNullParameter(programs, "programs");
        this.programs = programs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equality and hashing defer to the list, so the order of the ProgramDataToSync
            // entries and the equality of each entry decide the result.
            return (obj instanceof ProgramSync) && Intrinsics.areEqual(programs, ((ProgramSync) obj).programs);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<ProgramDataToSync> programList = programs;
        return programList != null ? programList.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProgramSync(programs=");
        sb.append(programs);
        sb.append(")");
        return sb.toString();
    }
}
