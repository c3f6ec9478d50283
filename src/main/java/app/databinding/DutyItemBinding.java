/*
 * Binds one duty filter row. A DutyNode provides a DutyGroup whose checked state, count and name
 * style the icon and two text views. A DutyGroupItem holds the expanded state and the sub-item
 * adapter for the nested list. Setters and three observation slots (node 0, group 1, actions 2)
 * only OR bits into dirtyFlags and request a rebind. executeBindings takes those bits, recomputes
 * only the values whose masks they hit and writes the matching views. Taps on the icon, header and
 * expand icon return through _internalCallbackOnClick to the DutyGroupItem together with the
 * current node.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.core.model.model.filter.DutyNode;
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import callback.ClickListener;
import callback.ClickListener.ClickHandler;
import app.main.viewmodels.DutyGroupItem;

import java.util.ArrayList;

public class DutyItemBinding extends DutyNodeBinding implements ClickHandler {

  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  private final androidx.appcompat.widget.AppCompatImageView expandIcon;

  private final androidx.recyclerview.widget.RecyclerView subItemList;

  // listeners
  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  /**
   * Bits: 0x1 node set or changed, 0x2 group changed as a whole, 0x4 actions set or changed, 0x8
   * group field 93, 0x10 group field 122, 0x20 actions field 187, 0x40 full invalidation. The
   * all-ones start is replaced by invalidateAll in the constructor.
   */
  private long dirtyFlags = 0xffffffffffffffffL;

  static {
    includedLayouts = null;
    // R.id.item_sub_rv is found by id rather than by tag and is stored at index 7, after the
    // tagged views 0 to 6.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.item_sub_rv, 7);
  }

  public DutyItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Eight views: seven found by binding tags plus the one listed in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }

  public void setDutyNode(final DutyNode dutyNode) {
    updateRegistration(0, dutyNode);
    this.dutyNode = dutyNode;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  private DutyItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 3 observation slots: the node, the node's group and the actions object.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]);
    // Views found by tag have their binding tags cleared. Index 7 was found by id and is left as
    // it is.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerLayout = (ConstraintLayout) bindings[2];
    this.headerLayout.setTag(null);
    this.expandIcon = (AppCompatImageView) bindings[5];
    this.expandIcon.setTag(null);
    this.subItemList = (RecyclerView) bindings[6];
    this.subItemList.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Sets only 0x40, which every mask in executeBindings includes. The first pass therefore
    // computes all values and attaches the three click listeners.
    invalidateAll();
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

  private boolean onChangeActions(DutyGroupItem object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 187) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDutyNode((DutyNode) object, fieldId);
      case 1 :
        return onChangeDutyGroup((DutyGroup) object, fieldId);
      case 2 :
        return onChangeActions((DutyGroupItem) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (251 == variableId) {
      setDutyNode((DutyNode) variable);
    }
    else if (529 == variableId) {
      // Variable id 529 stores the DutyGroupItem in viewModel, which the click handlers and the
      // expand pass read.
      setDutyActions((DutyGroupItem) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDutyActions(final DutyGroupItem actions) {
    // Slot 2 now watches the new actions object, so its changes reach onChangeActions.
    updateRegistration(2, actions);
    this.viewModel = actions;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  private boolean onChangeDutyNode(DutyNode object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDutyGroup(DutyGroup object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 93) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 122) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) { 
    // Source ids match the listener numbers. 1 (icon) calls onNodeDeleteClick, while 2 (header)
    // and 3 (expand icon) both call onItemClick, each passing the current node. Without an actions
    // object a tap is ignored.
    switch(sourceId) { 
      case 1: {
        final DutyNode dutyNode = this.dutyNode;
        final DutyGroupItem dutyGroupItem = this.viewModel;
        if (dutyGroupItem != null) {
          dutyGroupItem.onNodeDeleteClick(dutyNode);
        }
        break;
      }
      case 2: {
        final DutyNode dutyNode = this.dutyNode;
        final DutyGroupItem dutyGroupItem = this.viewModel;
        if (dutyGroupItem != null) {
          dutyGroupItem.onItemClick(dutyNode);
        }
        break;
      }
      case 3: {
        final DutyNode dutyNode = this.dutyNode;
        final DutyGroupItem dutyGroupItem = this.viewModel;
        if (dutyGroupItem != null) {
          dutyGroupItem.onItemClick(dutyNode);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes made during binding set fresh bits for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final DutyNode dutyNode = this.dutyNode;
    final DutyGroupItem actions = this.viewModel;
    int checkIconTint;
    int checkIconResource;
    int nameTextColor;
    String dutyNodeDutyName;
    boolean dutyNodeChildrenNotEmpty;
    boolean countVisible;
    String countText;
    if ((dirtyFlags & 0x5bL) != 0) {
      DutyGroup dutyNodeDuty = ((dutyNode) != null) ? dutyNode.getDuty() : null;
      // Points slot 1 at the node's current group so its changes come back as 0x2, 0x8 or 0x10.
      updateRegistration(1, dutyNodeDuty);
      if ((dirtyFlags & 0x4bL) != 0) {
        // A null group counts as unchecked. Checked picks the first tint colour resource and the
        // first drawable, and unchecked picks the second of each.
        boolean checked = ((dutyNodeDuty) != null) ? dutyNodeDuty.isChecked() : false;
        dirtyFlags |= checked ? 0x1400L : 0xa00L;
        checkIconTint = ViewDataBinding.getColorFromResource(this.iconView, checked ? 2131099694 : 2131099803);
        checkIconResource = checked ? 2131231079 : 2131231080;
      } else {
        checkIconTint = 0;
        checkIconResource = 0;
      }
      if ((dirtyFlags & 0x53L) != 0) {
        int count = ((dutyNodeDuty) != null) ? dutyNodeDuty.getCount() : 0;
        // A null group counts as 0. For example, count 0 gives text "0", countVisible false and
        // the first colour, while count 5 gives "5", countVisible true and the second colour.
        boolean countZero = count == 0;
        countText = String.valueOf(count);
        countVisible = count != 0;
        dirtyFlags |= countZero ? 0x100L : 0x80L;
        nameTextColor = ViewDataBinding.getColorFromResource(this.valueText, countZero ? 2131099805 : 2131099806);
      } else {
        countText = null;
        nameTextColor = 0;
        countVisible = false;
      }
      dutyNodeDutyName = ((dirtyFlags & 0x43L) != 0 && dutyNodeDuty != null) ? dutyNodeDuty.getName() : null;
      if ((dirtyFlags & 0x41L) != 0) {
        ArrayList<DutyNode> childrenDuty = ((dutyNode) != null) ? dutyNode.getChildrenDuty() : null;
        // A null children list yields false inside, so dutyNodeChildrenNotEmpty becomes true. Only
        // a non-null empty list makes it false.
        dutyNodeChildrenNotEmpty = !((childrenDuty != null) ? childrenDuty.isEmpty() : false);
      } else {
        dutyNodeChildrenNotEmpty = false;
      }
    } else {
      dutyNodeDutyName = null;
      countText = null;
      dutyNodeChildrenNotEmpty = false;
      countVisible = false;
      nameTextColor = 0;
      checkIconTint = 0;
      checkIconResource = 0;
    }
    int expandIconResource;
    boolean actionsExpanded;
    DutySubItemAdapter actionsSubItemAdapter;
    if ((dirtyFlags & 0x64L) != 0) {
      // The adapter is read only when the actions object changed as a whole or on invalidation.
      // With field 187 alone it stays null, but the 0x44 guard below then skips setupRecyclerView.
      actionsSubItemAdapter = ((dirtyFlags & 0x44L) != 0 && actions != null) ? actions.getSubItemAdapter() : null;
      actionsExpanded = ((actions) != null) ? actions.getExpand() : false;
      dirtyFlags |= actionsExpanded ? 0x4000L : 0x2000L;
      // Expanded picks the first expand-icon drawable and collapsed the second. A null actions
      // object counts as collapsed.
      expandIconResource = actionsExpanded ? 2131231067 : 2131231060;
    } else {
      actionsSubItemAdapter = null;
      expandIconResource = 0;
      actionsExpanded = false;
    }
    // one-time setup after invalidateAll()
    if ((dirtyFlags & 0x40L) != 0) {
      // Listeners are attached only under 0x40, since the listener objects are final and do not
      // change between rebinds.
      this.iconView.setOnClickListener(mCallback1);
      this.headerLayout.setOnClickListener(mCallback2);
      this.expandIcon.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x4bL) != 0) {
      // setImageTintList exists only from API 21, so below that the icon gets its drawable but no
      // tint.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.iconView.setImageTintList(Converters.convertColorToColorStateList(checkIconTint));
      }
      ImageBindingAdapters.bindSrcCompat(this.iconView, checkIconResource);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      ViewBindingAdapters2.bindVisibility(this.expandIcon, dutyNodeChildrenNotEmpty);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      ImageBindingAdapters.bindSrcCompat(this.expandIcon, expandIconResource);
      ViewBindingAdapters2.bindVisibility(this.subItemList, actionsExpanded);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      RecyclerViewBindingAdapters.setupRecyclerView(this.subItemList, actionsSubItemAdapter, null, null);
    }
    if ((dirtyFlags & 0x53L) != 0) {
      // The count text and its visibility go to titleText. valueText gets the count-based colour
      // here and the group name below.
      TextViewBindingAdapter.setText(this.titleText, countText);
      ViewBindingAdapters2.bindVisibility(this.titleText, countVisible);
      this.valueText.setTextColor(nameTextColor);
    }
    if ((dirtyFlags & 0x43L) != 0) {
      TextViewBindingAdapter.setText(this.valueText, dutyNodeDutyName);
    }
  }
}
