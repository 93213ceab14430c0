/*
 * Groups two lists of SubscribedProgram, individual subscriptions and packages, read from JSON,
 * with value equality over both lists.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SubscribedProgramList {
    @SerializedName("subscribedPrograms")
    public List<SubscribedProgram> subscribedPrograms;
    /**
     * Read from the JSON key "packages". toString and the constructor's null check both call it
     * subscribedPackages.
     */
    @SerializedName("packages")
    public List<SubscribedProgram> packages;

    public String toString() {
        StringBuilder builder = new StringBuilder("SubscribedProgramList(subscribedPrograms=");
        builder.append(this.subscribedPrograms);
        builder.append(", subscribedPackages=");
        builder.append(this.packages);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        List<SubscribedProgram> subscribedPrograms = this.subscribedPrograms;
        int lastHash = 0;
        // For example, two empty lists each hash to 1, giving 1 * 31 + 1 = 32. Two null lists give
        // 0.
        int result = (subscribedPrograms != null ? subscribedPrograms.hashCode() : 0) * 31;
        List<SubscribedProgram> packages = this.packages;
        if (packages != null) {
            lastHash = packages.hashCode();
        }
        return result + lastHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscribedProgramList) {
                SubscribedProgramList subscribedProgramList = (SubscribedProgramList) obj;
                if (!Intrinsics.areEqual(this.subscribedPrograms, subscribedProgramList.subscribedPrograms) || !Intrinsics.areEqual(this.packages, subscribedProgramList.packages)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Creates two separate empty ArrayLists, so adding to one never changes the other. When Gson
     * creates the object through this constructor, a list missing from the JSON stays empty
     * instead of null.
     */
    public SubscribedProgramList() {
        ArrayList<SubscribedProgram> programs = new ArrayList<>();
        ArrayList<SubscribedProgram> programPackages = new ArrayList<>();
        Intrinsics.checkNotNullParameter(programs, "subscribedPrograms");
        Intrinsics.checkNotNullParameter(programPackages, "subscribedPackages");
        this.subscribedPrograms = programs;
        this.packages = programPackages;
    }
}
