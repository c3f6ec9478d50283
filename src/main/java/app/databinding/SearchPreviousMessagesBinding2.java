/*
 * Binds the previous-messages search screen to SearchPreviousMessagesViewModel: a two-way search
 * input, a month date label with previous and next month controls, a message list, an empty-result
 * layout and a loading overlay. Each observed view model property owns one dirty bit, and
 * executeBindings updates only the views fed by set bits, with the view model bit 0x1 and
 * full-refresh bit 0x100 included in every mask. Cancel and clear-text clicks return to this
 * binding and go on to the current view model, while small cached listener objects forward month
 * and outside clicks. Edits in the input flow back through searchTextListener into the view
 * model's text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessagesViewModel;

import java.util.List;

import search.model.SearchMessageItem;

public class SearchPreviousMessagesBinding2 extends SearchPreviousMessagesBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;
    // views
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView dateTextView;
    private final androidx.appcompat.widget.AppCompatImageView clearIcon;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private final android.widget.LinearLayout emptyLayout;
    private final android.widget.FrameLayout loadingLayout;
    private final android.view.View.OnClickListener cancelClickListener;
    private final android.view.View.OnClickListener clearTextClickListener;

    static {
        includedLayouts = null;
        // Layout ids without their own binding tags are mapped to slots 13 and 14, completing the
        // fifteen-slot array that mapBindings fills.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.inputContainer, 13);
        sparseViewIds.put(R.id.messageListContainer, 14);
    }

    private long dirtyFlags = -1L;

    public SearchPreviousMessagesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sparseViewIds));
    }

    private SearchPreviousMessagesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
        // executeBindings calls mBindingComponent.getClickBinding() for the message list
        // container, so construction fails early when no binding component supplying ClickBinding
        // is given.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.resultText.setTag(null);
        this.searchInput.setTag(null);
        this.recentContainer.setTag(null);
        this.emptyContainer.setTag(null);
        this.clearButton.setTag(null);
        this.inputContainer.setTag(null);
        this.messageListContainer.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[11];
        this.emptyLayout.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[12];
        this.loadingLayout.setTag(null);
        this.dateTextView = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7];
        this.dateTextView.setTag(null);
        this.clearIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.clearIcon.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        // The numbers 2 and 1 are the ids _internalCallbackOnClick switches on: 2 for cancel on
        // resultText and 1 for clear text on clearButton.
        this.cancelClickListener = new callback.ClickListener(this, 2);
        this.clearTextClickListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1 to 0x80 follow onViewModelChanged; 0x100 is the full refresh, which alone
            // also installs the fixed click listeners and text watcher.
            dirtyFlags = 0x100L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 529 is accepted; any other id returns false.
        if (529 == variableId) {
            setViewModel((SearchPreviousMessagesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SearchPreviousMessagesViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing under the lock lets changes made during this pass schedule
            // another one instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchPreviousMessagesViewModel viewModel = this.viewModel;
        PreviousMonthClickListener viewModelOnClickPreviousMonth = null;
        SearchOutsideClickListener viewModelSearchOutSide = null;
        NextMonthClickListener viewModelOnClickNextMonth = null;
        int clearIconTintColor = 0;
        String viewModelDate = null;
        boolean viewModelLoading = false;
        String viewModelText = null;
        int emptyLayoutVisibility = 0;
        boolean nextMonthClickable = false;
        int messageListVisibility = 0;
        TextView.OnEditorActionListener viewModelSearchListener = null;
        int inputContainerVisibility = 0;
        List<SearchMessageItem> viewModelMessages = null;

        // Mask 0x1ff covers all nine bits; each inner block tests 0x101 plus its own property bit,
        // so a date change setting 0x8 makes only the 0x109 block read getDate and only
        // dateTextView is updated.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // A null view model leaves loading false, so the overlay receives false.
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            if ((dirtyFlags & 0x121L) != 0) {
                boolean viewModelEmptyResult = false;
                if (viewModel != null) {
                    viewModelEmptyResult = viewModel.getEmptyResult();
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if(viewModelEmptyResult) {
                        dirtyFlags |= 0x1400L;
                    } else {
                        dirtyFlags |= 0xa00L;
                    }
                }
                // For example emptyResult true gives emptyLayout VISIBLE and messageList GONE;
                // false swaps them, so the two are never set visible together.
                emptyLayoutVisibility = (viewModelEmptyResult) ? View.VISIBLE : View.GONE;
                messageListVisibility = (viewModelEmptyResult) ? View.GONE : View.VISIBLE;
            }
            // These three listeners depend only on the view model reference, so they are rebuilt
            // only when it is replaced or on full refresh; with a null view model they stay null
            // and the views get no handlers.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                // Each listener object is created once and re-pointed at the current view model,
                // so repeated passes reuse the same instance.
                if (previousMonthClickListenerObjId == null) {
                    previousMonthClickListenerObjId = new PreviousMonthClickListener();
                }
                viewModelOnClickPreviousMonth = previousMonthClickListenerObjId.setValue(viewModel);
                viewModelSearchListener = viewModel.getSearchListener();
                if (binddSearchOutSideAndroidxViewViewOnClickListener == null) {
                    binddSearchOutSideAndroidxViewViewOnClickListener = new SearchOutsideClickListener();
                }
                viewModelSearchOutSide = binddSearchOutSideAndroidxViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x105L) != 0) {
                boolean viewModelShowMonth = false;
                if (viewModel != null) {
                    viewModelShowMonth = viewModel.getShowMonth();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if(viewModelShowMonth) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the input container's space in the layout while
                // the month is hidden.
                inputContainerVisibility = (viewModelShowMonth) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                viewModelMessages = viewModel.getMessages();
            }
            if ((dirtyFlags & 0x111L) != 0) {
                boolean viewModelLast = false;
                if (viewModel != null) {
                    // The next-month listener is built only for a non-null view model; with none,
                    // last stays false but the listener passed on is null.
                    viewModelLast = viewModel.getLast();
                    if (nextMonthClickListenerObjId == null) {
                        nextMonthClickListenerObjId = new NextMonthClickListener();
                    }
                    viewModelOnClickNextMonth = nextMonthClickListenerObjId.setValue(viewModel);
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if(viewModelLast) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // When last is true the next-month control is made unclickable and clearIcon gets
                // the first tint resource; when false it is clickable with the second.
                nextMonthClickable = !viewModelLast;
                clearIconTintColor = (viewModelLast) ? ViewDataBinding.getColorFromResource(clearIcon, 2131099801) : ViewDataBinding.getColorFromResource(clearIcon, 2131099803);
            }
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                viewModelText = viewModel.getText();
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                viewModelDate = viewModel.getDate();
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Bound only on full refresh because these listeners never change: the two click
            // listeners go through _internalCallbackOnClick and the watcher writes text back to
            // the view model.
            this.resultText.setOnClickListener(cancelClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
            this.clearButton.setOnClickListener(clearTextClickListener);
        }

        if ((dirtyFlags & 0x103L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // which keeps text written back by searchTextListener from being set again and moving
            // the cursor.
            TextViewBindingAdapter.setText(this.searchInput, viewModelText);
        }

        if ((dirtyFlags & 0x101L) != 0) {
            EditTextBindingAdaptersKt.setEditorActionListener(this.searchInput, viewModelSearchListener);
            this.emptyContainer.setOnClickListener(viewModelOnClickPreviousMonth);
            // The throttled click comes from the ClickBinding checked for in the constructor.
            mBindingComponent.getClickBinding().bindThrottledClick(this.messageListContainer, viewModelSearchOutSide, null);
        }

        if ((dirtyFlags & 0x111L) != 0) {
            ViewBindingAdapter.setOnClick(this.recentContainer, viewModelOnClickNextMonth, nextMonthClickable);
            // setImageTintList exists only from API 21, so older devices keep the untinted icon.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.clearIcon.setImageTintList(Converters.convertColorToColorStateList(clearIconTintColor));
            }
        }

        if((dirtyFlags & 0x105L) != 0) {
            this.inputContainer.setVisibility(inputContainerVisibility);
        }

        if ((dirtyFlags & 0x121L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.messageList.setVisibility(messageListVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.loadingLayout, viewModelLoading);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, viewModelDate);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Messages are reread only when the list property or the view model changes, so other
            // property updates never resubmit the list.
            RecyclerViewBindingAdapters.setItems(this.messageList, viewModelMessages);
        }
    }

    public void setViewModel(SearchPreviousMessagesViewModel viewModel) {
        // Local field 0 subscribes to the new view model's change notifications, which feed
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        switch(viewId) {
            case 2:
                // cancel
                SearchPreviousMessagesViewModel viewModelClickCancel = viewModel;
                if(viewModelClickCancel != null) {
                    viewModelClickCancel.onClickCancel();
                }
                break;
            case 1:
                // clear text
                SearchPreviousMessagesViewModel viewModelClickClearText = viewModel;
                if(viewModelClickClearText != null) {
                    viewModelClickClearText.onClickClearText();
                }
                break;
        }
    }

    /**
     * Marks the dirty bits for the view model field that changed.
     */
    private boolean onViewModelChanged(SearchPreviousMessagesViewModel viewModel, int fieldId) {
        // Field id 0 means the whole view model changed; each named id sets its own bit, and an
        // unknown id returns false so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 487) {
            // text
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 457) {
            // showMonth
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 135) {
            // date
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 273) {
            // last
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 180) {
            // emptyResult
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 309) {
            // messages
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 285) {
            // loading
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited search text back into the view model
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            SearchPreviousMessagesViewModel viewModel = SearchPreviousMessagesBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setText(textString);
            }
        }
    };
    /**
     * Created lazily by executeBindings and reused across passes.
     */
    private SearchPreviousMessagesBinding2.SearchOutsideClickListener binddSearchOutSideAndroidxViewViewOnClickListener;
    private SearchPreviousMessagesBinding2.PreviousMonthClickListener previousMonthClickListenerObjId;
    private SearchPreviousMessagesBinding2.NextMonthClickListener nextMonthClickListenerObjId;
    public static class PreviousMonthClickListener implements android.view.View.OnClickListener{
        private SearchPreviousMessagesViewModel value;
        /**
         * Returns null for a null view model so a view receives no listener rather than one with
         * nothing to call.
         */
        public PreviousMonthClickListener setValue(SearchPreviousMessagesViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPreviousMonth(arg0); }}

    /**
     * Same re-pointing pattern as PreviousMonthClickListener, forwarding clicks to
     * onClickSearchOutSide.
     */
    public static class SearchOutsideClickListener implements android.view.View.OnClickListener{
        private SearchPreviousMessagesViewModel value;
        public SearchOutsideClickListener setValue(SearchPreviousMessagesViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchOutSide(arg0); }}

    /**
     * Same re-pointing pattern, forwarding clicks to onClickNextMonth.
     */
    public static class NextMonthClickListener implements android.view.View.OnClickListener{
        private SearchPreviousMessagesViewModel value;
        public NextMonthClickListener setValue(SearchPreviousMessagesViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNextMonth(arg0); }}
}
