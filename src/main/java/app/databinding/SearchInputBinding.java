/*
 * Binds a search bar to a SearchChannelActivityViewModel and a SearchChannelActivity. The edit
 * text receives the query two-way, focus requests and clears, an editor-action listener and a
 * text-changed callback, while a topic area shows the selected topic's name and visibility.
 * Setters and observed property changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes those bits under the lock and updates only the views that depend on them.
 * Two observable slots are registered: slot 1 for the view model and slot 0 for the selected
 * topic, whose registration moves each time the topic is re-read. User actions flow back through
 * the four callback objects into the view model or the activity, and text edits flow back through
 * queryInverseListener into setQuery.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

@SuppressLint("RestrictedApi")
public class SearchInputBinding extends SearchChannelActivityBinding implements callback.FocusChangeListener.FocusHandler, callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags go into slots 7 and 8 of the 9-slot array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.clearContainer, 8);
    }

    // views
    @NonNull
    private final FrameLayout topicLayout;
    @NonNull
    private final AnchorTextView topicNameText;
    @NonNull
    private final FrameLayout clearContainer;
    // variables

    private long mDirtyFlags = -1L;

    public SearchInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 6 hold the tagged views and slots 7 and 8 the id-mapped ones; the three
        // private fields take slots 3, 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                INCLUDES, sViewsWithIds));
    }

    private SearchInputBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // 2 is the number of observable slots: 0 for the selected topic and 1 for the view model.
        super(bindingComponent, root, 2
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

                , (android.view.View) bindings[8]

                , (android.widget.EditText) bindings[1]

                , (android.widget.FrameLayout) bindings[2]

                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
        // Fails at construction without a binding component, because setup calls getClickBinding
        // on it.
        this.ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        // Each setTag(null) removes the binding tag that mapBindings used to find the view.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.searchEdit.setTag(null);
        this.frameLayout.setTag(null);
        this.topicLayout = (android.widget.FrameLayout) bindings[3];
        this.topicLayout.setTag(null);
        this.topicNameText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.topicNameText.setTag(null);
        this.clearContainer = (android.widget.FrameLayout) bindings[5];
        this.clearContainer.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new callback.FocusChangeListener(this, 1);
        // Source ids 2, 3 and 4 choose the branch in _internalCallbackOnClick, and the focus
        // listener uses id 1.
        mCallback4 = new callback.ClickListener(this, 3);
        mCallback3 = new callback.ClickListener(this, 2);
        mCallback5 = new callback.ClickListener(this, 4);
        // Sets 0x80, so the first pass installs the listeners and reads every view-model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this alone rebinds everything.
            mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Each case casts the object to the setter's type, so a value of the wrong type throws
            // ClassCastException; unknown ids return false.
            case 4:
                setActivity((com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity) variable);
                return true;
            case 529:
                setViewModel((com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel) variable);
                return true;
        }
        return false;

    }

    @Override
    public void setActivity(@Nullable com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x4 matches no mask in executeBindings, because the activity is read only when
            // the title is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel ViewModel) {
        // Moves observable slot 1 to the new view model and drops the listener on the old one; the
        // view model's property changes then arrive in onViewModelChange.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0:
                return onTopicChange((com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic) object, fieldId);

            case 1:
                return onViewModelChange((com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onTopicChange(com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic object, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means all of the topic's properties may have changed, including its name,
            // so the topic-name bit is set; any other property id is ignored and returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;

    }

    private boolean onViewModelChange(com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel object, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized (this) {
                    // 0x2 is in every view-model mask, so a whole-object change re-reads every
                    // property.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // query
            case 373: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // clearFocus
            case 99: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // requestFocus
            case 403: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // topicLayoutVisibility
            case 500: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // selectedTopic
            case 451: {
                synchronized (this) {
                    // Shares bit 0x1 with a change inside the topic itself, so both swapping the
                    // topic and changing the current one rebind the name and move the slot-0
                    // registration.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit map: 0x1 selected topic, 0x2 view model, 0x4 activity, 0x8 query, 0x10 clearFocus, 0x20
     * requestFocus, 0x40 topicLayoutVisibility, 0x80 setup. 0x100 and 0x200 exist only in
     * dirtyFlagsTemp and record, within one pass, whether the query is empty or not.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectedTopicName = null;
        int viewModelQueryJavaLangStringLength = 0;
        boolean viewModelTopicLayoutVisibility = false;
        com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic selectedTopic = null;
        boolean viewModelRequestFocus = false;
        com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel viewModel = this.viewModel;
        android.widget.TextView.OnEditorActionListener viewModelSearchListener = null;
        Function4<CharSequence, Integer, Integer, Integer, Unit> viewModelOnTextChanged = null;
        boolean viewModelClearFocus = false;

        long dirtyFlagsTemp = dirtyFlags;

        java.lang.String viewModelQuery = null;
        // 0xfb is every stored bit except 0x4, so a change to the activity alone skips all
        // view-model reads.
        if ((dirtyFlagsTemp & 0xfb) != 0) {

            // 0xaa covers query, requestFocus, view model and setup. Example: the query "abc" has
            // length 3, so 0x200 is set and the frame's visibility follows requestFocus; an empty
            // or null query gives length 0, sets 0x100, and the frame is hidden.
            if ((dirtyFlagsTemp & 0xaa) != 0) {

                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
                // read viewModel.query.length()
                viewModelQueryJavaLangStringLength = (viewModelQuery != null) ? viewModelQuery.length() : 0;
                // a non-empty query makes the frame visibility depend on requestFocus
                if (viewModelQueryJavaLangStringLength > 0) {
                    dirtyFlagsTemp |= 0x200L;
                } else {
                    dirtyFlagsTemp |= 0x100L;
                }
            }
            if ((dirtyFlagsTemp & 0x83) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTopic
                    selectedTopic = viewModel.getSelectedTopic();
                }
                // Runs even when selectedTopic is null, which unregisters any previous topic, so
                // only the current topic's changes reach onTopicChange.
                updateRegistration(0, selectedTopic);
                if (selectedTopic != null) {
                    // read selectedTopic.name
                    selectedTopicName = selectedTopic.getName();
                }
            }
            if ((dirtyFlagsTemp & 0xc2) != 0) {

                if (viewModel != null) {
                    // read viewModel.topicLayoutVisibility
                    viewModelTopicLayoutVisibility = viewModel.getTopicLayoutVisibility();
                }
            }
            if ((dirtyFlagsTemp & 0xa2) != 0) {

                if (viewModel != null) {
                    // read viewModel.requestFocus
                    viewModelRequestFocus = viewModel.getRequestFocus();
                }
            }
            // The listener and the callback are re-read only on setup or a whole view-model
            // change, because no property id in onViewModelChange maps to them.
            if ((dirtyFlagsTemp & 0x82) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchListener
                    viewModelSearchListener = viewModel.getSearchListener();
                    // read viewModel.onTextChanged
                    viewModelOnTextChanged = viewModel.getOnTextChanged();
                }
            }
            if ((dirtyFlagsTemp & 0x92) != 0) {

                if (viewModel != null) {
                    // read viewModel.clearFocus
                    viewModelClearFocus = viewModel.getClearFocus();
                }
            }
        }
        // Needed when the query changed but requestFocus did not: the 0xa2 block is skipped then,
        // and without this read viewModelRequestFocus would stay false. Example: flags 0x8 with a
        // non-empty query set 0x200 and end up here.
        if ((dirtyFlagsTemp & 0x200) != 0) {

            if (viewModel != null) {
                // read viewModel.requestFocus
                viewModelRequestFocus = viewModel.getRequestFocus();
            }
        }

        boolean viewModelRequestFocusViewModelQueryJavaLangStringLength0 = false;
        // The frame is shown only when the query is non-empty and focus is requested.
        if ((dirtyFlagsTemp & 0xaa) != 0) {

            if (viewModelQueryJavaLangStringLength != 0) {
                // read viewModel.requestFocus.viewModel.query.length() > 0
                viewModelRequestFocusViewModelQueryJavaLangStringLength0 = viewModelRequestFocus;
            } else {
                // read viewModel.requestFocus.viewModel.query.length() > 0.boolean false
                viewModelRequestFocusViewModelQueryJavaLangStringLength0 = false;
            }
        }
        // Setup-only work attaches the click listeners, the focus listener and the text watcher
        // that drives queryInverseListener once.
        if ((dirtyFlagsTemp & 0x80) != 0) {

            this.mBindingComponent.getClickBinding().bindThrottledClick(this.titleText, this.mCallback5, null);
            this.searchEdit.setOnFocusChangeListener(this.mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, queryInverseListener);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.frameLayout, this.mCallback3, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.clearContainer, this.mCallback4, null);
        }
        if ((dirtyFlagsTemp & 0x8a) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already has the same
            // contents, which keeps this binding from looping with queryInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelQuery);
        }
        if ((dirtyFlagsTemp & 0x92) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt.setClearFocus(this.searchEdit, viewModelClearFocus);
        }
        if ((dirtyFlagsTemp & 0x82) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt.setEditorActionListener(this.searchEdit, viewModelSearchListener);
            com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt.setOnTextChanged(this.searchEdit, viewModelOnTextChanged);
        }
        if ((dirtyFlagsTemp & 0xa2) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt.setRequestFocus(this.searchEdit, viewModelRequestFocus);
        }
        if ((dirtyFlagsTemp & 0xaa) != 0) {

            // Both the query length and requestFocus feed this visibility, hence the wider 0xaa
            // mask.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.frameLayout, viewModelRequestFocusViewModelQueryJavaLangStringLength0);
        }
        if ((dirtyFlagsTemp & 0xc2) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.topicLayout, viewModelTopicLayoutVisibility);
        }
        if ((dirtyFlagsTemp & 0x83) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicNameText, selectedTopicName);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener queryInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher installed at setup after each edit; it copies the edit
        // text's current string into the view model, and with no view model the edit is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.query
            java.lang.String viewModelQuery = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel viewModel = SearchInputBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setQuery(viewModelQuery);
            }
        }
    };

    /**
     * Each listener object forwards its events to the matching _internalCallback method together
     * with the source id it was created with.
     */
    private final View.OnFocusChangeListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, android.view.View view, boolean hasFocus) {

        // The view model is read at event time, so focus changes that happen before a view model
        // is set are dropped.
        com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel viewModel = this.viewModel;
        if (viewModel != null) {


            viewModel.onFocusChange(hasFocus);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {

        // Source ids come from the constructor and the setup bindings: 2 is frameLayout, 3 is
        // clearContainer and 4 is titleText.
        switch(sourceId) {
            case 2: {
                //start of viewModel != null
                com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel viewModel = this.viewModel;
                //end of viewModel != null
                //start of viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clear();
                }
                //end of viewModel != null


                break;
            }
            case 3: {
                //start of viewModel != null
                com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel viewModel = this.viewModel;
                //end of viewModel != null
                //start of viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // With no view model set, the click on clearContainer does nothing.
                    viewModel.onRemovedTopic();
                }
                //end of viewModel != null


                break;
            }
            case 4: {
                //start of activity != null
                com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity activity = this.activity;
                //end of activity != null
                //start of activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // With no activity set, the title click does nothing.
                    activity.navigateBack();
                }
                //end of activity != null


                break;
            }
        }
    }
}
