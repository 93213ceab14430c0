/*
 * Holds a mutable list of OtherExpertise items that starts empty, and defines no equality of its
 * own.
 */
package app.course.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ItemList extends BaseObservable implements Serializable {
    public List<OtherExpertise> items = new ArrayList();
}
