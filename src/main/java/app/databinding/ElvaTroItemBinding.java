/*
 * Binds a checkable row to an ElvaTroItem view model: the check box shows the selected state with
 * matching drawable and tint, the icon switches drawable by expanded state, and the description is
 * visible only when expanded. The view model is observed in slot 0; its notifications and
 * setViewModel set dirty bits, and executeBindings walks the nested AIElvaTro and ElvaTro objects
 * to fill the views. Taps on the name and on the icon reach _internalCallbackOnClick through two
 * ClickListener instances, which tell the view model to select or toggle.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.elvatro.ElvaTroItem;

import com.caldetix.jasoseol.core.model.model.ElvaTro;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.CheckBoxBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.model.AIElvaTro;
import callback.ClickListener;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * A checkable row with an expand icon, a name and a description, bound to a ElvaTroItem.
 * Stored dirty bits: 0x1 means the view model was replaced or all its properties changed, 0x2
 * means property 162 changed, and 0x4 means full invalidation.
 */
public class ElvaTroItemBinding extends CheckItemBinding implements
        ClickListener.ClickHandler
 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout layoutRoot;
    private final AnchorTextView nameView;
    private final AnchorTextView descriptionView;
    /**
     * Guarded by synchronized(this); starts at -1 until the constructor's invalidateAll sets only
     * 0x4.
     */
    private long dirtyFlags = -1;

    /**
     * Source id 1, attached to nameView; leads to notifySelectedItem.
     */
    private final View.OnClickListener nameClickListener;
    /**
     * Source id 2, attached to icon rather than the check box; leads to notifyViewToggled.
     */
    private final View.OnClickListener checkBoxClickListener;

    public ElvaTroItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 5 views of the layout, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,sIncludes, sViewsWithIds));
    }
    private ElvaTroItemBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // One observed slot, used for the view model.
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatImageView) bindings[3]
        );
        // Fails at construction when no binding component is supplied, since both click bindings
        // come from its ClickBinding.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // held.
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameView = (AnchorTextView) bindings[2];
        this.nameView.setTag(null);
        this.descriptionView = (AnchorTextView) bindings[4];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        nameClickListener = new ClickListener(this, 1);
        checkBoxClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes all three masks used in executeBindings (0x7, 0x5 and 0x4), so
                // every view and both click listeners are bound.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 529 selects the view model; other ids are refused.
        if (529 == variableId) {
            setViewModel((ElvaTroItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ElvaTroItem ViewModel) {
        // Moves the slot 0 observer to the new view model so its notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 passes 0x7 and 0x5 but not 0x4: values and the checked-change listener are
            // rebound, the click listeners stay.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ElvaTroItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ElvaTroItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each source id matches one listener made in the constructor; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ElvaTroItem ViewModel = this.mViewModel;



                // Read once into a local so the null check and the call see the same object; with
                // no view model the tap is ignored.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.notifySelectedItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ElvaTroItem ViewModel = this.mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.notifyViewToggled();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the view model or elvaTro2 is null: unchecked,
        // collapsed, and null texts.
        AIElvaTro viewModelGetElvaTro2 = null;
        boolean viewModelGetElvaTro2Status = false;
        Drawable viewModelGetElvaTro2StatusViewModelCheckBoxAndroidDrawable2131231079AndroidDrawable2131231080 = null;
        int viewModelGetElvaTro2StatusViewModelCheckBoxJavaLangObjectRefB = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetElvaTro2StatusExpanded = false;
        Drawable viewModelGetElvaTro2StatusExpandedViewModelIconAndroidDrawable2131231067AndroidDrawable2131231060 = null;
        String viewModelGetElvaTro2ElvaTroDescription = null;
        String viewModelGetElvaTro2ElvaTroName = null;
        CompoundButton.OnCheckedChangeListener viewModelCheckedChangeListener = null;
        ElvaTroItem ViewModel = this.mViewModel;
        ElvaTro viewModelGetElvaTro2ElvaTro = null;

        // 0x7 covers every stored bit, so any change rereads the whole chain from the view model
        // down to the ElvaTro.
        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.elvaTro2
                    viewModelGetElvaTro2 = ViewModel.getElvaTro();
                }


                if (viewModelGetElvaTro2 != null) {
                    // read ViewModel.elvaTro2.selected
                    viewModelGetElvaTro2Status = viewModelGetElvaTro2.isSelected();
                    // read ViewModel.elvaTro2.expanded
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetElvaTro2StatusExpanded = viewModelGetElvaTro2.isExpanded();
                    // read ViewModel.elvaTro2.elvaTro
                    viewModelGetElvaTro2ElvaTro = viewModelGetElvaTro2.getElvaTro();
                }
                if ((dirtyFlags & 0x7L
        ) != 0) {
                    if (viewModelGetElvaTro2Status) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }
                if ((dirtyFlags & 0x7L

        ) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelGetElvaTro2StatusExpanded) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // Tint colour and check drawable follow the selected state; when the item is null
                // both take the unselected resource, because selected defaults to false.
                viewModelGetElvaTro2StatusViewModelCheckBoxJavaLangObjectRefB = ViewDataBinding.getColorFromResource(checkBox, viewModelGetElvaTro2Status ? 2131099694 : 2131099803);
            viewModelGetElvaTro2StatusViewModelCheckBoxAndroidDrawable2131231079AndroidDrawable2131231080 = viewModelGetElvaTro2Status ? AppCompatResources.getDrawable(checkBox.getContext(), 2131231079) : AppCompatResources.getDrawable(checkBox.getContext(), 2131231080);

            // Same rule for the icon: it gets the not-expanded drawable when the item is null or
            // collapsed.
            viewModelGetElvaTro2StatusExpandedViewModelIconAndroidDrawable2131231067AndroidDrawable2131231060 = androidxDatabindingViewDataBindingSafeUnboxViewModelGetElvaTro2StatusExpanded ? AppCompatResources.getDrawable(icon.getContext(), 2131231067) : AppCompatResources.getDrawable(icon.getContext(), 2131231060);
                // With no inner ElvaTro the name and description stay null and the text views are
                // cleared.
                if (viewModelGetElvaTro2ElvaTro != null) {
                    // read ViewModel.elvaTro2.elvaTro.description
                    viewModelGetElvaTro2ElvaTroDescription = viewModelGetElvaTro2ElvaTro.getDescription();
                    // read ViewModel.elvaTro2.elvaTro.name
                    viewModelGetElvaTro2ElvaTroName = viewModelGetElvaTro2ElvaTro.getName();
                }
        }
        // Mask 0x5 leaves out 0x2, so a property 162 change keeps the current checked-change
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {




                if (ViewModel != null) {
                    // read ViewModel.checkedChangeListener
                    viewModelCheckedChangeListener = ViewModel.getCheckedChangeListener();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CheckBoxBindingAdapter.setCheckBoxDrawable(this.checkBox, viewModelGetElvaTro2StatusViewModelCheckBoxAndroidDrawable2131231079AndroidDrawable2131231080);
            // On the first pass the checked state is set before any listener is attached below, so
            // that initial set has no listener to call.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelGetElvaTro2Status);
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelGetElvaTro2StatusExpandedViewModelIconAndroidDrawable2131231067AndroidDrawable2131231060);
            TextViewBindingAdapter.setText(this.nameView, viewModelGetElvaTro2ElvaTroName);
            TextViewBindingAdapter.setText(this.descriptionView, viewModelGetElvaTro2ElvaTroDescription);
            // Example: an expanded item gets the expanded icon and a visible description;
            // collapsing it and notifying property 162 rebinds both under mask 0x7.
            ViewBindingAdapters2.bindVisibility(this.descriptionView, androidxDatabindingViewDataBindingSafeUnboxViewModelGetElvaTro2StatusExpanded);
            // setButtonTintList exists only from API 21, so on older builds the check box keeps
            // its own tint.
            if(getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(viewModelGetElvaTro2StatusViewModelCheckBoxJavaLangObjectRefB));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null inverse listener the checked state is not written back by binding;
            // changes reach the view model only through its own listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, viewModelCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listeners never change, so they are attached only on full invalidation,
            // through the throttled ClickBinding.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.icon, this.checkBoxClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.nameView, this.nameClickListener, null);
        }
    }
}
