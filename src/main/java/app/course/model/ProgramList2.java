/*
 * Wraps MyPaidProgram entries under the JSON key "programs". The list starts empty rather than
 * null.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ProgramList2 extends BaseObservable implements Serializable {
    public ProgramList2() {
    }
    @SerializedName("programs")
    public List<MyPaidProgram> programs = new ArrayList();
}
