/*
 * Compares two ProgramLists by sortOrderId in ascending order via compareValues, so any entry with
 * a null id comes first.
 */
package app.discover;

import kotlin.comparisons.ComparisonsKt;

import app.course.model.ProgramLists;

import java.util.Comparator;

public final class SortOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((ProgramLists) a).sortOrderId, ((ProgramLists) b).sortOrderId);
    }
}
