/*
 * Generic serializable envelope for one page of results: page number, page size, total count,
 * optional image URLs and the item list. Subclasses fix T.
 */
package app.model3;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class PagedResponse<T> implements Serializable {


    public ImageUrls urls;

    public int page;

    public int pageSize;

    public int totalCount;

    public ArrayList<T> items;

}
