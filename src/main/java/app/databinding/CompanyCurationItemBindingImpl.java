/*
 * Binds up to three company curations and a view model onto three cards and four symbol logos.
 * Each setter stores its value, sets one dirty bit and requests a rebind, while property changes
 * on the observable view model arrive through onFieldChange and set per-url bits. executeBindings
 * takes the bits, derives extra read bits from which curations are null, and then updates only the
 * views whose bits are set. Card clicks go through ClickListener back to _internalCallbackOnClick,
 * which hands the current curation to the view model.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.CompanyCuration;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Implementing ClickHandler lets the three ClickListener instances call back into
 * _internalCallbackOnClick with their ids 1, 2 and 3.
 */
public class CompanyCurationItemBindingImpl extends CompanyCurationItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Barrier and fourth-logo views are looked up by id into slots 16 and 17 of the 18-slot
        // array.
        sViewsWithIds.put(R.id.logo_barrier, 16);
        sViewsWithIds.put(R.id.logo_four, 17);
    }
    /**
     * Bit layout: 0x1 view model, 0x2 right curation, 0x4 left, 0x8 center, 0x10 to 0x80 the four
     * symbol urls, 0x100 full invalidate; higher bits are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final AnchorTextView mboundView3;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final AnchorTextView mboundView7;
    @NonNull
    private final AppCompatImageView mboundView8;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public CompanyCurationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CompanyCurationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setViewModel fills it with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11]
            );
        // Fails at construction if no binding component was supplied, since executeBindings calls
        // getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.divider.setTag(null);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.logoFirst.setTag(null);
        this.logoThird.setTag(null);
        this.logoSecond.setTag(null);
        this.logoFourth.setTag(null);
        // initialize
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AnchorTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AnchorTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full invalidate
                // rebinds every view, and only it attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids: 241 right, 240 left, 103 center, 529 view model, each matching the id its
            // setter sends to notifyPropertyChanged.
            if (241 == variableId) {
                setRightCuration((com.caldetix.jasoseol.core.model.model.CompanyCuration) variable);
            }
            else if (240 == variableId) {
                setLeftCuration((com.caldetix.jasoseol.core.model.model.CompanyCuration) variable);
            }
            else if (103 == variableId) {
                setCenterCuration((com.caldetix.jasoseol.core.model.model.CompanyCuration) variable);
            }
            else if (529 == variableId) {
                setViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCenterCuration(@Nullable com.caldetix.jasoseol.core.model.model.CompanyCuration CenterCuration) {
        // The center curation is kept in curationBottom, where executeBindings and the center
        // card's click read it.
        this.curationBottom = CenterCuration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setLeftCuration(@Nullable com.caldetix.jasoseol.core.model.model.CompanyCuration LeftCuration) {
        // The left curation is kept in curation, read by the left card binding and click id 1.
        this.curation = LeftCuration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    public void setRightCuration(@Nullable com.caldetix.jasoseol.core.model.model.CompanyCuration RightCuration) {
        // The right curation is kept in curationTop, read by the right card binding and click id
        // 2.
        this.curationTop = RightCuration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel ViewModel) {
        // Moves the change listener from any previous view model to this one on local field 0, so
        // its property changes reach onChangeViewModel; passing null just drops the old listener.
        updateRegistration(0, ViewModel);
        this.itemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed and marks the whole view model (0x1); 476 to 479
        // mark single urls, 476 gating logoFirst, 478 logoSecond, 477 logoThird and 479
        // logoFourth. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 476) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 477) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 478) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 479) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter called during binding set new bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyCuration rightCuration = this.curationTop;
        CompanyCuration leftCuration = this.curation;
        CompanyCuration centerCuration = this.curationBottom;
        CompanyCurationItemViewModel viewModel = this.itemViewModel;
        // The right curation is re-examined when it changed (0x2) or on a full invalidate.
        long rightDirtyFlags = dirtyFlags & 0x102L;
        long rightCurationReadFlags = 335560704L;
        boolean hasSideCuration = true;
        int rightCardColor = 0;
        boolean rightCurationIsNotNull;
        if (rightDirtyFlags != 0L) {
            // read rightCuration != null
            rightCurationIsNotNull = rightCuration != null;
            if (rightDirtyFlags != 0L) {
                if (rightCurationIsNotNull) {
                    // Non-null adds title (0x10000000), color (0x4000000) and logo url (0x4000)
                    // read bits; the null branch's bits are never tested, so nothing is read from
                    // a null curation.
                    dirtyFlags |= 0x14004000L;
                } else {
                    dirtyFlags |= 0xa002000L;
                }
            }
        } else {
            // Left false here when the right curation is not being rebound; the 0x800 step below
            // recomputes it when the center margin needs it.
            rightCurationIsNotNull = false;
        }
        // Left null-ness matters for the left card (0x4) and for the center margin, which also
        // depends on the right curation (0x2), hence mask 0x106.
        long sideDirtyFlags = dirtyFlags & 0x106L;
        boolean leftCurationIsNotNull;
        if (sideDirtyFlags != 0L) {
            // read leftCuration != null
            leftCurationIsNotNull = leftCuration != null;
            if (sideDirtyFlags != 0L) {
                if (leftCurationIsNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    // 0x800 (left null) triggers the right-curation recheck further down; 0x1000
                    // is never tested again.
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x104L) != 0L) {
                // Only when the left card itself is bound: non-null adds 0x1000000 title, 0x40000
                // logo url and 0x10000 color reads; the null value sets bits nothing tests.
                dirtyFlags |= leftCurationIsNotNull ? 17104896L : 8552448L;
            }
        } else {
            leftCurationIsNotNull = false;
        }
        long centerDirtyFlags = dirtyFlags & 0x108L;
        boolean centerCurationIsNotNull;
        if (centerDirtyFlags != 0L) {
            // read centerCuration != null
            centerCurationIsNotNull = centerCuration != null;
            if (centerDirtyFlags != 0L) {
                // 1049600 is 0x100400, the center color bit 0x100000 plus title bit 0x400; 524800
                // sets bits nothing tests.
                dirtyFlags |= centerCurationIsNotNull ? 1049600L : 524800L;
            }
        } else {
            centerCurationIsNotNull = false;
        }
        // a symbol image is shown unless its url is an empty string
        String symbolUrl12;
        String symbolUrl22;
        String symbolUrl32;
        String symbolUrl02;
        boolean symbolUrl02Visible;
        boolean symbolUrl12Visible;
        boolean symbolUrl22Visible;
        boolean symbolUrl32Visible;
        if ((dirtyFlags & 0x1f1L) != 0L) {
            // Each url is refetched when its own bit, the whole view model (0x1) or a full
            // invalidate is set; field 476 alone sets 0x10 and refreshes only logoFirst.
            if ((dirtyFlags & 0x111L) != 0L) {
                if (viewModel != null) {
                    symbolUrl02 = viewModel.getSymbolUrl0();
                } else {
                    symbolUrl02 = null;
                }
                // A null view model gives a null url, which counts as visible: isEmpty is skipped,
                // false is negated and the logo is shown.
                symbolUrl02Visible = !(symbolUrl02 != null ? symbolUrl02.isEmpty() : false);
            } else {
                symbolUrl02Visible = false;
                symbolUrl02 = null;
            }
            if ((dirtyFlags & 0x141L) != 0L) {
                if (viewModel != null) {
                    symbolUrl12 = viewModel.getSymbolUrl1();
                } else {
                    symbolUrl12 = null;
                }
                symbolUrl12Visible = !(symbolUrl12 != null ? symbolUrl12.isEmpty() : false);
            } else {
                symbolUrl12Visible = false;
                symbolUrl12 = null;
            }
            if ((dirtyFlags & 0x121L) != 0L) {
                if (viewModel != null) {
                    symbolUrl22 = viewModel.getSymbolUrl2();
                } else {
                    symbolUrl22 = null;
                }
                symbolUrl22Visible = !(symbolUrl22 != null ? symbolUrl22.isEmpty() : false);
            } else {
                symbolUrl22Visible = false;
                symbolUrl22 = null;
            }
            if ((dirtyFlags & 0x181L) != 0L) {
                if (viewModel != null) {
                    symbolUrl32 = viewModel.getSymbolUrl3();
                } else {
                    symbolUrl32 = null;
                }
                symbolUrl32Visible = !(symbolUrl32 != null ? symbolUrl32.isEmpty() : false);
            } else {
                symbolUrl32Visible = false;
                symbolUrl32 = null;
            }
        } else {
            symbolUrl02Visible = false;
            symbolUrl12Visible = false;
            symbolUrl22Visible = false;
            symbolUrl32Visible = false;
            symbolUrl12 = null;
            symbolUrl22 = null;
            symbolUrl32 = null;
            symbolUrl02 = null;
        }
        // The title is read only when bit 0x1000000 was set above, meaning the left card is being
        // bound and its curation is non-null.
        String leftTitle = (dirtyFlags & 0x1000000L) != 0L && leftCuration != null ? leftCuration.getTitle() : null;
        // Example: setLeftCuration(null) alone leaves 0x2 clear, so rightCurationIsNotNull was
        // forced false earlier; this recheck gets the real value for the center margin without
        // rebinding the right card, since 0x102 stays clear.
        if ((dirtyFlags & 0x800L) != 0L) {
            // read rightCuration != null
            rightCurationIsNotNull = rightCuration != null;
            if ((dirtyFlags & 0x102L) != 0L) {
                // 335560704 equals 0x14004000, the same right read bits set for a non-null right
                // curation; 167780352 equals the null-branch bits, which nothing tests.
                dirtyFlags |= !rightCurationIsNotNull ? 167780352L : rightCurationReadFlags;
            }
        }
        String centerTitle = (dirtyFlags & 0x400L) != 0L && centerCuration != null ? centerCuration.getTitle() : null;
        // parseColor runs only when the left color bit is set, which happens only for a non-null
        // left curation.
        int leftCardColor = (dirtyFlags & 0x10000L) != 0L ? Color.parseColor(leftCuration != null ? leftCuration.getColor() : null) : 0;
        String leftLogoUrl = (dirtyFlags & 0x40000L) != 0L && leftCuration != null ? leftCuration.getLogoUrl() : null;
        int centerCardColor = (dirtyFlags & 0x100000L) != 0L ? Color.parseColor(centerCuration != null ? centerCuration.getColor() : null) : 0;
        // A null center curation gets an empty title and a color resolved from a resource against
        // the divider's context.
        if ((dirtyFlags & 0x108L) != 0L) {
            if (!centerCurationIsNotNull) {
                centerTitle = "";
            }
            if (!centerCurationIsNotNull) {
                centerCardColor = ViewDataBinding.getColorFromResource(this.divider, 2131100354);
            }
        } else {
            centerCardColor = 0;
            centerTitle = null;
        }
        long marginDirtyFlags = dirtyFlags & 0x106L;
        float centerCardTopMargin;
        if (marginDirtyFlags != 0L) {
            // true when the left or the right curation is set
            if (!leftCurationIsNotNull) {
                hasSideCuration = rightCurationIsNotNull;
            }
            if (marginDirtyFlags != 0L) {
                // Neither of these bits is tested later; the choice itself is used on the next
                // line.
                dirtyFlags |= hasSideCuration ? 4194304L : 2097152L;
            }
            // Example: left null and right set keeps hasSideCuration true and picks the first
            // dimension; both null picks the second. The margin is applied to cardFirst, the
            // center card.
            centerCardTopMargin = this.cardFirst.getResources().getDimension(hasSideCuration ? 2131165287 : 2131165265);
        } else {
            centerCardTopMargin = 0.0F;
        }
        long leftDirtyFlags = dirtyFlags & 0x104L;
        String leftCardLogoUrl;
        String leftCardTitle;
        if (leftDirtyFlags != 0L) {
            // A null left curation gets a resource color, null logo url and empty title; a
            // non-null one keeps the values read above.
            if (!leftCurationIsNotNull) {
                leftCardColor = ViewDataBinding.getColorFromResource(this.mboundView2, 2131100354);
            }
            leftCardLogoUrl = !leftCurationIsNotNull ? null : leftLogoUrl;
            leftCardTitle = !leftCurationIsNotNull ? "" : leftTitle;
        } else {
            leftCardColor = 0;
            leftCardTitle = null;
            leftCardLogoUrl = null;
        }
        // Read only when the right read bits were set, either in the first right check or by the
        // recheck.
        String rightTitle = (0x10000000L & dirtyFlags) != 0L && rightCuration != null ? rightCuration.getTitle() : null;
        int rightCurationColor = (dirtyFlags & 0x4000000L) != 0L ? Color.parseColor(rightCuration != null ? rightCuration.getColor() : null) : 0;
        String rightLogoUrl;
        if ((dirtyFlags & 0x4000L) != 0L && rightCuration != null) {
            rightLogoUrl = rightCuration.getLogoUrl();
        } else {
            rightLogoUrl = null;
        }
        long rightBindDirtyFlags = dirtyFlags & 0x102L;
        if (rightBindDirtyFlags != 0L) {
            // A null right curation gets a null logo url, a resource color and an empty title, as
            // for the left card.
            if (!rightCurationIsNotNull) {
                rightLogoUrl = null;
            }
            if (!rightCurationIsNotNull) {
                rightCurationColor = ViewDataBinding.getColorFromResource(this.mboundView6, 2131100354);
            }
            if (!rightCurationIsNotNull) {
                rightTitle = "";
            }
            // Keeps the result outside this block; rightCardColor stays 0 when the right card is
            // not being bound.
            rightCardColor = rightCurationColor;
        } else {
            rightTitle = null;
            rightLogoUrl = null;
        }

        if ((dirtyFlags & 0x108L) != 0L) {
            // The center curation drives the divider background, cardFirst's visibility and
            // nameText.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(centerCardColor));
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.cardFirst, centerCurationIsNotNull);
            TextViewBindingAdapter.setText(this.nameText, centerTitle);
        }
        if ((dirtyFlags & 0x106L) != 0L) {
            // The margin is refreshed when the left, right or everything changed, matching how
            // hasSideCuration was computed.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLayoutMarginTop(this.cardFirst, centerCardTopMargin);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // Attached only on a full invalidate, which the constructor triggers: cardFirst gets
            // id 3 (center), cardSecond 1 (left), cardThird 2 (right).
            mBindingComponent.getClickBinding().bindThrottledClick(this.cardFirst, mCallback3, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.cardSecond, mCallback1, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.cardThird, mCallback2, null);
        }
        if (leftDirtyFlags != 0L) {
            // Left card group, bound from leftDirtyFlags: card visibility, color background, title
            // and logo.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.cardSecond, leftCurationIsNotNull);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(leftCardColor));
            TextViewBindingAdapter.setText(this.mboundView3, leftCardTitle);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.mboundView4, leftCardLogoUrl, 0.0F, null, null, null, 0, 0, null, null);
        }
        if (rightBindDirtyFlags != 0L) {
            // Right card group, the same four bindings driven by rightBindDirtyFlags.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.cardThird, rightCurationIsNotNull);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(rightCardColor));
            TextViewBindingAdapter.setText(this.mboundView7, rightTitle);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.mboundView8, rightLogoUrl, 0.0F, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x111L) != 0L) {
            // Visibility and image for one logo share the same mask, so they always update
            // together.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.logoFirst, symbolUrl02Visible);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.logoFirst, symbolUrl02, 0.0F, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.logoThird, symbolUrl22Visible);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.logoThird, symbolUrl22, 0.0F, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.logoSecond, symbolUrl12Visible);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.logoSecond, symbolUrl12, 0.0F, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.logoFourth, symbolUrl32Visible);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.logoFourth, symbolUrl32, 0.0F, null, null, null, 0, 0, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest curation set is passed, possibly null;
        // nothing happens when the view model is null.
        if (sourceId == 1) {
            // viewModel.onIndividualClick(leftCuration)
            CompanyCurationItemViewModel viewModel = itemViewModel;
            CompanyCuration leftCuration = curation;
            if (viewModel != null) {
                viewModel.onIndividualClick(leftCuration);
            }
        }
        else if (sourceId == 2) {
            // viewModel.onIndividualClick(rightCuration)
            CompanyCuration rightCuration = curationTop;
            CompanyCurationItemViewModel viewModel = itemViewModel;
            if (viewModel != null) {
                viewModel.onIndividualClick(rightCuration);
            }
        }
        else if (sourceId == 3) {
            // viewModel.onCollectionClick(centerCuration)
            CompanyCurationItemViewModel viewModel = itemViewModel;
            CompanyCuration centerCuration = curationBottom;
            if (viewModel != null) {
                viewModel.onCollectionClick(centerCuration);
            }
        }
    }
}
