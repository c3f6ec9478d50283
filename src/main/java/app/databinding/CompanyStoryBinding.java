/*
 * Binds a CompanyStoryViewModel to a card. The card shows the story's name and title, loads either
 * the thumbnail or the image into secondIcon depending on whether the story type is
 * COMPANY_STORY_VIDEO, sets three visibilities from that same test, shows a duration text and
 * sends card taps to onClickContent. setViewModel and the observer callbacks set bits in
 * mDirtyFlags; executeBindings takes a snapshot and re-reads only what those bits cover. Bits 0x1
 * to 0x8 come from outside a pass: the story LiveData, the view model, the duration LiveData and
 * invalidateAll. Bits 0x10 and 0x20 are set only on the local copy during a pass, to pick which
 * URL to read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing ClickHandler lets mCallback2 route the card tap back into _internalCallbackOnClick.
 */
public class CompanyStoryBinding extends HomeBannerBinding implements callback.ClickListener.ClickHandler  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, no id-only views or included layouts exist, and all seven mapped
        // slots are used by the constructor.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView4;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView6;

    public CompanyStoryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of mapped slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompanyStoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 is the story LiveData, 1 the view model and 2 the duration
        // LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 1);
        // Runs the first full pass; the listener must already exist because that pass attaches it
        // to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask that reads or writes views contains it.
                // Bits 0x10 and 0x20 are derived inside the pass from the 0xb block, which 0x8
                // also selects.
                mDirtyFlags = 0x8L;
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
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel ViewModel) {
        // Registers the view model in slot 1. A change notified with id 0 then sets 0x2, which
        // reruns both the story reads (mask 0xb) and the duration read (mask 0xe).
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observer slot to its handler; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStory((androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.CompanyStory>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelDurationText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStory(androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.CompanyStory> ViewModelStory, int fieldId) {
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
    /**
     * Only id 0 counts here. Any other view-model property id returns false and sets no bit.
     */
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel ViewModel, int fieldId) {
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
    private boolean onChangeViewModelDurationText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDurationText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change during this pass set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.CompanyStory> viewModelStory = null;
        boolean viewModelStoryTypeCOMPANY_STORY_VIDEO = false;
        com.caldetix.jasoseol.core.model.model.CompanyStoryCategory viewModelStoryType = null;
        java.lang.String viewModelDurationText = null;
        com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel viewModel = mViewModel;
        java.lang.String viewModelStoryName = null;
        java.lang.String viewModelStoryImage = null;
        java.lang.String viewModelStoryThumbnail = null;
        com.caldetix.jasoseol.core.model.model.CompanyStory viewModelStoryGetValue = null;
        java.lang.String viewModelStoryTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDurationText1 = null;
        java.lang.String storyUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb combines invalidation, the view model and the story LiveData; a duration
                // change alone (0x4) skips this block.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getStory()
                            viewModelStory = viewModel.getStory();
                        }
                    // The story LiveData is registered before its value is read. A null LiveData
                    // drops any earlier observer.
                    updateLiveDataRegistration(0, viewModelStory);


                        if (viewModelStory != null) {
                            // read viewModel.getStory().getValue()
                            viewModelStoryGetValue = viewModelStory.getValue();
                        }

                        // A null story leaves the type null. Null compares unequal to
                        // COMPANY_STORY_VIDEO, so the story is treated as non-video and ends with
                        // a null URL.
                        if(viewModelStoryGetValue != null) {
                            // read viewModel.getStory().getValue().title
                            viewModelStoryTitle = viewModelStoryGetValue.getTitle();
                            // read viewModel.getStory().getValue().type
                            viewModelStoryType = viewModelStoryGetValue.getType();
                            // read viewModel.getStory().getValue().name
                            viewModelStoryName = viewModelStoryGetValue.getName();
                        }


                        // read viewModel.getStory().getValue().type == CompanyStoryCategory.COMPANY_STORY_VIDEO
                        viewModelStoryTypeCOMPANY_STORY_VIDEO = (viewModelStoryType) == (com.caldetix.jasoseol.core.model.model.CompanyStoryCategory.COMPANY_STORY_VIDEO);
                    // Sets 0x20 for a video or 0x10 otherwise, on the local dirtyFlags only, so
                    // exactly one of the thumbnail and the image is read below.
                    if((dirtyFlags & 0xbL) != 0) {
                        if(viewModelStoryTypeCOMPANY_STORY_VIDEO) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
                // The duration LiveData is registered in slot 2 before its value is read, so each
                // later emission sets 0x4.
                if ((dirtyFlags & 0xeL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.getDurationText()
                                viewModelDurationText1 = viewModel.getDurationText();
                            }
                    updateLiveDataRegistration(2, viewModelDurationText1);


                            if (viewModelDurationText1 != null) {
                                // read viewModel.getDurationText().getValue()
                                viewModelDurationText = viewModelDurationText1.getValue();
                            }
                }


                // Example: for a story of type COMPANY_STORY_VIDEO, 0x20 is set, so getThumbnail()
                // is read, getImage() is skipped, and storyUrl becomes the thumbnail.
                if ((dirtyFlags & 0x10L) != 0) {


                            if (viewModelStoryGetValue != null) {
                                // read viewModel.getStory().getValue().image
                                viewModelStoryImage = viewModelStoryGetValue.getImage();
                            }
                }
                if ((dirtyFlags & 0x20L) != 0) {


                            if (viewModelStoryGetValue != null) {
                                // read viewModel.getStory().getValue().thumbnail
                                viewModelStoryThumbnail = viewModelStoryGetValue.getThumbnail();
                            }
                }
            // storyUrl is the thumbnail for a video and the image otherwise, and either one may be
            // null.
            if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelStoryTypeCOMPANY_STORY_VIDEO) {
                            storyUrl = viewModelStoryThumbnail;
                    }
                    else {
                            storyUrl = viewModelStoryImage;
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // firstIcon, mboundView3 and mboundView4 all receive the video flag. secondIcon gets
            // storyUrl, with the same drawable resource for all three of its drawable arguments.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.firstIcon, viewModelStoryTypeCOMPANY_STORY_VIDEO);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.secondIcon, storyUrl, 0.0f, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondIcon.getContext(), 2131231152), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondIcon.getContext(), 2131231152), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondIcon.getContext(), 2131231152), 0, 0, null, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView3, viewModelStoryTypeCOMPANY_STORY_VIDEO);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView4, viewModelStoryTypeCOMPANY_STORY_VIDEO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelStoryTitle);
        }
        // The card's click listener is attached only on invalidateAll passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        // The text of mboundView4 is written under the duration mask and its visibility under the
        // story mask, so a duration change alone rewrites the text without touching visibility.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDurationText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickContent();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
