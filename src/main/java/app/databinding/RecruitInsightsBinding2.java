/*
 * Binds a recommended-company insights block: a card, a company image, title and subtitle texts, a
 * container, and a list drawn with start/end margin dividers. Setters and view-model property
 * callbacks set dirty bits, and executeBindings snapshots them, calls only the view-model getters
 * behind set bits and updates the matching views. Two click listeners created in the constructor
 * call back into _internalCallbackOnClick, which forwards to the current view model. Construction
 * requires a binding component that provides click binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.recruitdetail.RecruitViewModel;
import com.caldetix.jasoseol.features.recruitdetail.adapter.RecommendedCompanyInsightsListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import recyclerview.DecorationFactory;

public class RecruitInsightsBinding2 extends RecruitInsightsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Listener id 2, attached to the container through the binding component's throttled click
     * binding; it calls onClickCloseRecommendedCompanyInsights.
     */
    @NonNull
    private final View.OnClickListener callback2;

    /**
     * Listener id 1, set directly on the card; it calls onClickCompanyInsights.
     */
    @NonNull
    private final View.OnClickListener callback1;
    /**
     * Dirty bits: 1 view model replaced, 2 adapter, 4 image url property, 8 half-of-year property,
     * 16 insights visibility property, 32 full rebind.
     */
    private long interfaceFlags = -1L;

    public RecruitInsightsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Property ids 236, 224 and 389 map to bits 4, 8 and 16, and id 0 marks the whole view model
     * as changed. Other ids return false and set nothing.
     */
    private boolean onChangeViewModel(RecruitViewModel recruitViewModel, int interfaceId) {
        if (interfaceId == 0) {
            synchronized (this) {
                this.interfaceFlags |= 1L;
            }

            return true;
        } else if (interfaceId == 236) {
            synchronized (this) {
                this.interfaceFlags |= 4L;
            }

            return true;
        } else if (interfaceId == 224) {
            synchronized (this) {
                this.interfaceFlags |= 8L;
            }

            return true;
        } else if (interfaceId == 389) {
            synchronized (this) {
                this.interfaceFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads viewModel at click time, so a click while no view model is set does nothing, and a
     * later setViewModel needs no listener rewiring.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        switch (id) {
            case 1 -> {
                RecruitViewModel recruitViewModel = this.viewModel;

                if (recruitViewModel != null) {
                    recruitViewModel.onClickCompanyInsights();
                }
            }
            case 2 -> {
                RecruitViewModel recruitViewModel2 = this.viewModel;

                if (recruitViewModel2 != null) {
                    recruitViewModel2.onClickCloseRecommendedCompanyInsights();
                }
            }

            default -> {

            }

        }
    }

    @Override
    public void setAdapter(@Nullable RecommendedCompanyInsightsListAdapter adapter) {

        this.adapter = adapter;
        synchronized (this) {
            this.interfaceFlags |= 2L;
        }

        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long interfaceFlags;
        // Take and clear the pending bits atomically, so bits set by a concurrent setter survive
        // into the next pass.
        synchronized (this) {
            interfaceFlags = this.interfaceFlags;
            this.interfaceFlags = 0L;
        }

        RecommendedCompanyInsightsListAdapter recommendedCompanyInsightsListAdapter1 = this.adapter;

        RecruitViewModel recruitViewModel = this.viewModel;

        // 0x3d is every view-model-dependent bit. When none of them is set, no getter is called
        // and the locals keep their null/false defaults.
        long interfaceFlagsValue = interfaceFlags & 0x3dL;
        String titleText = null;
        boolean interfaceFlag = false;
        String companyImagePath = null;
        if (interfaceFlagsValue != 0L) {
            if ((interfaceFlags & 0x25L) != 0L) {
                if (recruitViewModel != null) {
                    companyImagePath = recruitViewModel.getImageUrl();
                }
            }

            if ((interfaceFlags & 0x31L) != 0L) {
                if (recruitViewModel != null) {
                    // This one boolean drives the visibility of the container, the list and the
                    // subtitle together.
                    interfaceFlag = recruitViewModel.getRecommendedCompanyInsightsVisibility();
                }
            }

            if ((interfaceFlags & 0x29L) != 0L) {
                if (recruitViewModel != null) {
                    titleText = recruitViewModel.getHalfOfYear();
                }
            }
        }

        // Bit 32 only: the listeners are attached once per full rebind, because they do not depend
        // on data.
        if ((interfaceFlags & 0x20L) != 0L) {
            this.card.setOnClickListener(this.callback1);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.container, this.callback2, null);
        }

        if ((interfaceFlags & 0x31L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.container, interfaceFlag);
            ViewBindingAdapters2.bindVisibility(this.insightsList, interfaceFlag);
            ViewBindingAdapters2.bindVisibility(this.subtitleText, interfaceFlag);
        }

        if ((interfaceFlags & 0x25L) != 0L) {
            // Only the url varies; every other image option is passed as zero or null.
            ImageBindingAdapters.bindImageUrl(this.companyImage, companyImagePath, 0.0F, null, null, null, 0, 0, null, null);
        }

        // Rerun when the adapter changes or on a full rebind, and each call creates a new divider
        // sized from a dimension resource.
        if ((interfaceFlags & 0x22L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.insightsList, recommendedCompanyInsightsListAdapter1, null, DecorationFactory.createStartEndMarginDivider(this.insightsList.getResources().getDimension(2131165284)));
        }

        if ((interfaceFlags & 0x29L) != 0L) {
            // The title text shows getHalfOfYear, and with a null view model it is set to null.
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    /**
     * Registers the view model as local field 0, so its property changes come back through
     * onFieldChange. Bit 1 then reruns all three view-model blocks.
     */
    @Override
    public void setViewModel(@Nullable RecruitViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            this.interfaceFlags |= 1L;
        }

        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.interfaceFlags != 0L;
        }

    }

    /**
     * Overwrites the flags with 32, which every mask in executeBindings contains, so the next pass
     * rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.interfaceFlags = 32L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object source, int interfaceId) {
        return switch (localFieldId) {
            case 0 -> this.onChangeViewModel((RecruitViewModel) source, interfaceId);
            default -> false;
        };

    }

    /**
     * Only ids 283 (adapter) and 529 (view model) are handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int interfaceId, @Nullable Object variable) {
        boolean flag = true;

        if (283 == interfaceId) {
            this.setAdapter((RecommendedCompanyInsightsListAdapter) variable);
        } else if (529 == interfaceId) {
            this.setViewModel((RecruitViewModel) variable);
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Slots are 0 root layout, 1 card, 2 company image, 3 and 4 the two bound texts, 5 container,
     * 6 list, 7 header area and 8 card more. Slots 7 and 8 come from the id map and keep their
     * tags.
     */
    private RecruitInsightsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialCardView) bindings[1], (FrameLayout) bindings[5], (ImageView) bindings[8], (ShapeableImageView) bindings[2], (RecyclerView) bindings[6], (AnchorTextView) bindings[3], (AnchorTextView) bindings[4], (AnchorTextView) bindings[7]);
        // Checks up front that a binding component is present, because the first full pass calls
        // getClickBinding on it.
        this.ensureBindingComponentIsNotNull(ClickBinding.class);

        this.card.setTag(null);

        this.container.setTag(null);

        this.companyImage.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.insightsList.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.setRootTag(root);

        // Each listener carries the id that _internalCallbackOnClick switches on.
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        // The header area and card more views get slots 7 and 8 by id. They are held only as typed
        // references, with no bound expressions.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.header_area, 7);
        sViewsWithIds.put(R.id.card_more, 8);
    }
}
