/*
 * Binds a category header to a title string and a ChannelCategoryHeaderComponent; the header is a
 * clickable root layout with a title text view and an expand or collapse icon. Setters and
 * observed changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose inputs changed. The
 * component and its expanded ObservableField are observed in local slots 1 and 0, so a change to
 * either one marks the icon for rebinding. A click reads the current expanded value and passes its
 * negation to the component's onClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.components.ChannelCategoryHeaderComponent;
import com.caldetix.jasoseol.newer.viewmodels.components.ExpandableComponent;

/**
 * Implements the click handler so that the ClickListener built in the constructor calls back into
 * _internalCallbackOnClick.
 */
public class ExpandableCategoryHeaderBindingImpl extends ChannelCategoryHeaderBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatImageView mboundView2;
    private final View.OnClickListener mCallback3;
    private final ConstraintLayout mboundView0;
    private final AnchorTextView mboundView1;

    // one bit per binding that still has to be executed
    private long mDirtyFlags = -1L;

    public ExpandableCategoryHeaderBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Three views are collected: index 0 is the root ConstraintLayout, 1 the title
        // AnchorTextView and 2 the icon, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private ExpandableCategoryHeaderBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Two observer slots are reserved: slot 0 for the expanded ObservableField and slot 1 for
        // the component.
        super(bindingComponent, root, 2);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((AnchorTextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((AppCompatImageView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x8 instead of OR-ing it in, so other pending bits are dropped. Because
                // 0x8 lies in both masks 0xc and 0xb, the next pass recomputes every view. It is
                // also the only bit that attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (490 == variableId) {
            setTitle((String) variable);
        } else if (513 == variableId) {
            setComponent((ChannelCategoryHeaderComponent) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so the title text and the two visibilities are
            // rebound but the icon is not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    public void setComponent(ChannelCategoryHeaderComponent Component) {
        // Registered in slot 1 before the field is assigned, so changes the component reports
        // reach onChangeComponent.
        updateRegistration(1, Component);
        this.headerComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpanded((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeComponent((ChannelCategoryHeaderComponent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpanded(ObservableField<Boolean> Expanded, int fieldId) {
        // Only fieldId 0 marks anything dirty; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComponent(ChannelCategoryHeaderComponent Component, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter that runs during view
        // updates leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> componentExpanded = null;
        boolean stateBool = false;
        Boolean booleanStateViewModelIsExpanded = null;
        String dataStateState = mTitle;
        ExpandableComponent headerComponent1 = headerComponent;
        boolean javaLangBooleanTRUEBooleanStateViewModelIsExpanded = false;
        int androidxApponeandroidIdcImageViewExpandMoreAndroidxApponeandroidIdcImageViewExpandLess = 0;

        // TextUtils.isEmpty is true for both null and an empty string, so either one gives
        // stateBool false.
        if ((dirtyFlags & 0xcL) != 0) {
            // the title and the icon are shown only when there is a title
            stateBool = !TextUtils.isEmpty(dataStateState);
        }
        // Mask 0xb combines expanded 0x1, component 0x2 and invalidate 0x8; a title change alone
        // skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
                if(headerComponent1 != null) {
                    // read component.expanded
                    componentExpanded = headerComponent1.isExpanded();
                }
                // Runs on every pass through this block, so slot 0 follows the expanded field of
                // the current component, or nothing when that field is null.
                updateRegistration(0, componentExpanded);


                // If the component or its field is null, the Boolean stays null and
                // Boolean.TRUE.equals gives false, so the second resource id is chosen.
                if (componentExpanded != null) {
                    // read component.expanded.get()
                    booleanStateViewModelIsExpanded = componentExpanded.get();
                }


                // read component.expanded.get() == true
                javaLangBooleanTRUEBooleanStateViewModelIsExpanded = Boolean.TRUE.equals(booleanStateViewModelIsExpanded);
            if((dirtyFlags & 0xbL) != 0) {
                if(javaLangBooleanTRUEBooleanStateViewModelIsExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // icon for the expanded or the collapsed state
                androidxApponeandroidIdcImageViewExpandMoreAndroidxApponeandroidIdcImageViewExpandLess = ((javaLangBooleanTRUEBooleanStateViewModelIsExpanded) ? (2131231060) : (2131231067));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on full invalidation, which the constructor triggers, so later setter calls
            // do not reattach the listener.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataStateState);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView1, stateBool);
                    com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView2, stateBool);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Rebinds the icon when the component, its expanded value or the whole binding has
            // changed.
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindSrcCompat(this.mboundView2, androidxApponeandroidIdcImageViewExpandMoreAndroidxApponeandroidIdcImageViewExpandLess);
        }
    }

    /**
     * Does nothing when the component or its expanded field is null. Otherwise an expanded value
     * of true passes false to onClick, and false or null passes true.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // componentExpanded
        ObservableField<Boolean> componentExpanded = null;
        boolean componentExpandedJavaLangObjectNull = false;
        // component
        ExpandableComponent stateViewModel = headerComponent;
        // component != null
        boolean componentJavaLangObjectNull = false;


        componentJavaLangObjectNull = ((stateViewModel) != (null));
        if (componentJavaLangObjectNull) {
            // read component.expanded
            componentExpanded = stateViewModel.isExpanded();

            // read component.expanded != null
            componentExpandedJavaLangObjectNull = ((componentExpanded) != (null));

            if (componentExpandedJavaLangObjectNull) {
                // read !component.expanded.get()
                boolean javaLangBooleanBooleanStateViewModelIsExpanded = !Boolean.TRUE.equals(componentExpanded.get());
                // invoke component.onClick(!component.expanded.get())
                stateViewModel.onClick((javaLangBooleanBooleanStateViewModelIsExpanded));
            }
        }
    }
}
