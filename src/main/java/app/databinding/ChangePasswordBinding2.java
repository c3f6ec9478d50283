/*
 * Connects the change-password screen's views to a ChangePasswordViewModel. setViewModel registers
 * the model as observable local field 0. From then on, each property change reaches
 * onChangeViewModel, which sets one dirty bit and returns true so a rebind is scheduled.
 * executeBindings takes and clears the bits under the lock, rereads only the model properties
 * whose masks match, and pushes text, visibility, card strokes, the save button's tint and the
 * click handlers to the views. Input flows the other way: three text watchers write the password
 * fields back through the model setters, and click and focus events come back by source id into
 * the two callback methods.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.base.BaseViewModel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus;
import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;
import callback.FocusChangeListener;

/**
 * Both handler interfaces are implemented so that the ClickListener and FocusChangeListener
 * objects, built in the constructor with this and a number, can route their events into
 * _internalCallbackOnClick and _internalCallbackOnFocusChange.
 */
public class ChangePasswordBinding2 extends ChangePasswordBinding implements ClickListener.ClickHandler, FocusChangeListener.FocusHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, and the list gives them fixed slots 18 to 24.
        // The constructor hands them to the superclass as plain view references, so a slot number
        // here must match the cast index there.
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.change_password_guideline, 18);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.confirm_new_password_alert, 19);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.confirm_new_password_input, 20);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.new_password_alert, 21);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.new_password_alert_text, 22);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.new_password_input, 23);
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.current_password_input, 24);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final AnchorTextView newPasswordAlertText;
    private final AppCompatImageView confirmNewPasswordCheck;
    private final EditText confirmPasswordInput;
    private final AppCompatImageView confirmPasswordClear;
    private final MaterialCardView confirmPasswordCard;
    private final EditText password;
    private final AppCompatImageView passwordClear;
    private final AppCompatImageView newpassCheck;
    private final EditText newPasswordInput;
    private final AppCompatImageView newPasswordClear;
    private final MaterialCardView newPasswordCard;
    // variables
    private app.databinding.ChangePasswordBinding2.ChangePasswordClickListener changeClickListener;
    // listeners
    private final View.OnClickListener newPasswordClearClickListener;
    private final View.OnClickListener confirmPasswordClearClickListener;
    private final View.OnFocusChangeListener confirmPasswordFocusListener;
    private final View.OnFocusChangeListener passwordFocusListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener passwordClearClickListener;
    private final View.OnFocusChangeListener newPasswordFocusListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.confirmPassword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ChangePasswordBinding2.this.confirmPasswordInput);
            // The model is read when the text changes rather than captured at construction. The
            // watcher therefore follows whichever model setViewModel installed last, and while
            // none is set the typed text is simply not stored.
            ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmPassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.currentPassword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ChangePasswordBinding2.this.password);
            ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
            if (viewModel != null) {
                // If this setter notifies the currentPassword property, the pass that follows
                // reaches setText with the same string, and because that call skips equal text the
                // round trip ends there.
                viewModel.setCurrentPassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener newPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.newPassword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ChangePasswordBinding2.this.newPasswordInput);
            ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setNewPassword(callbackArg_0);
            }
        }
    };

    public ChangePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the slot count: indices 0 to 17 hold the views bound by index, and 18 to 24 hold
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // that setViewModel uses. Each cast index decides which slot feeds which superclass view
        // field, so reordering the layout means changing these indices.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[23]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[19]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[21]
            );
        // Fails early when no binding component was supplied, because executeBindings calls
        // getClickBinding on mBindingComponent for both the save button and the cancel button.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing a tag removes the marker that mapBindings used to locate that view, which frees
        // the tag once the view is held in a field.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPasswordAlertText = (AnchorTextView) bindings[10];
        this.newPasswordAlertText.setTag(null);
        this.confirmNewPasswordCheck = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.confirmNewPasswordCheck.setTag(null);
        this.confirmPasswordInput = (android.widget.EditText) bindings[13];
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordClear = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.confirmPasswordClear.setTag(null);
        this.confirmPasswordCard = (com.google.android.material.card.MaterialCardView) bindings[15];
        this.confirmPasswordCard.setTag(null);
        this.password = (android.widget.EditText) bindings[3];
        this.password.setTag(null);
        this.passwordClear = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.passwordClear.setTag(null);
        this.newpassCheck = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.newpassCheck.setTag(null);
        this.newPasswordInput = (android.widget.EditText) bindings[7];
        this.newPasswordInput.setTag(null);
        this.newPasswordClear = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.newPasswordClear.setTag(null);
        this.newPasswordCard = (com.google.android.material.card.MaterialCardView) bindings[9];
        this.newPasswordCard.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the view
        // alone.
        setRootTag(root);
        // listeners
        newPasswordClearClickListener = new ClickListener(this, 4);
        confirmPasswordClearClickListener = new ClickListener(this, 6);
        confirmPasswordFocusListener = new FocusChangeListener(this, 5);
        passwordFocusListener = new FocusChangeListener(this, 1);
        cancelClickListener = new ClickListener(this, 7);
        passwordClearClickListener = new ClickListener(this, 2);
        newPasswordFocusListener = new FocusChangeListener(this, 3);
        // Sets the full-rebind bit so the first pass reads every property and installs all the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is reserved for a full rebind, and every mask in executeBindings contains
                // it. This one bit therefore recomputes every property and also runs the
                // listener-installation block. Assigning rather than or-ing drops any finer bits,
                // which the full pass covers anyway.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and this layout has no included bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a property id of the observed model to its own dirty bit, from 0x1 for all properties
     * up to 0x800. Returning true lets a rebind be scheduled. An unknown property id returns
     * false, sets nothing and leaves the views as they are.
     */
    private boolean onChangeViewModel(ChangePasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    // Id 0 means any property may have changed. It shares bit 0x1 with a model
                    // swap, and since 0x1 is in every mask, every property is reread.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) { // currentPasswordField
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) { // currentPassword
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 92) { // checkNewPassword
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 323) { // newPasswordField
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 321) { // newPassword
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 322) { // newPasswordAlert
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) { // checkConfirmNewPassword
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 119) { // confirmPasswordField
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 118) { // confirmPassword
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 345) { // optionalUpdate
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 71) { // changeAvailable
            synchronized(this) {
                    // 0x800 is the highest property bit, and the bit above it, 0x1000, is left to
                    // invalidateAll alone.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed; changes on any other local
        // field id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(ChangePasswordViewModel ViewModel) {
        // Registering first moves the property listener off any previous model and onto this one.
        // After that the field is assigned and bit 0x1 is set, so every model-dependent view is
        // refreshed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 529 changed, and requestRebind then
        // queues the pass that applies the new model.
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 529 maps to the view model. Returning false for any other id tells the caller
        // that this layout did not use the variable.
        if (529 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits inside the lock means a property change that lands
            // during this pass sets a fresh bit and schedules another pass, instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentPassword = null;
        boolean viewModelChangeAvailable = false;
        TextFieldStatus viewModelNewPasswordField = null;
        java.lang.String viewModelNewPasswordAlert = null;
        app.databinding.ChangePasswordBinding2.ChangePasswordClickListener viewModelClickListenerAndViewModelChangeClick = null;
        java.lang.String viewModelConfirmPassword = null;
        boolean viewModelCheckConfirmNewPassword = false;
        boolean viewModelOptionalUpdate = false;
        java.lang.String viewModelNewPassword = null;
        ChangePasswordViewModel viewModel = this.viewModel;
        boolean viewModelCurrentPasswordEmpty = false;
        boolean viewModelNewPasswordEmpty = false;
        TextFieldStatus viewModelCurrentPasswordField = null;
        app.databinding.ChangePasswordBinding2.ChangePasswordClickListener viewModelClickListener = null;
        boolean viewModelCheckNewPassword = false;
        boolean viewModelNewPasswordErrorNewPassValue = false;
        boolean viewModelConfirmPasswordEmpty = false;
        boolean viewModelConfirmPasswordErrorViewVISIBLEViewGONE = false;
        int viewModelChangeAvailableSaveButtonBackgroundTint = 0;
        TextFieldStatus viewModelConfirmPasswordField = null;

        // Each mask is 0x1000 (full rebind) plus 0x1 (model swap or all properties) plus the bit
        // of one property. For example, a currentPassword change sets only 0x4. Then 0x4 & 0x1005
        // is non-zero, so the password text and its clear icon update, while 0x4 & 0x1003 is zero,
        // so the current-password card stroke is left alone.
        if ((dirtyFlags & 0x1005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPassword
                    viewModelCurrentPassword = viewModel.getCurrentPassword();
                }

                // read !viewModel.currentPassword.isEmpty(), true when the value is null
                viewModelCurrentPasswordEmpty = !(viewModelCurrentPassword != null ? viewModelCurrentPassword.isEmpty() : false);
        }
        // optionalUpdate is read only for the cancel button's visibility further down.
        if ((dirtyFlags & 0x1401L) != 0) {

                if (viewModel != null) {
                    // read viewModel::optionalUpdate
                    viewModelOptionalUpdate = viewModel.getOptionalUpdate();
                }
        }
        if ((dirtyFlags & 0x1003L) != 0) {

                if (viewModel != null) {
                    // read viewModel::currentPasswordField
                    viewModelCurrentPasswordField = viewModel.getCurrentPasswordField();
                }
        }
        if ((dirtyFlags & 0x1009L) != 0) {

                if (viewModel != null) {
                    // read viewModel::checkNewPassword
                    viewModelCheckNewPassword = viewModel.getCheckNewPassword();
                }
        }
        if ((dirtyFlags & 0x1001L) != 0) {

                if (viewModel != null) {
                    // This branch runs only with a non-null model. The listener object is created
                    // once, kept in changeClickListener and pointed at the current model on later
                    // passes. With no model, the handler variable stays null and
                    // bindThrottledClick receives null.
                    viewModelClickListener = changeClickListener;
                    if (viewModelClickListener == null) {
                        viewModelClickListener = new app.databinding.ChangePasswordBinding2.ChangePasswordClickListener();
                        changeClickListener = viewModelClickListener;
                    }
                    viewModelClickListenerAndViewModelChangeClick = viewModelClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x1201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }

                // read !viewModel.confirmPassword.isEmpty(), true when the value is null
                viewModelConfirmPasswordEmpty = !(viewModelConfirmPassword != null ? viewModelConfirmPassword.isEmpty() : false);
        }
        // changeAvailable feeds both the save button's tint, chosen between two color resources
        // read through saveButton, and whether the button is clickable, so the two always change
        // in the same pass.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel::changeAvailable
                    viewModelChangeAvailable = viewModel.getChangeAvailable();
                }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelChangeAvailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // the save button tint color depends on viewModel::changeAvailable
                viewModelChangeAvailableSaveButtonBackgroundTint = ((viewModelChangeAvailable) ? (getColorFromResource(saveButton, 2131100302)) : (getColorFromResource(saveButton, 2131099802)));
        }
        if ((dirtyFlags & 0x1021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }

                // read !viewModel.newPassword.isEmpty(), true when the value is null
                viewModelNewPasswordEmpty = !(viewModelNewPassword != null ? viewModelNewPassword.isEmpty() : false);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

                if (viewModel != null) {
                    // read viewModel::checkConfirmNewPassword
                    viewModelCheckConfirmNewPassword = viewModel.getCheckConfirmNewPassword();
                }
        }
        // The error card under the confirm field shows only when confirmPasswordField is exactly
        // TextFieldStatus.ERROR. A null status, as when no model is set, hides it.
        if ((dirtyFlags & 0x1101L) != 0) {

                if (viewModel != null) {
                    // read viewModel::confirmPasswordField
                    viewModelConfirmPasswordField = viewModel.getConfirmPasswordField();
                }

                // read viewModel::confirmPasswordField == TextFieldStatus.ERROR
                viewModelConfirmPasswordErrorViewVISIBLEViewGONE = (viewModelConfirmPasswordField) == (TextFieldStatus.ERROR);
        }
        // The new-password error card follows the same rule with newPasswordField.
        if ((dirtyFlags & 0x1011L) != 0) {

                if (viewModel != null) {
                    // read viewModel::newPasswordField
                    viewModelNewPasswordField = viewModel.getNewPasswordField();
                }

                // read viewModel::newPasswordField == TextFieldStatus.ERROR
                viewModelNewPasswordErrorNewPassValue = (viewModelNewPasswordField) == (TextFieldStatus.ERROR);
        }
        // newPasswordAlert is written only into the alert text view. The card around that text
        // follows newPasswordField instead.
        if ((dirtyFlags & 0x1041L) != 0) {

                if (viewModel != null) {
                    // read viewModel::newPasswordAlert
                    viewModelNewPasswordAlert = viewModel.getNewPasswordAlert();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {

            // View.setBackgroundTintList exists only from API 21. On older devices the tint is
            // skipped, while clickability still follows changeAvailable.
            if (getBuildSdkInt() >= 21) {
                saveButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelChangeAvailableSaveButtonBackgroundTint));
            }
            this.saveButton.setClickable(viewModelChangeAvailable);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // This is rebound on every model swap because the handler holds the model. The
            // throttled click binder comes from the binding component checked in the constructor.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.saveButton, viewModelClickListenerAndViewModelChangeClick, null);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            ViewBindingAdapters2.bindVisibility(this.cancelButton, viewModelOptionalUpdate);
        }
        // Only a full invalidate runs this block. These focus listeners, text watchers and
        // clear-icon clicks hold no view-model value, because each callback reads this.viewModel when
        // it fires. That is why a view model swap never reinstalls them.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Unlike save, cancel goes through source id 7, so it calls onClickAfter90Days on
            // whichever model is current at click time.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.cancelButton, cancelClickListener, null);
            this.confirmPasswordInput.setOnFocusChangeListener(confirmPasswordFocusListener);
            // The inverse listener is the only callback passed, so the watcher reports each
            // completed edit to the model and does nothing before or during the change.
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordInputandroidTextAttrChanged);
            this.confirmPasswordClear.setOnClickListener(confirmPasswordClearClickListener);
            this.password.setOnFocusChangeListener(passwordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.passwordClear.setOnClickListener(passwordClearClickListener);
            this.newPasswordInput.setOnFocusChangeListener(newPasswordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordInputandroidTextAttrChanged);
            this.newPasswordClear.setOnClickListener(newPasswordClearClickListener);
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // firstCard shows the confirm field's status, secondCard the current password's, and
            // thirdCard the new password's.
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.firstCard, viewModelConfirmPasswordField, null, null, null);
            ViewBindingAdapters2.bindVisibility(this.confirmPasswordCard, viewModelConfirmPasswordErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.secondCard, viewModelCurrentPasswordField, null, null, null);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.thirdCard, viewModelNewPasswordField, null, null, null);
            ViewBindingAdapters2.bindVisibility(this.newPasswordCard, viewModelNewPasswordErrorNewPassValue);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordAlertText, viewModelNewPasswordAlert);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            ViewBindingAdapters2.bindVisibility(this.confirmNewPasswordCheck, viewModelCheckConfirmNewPassword);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches. This
            // stops a model value that the watcher has just stored from being set back into the
            // field and firing the watcher again.
            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPassword);
            ViewBindingAdapters2.bindVisibility(this.confirmPasswordClear, viewModelConfirmPasswordEmpty);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            TextViewBindingAdapter.setText(this.password, viewModelCurrentPassword);
            // The clear icon is shown when the current password is non-empty or null, and is
            // hidden only for an empty string. The new-password and confirm icons follow the same
            // rule.
            ViewBindingAdapters2.bindVisibility(this.passwordClear, viewModelCurrentPasswordEmpty);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            ViewBindingAdapters2.bindVisibility(this.newpassCheck, viewModelCheckNewPassword);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPassword);
            ViewBindingAdapters2.bindVisibility(this.newPasswordClear, viewModelNewPasswordEmpty);
        }
    }
    // Listener Stub Implementations
    public static class ChangePasswordClickListener implements android.view.View.OnClickListener{
        private ChangePasswordViewModel value;
        /**
         * Returns itself only when a model is given, so a null model leaves the save button
         * without a handler. The same instance is reused and pointed at each new model.
         */
        public ChangePasswordClickListener setValue(ChangePasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model stored by the most recent setValue call.
            this.value.onClickChangePassword(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // All three focus sources act the same way: 1 is the current password, 3 the new password
        // and 5 the confirm field. Each asks the model to notifyChange, whatever the focus flag
        // says. If that reports property id 0, onChangeViewModel sets bit 0x1 and every view is
        // rebound. Any other id does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.notifyChange();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.notifyChange();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.notifyChange();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChangePasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids map to model actions: 7 is the cancel button, 6 the confirm field's clear
        // icon, 4 the new password's clear icon and 2 the current password's clear icon. Any other
        // id does nothing.
        switch(sourceId) {
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickAfter90Days();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearConfirmPassword();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearNewPassword();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearCurrentPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
