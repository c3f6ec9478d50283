/*
 * Abstract binding for a detail screen made of an empty-state view, three FlowLayouts, two
 * RecyclerViews and two texts, with one bindable DutyChipFilterItem. The constructor copies each
 * view argument into the public final field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.duty.filter.DutyChipFilterItem;

public abstract class ResumeDetailBinding extends ViewDataBinding {

    @NonNull
    public final View emptyView;

    @NonNull
    public final FlowLayout skillsFlow;

    @NonNull
    public final FlowLayout tagsFlow;

    @NonNull
    public final FlowLayout companyFlow;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final AnchorTextView titleText;

    @NonNull
    public final AnchorTextView countText;

    /**
     * The only bindable property; it starts null and is set by the concrete binding.
     */
    @Bindable
    protected DutyChipFilterItem filterItem;

    /**
     * Eight views follow the three base-class arguments; swapping two of the same type, such as
     * the FlowLayouts or RecyclerViews, still compiles but binds the wrong views.
     */
    protected ResumeDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull View emptyView, @NonNull FlowLayout skillsFlow,
            @NonNull FlowLayout tagsFlow, @NonNull FlowLayout companyFlow,
            @NonNull RecyclerView resultList, @NonNull RecyclerView historyList,
            @NonNull AnchorTextView titleText, @NonNull AnchorTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.skillsFlow = skillsFlow;
        this.tagsFlow = tagsFlow;
        this.companyFlow = companyFlow;
        this.resultList = resultList;
        this.historyList = historyList;
        this.titleText = titleText;
        this.countText = countText;
    }
}
