/*
 * Holds the label list under the JSON key feedback and a fromDB flag, built through a constructor
 * whose last argument picks defaults. Here fromDB is neither transient nor given a serialized
 * name, so Gson reads and writes it under the key fromDB, and equals and hashCode compare it
 * alongside the list.
 */
package app.data.program;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackTypeList {
    @SerializedName(value = "feedback")
    public List<FeedBackType> feedback;
    public boolean fromDB;

    public FeedBackTypeList() {
        // Passing 3 gives an empty list and fromDB false.
        this(null, false, 3);
    }

    // defaults: bit 1 uses an empty list, bit 2 sets fromDB to false
    public FeedBackTypeList(List<FeedBackType> feedback, final boolean fromDB, final int defaults) {
        if ((defaults & 1) != 0) {
            feedback =  (new ArrayList<FeedBackType>());
        }
        // Runs after the default is applied, so only an explicit null list with bit 1 clear throws
        // here.
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        this.feedback = (List<FeedBackType>) feedback;
        this.fromDB = (defaults & 2) != 0 ? false : fromDB;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof FeedBackTypeList) {
                final FeedBackTypeList list = (FeedBackTypeList)o;
                if (Intrinsics.areEqual((Object)this.feedback, (Object)list.feedback) && this.fromDB == list.fromDB) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final List<FeedBackType> feedback = this.feedback;
        int hashCode;
        if (feedback != null) {
            hashCode = feedback.hashCode();
        }
        else {
            hashCode = 0;
        }
        final int n = hashCode * 31;
        final boolean fromDB = this.fromDB;
        // fromDB adds 1 or 0 after the list hash is multiplied by 31; an empty list with fromDB
        // true gives 1*31+1 = 32.
        int n2 = fromDB ? 1 : 0;
        int n3;
        if (n2 != 0) {
            n3 = 1;
        }
        else {
            n3 = 0;
        }
        return n + n3;
    }

    @Override
    public String toString() {
        return "FeedBackTypeList(feedback=" + this.feedback + ", fromDB=" + this.fromDB + ")";
    }
}
