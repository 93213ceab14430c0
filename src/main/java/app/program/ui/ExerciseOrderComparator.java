/*
 * Orders exercises by dummyOrder via Kotlin compareValues, where null sorts first; any argument
 * that is not an Exercise fails the cast.
 */
package app.program.ui;

import app.course.model.Exercise;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ExerciseOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((Exercise) t1).dummyOrder, ((Exercise) t2).dummyOrder);
    }
}
