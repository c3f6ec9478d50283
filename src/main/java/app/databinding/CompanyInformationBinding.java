/*
 * Abstract binding for a layout with two RecyclerViews, one for recruitment entries and one for
 * competitors. Each list is a public final field, while two adapters, a view model and an item
 * decoration are bindable properties for the concrete binding to set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.CompanyInformationRecruitListViewModel;
import com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.adapter.CompanyInformationRecruitListAdapter;
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter.CompanyCompetitorListAdapter;

public abstract class CompanyInformationBinding extends ViewDataBinding {

    @Bindable
    protected CompanyInformationRecruitListAdapter mRecruitAdapter;

    @Bindable
    protected CompanyCompetitorListAdapter mCompetitorAdapter;

    @Bindable
    protected CompanyInformationRecruitListViewModel mViewModel;

    @NonNull
    public final RecyclerView recruitList;

    @NonNull
    public final RecyclerView competitorList;

    /**
     * Like the adapters, it has no value until the concrete binding assigns one; the constructor
     * leaves all four bindable fields null.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mDecoration;

    protected CompanyInformationBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull RecyclerView recruitList,
            @NonNull RecyclerView competitorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recruitList = recruitList;
        this.competitorList = competitorList;
    }
}
