/*
 * Binds one editable experience-history row to its view model. Two text inputs and one edit field
 * take their text from the name, place and content specs, two anchor text views show the start and
 * end date specs, and an image view acts as a delete button. The view model sits in observable
 * slot 0, and its field notifications set bits in mDirtyFlags. requestRebind then leads to
 * executeBindings, which rewrites only the views whose masks overlap the pending bits. Focus and
 * click listeners carry small source ids and route back through the two _internalCallback methods
 * to the view model; an event is dropped when no view model is set.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import callback.FocusChangeListener;
import com.caldetix.jasoseol.core.model.model.Spec;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel.AIExperienceHistoryItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class AIExperienceHistoryItemBindingImpl extends AIExperienceHistoryItemBinding implements FocusChangeListener.FocusHandler, ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to binding slots 7 and 8, so mapBindings also collects these id-only
     * views. They are handed to the base class and nothing in this class writes to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppCompatImageView iconView;
    /**
     * Source id 3. It is attached to contentInput, and its events reach onPlaceFocusChanged.
     */
    @Nullable
    private final View.OnFocusChangeListener bodyFocusListener;
    @NonNull
    private final AppCompatEditText contentEdit;
    /**
     * Source id 6. It is attached to contentEdit, and its events reach onContentFocusChanged.
     */
    @Nullable
    private final View.OnFocusChangeListener contentFocusListener;
    /**
     * Source id 2. A throttled click on iconView becomes deleteExperience.
     */
    @Nullable
    private final View.OnClickListener iconClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AnchorTextView subtitleView;
    /**
     * Source id 5. A throttled click on subtitleView becomes onClickEndDate.
     */
    @Nullable
    private final View.OnClickListener subtitleClickListener;
    /**
     * Source id 1. It is attached to titleInput, and its events reach onNameFocusChanged.
     */
    @Nullable
    private final View.OnFocusChangeListener titleFocusListener;
    @NonNull
    private final AnchorTextView titleView;
    /**
     * Source id 4. A throttled click on titleView becomes onClickStartDate.
     */
    @Nullable
    private final View.OnClickListener titleClickListener;
    /**
     * Pending-work bits. Bit 1 means a new view model or field 0, 2 means field 317, 4 means 361,
     * 8 means 460, 16 means 184, 32 means 121, and 64 means a full rebind. Every read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags;

    public AIExperienceHistoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree into a 9-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Each recognised field id ORs in its own bit and returns true, so the base class schedules a
     * rebind. Any other id returns false and nothing is redrawn.
     */
    private boolean onViewModelFieldChanged(AIExperienceHistoryItemViewModel itemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 317) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 361) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 460) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 121) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Switches on the source id given to each listener in the constructor: 1 means name focus, 3
     * means place focus, 6 means content focus, and any other id is ignored. The view model is
     * read at event time, so a row rebound to another view model reports to the new one.
     */
    @Override // callback.FocusChangeListener.FocusHandler
    public final void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus) {
        if (sourceId != 1) {
            if (sourceId != 3) {
                if (sourceId == 6) {
                    AIExperienceHistoryItemViewModel viewModel = this.mInfoViewModel;
                    if (viewModel != null) {
                        viewModel.onContentFocusChanged(hasFocus);
                    }
                }
            } else {
                AIExperienceHistoryItemViewModel viewModel = this.mInfoViewModel;
                if (viewModel != null) {
                    viewModel.onPlaceFocusChanged(hasFocus);
                }
            }
        } else {
            AIExperienceHistoryItemViewModel viewModel = this.mInfoViewModel;
            if (viewModel != null) {
                viewModel.onNameFocusChanged(hasFocus);
            }
        }
    }

    /**
     * Source 2 deletes the experience, 4 opens the start date and 5 opens the end date. A null
     * view model silently drops the click.
     */
    @Override // callback.ClickListener.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 2) {
            if (sourceId != 4) {
                if (sourceId == 5) {
                    AIExperienceHistoryItemViewModel viewModel = this.mInfoViewModel;
                    if (viewModel != null) {
                        viewModel.onClickEndDate();
                    }
                }
            } else {
                AIExperienceHistoryItemViewModel viewModel = this.mInfoViewModel;
                if (viewModel != null) {
                    viewModel.onClickStartDate();
                }
            }
        } else {
            AIExperienceHistoryItemViewModel viewModel = this.mInfoViewModel;
            if (viewModel != null) {
                viewModel.deleteExperience();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A notification that arrives while the
        // views are being written then sets fresh bits for the next pass instead of being wiped
        // out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AIExperienceHistoryItemViewModel viewModel = this.mInfoViewModel;
        String endDateText;
        Function4<CharSequence, Integer, Integer, Integer, Unit> contentTextWatcher;
        String placeText;
        Function4<CharSequence, Integer, Integer, Integer, Unit> placeTextWatcher;
        Function4<CharSequence, Integer, Integer, Integer, Unit> nameTextWatcher;
        String startDateText;
        String contentText;
        String nameText;
        // 127 covers all seven bits. Each inner mask is 64|1 plus one field's bit, so a full
        // rebind or a new view model refreshes everything, while one field notification refreshes
        // one view. For example, field 460 sets 8; 8&73 is non-zero, so the start date is
        // recomputed, but 8&81 is 0, so the end date stays.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 81) != 0) {
                // A null view model or a null spec yields null text, and setting null text empties
                // the view.
                Spec spec = viewModel != null ? viewModel.getEndDateSpec() : null;
                endDateText = spec != null ? spec.getContent() : null;
            } else {
                endDateText = null;
            }
            // Mask 65 is 64|1, so the watchers are fetched again only for a full rebind or a new
            // view model, never for a single field change.
            if ((dirtyFlags & 65) != 0 && viewModel != null) {
                contentTextWatcher = viewModel.getContentTextWatcher();
                placeTextWatcher = viewModel.getPlaceTextWatcher();
                nameTextWatcher = viewModel.getNameTextWatcher();
            } else {
                contentTextWatcher = null;
                placeTextWatcher = null;
                nameTextWatcher = null;
            }
            if ((dirtyFlags & 73) != 0) {
                Spec spec = viewModel != null ? viewModel.getStartDateSpec() : null;
                startDateText = spec != null ? spec.getContent() : null;
            } else {
                startDateText = null;
            }
            if ((dirtyFlags & 97) != 0) {
                Spec spec = viewModel != null ? viewModel.getContentSpec() : null;
                contentText = spec != null ? spec.getContent() : null;
            } else {
                contentText = null;
            }
            if ((dirtyFlags & 67) != 0) {
                Spec spec = viewModel != null ? viewModel.getNameSpec() : null;
                nameText = spec != null ? spec.getContent() : null;
            } else {
                nameText = null;
            }
            if ((dirtyFlags & 69) != 0) {
                Spec spec = viewModel != null ? viewModel.getPlaceSpec() : null;
                placeText = spec != null ? spec.getContent() : null;
            } else {
                placeText = null;
            }
        } else {
            placeText = null;
            endDateText = null;
            contentTextWatcher = null;
            placeTextWatcher = null;
            nameTextWatcher = null;
            nameText = null;
            startDateText = null;
            contentText = null;
        }
        // Only invalidateAll sets bit 64, and the constructor calls it. Focus listeners, throttled
        // clicks and the end drawables are therefore installed once per full rebind, not on each
        // field change.
        if ((dirtyFlags & 64) != 0) {
            this.titleInput.setOnFocusChangeListener(this.titleFocusListener);
            this.contentInput.setOnFocusChangeListener(this.bodyFocusListener);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.iconView, this.iconClickListener, null);
            AnchorTextView anchorTextView = this.titleView;
            Context context = anchorTextView.getContext();
            // Both date views get the same end drawable and the same drawable dimension, both read
            // from resources through the view's own context.
            TextBindingAdapters.setCompoundDrawables(anchorTextView, null, null, null, AppCompatResources.getDrawable(context, 2131231062), this.titleView.getResources().getDimension(2131165277), null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.titleView, this.titleClickListener, null);
            AnchorTextView anchorTextView2 = this.subtitleView;
            Context context2 = anchorTextView2.getContext();
            TextBindingAdapters.setCompoundDrawables(anchorTextView2, null, null, null, AppCompatResources.getDrawable(context2, 2131231062), this.subtitleView.getResources().getDimension(2131165277), null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.subtitleView, this.subtitleClickListener, null);
            this.contentEdit.setOnFocusChangeListener(this.contentFocusListener);
        }
        if ((dirtyFlags & 67) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, nameText);
        }
        if ((dirtyFlags & 65) != 0) {
            // Each input gets the watcher that matches its focus routing: titleInput takes the
            // name watcher, contentInput takes the place watcher and contentEdit takes the content
            // watcher.
            EditTextBindingAdaptersKt.setOnTextChanged(this.titleInput, nameTextWatcher);
            EditTextBindingAdaptersKt.setOnTextChanged(this.contentInput, placeTextWatcher);
            EditTextBindingAdaptersKt.setOnTextChanged(this.contentEdit, contentTextWatcher);
        }
        if ((dirtyFlags & 69) != 0) {
            TextViewBindingAdapter.setText(this.contentInput, placeText);
        }
        if ((dirtyFlags & 73) != 0) {
            TextViewBindingAdapter.setText(this.titleView, startDateText);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, endDateText);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, contentText);
        }
    }

    /**
     * updateRegistration(0, ...) moves observable slot 0 to the new model, so its field changes
     * reach onFieldChange. Bit 1 alone matches every text and watcher mask, but 1&64 is 0, so
     * listeners and drawables are not reinstalled. Variable id 529 is then announced and a rebind
     * requested.
     */
    public void setViewModel(@Nullable AIExperienceHistoryItemViewModel itemViewModel) {
        updateRegistration(0, itemViewModel);
        this.mInfoViewModel = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed every pending bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 64 and replaces any pending bits. Every mask in executeBindings
            // includes 64, so the next pass rewrites all views and installs the listeners.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelFieldChanged((AIExperienceHistoryItemViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 529 is the only variable id this layout accepts. Other ids return false, and a value of
        // the wrong type fails at the cast.
        if (529 != variableId) {
            return false;
        }
        setViewModel((AIExperienceHistoryItemViewModel) variable);
        return true;
    }

    private AIExperienceHistoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The base class gets 1 as its count of observable slots, plus the two inputs and the two
        // id-only views.
        super(bindingComponent, view, 1, (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[3], (FrameLayout) bindings[7], (LinearLayout) bindings[8]);
        this.mDirtyFlags = -1L;
        // Checks up front that the binding component is present, because executeBindings calls
        // getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // setTag(null) clears the layout tags that mapBindings used to find these views.
        this.titleInput.setTag(null);
        this.contentInput.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[2];
        this.iconView = appCompatImageView;
        appCompatImageView.setTag(null);
        AnchorTextView anchorTextView = (AnchorTextView) bindings[4];
        this.titleView = anchorTextView;
        anchorTextView.setTag(null);
        AnchorTextView anchorTextView2 = (AnchorTextView) bindings[5];
        this.subtitleView = anchorTextView2;
        anchorTextView2.setTag(null);
        AppCompatEditText appCompatEditText = (AppCompatEditText) bindings[6];
        this.contentEdit = appCompatEditText;
        appCompatEditText.setTag(null);
        setRootTag(view);
        // Each listener carries the source id that the callback methods switch on: 1, 3 and 6 for
        // focus, 2, 4 and 5 for clicks.
        this.bodyFocusListener = new FocusChangeListener(this, 3);
        this.titleFocusListener = new FocusChangeListener(this, 1);
        this.contentFocusListener = new FocusChangeListener(this, 6);
        this.titleClickListener = new ClickListener(this, 4);
        this.iconClickListener = new ClickListener(this, 2);
        this.subtitleClickListener = new ClickListener(this, 5);
        // This leaves mDirtyFlags at 64, so the first executeBindings does a full bind.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362345, 7);
        sparseIntArray.put(2131362546, 8);
    }
}
