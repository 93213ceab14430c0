/*
 * Describes one named list with a sort order, a type, a program type id and a mutable page number.
 * It also holds a ProgramPagerAdapter reference and an InstructorListAdapter reference. The
 * bitmask constructor swaps defaults in for chosen arguments, and the two shorter constructors
 * call it with fixed masks. pageNo is the only non-final field, and equals and hashCode include
 * it, so changing the page changes both equality and hash.
 */
package app.course.model;

import app.discover.InstructorListAdapter;
import app.discover.ProgramPagerAdapter;
import com.google.gson.annotations.SerializedName;

public final class ProgramLists {
    /**
     * Unlike the other fields, sortOrderId has no SerializedName annotation.
     */
    public final int sortOrderId;
    @SerializedName("name")
    public final String name;
    @SerializedName("program")
    public final ProgramPagerAdapter program;
    @SerializedName("trainer")
    public final InstructorListAdapter trainer;
    @SerializedName("type")
    public final String type;
    @SerializedName("programTypeId")
    public final int programTypeId;
    /**
     * This is the only field that can change after construction.
     */
    public int pageNo;

    // Each set bit of defaults replaces the matching argument with its default value.
    public ProgramLists(int sortOrderId, String name, ProgramPagerAdapter program, InstructorListAdapter trainer, String type, int programTypeId, int pageNo, int defaults) {
        // Bit 1 gives -1, bit 16 gives "Program", bit 32 gives programTypeId -1 and bit 64 gives
        // pageNo 1. No bit replaces name, program or trainer. For example, defaults 17 sets
        // sortOrderId to -1 and type to "Program", and keeps everything else as passed.
        int sortOrder = (defaults & 1) != 0 ? -1 : sortOrderId;
        String typeValue = (defaults & 16) != 0 ? "Program" : type;
        // The parameters are reassigned in place, so the assignments below store the value after
        // defaulting.
        pageNo = (defaults & 64) != 0 ? 1 : pageNo;
        programTypeId = (defaults & 32) != 0 ? -1 : programTypeId;
        // The checks run after defaulting, so a null type passes when bit 16 replaces it. Since
        // name has no default bit, a null name always fails.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeValue, "type");
        this.sortOrderId = sortOrder;
        this.name = name;
        // Neither adapter is checked, so either one may be stored as null.
        this.program = program;
        this.trainer = trainer;
        this.type = typeValue;
        this.programTypeId = programTypeId;
        this.pageNo = pageNo;
    }

    // The calls with the trailing arguments left out: programTypeId -1 and pageNo 1 as defaults.
    public ProgramLists(int sortOrderId, String name, ProgramPagerAdapter program, InstructorListAdapter trainer, String type) {
        // Bit 16 is clear here, so the passed type is kept and a null type fails the check.
        this(sortOrderId, name, program, trainer, type, 0, 0, 96);
    }

    public ProgramLists(int sortOrderId, String name, ProgramPagerAdapter program, InstructorListAdapter trainer, String type, int programTypeId) {
        // The mask 64 keeps the passed programTypeId and forces pageNo to 1.
        this(sortOrderId, name, program, trainer, type, programTypeId, 0, 64);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramLists) {
                ProgramLists programLists = (ProgramLists) obj;
                // The adapters are compared through their own equals by way of null-safe areEqual.
                if (this.sortOrderId != programLists.sortOrderId || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, programLists.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.program, programLists.program) || !kotlin.jvm.internal.Intrinsics.areEqual(this.trainer, programLists.trainer) || !kotlin.jvm.internal.Intrinsics.areEqual(this.type, programLists.type) || this.programTypeId != programLists.programTypeId || this.pageNo != programLists.pageNo) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // pageNo is added last with no multiply, so moving from page 1 to page 2 raises the hash
        // by exactly 1.
        int result = this.sortOrderId * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.program != null ? this.program.hashCode() : 0)) * 31;
        result = (result + (this.trainer != null ? this.trainer.hashCode() : 0)) * 31;
        return ((result + (this.type != null ? this.type.hashCode() : 0)) * 31 + this.programTypeId) * 31 + this.pageNo;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order and labels the trainer adapter as "trainers".
        StringBuilder sb = new StringBuilder("ProgramLists(sortOrderId=");
        sb.append(this.sortOrderId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", program=");
        sb.append(this.program);
        sb.append(", trainers=");
        sb.append(this.trainer);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", programTypeId=");
        sb.append(this.programTypeId);
        sb.append(", pageNo=");
        sb.append(this.pageNo);
        sb.append(")");
        return sb.toString();
    }
}
