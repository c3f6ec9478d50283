/*
 * Holds a resume search screen's app bar, title, search input with search and clear icons, a
 * container and the result RecyclerView. It also has @Bindable slots for a SearchResumeListAdapter
 * and a SearchResumeViewModel, and no setters for them are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.searchresume.SearchResumeViewModel;
import com.caldetix.jasoseol.features.searchresume.listadapter.SearchResumeListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchResumeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final AppCompatImageView clearIcon;

    public final ConstraintLayout container;

    /**
     * resultList is stored as passed, and no code here attaches mAdapter to it.
     */
    public final RecyclerView resultList;

    @Bindable
    protected SearchResumeListAdapter mAdapter;

    public final EditText searchInput;

    public final AppCompatImageView searchIcon;

    @Bindable
    protected SearchResumeViewModel mViewModel;

    public final AnchorTextView titleText;

    /**
     * After the three base arguments, the views arrive as app bar, title, result list, container,
     * input, search icon, clear icon. searchIcon and clearIcon share a type, so their order must
     * be kept.
     */
    protected SearchResumeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
                                  AnchorTextView titleText, RecyclerView resultList, ConstraintLayout container, EditText searchInput,
                                  AppCompatImageView searchIcon, AppCompatImageView clearIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.resultList = resultList;
        this.container = container;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
    }
}
