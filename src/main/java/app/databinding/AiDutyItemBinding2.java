/*
 * Keeps a row's icon tint and label in step with an AIDutyItemViewModel, and forwards row clicks
 * to the view model's notifyClick. Setters and observer callbacks only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and updates just the
 * views whose masks they hit. The label comes from a chain: the view model's selectedNode flow,
 * its current DutyNode, that node's DutyGroup, then the group's name. Each link sits in its own
 * observer slot, so a change at any depth marks the label dirty. The icon tint follows
 * viewModel.selected, and the click listener is attached only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.core.model.model.filter.DutyNode;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class AiDutyItemBinding2 extends AiDutyItemBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll resets it to
     * 0x20. Bits: 0x1 node, 0x2 node flow, 0x4 group, 0x8 view model, 0x10 view model property
     * 447, 0x20 full invalidation.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final AnchorTextView nameTextView;
    private final View.OnClickListener clickListener;

    public AiDutyItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: index 0 is the root layout, 1 the icon and 2 the
        // label, as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private AiDutyItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Four observer slots, matching the local field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (AppCompatImageView) bindings[1]
            );
        // Fails at construction when no binding component was supplied, rather than later in
        // executeBindings, which calls getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTextView = (AnchorTextView) bindings[2];
        this.nameTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 alone hits every mask in executeBindings (0x3f, 0x38,
            // 0x2f and 0x20), so the next pass rebinds everything and attaches the click listener.
            dirtyFlags = 0x20L;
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
        if (529 == variableId) {
            setViewModel((AIDutyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AIDutyItemViewModel ViewModel) {
        // Moves observer slot 3 onto the new view model so its property changes reach
        // onAiDutyViewModelChanged.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDutyNodeChanged((DutyNode) object, fieldId);
            case 1 :
                return onDutyNodeFlowChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 2 :
                return onDutyGroupChanged((DutyGroup) object, fieldId);
            case 3 :
                return onAiDutyViewModelChanged((AIDutyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDutyNodeChanged(DutyNode DutyNode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDutyNodeFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<DutyNode> DutyNodeFlow, int fieldId) {
        // Fires when the flow emits. Bit 0x2 is in mask 0x2f, so the label chain is re-read from
        // the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDutyGroupChanged(DutyGroup DutyGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAiDutyViewModelChanged(AIDutyItemViewModel AiDutyViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 447) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time, so a click before setViewModel, or after it was set to null, does
        // nothing.
        AIDutyItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.notifyClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits flagged while this pass runs stay set for
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconTrueInt0 = 0;
        boolean viewModelSelected2 = false;
        AIDutyItemViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow<DutyNode> selectedNodeFlow = null;
        DutyGroup dutyNodeDGetDuty3 = null;
        DutyNode selectedNode = null;
        String dutyNodeDName4 = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected2 = viewModel.getSelected();
                        }
                        if ((dirtyFlags & 0x38L) != 0) {
                            if (viewModelSelected2) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // A true selected picks the first color resource; false, including the
                        // null view model case, picks the second.
                        iconTrueInt0 = getColorFromResource(icon, viewModelSelected2 ? 2131099694 : 2131099802);
                }
                if ((dirtyFlags & 0x2fL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedNode
                            selectedNodeFlow = viewModel.getSelectedNode();
                        }
                        // Re-registering slot 1 on each pass keeps the flow observer on whatever
                        // flow the current view model returns.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectedNodeFlow);

                        // read viewModel.selectedNode.value
                        selectedNode = selectedNodeFlow != null ? selectedNodeFlow.getValue() : null;
                        // Slots 0 and 2 follow the node and group just read, so a change inside
                        // either marks the label dirty. A null at any link yields a null name.
                        updateRegistration(0, selectedNode);

                        // read viewModel.selectedNode.value.duty
                        dutyNodeDGetDuty3 = selectedNode != null ? selectedNode.getDuty() : null;
                        updateRegistration(2, dutyNodeDGetDuty3);

                        // read viewModel.selectedNode.value.duty.name
                        dutyNodeDName4 = dutyNodeDGetDuty3 != null ? dutyNodeDGetDuty3.getName() : null;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // setImageTintList exists only from API 21, so older builds leave the icon tint unset.
            if (getBuildSdkInt() >= 21) icon.setImageTintList(Converters.convertColorToColorStateList(iconTrueInt0));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidation (0x20) attaches the listener; later setter calls never
            // rebind it.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.rootLayout, this.clickListener, null);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, dutyNodeDName4);
        }
    }
}
