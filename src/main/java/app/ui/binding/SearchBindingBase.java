/*
 * Abstract base that exposes the search layout's root RelativeLayout. The subclass looks up the
 * views and passes them to this constructor, which gives ViewDataBinding the binding component,
 * root and slot count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, EditText searchEdt, TextView searchEmptyDesc, TextView searchEmptyTitle, LinearLayout searchEmptyView, ImageView searchEmptyViewImage, RelativeLayout rootLayout, RecyclerView recyclerView, TextView searchTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
