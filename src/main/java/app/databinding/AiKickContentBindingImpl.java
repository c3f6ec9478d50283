/*
 * Connects an AIKickViewModel to a scrolling layout with three content sections: first, second and
 * third. Each section has a frame, a content layout, a text view and an icon. The view model is
 * held as observed field 0, so its change notifications set bits in mDirtyFlags. executeBindings
 * takes a snapshot of those bits and refreshes only the sections they cover. Every click goes
 * through one ClickListener per view into _internalCallbackOnClick, which maps the listener's id
 * to a view-model action.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binds the view model to the views and also acts as the ClickHandler that every ClickListener
 * created here forwards to.
 */
public class AiKickContentBindingImpl extends AIKickBinding  implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so mapBindings finds every one of the 16 views by its tag, with no
     * included layouts and no id-only lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * The numeric suffix of each view field is the view's index in the bindings array that
     * mapBindings fills.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView11;
    @NonNull
    private final AnchorTextView mboundView12;
    @NonNull
    private final ConstraintLayout mboundView13;
    @NonNull
    private final AnchorTextView mboundView14;
    @NonNull
    private final AnchorTextView mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final AnchorTextView mboundView4;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final AnchorTextView mboundView7;
    @NonNull
    private final ConstraintLayout mboundView8;
    @NonNull
    private final AnchorTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener n carries id n, and _internalCallbackOnClick switches on that id. Ids 1-3 belong to
     * the first section, 4-6 to the second and 7-9 to the third.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects the 16 tagged views of root into an array indexed as the fields are numbered, then
     * passes it on to the private constructor.
     */
    public AiKickContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AiKickContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 5, 10 and 15 become firstIcon, secondIcon and thirdIcon; the 1 matches the
        // single observed field slot 0 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            );
        // executeBindings calls mBindingComponent.getClickBinding() for every clickable view, so
        // the component must supply a ClickBinding before any binding runs.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clears the tags that mapBindings used to locate each view, so they are not taken for
        // binding tags again.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks root as belonging to this binding, so the binding can later be retrieved from its
        // root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback8 = new ClickListener(this, 8);
        mCallback9 = new ClickListener(this, 9);
        // Sets the full-refresh bit and schedules the first rebind, so the click listeners,
        // drawables, texts and visibilities are applied once the views are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10. Bit 0x10 means full refresh and passes all four
                // checks in executeBindings; 0x1, 0x2, 0x4 and 0x8 mark the view model,
                // firstKickContent, secondKickContent and thirdKickContent.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still owed, including the -1L the field starts with
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Returning false for any other slot means no bit is
        // set and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAiKickViewModel((com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = all properties, 205 = firstKickContent, 446 = secondKickContent, 488 = thirdKickContent
    private boolean onChangeAiKickViewModel(com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel AiKickViewModel, int fieldId) {
        // Field 0 marks every property, so bit 0x1 is set and all three sections recompute. Each
        // specific field id only sets the bit for its own section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 446) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 488) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // 529 is the variable id of the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller this layout has no such variable and
        // that nothing changed.
        if (529 == variableId) {
            setAiKickViewModel((com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAiKickViewModel(@Nullable com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel AiKickViewModel) {
        // Moves the observation in slot 0 from the previous view model to this one; with null,
        // nothing is observed and no property change reaches onFieldChange.
        updateRegistration(0, AiKickViewModel);
        this.mAIKickViewModel = AiKickViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three section masks, so swapping the view model refreshes every
            // text and visibility but not the one-time 0x10 click and drawable setup.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view-model variable changed before the rebind
        // is scheduled.
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock as the setters, so a change flagged
            // during this pass is either in this snapshot or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aiKickViewModelFirstKickContent = null;
        java.lang.String aiKickViewModelThirdKickContent = null;
        boolean thirdContentLayoutVisible = false;
        // Reads the field once, so all three sections use the same view model even if it is
        // replaced mid-pass. With a null model, every content stays null, every isEmpty flag stays
        // false, and every content layout flag becomes true.
        AIKickViewModel aiKickViewModel = mAIKickViewModel;
        boolean aiKickViewModelSecondKickContentIsEmpty = false;
        boolean aiKickViewModelThirdKickContentIsEmpty = false;
        java.lang.String aiKickViewModelSecondKickContent = null;
        boolean firstContentLayoutVisible = false;
        boolean secondContentLayoutVisible = false;
        boolean aiKickViewModelFirstKickContentIsEmpty = false;

        // a missing content counts as not empty
        if ((dirtyFlags & 0x19L) != 0) {

                // Mask 0x19 is full refresh, view model or thirdKickContent. For example, if only
                // secondKickContent changed, the flags are 0x4: 0x4 & 0x19 and 0x4 & 0x13 are 0,
                // and only the 0x15 block runs.
                if (aiKickViewModel != null) {
                    // read aiKickViewModel.thirdKickContent
                    aiKickViewModelThirdKickContent = aiKickViewModel.getThirdKickContent();
                }

                // read aiKickViewModel.thirdKickContent.isEmpty()
                if (aiKickViewModelThirdKickContent != null) {
                    aiKickViewModelThirdKickContentIsEmpty = aiKickViewModelThirdKickContent.isEmpty();
                }
                // read !aiKickViewModel.thirdKickContent.isEmpty()
                thirdContentLayoutVisible = !aiKickViewModelThirdKickContentIsEmpty;
        }
        // Mask 0x15 is full refresh, view model or secondKickContent; the same null and empty
        // rules as the third section apply.
        if ((dirtyFlags & 0x15L) != 0) {

                if (aiKickViewModel != null) {
                    // read aiKickViewModel.secondKickContent
                    aiKickViewModelSecondKickContent = aiKickViewModel.getSecondKickContent();
                }

                // read aiKickViewModel.secondKickContent.isEmpty()
                if (aiKickViewModelSecondKickContent != null) {
                    aiKickViewModelSecondKickContentIsEmpty = aiKickViewModelSecondKickContent.isEmpty();
                }
                // read !aiKickViewModel.secondKickContent.isEmpty()
                secondContentLayoutVisible = !aiKickViewModelSecondKickContentIsEmpty;
        }
        // Mask 0x13 is full refresh, view model or firstKickContent. Content "abc" gives isEmpty
        // false and a visible flag of true, while "" gives isEmpty true and a visible flag of
        // false.
        if ((dirtyFlags & 0x13L) != 0) {

                if (aiKickViewModel != null) {
                    // read aiKickViewModel.firstKickContent
                    aiKickViewModelFirstKickContent = aiKickViewModel.getFirstKickContent();
                }

                // read aiKickViewModel.firstKickContent.isEmpty()
                if (aiKickViewModelFirstKickContent != null) {
                    aiKickViewModelFirstKickContentIsEmpty = aiKickViewModelFirstKickContent.isEmpty();
                }
                // read !aiKickViewModel.firstKickContent.isEmpty()
                firstContentLayoutVisible = !aiKickViewModelFirstKickContentIsEmpty;
        }

        // 2131231052 and 2131165278 are a drawable and a dimension resource id
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when bit 0x10 is set, after construction or invalidateAll. These listeners
            // and drawables never depend on the view model, so a view-model swap does not rebind
            // them. All nine listeners are attached here, and each of the three icons gets its
            // section's delete callback.
            mBindingComponent.getClickBinding().bindThrottledClick(this.firstIcon, mCallback3, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.secondIcon, mCallback6, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.thirdIcon, mCallback9, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView1, mCallback1, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView11, mCallback7, null);
            // The same drawable and dimension are applied to the text views at indexes 12, 2 and
            // 7; the remaining null arguments are passed for the adapter's other parameters.
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setCompoundDrawables(this.mboundView12, resources.DrawableResolver.getDrawable(this.mboundView12.getContext(), 2131231052), this.mboundView12.getResources().getDimension(2131165278), null , null , null , null );
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView14, mCallback8, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setCompoundDrawables(this.mboundView2, resources.DrawableResolver.getDrawable(this.mboundView2.getContext(), 2131231052), this.mboundView2.getResources().getDimension(2131165278), null , null , null , null );
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView4, mCallback2, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView6, mCallback4, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setCompoundDrawables(this.mboundView7, resources.DrawableResolver.getDrawable(this.mboundView7.getContext(), 2131231052), this.mboundView7.getResources().getDimension(2131165278), null , null , null , null );
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView9, mCallback5, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The frame receives the isEmpty flag and the content layout receives its negation, so
            // the two always get opposite values; the content text goes into the text view inside.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView1, aiKickViewModelFirstKickContentIsEmpty);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView3, firstContentLayoutVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, aiKickViewModelFirstKickContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the values computed under the matching 0x19 check above, so the third section's
            // frame, layout and text are always set from one snapshot.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView11, aiKickViewModelThirdKickContentIsEmpty);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView13, thirdContentLayoutVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, aiKickViewModelThirdKickContent);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The second section follows the same pattern: the frame gets isEmpty, the content
            // layout gets the opposite flag, and the text view gets the raw string, null included.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView6, aiKickViewModelSecondKickContentIsEmpty);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView8, secondContentLayoutVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, aiKickViewModelSecondKickContent);
        }
    }
    // click callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read again at click time, so a click does nothing while it is null.
        // Ids 1 and 2 open the first content, 4 and 5 the second, and 7 and 8 the third; 3, 6 and
        // 9 delete the first, second and third.
        switch(sourceId) {
            case 1: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                // A null view model is possible before setAiKickViewModel is called or after it is
                // called with null; the check turns the click into a no-op.
                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached from the frame at index 1, which is bound to callback 1.
                    aiKickViewModel1.onClickFirstContent();
                }
                break;
            }
            case 6: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached only from secondIcon, which is bound to callback 6.
                    aiKickViewModel1.onClickSecondContentDelete();
                }
                break;
            }
            case 4: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached from the frame at index 6, bound to callback 4; callback 5 on the
                    // text view at index 9 leads to the same action.
                    aiKickViewModel1.onClickSecondContent();
                }
                break;
            }
            case 2: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached from the text view at index 4, bound to callback 2, so the frame and
                    // the text of the first section trigger the same action.
                    aiKickViewModel1.onClickFirstContent();
                }
                break;
            }
            case 7: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached from the frame at index 11, bound to callback 7.
                    aiKickViewModel1.onClickThirdContent();
                }
                break;
            }
            case 5: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    aiKickViewModel1.onClickSecondContent();
                }
                break;
            }
            case 3: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached only from firstIcon, which is bound to callback 3.
                    aiKickViewModel1.onClickFirstContentDelete();
                }
                break;
            }
            case 8: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached from the text view at index 14, bound to callback 8, which gives the
                    // same action as the third section's frame.
                    aiKickViewModel1.onClickThirdContent();
                }
                break;
            }
            case 9: {
                // aiKickViewModel != null
                boolean aiKickViewModelJavaLangObjectNull1 = false;
                // aiKickViewModel
                com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel aiKickViewModel1 = mAIKickViewModel;

                aiKickViewModelJavaLangObjectNull1 = (aiKickViewModel1) != (null);
                if (aiKickViewModelJavaLangObjectNull1) {

                    // Reached only from thirdIcon, which is bound to callback 9, the last of the
                    // three delete actions.
                    aiKickViewModel1.onClickThirdContentDelete();
                }
                break;
            }
        }
    }
}
