package app.course.model;

import k0.l.a;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ItemList extends a implements Serializable {
    public List<OtherExpertise> items = new ArrayList();
}
