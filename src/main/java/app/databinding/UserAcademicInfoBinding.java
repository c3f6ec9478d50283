/*
 * Abstract data-binding base that exposes ten final view handles and declares three bindable
 * variables for a concrete subclass to bind: a fragment and two view models of different types.
 * The handles are three MaterialCardViews, a MaterialButton, an EditText, a ConstraintLayout, a
 * NestedScrollView and three AnchorTextViews. The subclass resolves every view from the inflated
 * root and hands them to the constructor, after which they never change.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment;
import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class UserAcademicInfoBinding extends ViewDataBinding {
    /**
     * The subclass's bind pass can read all three variables, and each is null until a setter
     * assigns it.
     */
    @Bindable
    protected UserAcademicInfoFragment mFragment;
    @Bindable
    protected SignUpViewModel mSignUpViewModel;
    @Bindable
    protected UserAcademicInfoViewModel mAcademicViewModel;
    /**
     * The handles are public so callers reach views directly without a lookup, and final so each
     * is assigned exactly once, in the constructor.
     */
    public final MaterialCardView majorCard;
    public final MaterialButton nextButton;
    public final ConstraintLayout sea;
    public final MaterialCardView scoreCard;
    public final MaterialCardView statusCard;
    public final EditText tvUniversity;
    public final NestedScrollView typeBody;
    public final AnchorTextView uniTypeField;
    public final AnchorTextView uniTypeField2;
    public final AnchorTextView uniTypeMajor;
    /**
     * The three MaterialCardView parameters and the three AnchorTextView parameters each share a
     * type, so the subclass must keep this order; a swap compiles and silently binds the wrong
     * view.
     */
    protected UserAcademicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView majorCard
        , MaterialButton nextButton
        , ConstraintLayout sea
        , MaterialCardView scoreCard
        , MaterialCardView statusCard
        , EditText tvUniversity
        , NestedScrollView typeBody
        , AnchorTextView uniTypeField
        , AnchorTextView uniTypeField2
        , AnchorTextView uniTypeMajor
    ) {
        // Must run first; _localFieldCount sizes the observable slots ViewDataBinding allocates.
        super(_bindingComponent, _root, _localFieldCount);
        this.majorCard = majorCard;
        this.nextButton = nextButton;
        this.sea = sea;
        this.scoreCard = scoreCard;
        this.statusCard = statusCard;
        this.tvUniversity = tvUniversity;
        this.typeBody = typeBody;
        this.uniTypeField = uniTypeField;
        this.uniTypeField2 = uniTypeField2;
        this.uniTypeMajor = uniTypeMajor;
    }
}
