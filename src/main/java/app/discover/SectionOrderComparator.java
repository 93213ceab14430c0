package app.discover;

import com.vimeo.stag.generated.Stag;

import app.course.model.ProgramLists;

import java.util.Comparator;

public final class SectionOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Stag.L(((ProgramLists) a).sortOrderId, ((ProgramLists) b).sortOrderId);
    }
}
