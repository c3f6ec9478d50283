/*
 * Binds a BurningChatListItemViewModel to a card. The card shows the selected chat's title and a
 * formatted online count, passes chips and a list adapter to their views, sets visibilities from
 * the view model's empty-state flag, and sends a tap on one text view back to the view model.
 * setViewModel and the observer callbacks in onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and re-reads only the
 * view-model values those bits cover. Observer slots 0 and 1 hold the two LiveData values and slot
 * 2 holds the view model. The LiveData slots are re-registered on every pass that reads them, so a
 * new LiveData instance replaces the old one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickHandler so that the single ClickListener built in the constructor calls back
 * into _internalCallbackOnClick with source id 1.
 */
public class BurningChatBinding extends HomeSectionBinding implements callback.ClickListener.ClickHandler  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds maps three layout ids to slots 9, 10 and 11 of the mapped array. No expression
     * binds these views, but the constructor passes them to the superclass. sIncludes is null, so
     * there are no included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.label_container, 9);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.action_container, 10);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.action_divider, 11);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * These four views are reached only through this class, taken from slots 0, 3, 4 and 8 of the
     * mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView3;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView4;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView8;

    public BurningChatBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, indices 0 through 11. The private
        // constructor then casts each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BurningChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots, matching localFieldId 0 to 2 in onFieldChange.
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9]
            );
        this.cardView.setTag(null);
        this.tagFlow.setTag(null);
        this.arrowIcon.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleText.setTag(null);
        // setRootTag records this binding on the root view after the bound views have had their
        // tags cleared.
        setRootTag(root);
        // listeners
        mCallback29 = new callback.ClickListener(this, 1);
        // Requests the first full pass. The field initializer of all ones is replaced here by 0x20
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // 0x20, so this one bit selects every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by an observer since the last pass, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 529 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel ViewModel) {
        // Registers the new view model in observer slot 2 before storing it, replacing any earlier
        // registration, so its property changes arrive through onFieldChange case 2. Bit 0x4 is in
        // every mask except the invalidate-only one, so every view-model read reruns.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding about the new view model;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot. Slot 0 is the selected-chat LiveData, 1 is the
        // loading LiveData and 2 is the view model. Returning true tells the base class a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBurningChat((androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.BurningChat>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBurningChat(androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.BurningChat> ViewModelBurningChat, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id sets nothing and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel ViewModel, int fieldId) {
        // Id 0 (the whole object) sets 0x4 and reruns everything that depends on the view model.
        // Property 178 sets 0x8, which only the empty-state reads use (mask 0x2c). Property 98
        // sets 0x10, which only the chip reads use (mask 0x34).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 98: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives mid-pass
            // sets fresh bits and schedules another pass. Example: if only the loading LiveData
            // fired, dirtyFlags is 0x2, and only the two blocks under mask 0x26 run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.BurningChat> viewModelBurningChat = null;
        java.lang.String viewModelBurningChatTitle = null;
        com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelBurningChatOnlineCountText = null;
        java.util.List<com.caldetix.jasoseol.core.model.model.BurningChat> viewModelChips = null;
        boolean viewModelLoadingState = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState1 = null;
        java.lang.Boolean viewModelLoadingStateGetValue = null;
        int viewModelBurningChatOnlineCount = 0;
        boolean viewModelLoading = false;
        boolean viewModelNotLoading = false;
        com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BurningChatListAdapter viewModelAdapter = null;
        com.caldetix.jasoseol.core.model.model.BurningChat viewModelBurningChatGetValue = null;
        kotlin.jvm.functions.Function3<android.view.View, java.lang.Integer, com.caldetix.jasoseol.core.model.model.BurningChat, kotlin.Unit> viewModelChipClickListener = null;
        kotlin.jvm.functions.Function1<com.caldetix.jasoseol.core.model.model.BurningChat, java.lang.String> viewModelChipItemListener = null;

        // 0x3f covers all six bits. Every value is gathered in this first half, and the views are
        // written in the second half.
        if ((dirtyFlags & 0x3fL) != 0) {

                // viewModelLoading holds isEmptyState(), not a loading flag. With a null view
                // model it stays false, so viewModelNotLoading becomes true.
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isEmptyState()
                            viewModelLoading = viewModel.isEmptyState();
                        }

                        // read !viewModel.isEmptyState()
                        viewModelNotLoading = !viewModelLoading;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSelectedChatLive()
                            viewModelBurningChat = viewModel.getSelectedChatLive();
                        }
                    // Registration happens even when viewModelBurningChat is null, which drops the
                    // observer from any earlier LiveData.
                    updateLiveDataRegistration(0, viewModelBurningChat);

                        if (viewModelBurningChat != null) {
                            // read viewModel.getSelectedChatLive().getValue()
                            viewModelBurningChatGetValue = viewModelBurningChat.getValue();
                        }
                        // With no selected chat, the title stays null and the count stays 0. The
                        // count text is still formatted below, so mboundView3 gets the format
                        // string applied to 0.
                        if(viewModelBurningChatGetValue != null) {
                            // read viewModel.getSelectedChatLive().getValue().title
                            viewModelBurningChatTitle = viewModelBurningChatGetValue.getTitle();
                            // read viewModel.getSelectedChatLive().getValue().onlineCount
                            viewModelBurningChatOnlineCount = viewModelBurningChatGetValue.getOnlineCount();
                        }
                        // online count label formatted with the count
                        viewModelBurningChatOnlineCountText = this.mboundView3.getResources().getString(2131886754, viewModelBurningChatOnlineCount);
                }
                // The adapter is fetched again only when the view model is set or the binding is
                // invalidated. Property changes 178 and 98 do not fetch it again.
                if((dirtyFlags & 0x24L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.getListAdapter()
                                viewModelAdapter = viewModel.getListAdapter();
                            }
                }
            // The three chip inputs are read together under 0x34, so property 98 refreshes the
            // chip list, the title function and the tap handler as one set.
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getOnItemTapped()
                    viewModelChipClickListener = viewModel.getOnItemTapped();
                    // read viewModel.getChipTitles()
                    viewModelChipItemListener = viewModel.getChipTitles();
                    // read viewModel.getChips()
                    viewModelChips = viewModel.getChips();
                }
            }
                // The loading LiveData is registered in slot 1 before its value is read, so later
                // emissions set 0x2. safeUnbox turns a null or unset value into false.
                if ((dirtyFlags & 0x26L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getLoadingFlag()
                            viewModelLoadingState1 = viewModel.getLoadingFlag();
                        }
                    updateLiveDataRegistration(1, viewModelLoadingState1);

                        if (viewModelLoadingState1 != null) {
                            // read viewModel.getLoadingFlag().getValue()
                            viewModelLoadingStateGetValue = viewModelLoadingState1.getValue();
                        }

                    // read safeUnbox(viewModel.getLoadingFlag().getValue())
                    viewModelLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // cardView and tagFlow get the negated empty-state flag, while arrowIcon and
            // mboundView8 get it unchanged, so the two pairs always receive opposite values.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.cardView, viewModelNotLoading);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.tagFlow, viewModelNotLoading);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.arrowIcon, viewModelLoading);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView8, viewModelLoading);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // bindChips gets a fixed layout resource id, the chip list, a function from a chip to
            // its title text, and a tap callback taking the view, an index and the chip.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.bindChips(this.tagFlow, 2131558499, viewModelChips, viewModelChipItemListener, viewModelChipClickListener);
        }
        // Only invalidateAll passes run this block, so the three list settings and the click
        // listener on mboundView4 are not applied again on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setAllowNestedScroll(this.listView, true);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setPreventNestedOverScroll(this.listView, true);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setHasFixedSize(this.listView, true);
            this.mboundView4.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Runs whenever the loading LiveData, the view model or an invalidation changes, and
            // passes false when the LiveData or its value is null.
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.scrollToBottom(this.listView, viewModelLoadingState);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The adapter is passed again on each view-model change, so a new view model brings
            // its own adapter to listView.
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.listView, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Both texts come from the same snapshot of the selected chat, so the title and the
            // count are written together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBurningChatOnlineCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBurningChatTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getSelectedChatLive() != null
        boolean viewModelBurningChatJavaLangObjectNull = false;
        // viewModel.getSelectedChatLive().getValue()
        com.caldetix.jasoseol.core.model.model.BurningChat viewModelBurningChatGetValue = null;
        // viewModel
        com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel viewModel = mViewModel;
        // viewModel.getSelectedChatLive()
        androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.BurningChat> viewModelBurningChat = null;
        // viewModel.getSelectedChatLive().getValue() != null
        boolean viewModelBurningChatGetValueId = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // The tap is dropped unless the view model, its selected-chat LiveData and that LiveData's
        // current value are all non-null. sourceId is not checked because this class creates only
        // one listener.
        if (viewModelJavaLangObjectNull) {


            viewModelBurningChat = viewModel.getSelectedChatLive();

            viewModelBurningChatJavaLangObjectNull = (viewModelBurningChat) != (null);
            if (viewModelBurningChatJavaLangObjectNull) {




                viewModelBurningChatGetValue = viewModelBurningChat.getValue();

                viewModelBurningChatGetValueId = (viewModelBurningChatGetValue) != (null);
                if (viewModelBurningChatGetValueId) {


                    // Passes the id of the chat selected at tap time, read fresh from the LiveData
                    // rather than from the last bound snapshot.
                    viewModel.onMainTap(viewModelBurningChatGetValue.getId());
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
