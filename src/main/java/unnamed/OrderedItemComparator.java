/*
 * Orders Message2 items by ascending local time in milliseconds using Kotlin's compareValues. If
 * that value can be null, a null sorts before any non-null time. Both kinds give the same
 * ordering, and any other kind throws NullPointerException on the first comparison.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import app.course.model.Message2;

import java.util.Comparator;

public final class OrderedItemComparator<T> implements Comparator<T> {
    // both kinds compare by the local time
    public final int kind;

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return ComparisonsKt.compareValues(((Message2) t).getLocalTimeMillis(), ((Message2) t2).getLocalTimeMillis());
        }
        return ComparisonsKt.compareValues(((Message2) t).getLocalTimeMillis(), ((Message2) t2).getLocalTimeMillis());
    }

    public OrderedItemComparator(int i) {
        this.kind = i;
    }
}
