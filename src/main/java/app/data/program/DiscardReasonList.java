/*
 * Holds the list of reason entries from the JSON key discardReasons plus a fromDB flag. fromDB is
 * transient, so Java serialization and Gson, which skips transient fields by default, both leave
 * it out, yet equals and hashCode still compare it.
 */
package app.data.program;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscardReasonList extends androidx.databinding.BaseObservable implements Serializable
{
    @SerializedName(value = "discardReasons")
    public List<DiscardReason> discardReasons;
    public transient boolean fromDB;

    public DiscardReasonList() {
        // Passing 3 sets both default bits, giving an empty list and fromDB false.
        this(null, false, 3);
    }

    // defaults: bit 1 uses an empty list, bit 2 sets fromDB to false
    public DiscardReasonList(List<DiscardReason> discardReasons, final boolean fromDB, final int defaults) {
        // The default list must be created before the null check below; a null list with bit 1
        // clear makes checkNotNullParameter throw.
        if ((defaults & 1) != 0) {
            discardReasons =  (new ArrayList<DiscardReason>());
        }
        Intrinsics.checkNotNullParameter(discardReasons, "discardReasons");
        this.discardReasons = (List<DiscardReason>) discardReasons;
        // When bit 2 is set the fromDB argument is ignored, so for example (list, true, 2) still
        // yields fromDB false.
        this.fromDB = (defaults & 2) != 0 ? false : fromDB;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DiscardReasonList) {
                final DiscardReasonList list = (DiscardReasonList)o;
                if (Intrinsics.areEqual((Object)this.discardReasons, (Object)list.discardReasons) && this.fromDB == list.fromDB) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final List<DiscardReason> discardReasons = this.discardReasons;
        int hashCode;
        // The public field can be reassigned after construction, so a null list is still handled
        // here and hashes as 0.
        if (discardReasons != null) {
            hashCode = discardReasons.hashCode();
        }
        else {
            hashCode = 0;
        }
        final int n = hashCode * 31;
        final boolean fromDB = this.fromDB;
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
        return "DiscardReasonList(discardReasons=" + this.discardReasons + ", fromDB=" + this.fromDB + ")";
    }
}
