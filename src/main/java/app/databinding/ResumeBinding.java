/*
 * Declares the binding base for a layout with public references to its app bar, several
 * containers, a scroll view, question and indicator lists, an answer input, three buttons, two
 * dividers and five numbered text views. A subclass supplies every view through the constructor
 * and assigns the bindable variables. These are two list adapters, two view models, a Boolean
 * callback, and observable ints for the selected index and the total count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.resume.ResumeAnswerViewModel;
import com.caldetix.jasoseol.features.resume.ResumeViewModel;
import com.caldetix.jasoseol.features.resume.adapter.IndicatorAdapter;
import com.caldetix.jasoseol.features.resume.adapter.QuestionListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Base class for the generated data binding for a layout.
 */
public abstract class ResumeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final MaterialButton submitButton;
    public final AppCompatEditText answerInput;
    public final MaterialButton saveButton;
    public final RecyclerView questionList;
    public final RecyclerView indicatorList;
    public final ConstraintLayout indicatorContainer;
    public final FrameLayout bottomContainer;
    public final ConstraintLayout emptyContainer;
    public final ConstraintLayout questionContainer;
    public final FrameLayout overlayContainer;
    public final AnchorTextView fifth;
    public final AnchorTextView fourth;
    public final AnchorTextView titleText;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentContainer;
    public final View divider2;
    public final MaterialButton jumpButton;
    public final AnchorTextView third;
    public final AnchorTextView second;
    public final AnchorTextView first;

    /**
     * Parameters arrive in a different order from the field declarations, and each is assigned to
     * the field with the same name. A subclass must therefore pass views in this parameter order,
     * not in field order.
     */
    protected ResumeBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final AppBarLayout appBar,
        final ConstraintLayout rootLayout,
        final AnchorTextView titleText,
        final MaterialButton submitButton,
        final MaterialButton jumpButton,
        final FrameLayout bottomContainer,
        final ConstraintLayout questionContainer,
        final ConstraintLayout indicatorContainer,
        final View divider, final AppCompatEditText answerInput,
        final MaterialButton saveButton,
        final RecyclerView questionList,
        final RecyclerView indicatorList,
        final ConstraintLayout emptyContainer,
        final ConstraintLayout contentContainer,
        final NestedScrollView scrollView, final View divider2,
        final AnchorTextView first,
        final AnchorTextView second,
        final AnchorTextView third,
        final AnchorTextView fourth,
        final AnchorTextView fifth,
        final FrameLayout overlayContainer) {
        // The local field count is passed through unchanged. It fixes how many observable slots a
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.submitButton = submitButton;
        this.answerInput = answerInput;
        this.saveButton = saveButton;
        this.questionList = questionList;
        this.indicatorList = indicatorList;
        this.indicatorContainer = indicatorContainer;
        this.bottomContainer = bottomContainer;
        this.emptyContainer = emptyContainer;
        this.questionContainer = questionContainer;
        this.overlayContainer = overlayContainer;
        this.fifth = fifth;
        this.fourth = fourth;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.divider2 = divider2;
        this.jumpButton = jumpButton;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    @Bindable
    protected QuestionListAdapter mQuestionListAdapter;
    @Bindable
    protected IndicatorAdapter mIndicatorAdapter;
    @Bindable
    protected ResumeViewModel mViewModel;
    @Bindable
    protected ResumeAnswerViewModel mAnswerViewModel;
    /**
     * A Kotlin callback that takes a Boolean and returns Unit. It is only stored here; this class
     * never invokes it.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> mOnPageSelectListener;
    /**
     * The index and count are ObservableInt rather than plain ints, so their values can change
     * while the same object stays bound.
     */
    @Bindable
    protected ObservableInt mSelectedIndex;
    @Bindable
    protected ObservableInt mTotalCount;
}
