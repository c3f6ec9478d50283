/*
 * Gives a company insights card typed access to its card, container, two images, insights
 * RecyclerView and three AnchorTextView children. It also holds a bindable RecruitViewModel and
 * insights list adapter. Unlike the other abstract bindings here, it declares both setters
 * abstract, so callers can assign the view model and adapter through this type while the subclass
 * records the change and schedules the rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.recruitdetail.RecruitViewModel;
import com.caldetix.jasoseol.features.recruitdetail.adapter.RecommendedCompanyInsightsListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unchecked")
public abstract class RecruitInsightsBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final FrameLayout container;
    public final ImageView logoImage;
    public final ShapeableImageView companyImage;
    public final RecyclerView insightsList;
    public final AnchorTextView titleText;
    public final AnchorTextView subtitleText;
    public final AnchorTextView moreText;

    /**
     * Protected so that only the subclass setter writes it and marks the matching dirty bit along
     * with it.
     */
    @Bindable
    protected RecruitViewModel viewModel;
    @Bindable
    protected RecommendedCompanyInsightsListAdapter adapter;

    protected RecruitInsightsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialCardView card,
        FrameLayout container,
        ImageView logoImage,
        ShapeableImageView companyImage,
        RecyclerView insightsList,
        AnchorTextView titleText,
        AnchorTextView subtitleText,
        AnchorTextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.logoImage = logoImage;
        this.companyImage = companyImage;
        this.insightsList = insightsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.moreText = moreText;
    }

    /**
     * Implemented by the generated subclass, which stores the value and requests a rebind.
     */
    public abstract void setViewModel(RecruitViewModel viewModel);

    public abstract void setAdapter(RecommendedCompanyInsightsListAdapter adapter);
}
