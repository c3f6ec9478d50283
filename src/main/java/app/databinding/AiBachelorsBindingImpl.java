/*
 * Binds a root RecyclerView to one AIBachelorsAdapter variable. setAdapter stores the adapter,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits and, if either is set, passes the adapter to
 * RecyclerViewBindingAdapters.setupRecyclerView. The dirty bits are shared state guarded by the
 * instance lock.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIBachelorsAdapter;

@SuppressWarnings("RestrictedApi")
public class AiBachelorsBindingImpl extends AIBachelorsBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final androidx.recyclerview.widget.RecyclerView recyclerView;

	// pending dirty flags
	private long mDirtyFlags = -1L;


	@SuppressLint("RestrictedApi")
	public AiBachelorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// One binding slot and no id table, so bindings[0] is the root view, which the private
		// constructor casts to RecyclerView.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 6 is the only id accepted; any other id returns false and changes nothing.
		if (6 == variableId) {
			setAdapter((AIBachelorsAdapter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setAdapter(@Nullable AIBachelorsAdapter Adapter) {
		this.adapter = Adapter;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing under one lock means a setter that runs during the bind leaves its
		// bit for the next pass instead of losing it.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// variables
		com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIBachelorsAdapter adapter = this.adapter;

		// 0x3 covers both bits. Right after construction the flags are 0x2, so the adapter is
		// applied once even if it is still null.
		if ((dirtyFlags & 0x3L) != 0) {
			RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, null);
		}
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
	public void invalidateAll() {
		synchronized(this) {
			// This assigns the flags rather than OR-ing them, replacing any pending bits; 0x2
			// alone still passes the 0x3 mask.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observables are registered (local field count 0), so there is never a field change to
		// handle.
		return false;
	}
@SuppressLint("RestrictedApi")
	private AiBachelorsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);

		// initialize fields
		this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
