/*
 * Orders Exercise objects ascending by dummyOrder using Kotlin's compareValues, which places a
 * null dummyOrder before any value.
 */
package app.program.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.course.model.Exercise;

public final class RankComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Exercise) t).dummyOrder, ((Exercise) t2).dummyOrder);
    }
}
