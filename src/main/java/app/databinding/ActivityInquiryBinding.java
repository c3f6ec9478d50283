/*
 * Binds the inquiry screen's views to an InquiryViewModel, an InquiryActivity and a
 * PicSelectListAdapter. Values flow from these into the views, and for the two EditTexts typed
 * text also flows back into the view model's MutableLiveData. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits,
 * clears them, recomputes only the values whose bits are set, and writes those values to the
 * views. Bit 0x800 forces a full pass, which also performs the one-time listener and toolbar
 * setup, and clicks reach the view model or activity through two ClickListener callbacks or the
 * two nested listener classes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;

import com.caldetix.jasoseol.core.constant.InquiryType;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.inquiry.InquiryActivity;
import com.caldetix.jasoseol.features.inquiry.InquiryViewModel;
import com.caldetix.jasoseol.features.inquiry.listadapter.PicSelectListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Each hexadecimal mask in this class is an OR of bits from the flag mapping at the end of the
 * class. A view is updated when any bit it depends on is dirty; for example, 0x821 is 0x800 (all)
 * | 0x20 (viewModel) | 0x1 (inquiryType).
 */
public class ActivityInquiryBinding extends InquiryBinding2 implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings is given null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each key to a slot in the bindings array. It fills slots 13 to 20, which the private
     * constructor reads for the views that are not found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362745, 13);
        sViewsWithIds.put(2131363184, 14);
        sViewsWithIds.put(2131362970, 15);
        sViewsWithIds.put(2131362474, 16);
        sViewsWithIds.put(2131363053, 17);
        sViewsWithIds.put(2131362993, 18);
        sViewsWithIds.put(2131362931, 19);
        sViewsWithIds.put(2131363105, 20);
    }
    /**
     * This field and the next are created lazily in executeBindings the first time a non-null view
     * model is bound. After that they are reused and only re-pointed, so the same listener objects
     * survive rebinds.
     */
    private InquiryTypeClickListener mInquiryTypeClickListener;
    private SendingClickListener mSendingClickListener;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView10;
    @NonNull
    private final MaterialButton sendButton;
    @NonNull
    private final AnchorTextView inquiryTypeView;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final FrameLayout faqContainer;
    @NonNull
    private final AnchorTextView faqView;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final AnchorTextView selectedFilesView;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Two-way path for the content field: when the watcher attached in a full pass sees a text
     * change, the current text is pushed into the view model's inquiryContent.
     */
    private InverseBindingListener inquiryContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inquiryContent
            //         is viewModel.getInquiryContent().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            InquiryViewModel viewModel = mViewModel;
            // viewModel.inquiryContent != null
            boolean viewModelInquiryContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inquiryContent.setValue(text)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInquiryContent = null;



            // With no view model or no LiveData the typed text is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInquiryContent = viewModel.getInquiryContent();

                viewModelInquiryContentJavaLangObjectNull = (viewModelInquiryContent) != (null);
                if (viewModelInquiryContentJavaLangObjectNull) {




                    // This runs on the main thread from the text watcher, as
                    // MutableLiveData.setValue requires. The write fires onInquiryContentChanged
                    // (bit 0x10), and the following rebind sets the same text back.
                    // TextViewBindingAdapter.setText leaves the field alone when its text already
                    // matches.
                    viewModelInquiryContent.setValue(text);
                }
            }
        }
    };
    /**
     * Same two-way path as inquiryContentListener, but from the email field into the view model's
     * email LiveData.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.getEmail().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            InquiryViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Fires onEmailChanged (bit 0x8) and leads to a rebind that writes the
                    // unchanged text back.
                    viewModelEmail.setValue(text);
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this value with
     * 0x800 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityInquiryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slots 0 to 12 come from tagged views and slots 13
        // to 20 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local field ids, 0 to 5, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[19]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[15]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[18]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[17]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[20]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14]
            );
        // Fails at construction if no binding component was supplied, since executeBindings later
        // calls mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing the tags that mapBindings used to locate the views keeps them from being
        // matched again as binding tags.
        this.addFilesRecyclerView.setTag(null);
        this.addPicButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.sendButton = (MaterialButton) bindings[12];
        this.sendButton.setTag(null);
        this.inquiryTypeView = (AnchorTextView) bindings[2];
        this.inquiryTypeView.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.faqContainer = (FrameLayout) bindings[4];
        this.faqContainer.setTag(null);
        this.faqView = (AnchorTextView) bindings[5];
        this.faqView.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.selectedFilesView = (AnchorTextView) bindings[7];
        this.selectedFilesView.setTag(null);
        this.inquiryToolbar.setTag(null);
        this.uploadAnnotation3.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The ids 1 and 2 select the case in _internalCallbackOnClick; mCallback1 is attached to
        // addPicButton and mCallback2 to mboundView10.
        mCallback2 = new ClickListener(this, 2);
        // Schedules the first full binding pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x800 rather than OR-ing it in. Every mask tested in executeBindings
                // contains 0x800, so the next pass recomputes and reapplies everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x800 full-pass bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports false for any id other than the three handled here, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (283 == variableId) {
            setPicSelectListAdapter((com.caldetix.jasoseol.features.inquiry.listadapter.PicSelectListAdapter) variable);
        }
        else if (4 == variableId) {
            setActivity((com.caldetix.jasoseol.features.inquiry.InquiryActivity) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.inquiry.InquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicSelectListAdapter(@Nullable com.caldetix.jasoseol.features.inquiry.listadapter.PicSelectListAdapter PicSelectListAdapter) {
        // The adapter is not observed; only an explicit call here marks bit 0x40. That bit is
        // tested only by the 0x840 block that sets up the RecyclerView.
        this.mAdapter = PicSelectListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.caldetix.jasoseol.features.inquiry.InquiryActivity Activity) {
        // Bit 0x80 appears only in the 0x9a0 mask, so a new activity affects only the URL callback
        // passed to the FAQ HTML text.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.inquiry.InquiryViewModel ViewModel) {
        // Registers the view model as an observable under local id 5, replacing any earlier
        // registration under that id. Its property changes then reach onFieldChange case 5.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model-derived mask, so binding a new view model
            // recomputes all values taken from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0 to 4) or
        // updateRegistration (5). Returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onInquiryTypeChanged((androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.constant.InquiryType>) object, fieldId);
            case 1 :
                return onHintChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSelectedFilesSizeChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onEmailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onInquiryContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onViewModelChanged((com.caldetix.jasoseol.features.inquiry.InquiryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onInquiryTypeChanged(androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.constant.InquiryType> ViewModelInquiryType, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id is ignored and yields false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedFilesSizeChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedFilesSizeFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onInquiryContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInquiryContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.caldetix.jasoseol.features.inquiry.InquiryViewModel ViewModel, int fieldId) {
        // fieldId 0 is handled as a change of the whole view model and marks the same bit as
        // setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // faq
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // checked
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // descVisibility
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock. A change that arrives during this
        // pass sets new bits and so triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PicSelectListAdapter picSelectListAdapter = mAdapter;
        InquiryActivity activity = mActivity;
        InquiryViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1<String, kotlin.Unit> activityUrlCallback;
        // 0x9a0 is all | faq | activity | viewModel, the same mask used for setHtmlText below. The
        // callback is fetched only when that text will be rebound.
        if ((dirtyFlags & 0x9a0L) != 0L && activity != null) {
            activityUrlCallback = activity.getUrlCallback();
        } else {
            activityUrlCallback = null;
        }
        String viewModelInquiryContentValue;
        SendingClickListener viewModelOnClickSending;
        InquiryTypeClickListener viewModelOnClickInquiryType;
        String descToggleText;
        String viewModelEmailValue;
        String inquiryTypeTitle;
        String selectedFilesSizeText;
        int inquiryTypeColor;
        int checkedImageResource;
        String viewModelHintValue;
        boolean descVisibility;
        int checkedColor;
        String viewModelFaq;
        boolean faqVisible;
        // 0xfbf is every bit except 0x40, the adapter bit. When only the adapter changed, all
        // view-model values stay null or zero and their views are left untouched.
        if ((dirtyFlags & 0xfbfL) != 0L) {
            long inquiryTypeFlags = dirtyFlags & 0x821L;
            if (inquiryTypeFlags != 0L) {
                LiveData<InquiryType> viewModelInquiryType;
                if (viewModel != null) {
                    viewModelInquiryType = viewModel.getInquiryType();
                } else {
                    viewModelInquiryType = null;
                }
                // Re-registering on each pass moves the observation from an old LiveData to the
                // one the current view model returns. A null argument simply leaves nothing
                // observed under id 0.
                updateLiveDataRegistration(0, viewModelInquiryType);
                InquiryType viewModelInquiryTypeValue;
                if (viewModelInquiryType != null) {
                    viewModelInquiryTypeValue = viewModelInquiryType.getValue();
                } else {
                    viewModelInquiryTypeValue = null;
                }
                if (viewModelInquiryTypeValue != null) {
                    inquiryTypeTitle = viewModelInquiryTypeValue.getTitle();
                } else {
                    inquiryTypeTitle = null;
                }
                // This compares by identity with the single NA instance. A null value gives false
                // here, so it gets the non-NA color.
                boolean isNaType = viewModelInquiryTypeValue == InquiryType.NA.INSTANCE;
                if (inquiryTypeFlags != 0L) {
                    dirtyFlags |= isNaType ? 524288L : 262144L;
                }
                inquiryTypeColor = getColorFromResource(inquiryTypeView, isNaType ? 2131099801 : 2131099681);
            } else {
                inquiryTypeColor = 0;
                inquiryTypeTitle = null;
            }
            if ((dirtyFlags & 0x822L) != 0L) {
                LiveData<String> viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.getHint();
                } else {
                    viewModelHint = null;
                }
                updateLiveDataRegistration(1, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintValue = viewModelHint.getValue();
                } else {
                    viewModelHintValue = null;
                }
            } else {
                viewModelHintValue = null;
            }
            // 0xa20 is all | checked | viewModel. Without a view model, checked is treated as
            // false and selects the second color and image.
            long checkedFlags = dirtyFlags & 0xa20L;
            if (checkedFlags != 0L) {
                boolean viewModelChecked;
                if (viewModel != null) {
                    viewModelChecked = viewModel.getChecked();
                } else {
                    viewModelChecked = false;
                }
                if (checkedFlags != 0L) {
                    dirtyFlags |= viewModelChecked ? 163840L : 81920L;
                }
                // The color is resolved against addPicButton's context and applied below as a
                // tint.
                checkedColor = getColorFromResource(addPicButton, viewModelChecked ? 2131099694 : 2131099803);
                if (viewModelChecked) {
                    checkedImageResource = 2131231077;
                } else {
                    checkedImageResource = 2131231078;
                }
            } else {
                checkedColor = 0;
                checkedImageResource = 0;
            }
            if ((dirtyFlags & 0x824L) != 0L) {
                LiveData<String> viewModelSelectedFilesSizeFormatted;
                if (viewModel != null) {
                    viewModelSelectedFilesSizeFormatted = viewModel.getSelectedFilesSizeFormatted();
                } else {
                    viewModelSelectedFilesSizeFormatted = null;
                }
                updateLiveDataRegistration(2, viewModelSelectedFilesSizeFormatted);
                String viewModelSelectedFilesSizeFormattedValue = viewModelSelectedFilesSizeFormatted != null ? viewModelSelectedFilesSizeFormatted.getValue() : null;
                // The formatted size is passed as the format argument of a string resource, and
                // that resource is resolved through selectedFilesView's resources.
                selectedFilesSizeText = selectedFilesView.getResources().getString(2131886616, viewModelSelectedFilesSizeFormattedValue);
            } else {
                selectedFilesSizeText = null;
            }
            if ((dirtyFlags & 0x828L) != 0L) {
                MutableLiveData<String> viewModelEmail;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                } else {
                    viewModelEmail = null;
                }
                updateLiveDataRegistration(3, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailValue = viewModelEmail.getValue();
                } else {
                    viewModelEmailValue = null;
                }
            } else {
                viewModelEmailValue = null;
            }
            // 0xc20 is all | descVisibility | viewModel. The same boolean picks the toggle text
            // and sets the visibility of uploadAnnotation3.
            long descVisibilityFlags = dirtyFlags & 0xc20L;
            if (descVisibilityFlags != 0L) {
                if (viewModel != null) {
                    descVisibility = viewModel.getDescVisibility();
                } else {
                    descVisibility = false;
                }
                if (descVisibilityFlags != 0L) {
                    dirtyFlags |= descVisibility ? 8192L : 4096L;
                }
                if (descVisibility) {
                    descToggleText = mboundView10.getResources().getString(2131886305);
                } else {
                    descToggleText = mboundView10.getResources().getString(2131887119);
                }
            } else {
                descToggleText = null;
                descVisibility = false;
            }
            // The FAQ string is read for the wider 0x9a0 mask because setHtmlText also depends on
            // the activity bit, while visibility uses only 0x920.
            if ((dirtyFlags & 0x9a0L) != 0L) {
                if (viewModel != null) {
                    viewModelFaq = viewModel.getFaq();
                } else {
                    viewModelFaq = null;
                }
                if ((dirtyFlags & 0x920L) != 0L) {
                    // For example, "" gives isEmpty true and hides the container, and "abc" shows
                    // it. A null FAQ takes the false branch and so also shows it.
                    faqVisible = !(viewModelFaq != null ? viewModelFaq.isEmpty() : false);
                } else {
                    faqVisible = false;
                }
            } else {
                viewModelFaq = null;
                faqVisible = false;
            }
            if ((dirtyFlags & 0x830L) != 0L) {
                MutableLiveData<String> viewModelInquiryContent;
                if (viewModel != null) {
                    viewModelInquiryContent = viewModel.getInquiryContent();
                } else {
                    viewModelInquiryContent = null;
                }
                updateLiveDataRegistration(4, viewModelInquiryContent);
                if (viewModelInquiryContent != null) {
                    viewModelInquiryContentValue = viewModelInquiryContent.getValue();
                } else {
                    viewModelInquiryContentValue = null;
                }
            } else {
                viewModelInquiryContentValue = null;
            }
            // The listeners are created only when a view model exists. Otherwise both stay null,
            // and bindThrottledClick receives null for each button.
            if ((dirtyFlags & 0x820L) != 0L && viewModel != null) {
                // click listeners are created once and re-pointed at the current view model
                InquiryTypeClickListener inquiryTypeClickListener = mInquiryTypeClickListener;
                if (inquiryTypeClickListener == null) {
                    inquiryTypeClickListener = new InquiryTypeClickListener();
                    mInquiryTypeClickListener = inquiryTypeClickListener;
                }
                // setValue returns the listener itself for a non-null view model, so the field and
                // the value handed to the click binding are the same object.
                viewModelOnClickInquiryType = inquiryTypeClickListener.setValue(viewModel);
                SendingClickListener sendingClickListener = mSendingClickListener;
                if (sendingClickListener == null) {
                    sendingClickListener = new SendingClickListener();
                    mSendingClickListener = sendingClickListener;
                }
                viewModelOnClickSending = sendingClickListener.setValue(viewModel);
            } else {
                viewModelOnClickSending = null;
                viewModelOnClickInquiryType = null;
            }
        } else {
            // Reached when only the adapter bit is set. These defaults are never applied, because
            // every view-model block below is skipped under the same flags.
            viewModelOnClickSending = null;
            descToggleText = null;
            inquiryTypeTitle = null;
            viewModelInquiryContentValue = null;
            viewModelOnClickInquiryType = null;
            viewModelFaq = null;
            checkedImageResource = 0;
            descVisibility = false;
            inquiryTypeColor = 0;
            viewModelHintValue = null;
            faqVisible = false;
            checkedColor = 0;
            selectedFilesSizeText = null;
            viewModelEmailValue = null;
        }
        // 0x840 is all | adapter, so the RecyclerView is set up again on a full pass or after
        // setPicSelectListAdapter.
        if ((dirtyFlags & 0x840L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(addFilesRecyclerView, picSelectListAdapter, null, null);
        }
        // Only a full pass attaches the click callbacks, the two text watchers and the toolbar
        // icon. These do not depend on any variable, so they are never redone for partial changes.
        if ((dirtyFlags & 0x800L) != 0L) {
            addPicButton.setOnClickListener(mCallback1);
            mboundView10.setOnClickListener(mCallback2);
            // The inverse listener is the last argument; the three nulls leave the before-change,
            // on-change and after-change hooks unset.
            TextViewBindingAdapter.setTextWatcher(mboundView3, null, null, null, inquiryContentListener);
            TextViewBindingAdapter.setTextWatcher(mboundView6, null, null, null, emailListener);
            Toolbar toolbar = this.inquiryToolbar;
            ToolbarBindingAdapters.setHomeIndicator(toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), 2131231064));
        }
        if ((dirtyFlags & 0xa20L) != 0L) {
            // setImageTintList needs API level 21. Below that the tint is skipped and only the
            // image resource changes.
            if (getBuildSdkInt() >= 21) {
                addPicButton.setImageTintList(Converters.convertColorToColorStateList(checkedColor));
            }
            ImageBindingAdapters.bindSrcCompat(addPicButton, checkedImageResource);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(mboundView10, descToggleText);
            ViewBindingAdapters2.bindVisibility(uploadAnnotation3, descVisibility);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            // The throttled click binding comes from the binding component checked in the
            // constructor. It receives the current view model's listeners, or null when none is
            // bound.
            mBindingComponent.getClickBinding().bindThrottledClick(sendButton, viewModelOnClickSending, null);
            mBindingComponent.getClickBinding().bindThrottledClick(inquiryTypeView, viewModelOnClickInquiryType, null);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            // The title and color are applied together, both from the inquiryType value computed
            // under 0x821.
            TextViewBindingAdapter.setText(inquiryTypeView, inquiryTypeTitle);
            inquiryTypeView.setTextColor(inquiryTypeColor);
        }
        if ((dirtyFlags & 0x822L) != 0L) {
            // The hint can come back as null when the view model or its LiveData is missing, and
            // that null is passed straight to setHint.
            mboundView3.setHint(viewModelHintValue);
        }
        if ((dirtyFlags & 0x830L) != 0L) {
            // Sets the content field from LiveData, which is the forward half of the two-way
            // binding completed by inquiryContentListener.
            TextViewBindingAdapter.setText(mboundView3, viewModelInquiryContentValue);
        }
        if ((dirtyFlags & 0x920L) != 0L) {
            ViewBindingAdapters2.bindVisibility(faqContainer, faqVisible);
        }
        if ((dirtyFlags & 0x9a0L) != 0L) {
            // The activity's URL callback, which may be null, is passed with the FAQ text so links
            // inside the HTML reach the activity.
            TextBindingAdapters.setHtmlText(faqView, viewModelFaq, false, activityUrlCallback);
        }
        if ((dirtyFlags & 0x828L) != 0L) {
            // Forward half of the email two-way binding, paired with emailListener.
            TextViewBindingAdapter.setText(mboundView6, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x824L) != 0L) {
            // Shows the formatted size string built under mask 0x824.
            TextViewBindingAdapter.setText(selectedFilesView, selectedFilesSizeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.caldetix.jasoseol.features.inquiry.InquiryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from a tap on addPicButton.
                    viewModel.onClickCheck();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.caldetix.jasoseol.features.inquiry.InquiryActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached from a tap on mboundView10, the description toggle text.
                    activity.scrollToDescription();
                }
                break;
            }
        }
    }

    /**
     * Forwards clicks on inquiryTypeView to the bound view model. A single instance is reused, and
     * executeBindings re-points it with setValue.
     */
    public static class InquiryTypeClickListener implements View.OnClickListener {
        private InquiryViewModel value;

        public InquiryTypeClickListener setValue(InquiryViewModel value) {
            this.value = value;
            // Returning null for a null view model means no listener is attached, so onClick only
            // runs while value is non-null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is the view model from the most recent setValue call that returned this
            // listener.
            value.onClickInquiryType(view);
        }
    }

    /**
     * Forwards clicks on sendButton to the bound view model, with the same reuse and null handling
     * as InquiryTypeClickListener.
     */
    public static class SendingClickListener implements View.OnClickListener {
        private InquiryViewModel value;

        public SendingClickListener setValue(InquiryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs only after setValue returned this listener, so value is non-null here.
            value.onClickSending(view);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.inquiryType
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): viewModel.selectedFilesSizeFormatted
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.inquiryContent
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): picSelectListAdapter
        flag 7 (0x80L): activity
        flag 8 (0x100L): viewModel.faq
        flag 9 (0x200L): viewModel.checked
        flag 10 (0x400L): viewModel.descVisibility
        flag 11 (0x800L): all bindings
    flag mapping end*/
}
