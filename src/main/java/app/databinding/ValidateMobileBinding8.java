/*
 * Binds a form with a phone-number field, a code field, clear buttons, a request-code button, a
 * next button, an error card, a container and a loading overlay to a ValidateMobileViewModel. The
 * view model is observed at local slot 0. Its property ids map to dirty bits in
 * handleViewModelChange, and executeBindings rereads and pushes only the values whose bits are
 * set. Bit 2048, set only by invalidateAll, is in every mask and by itself triggers the one-time
 * setup of click listeners, HTML texts and text watchers. Edits flow back through two
 * InverseBindingListeners, and clicks come back through _internalCallbackOnClick by numeric id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ButtonState;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.MaterialButtonBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus;
import com.caldetix.jasoseol.features.signup.validatemobile.ValidateMobileViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

public class ValidateMobileBinding8 extends ValidateMobileBinding7 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Puts the two views looked up by id at slots 15 and 16 of the 17-slot array; these are the
     * View and the NestedScrollView passed to the superclass.
     */
    private static final SparseIntArray viewIdMap;
    // Each bit marks a bound variable or observed property that still has to be rebound.
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final AnchorTextView guideText;
    private final EditText codeEditText;
    private final AppCompatImageView codeClearButton;
    private final AnchorTextView phoneHintText;
    private final FrameLayout loadingContainer;
    private final MaterialCardView phoneCard;
    private final EditText phoneEditText;
    private final AppCompatImageView phoneClearButton;
    private final MaterialButton requestCodeButton;
    private final MaterialCardView countErrorCard;
    private final AnchorTextView countErrorText;
    private final MaterialCardView codeCard;
    /**
     * These four listeners carry ids 1 to 4, which _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener requestCodeListener;
    private final View.OnClickListener clearCodeListener;
    private final View.OnClickListener nextListener;
    private final View.OnClickListener clearPhoneListener;
    private InverseBindingListener codeListener;
    private InverseBindingListener phoneNumberListener;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362745, 15);
        viewIdMap.put(2131362213, 16);
    }

    public ValidateMobileBinding8(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, includedLayouts, viewIdMap));
    }

    private ValidateMobileBinding8(DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the number of observed local slots; only the view model uses one, at slot 0.
        super(component, view, 1, (MaterialButton) objects[13], (LinearLayout) objects[8], (View) objects[16], (NestedScrollView) objects[15]);
        // Two-way binding: pushes edited text back into the view model.
        this.codeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text; with no view model set, the edit is not stored
                // anywhere.
                String textString = TextViewBindingAdapter.getTextString(codeEditText);
                ValidateMobileViewModel viewModel = ValidateMobileBinding8.this.viewModel;
                if (viewModel != null) {
                    viewModel.setCode(textString);
                }
            }
        };
        // Does the same as codeListener for the phone field, writing through setPhoneNumber.
        this.phoneNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(phoneEditText);
                ValidateMobileViewModel viewModel = ValidateMobileBinding8.this.viewModel;
                if (viewModel != null) {
                    viewModel.setPhoneNumber(textString);
                }
            }
        };
        this.dirtyFlags = -1;
        // executeBindings calls mBindingComponent.getClickBinding(), so this checks up front that
        // a DataBindingComponent was supplied.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        nextButton.setTag(null);
        container.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        guideText = (AnchorTextView) objects[1];
        guideText.setTag(null);
        codeEditText = (EditText) objects[10];
        codeEditText.setTag(null);
        codeClearButton = (AppCompatImageView) objects[11];
        codeClearButton.setTag(null);
        phoneHintText = (AnchorTextView) objects[12];
        phoneHintText.setTag(null);
        loadingContainer = (FrameLayout) objects[14];
        loadingContainer.setTag(null);
        phoneCard = (MaterialCardView) objects[2];
        phoneCard.setTag(null);
        phoneEditText = (EditText) objects[3];
        phoneEditText.setTag(null);
        phoneClearButton = (AppCompatImageView) objects[4];
        phoneClearButton.setTag(null);
        requestCodeButton = (MaterialButton) objects[5];
        requestCodeButton.setTag(null);
        countErrorCard = (MaterialCardView) objects[6];
        countErrorCard.setTag(null);
        countErrorText = (AnchorTextView) objects[7];
        countErrorText.setTag(null);
        codeCard = (MaterialCardView) objects[9];
        codeCard.setTag(null);
        setRootTag(view);

        // Id 1 clears the phone number, 2 requests a code, 3 clears the code and 4 goes next,
        // matching the cases in _internalCallbackOnClick.
        requestCodeListener = new ClickListener(this, 2);
        clearCodeListener = new ClickListener(this, 3);
        nextListener = new ClickListener(this, 4);
        clearPhoneListener = new ClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Maps property ids to dirty bits: 0 (whole object) to 1, 359 to 2, 358 to 4, 402 to 8, 123 to
     * 0x10, 404 to 0x20, 527 to 0x40, 102 to 0x80, 211 to 0x100, 324 to 0x200 and 285 to 0x400.
     * Each value mask in executeBindings is 2048|1 plus one of these bits, so one property change
     * refreshes one binding. Unknown ids return false.
     */
    private boolean handleViewModelChange(ValidateMobileViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        if (fieldId == 359) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        if (fieldId == 358) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        if (fieldId == 402) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        }
        if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        }
        if (fieldId == 404) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        if (fieldId == 527) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            return true;
        }
        if (fieldId == 211) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x100L;
            }
            return true;
        }
        if (fieldId == 324) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x200L;
            }
            return true;
        }
        if (fieldId == 285) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View child) {
        ValidateMobileViewModel viewModel;
        switch (viewId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearPhoneNumber();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickRequestCode();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearCode();
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickNext();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        int buttonTintColor = 0;
        ButtonState nextButtonState = null;
        String code = null;
        TextFieldStatus phoneFieldStatus = null;
        String phoneNumber = null;
        boolean visibleCodeClear = false;
        int requestButtonColor = 0;
        boolean requestSentAtLeast = false;
        boolean visibleCountError = false;
        ButtonState requestButtonState = null;
        boolean visibleLoading = false;
        boolean visible = false;
        TextFieldStatus codeFieldStatus = null;
        // Takes and clears the flags under the lock, so changes during binding set fresh bits for
        // a later pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ValidateMobileViewModel viewModel = this.viewModel;
        // 4095 covers bits 0 to 11, which includes every bit the setters and handlers can set.
        if ((flags & 4095) != 0) {
            // 2305 = 2048|256|1: goodToGo, property 211.
            if ((flags & 2305) != 0) {
                boolean goodToGo;
                if (viewModel != null) {
                    goodToGo = viewModel.getGoodToGo();
                } else {
                    goodToGo = false;
                }
                if ((flags & 2305) != 0) {
                    if (goodToGo) {
                        flags |= 20480;
                    } else {
                        flags |= 40960;
                    }
                }
                // goodToGo picks one of two color resources for the ripple color and one of two
                // for the background tint.
                requestButtonColor = getColorFromResource(nextButton, goodToGo ? 2131100303 : 2131099803);
                buttonTintColor = getColorFromResource(nextButton, goodToGo ? 2131100302 : 2131099802);
            }
            // 2051 = 2048|2|1: phone field status, property 359.
            if ((flags & 2051) != 0) {
                if (viewModel != null) {
                    phoneFieldStatus = viewModel.getPhoneNumberFieldStatus();
                }
            }
            // 2053 = 2048|4|1: phone number, property 358.
            if ((flags & 2053) != 0) {
                if (viewModel != null) {
                    phoneNumber = viewModel.getPhoneNumber();
                }
                // A null number counts as not empty: "" gives false, while "12" and null both give
                // true. The result is the visibility flag for phoneClearButton.
                boolean z = !(phoneNumber != null ? phoneNumber.isEmpty() : false);
                visibleCodeClear = z;
            }
            // 2177 = 2048|128|1: code, property 102.
            if ((flags & 2177) != 0) {
                if (viewModel != null) {
                    code = viewModel.getCode();
                }
                // Same rule for the code: "" gives false, while "1234" and null give true. The
                // result is the visibility flag for codeClearButton.
                boolean z2 = !(code != null ? code.isEmpty() : false);
                visibleLoading = z2;
            }
            // 2065 = 2048|16|1: count-error visibility, property 123.
            if ((flags & 2065) != 0) {
                if (viewModel != null) {
                    boolean countErrorVisibility;
                    countErrorVisibility = viewModel.getCountErrorVisibility();
                    visibleCountError = countErrorVisibility;
                }
            }
            // 2561 = 2048|512|1: next button state, property 324.
            if ((flags & 2561) != 0) {
                if (viewModel != null) {
                    nextButtonState = viewModel.getNextButtonState();
                }
            }
            // 3073 = 2048|1024|1: loading, property 285, which drives loadingContainer.
            if ((flags & 3073) != 0) {
                if (viewModel != null) {
                    visible = viewModel.getLoading();
                }
            }
            // 2081 = 2048|32|1: property 404, which sets the container's visibility.
            if ((flags & 2081) != 0) {
                if (viewModel != null) {
                    requestSentAtLeast = viewModel.getRequestSentAtLeast();
                }
            }
            // 2113 = 2048|64|1: code field status, property 527.
            if ((flags & 2113) != 0) {
                if (viewModel != null) {
                    codeFieldStatus = viewModel.getVerificationCodeFieldStatus();
                }
            }
            // 2057 = 2048|8|1: request button state, property 402.
            if ((flags & 2057) != 0) {
                if (viewModel != null) {
                    requestButtonState = viewModel.getRequestButtonState();
                }
            }
        }
        if ((flags & 2305) != 0) {
            // setBackgroundTintList on a View requires API 21, so older devices keep only the
            // ripple.
            if (getBuildSdkInt() >= 21) {
                nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonTintColor));
            }
            ViewBindingAdapters2.setRippleForeground(nextButton, requestButtonColor, 0.0F);
        }
        if ((flags & 2561) != 0) {
            MaterialButtonBindingAdapter.bindButtonState(nextButton, nextButtonState);
        }
        // Bit 2048 alone means a one-time wiring after invalidateAll. It binds throttled clicks
        // through the component's ClickBinding, sets HTML texts from string resources, and
        // attaches text watchers whose last argument is the inverse listener.
        if ((flags & 2048) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(nextButton, nextListener, null);
            TextBindingAdapters.setHtmlText(guideText, guideText.getResources().getString(2131887243), false, null);
            TextViewBindingAdapter.setTextWatcher(codeEditText, null, null, null, codeListener);
            mBindingComponent.getClickBinding().bindThrottledClick(codeClearButton, clearCodeListener, null);
            TextBindingAdapters.setHtmlText(phoneHintText, phoneHintText.getResources().getString(2131886202), false, null);
            TextViewBindingAdapter.setTextWatcher(phoneEditText, null, null, null, phoneNumberListener);
            mBindingComponent.getClickBinding().bindThrottledClick(phoneClearButton, clearPhoneListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(requestCodeButton, requestCodeListener, null);
            TextBindingAdapters.setHtmlText(countErrorText, countErrorText.getResources().getString(2131886203), false, null);
        }
        if ((flags & 2081) != 0) {
            ViewBindingAdapters2.bindVisibility(container, requestSentAtLeast);
        }
        if ((flags & 2177) != 0) {
            // Writes the view model's code into the field, while edits by the user return through
            // codeListener.
            TextViewBindingAdapter.setText(codeEditText, code);
            ViewBindingAdapters2.bindVisibility(codeClearButton, visibleLoading);
        }
        if ((flags & 3073) != 0) {
            ViewBindingAdapters2.bindVisibility(loadingContainer, visible);
        }
        if ((flags & 2051) != 0) {
            // Applies the phone field status as the card's stroke.
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(phoneCard, phoneFieldStatus, null, null, null);
        }
        if ((flags & 2053) != 0) {
            // Writes the phone number into the field, while edits return through
            // phoneNumberListener.
            TextViewBindingAdapter.setText(phoneEditText, phoneNumber);
            ViewBindingAdapters2.bindVisibility(phoneClearButton, visibleCodeClear);
        }
        if ((flags & 2057) != 0) {
            MaterialButtonBindingAdapter.bindButtonState(requestCodeButton, requestButtonState);
        }
        if ((flags & 2065) != 0) {
            ViewBindingAdapters2.bindVisibility(countErrorCard, visibleCountError);
        }
        if ((flags & 2113) != 0) {
            // Applies the verification-code field status as the code card's stroke.
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(codeCard, codeFieldStatus, null, null, null);
        }
    }

    public void setViewModel(ValidateMobileViewModel viewModel) {
        // Observing at slot 0 routes property changes to handleViewModelChange, and bit 1 is in
        // every value mask, so a new view model rereads all values.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2048 drops other pending bits, but 2048 is in every mask, so every block
            // still runs.
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot; any other slot returns false.
                return handleViewModelChange((ValidateMobileViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 529, the view model, is accepted.
        if (529 == variableId) {
            setViewModel((ValidateMobileViewModel) value);
            return true;
        }
        return false;
    }
}
