/*
 * Orders MessageSection items by ascending messageTimeStamp using Kotlin's compareValues. That
 * function places a null stamp before any non-null one and otherwise uses the values' natural
 * order. Both kinds sort identically, and any other kind throws NullPointerException on the first
 * comparison.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import app.course.model.MessageSection;

import java.util.Comparator;

public final class SortKeyComparator<T> implements Comparator<T> {
    // both kinds compare by the message time stamp
    public final int kind;

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return ComparisonsKt.compareValues(((MessageSection) t).messageTimeStamp, ((MessageSection) t2).messageTimeStamp);
        }
        return ComparisonsKt.compareValues(((MessageSection) t).messageTimeStamp, ((MessageSection) t2).messageTimeStamp);
    }

    public SortKeyComparator(int i) {
        this.kind = i;
    }
}
