/*
 * Abstract binding base for a step screen with previous and next buttons, a LinearLayout step
 * container, a divider and a title. Its bindable variables are a shared NeedUserInfoViewModel, a
 * step-specific view model and a stepTransition function.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepThreeViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import kotlin.jvm.functions.Function1;

public abstract class NeedUserInfoStepThreeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton prevButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;
    @NonNull
    public final android.widget.LinearLayout stepContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    /**
     * The shared view model and the step view model are separate variables, so a binding can hold
     * one without the other.
     */
    @Nullable
    @Bindable
    protected NeedUserInfoViewModel userInfoViewModel;
    @Nullable
    @Bindable
    protected NeedUserInfoStepThreeViewModel stepThreeViewModel;
    /**
     * stepTransition is a Kotlin function from a ViewGroup to a ViewDataBinding; it is null until
     * assigned, so code invoking it must check first.
     */
    @Nullable
    @Bindable
    protected Function1<ViewGroup, ViewDataBinding> stepTransition;

    /**
     * Each view argument is stored in the final field of the same name and cannot change
     * afterwards.
     */
    protected NeedUserInfoStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton prevButton
        , com.google.android.material.button.MaterialButton nextButton
        , android.widget.LinearLayout stepContainer
        , View divider
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.stepContainer = stepContainer;
        this.divider = divider;
        this.titleText = titleText;
    }
}
