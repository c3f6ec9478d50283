/*
 * Binds one filter chip: a card with a label and a second text view, to a ChipFilterValue, with
 * the scroll view model and position used only on click. Whether the chip is checked picks the
 * card colour, stroke colour and both text colours. Whether the display name is empty picks which
 * text view is marked visible, and the spanned name fills the second text view. The filter value
 * is observed in slot 1, and its checked, display-name and spanned-name properties each set their
 * own dirty bit. A click on the card sends the position to the scroll view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickListener;

import com.caldetix.jasoseol.R;

public class VelmeVexChipBinding2 extends VelmeVexHorizontalScrollBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The empty-checker image has no binding expression, so it is found by id and put into
        // slot 3.
        sViewsWithIds.put(R.id.empty_checker, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VelmeVexChipBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the card, 1 the label, 2 the second text view and 3 the image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VelmeVexChipBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observed registrations: slot 0 is the scroll view model and
        // slot 1 is the filter value.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.textView = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.textView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Ids 362, 529 and 97 pick position, scroll view model and filter value; casts throw if
        // the value has another type.
        if (362 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (529 == variableId) {
            setScrollViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel) variable);
        }
        else if (97 == variableId) {
            setFilterValue((com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    @Override
    public void setScrollViewModel(@Nullable com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel ScrollViewModel) {
        // The scroll view model is used only in the click handler, so its bit 0x1 changes no view
        // in executeBindings.
        updateRegistration(0, ScrollViewModel);
        this.scrollViewModel = ScrollViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    @Override
    public void setFilterValue(@Nullable com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue FilterValue) {
        // Slot 1 routes property changes of the filter value to onChangeChipValue through
        // onFieldChange.
        updateRegistration(1, FilterValue);
        this.filterValue = FilterValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel) object, fieldId);
            case 1 :
                return onChangeChipValue((com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChipValue(com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue object, int fieldId) {
        // Field 0 marks the whole value (0x2); 93 sets 0x8, 149 sets 0x10 and 150 sets 0x20, which
        // match the checked, display-name and spanned-name blocks below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean filterValueDisplayNameEmpty = false;
        com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue filterValue = this.filterValue;
        java.lang.String filterValueDisplayName = null;
        android.text.SpannableStringBuilder filterValueDisplayNameWithSpan = null;
        int textViewColorFromResourceTextViewAndroidColorBlackTextViewAndroidColorWhite = 0;
        int labelColorFromResourceLabelAndroidColorBlackLabelAndroidColorWhite = 0;
        int viewAndroidColorBurgundyStylesCardAdjustedStrokeCardViewAndroidColorPrimaryStyleCardStroke = 0;
        int cardViewColorFromResourceCardViewAndroidColorPrimaryTintSurface = 0;
        boolean filterValueDisplayNameEmpty1 = false;
        boolean filterValueIsChecked;

        // 0x7a is the filter value, its three property bits and the full-rebind bit; position
        // (0x4) and scroll view model (0x1) changes skip all reads.
        if ((dirtyFlags & 0x7aL) != 0) {
            // 0x4a is the full-rebind bit, the checked property or a new filter value; for
            // example, a change to field 93 sets 0x8, and only the colours are recomputed.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (filterValue != null) {
                        // read filterValue.checked
                        filterValueIsChecked = filterValue.isChecked();
                    }
                    else {
                        // A null filter value is treated as unchecked, so it gets the unchecked
                        // colours.
                        filterValueIsChecked = false;
                    }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(filterValueIsChecked) {
                            dirtyFlags |= 0x5500L;
                    }
                    else {
                            dirtyFlags |= 0x2a80L;
                    }
                }
                // Each colour is one of two resources picked by filterValueIsChecked and resolved
                // against the view it is for.
                textViewColorFromResourceTextViewAndroidColorBlackTextViewAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(textView, filterValueIsChecked ? 2131100312 : 2131099804);
                cardViewColorFromResourceCardViewAndroidColorPrimaryTintSurface = androidx.databinding.ViewDataBinding.getColorFromResource(cardView, filterValueIsChecked ? 2131099690 : 2131100354);
                labelColorFromResourceLabelAndroidColorBlackLabelAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(label, filterValueIsChecked ? 2131100312 : 2131099804);
                viewAndroidColorBurgundyStylesCardAdjustedStrokeCardViewAndroidColorPrimaryStyleCardStroke = androidx.databinding.ViewDataBinding.getColorFromResource(cardView, filterValueIsChecked ? 2131099692 : 2131099799);
            }
            // 0x62 is the spanned-name property, a new filter value or a full rebind; with a null
            // filter value the span stays null.
            if ((dirtyFlags & 0x62L) != 0) {
                    if(filterValue != null) {
                        // read filterValue.displayNameWithSpan
                        filterValueDisplayNameWithSpan = filterValue.getDisplayNameWithSpan();
                    }
            }
            // 0x52 is the display-name property, a new filter value or a full rebind.
            if ((dirtyFlags & 0x52L) != 0) {
                    if(filterValue != null) {
                        // read filterValue.displayName
                        filterValueDisplayName = filterValue.getDisplayName();
                    }
                    // A null name leaves the empty flag false; for example, a null name gives
                    // false for the second text view and true for the label.
                    if(filterValueDisplayName != null) {
                        filterValueDisplayNameEmpty = filterValueDisplayName.isEmpty();
                    }
                // The label gets the opposite flag to the second text view, so for any name
                // exactly one of the two gets true.
                filterValueDisplayNameEmpty1 = !filterValueDisplayNameEmpty;
            }
        }
        // The card's click listener is attached only on a full rebind, because it reads position
        // and view model when clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
        // All four colours are set together, because each one depends only on the checked state.
        if ((dirtyFlags & 0x4aL) != 0) {
            this.cardView.setCardBackgroundColor(cardViewColorFromResourceCardViewAndroidColorPrimaryTintSurface);
            com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter.setCardStrokeColor(this.cardView, viewAndroidColorBurgundyStylesCardAdjustedStrokeCardViewAndroidColorPrimaryStyleCardStroke);
            this.textView.setTextColor(textViewColorFromResourceTextViewAndroidColorBlackTextViewAndroidColorWhite);
            this.label.setTextColor(labelColorFromResourceLabelAndroidColorBlackLabelAndroidColorWhite);
        }
        // The label shows the plain display name, and the two visibility calls get opposite flags
        // computed from that same name.
        if ((dirtyFlags & 0x52L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.textView, filterValueDisplayNameEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, filterValueDisplayName);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.label, filterValueDisplayNameEmpty1);
        }
        // The second text view gets the spanned version of the name, not the plain string used for
        // the label.
        if ((dirtyFlags & 0x62L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setSpannableText(this.textView, filterValueDisplayNameWithSpan);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // Position may be null and is passed on as it is; only a missing scroll view model stops
        // the click.
        java.lang.Integer position = this.position;
        com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel scrollViewModel = this.scrollViewModel;

        viewModelJavaLangObjectNull = (scrollViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            scrollViewModel.onClickChip(callbackArg_0, position);
        }
    }
    // dirty flag bits: 0x1 scrollViewModel, 0x2 filterValue, 0x4 position, 0x8 filterValue checked,
    // 0x10 filterValue display name, 0x20 filterValue display name with span, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
