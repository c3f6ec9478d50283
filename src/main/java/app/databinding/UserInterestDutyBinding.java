/*
 * Abstract binding base for a sign-up step that shows two recycler views, two dividers, title and
 * subtitle texts and a next button. It declares three bindable variables for a subclass to wire to
 * these views: the step's fragment, a shared SignUpViewModel and the step's own
 * UserInterestDutyViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyFragment;
import com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class UserInterestDutyBinding extends ViewDataBinding {
    public final MaterialButton nextButton;

    public final View topDivider;

    public final View bottomDivider;

    public final RecyclerView dutyRecyclerView;

    public final RecyclerView interestRecyclerView;

    public final AnchorTextView titleText;

    public final AnchorTextView subtitleText;

    @Bindable
    protected UserInterestDutyFragment mFragment;

    @Bindable
    protected SignUpViewModel mSignUpViewModel;

    @Bindable
    protected UserInterestDutyViewModel mViewModel;

    /**
     * The binding component, root and slot count are passed to ViewDataBinding first. The seven
     * views are then stored exactly as given, with no null checks. The three bindable fields stay
     * null until a subclass assigns them.
     */
    protected UserInterestDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton nextButton, View topDivider, View bottomDivider,
            RecyclerView dutyRecyclerView, RecyclerView interestRecyclerView,
            AnchorTextView titleText, AnchorTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.dutyRecyclerView = dutyRecyclerView;
        this.interestRecyclerView = interestRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
