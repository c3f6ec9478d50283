/*
 * Keeps the resume-answer screen's views in step with a ResumeViewModel, a ResumeAnswerViewModel,
 * two RecyclerView adapters, two ObservableInts applied as background colors and a focus callback.
 * Setters and observed property changes only OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears that mask under the lock, calls only the getters whose bits are
 * set and updates only the views tied to them. Clicks and the answer field's focus come back as
 * numbered callbacks that call view-model methods, and typed answer text flows back through an
 * inverse binding listener. The constructor ends in invalidateAll, whose single bit drives the
 * first, complete pass.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import callback.FocusChangeListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.Resume;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.resume.ResumeAnswerViewModel;
import com.caldetix.jasoseol.features.resume.ResumeViewModel;
import com.caldetix.jasoseol.features.resume.adapter.IndicatorAdapter;
import com.caldetix.jasoseol.features.resume.adapter.QuestionListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.appcompat.content.res.AppCompatResources;

public class ResumeAnswerBinding extends ResumeBinding implements ClickListener.ClickHandler, FocusChangeListener.FocusHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final Toolbar toolbar;
    @NonNull
    private final AppCompatImageView expandIcon;
    @NonNull
    private final View.OnClickListener showRecruitListener;
    @NonNull
    private final View.OnClickListener addQnaListener;
    @NonNull
    private final View.OnFocusChangeListener answerFocusListener;
    @NonNull
    private final View.OnClickListener correctionSheetListener;
    @NonNull
    private final View.OnClickListener saveListener;
    @NonNull
    private final View.OnClickListener handleListener;
    @NonNull
    private final View.OnClickListener shieldListener;
    @NonNull
    private final View.OnClickListener noticeListener;
    private InverseBindingListener answerTextWatcher;
    // Bit mask of bindings waiting to be re-evaluated; 0x40000 forces a full rebind
    private long dirtyFlags;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding expressions and are found by id; they land at indices
        // 22 to 24 of the mapped array.
        sViewsWithIds.put(R.id.appbar, 22);
        sViewsWithIds.put(R.id.resume_answer_horizontal_line, 23);
        sViewsWithIds.put(R.id.resume_answer_scroll_view, 24);
    }

    public ResumeAnswerBinding(DataBindingComponent dataBindingComponent, View root) {
        // 25 is the number of views mapped, so the private constructor indexes objArr from 0 to
        // 24.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 25, includes, sViewsWithIds));
    }

    private ResumeAnswerBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // There are 4 observable slots: 0 is the ObservableInt from setHighlightColor, 1 the
        // answer view model, 2 the resume view model and 3 the ObservableInt from
        // setBackgroundColorValue. onFieldChange dispatches on these same numbers.
        super(dataBindingComponent, root, 4, (AppBarLayout) objArr[22], (ConstraintLayout) objArr[0], (AnchorTextView) objArr[6], (MaterialButton) objArr[17], (MaterialButton) objArr[18], (FrameLayout) objArr[4], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[7], (View) objArr[23], (AppCompatEditText) objArr[13], (MaterialButton) objArr[20], (RecyclerView) objArr[9], (RecyclerView) objArr[8], (ConstraintLayout) objArr[19], (ConstraintLayout) objArr[10], (NestedScrollView) objArr[24], (View) objArr[21], (AnchorTextView) objArr[3], (AnchorTextView) objArr[16], (AnchorTextView) objArr[5], (AnchorTextView) objArr[15], (AnchorTextView) objArr[2], (FrameLayout) objArr[11]);
        // Pushes the edited answer text back into the view model
        this.answerTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ResumeAnswerBinding.this.answerInput);
                ResumeAnswerViewModel resumeAnswerViewModel = ResumeAnswerBinding.this.mAnswerViewModel;
                // An edit made while no answer model is set is not stored anywhere.
                if (resumeAnswerViewModel != null) {
                    resumeAnswerViewModel.setCurrentAnswer(text);
                }
            }
        };
        // The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // the full-rebind bit.
        this.dirtyFlags = -1;
        // executeBindings calls mBindingComponent.getClickBinding() on the full-rebind pass.
        // Construction therefore fails early if the supplied component cannot provide a
        // ClickBinding.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.contentContainer.setTag(null);
        this.saveButton.setTag(null);
        this.submitButton.setTag(null);
        this.jumpButton.setTag(null);
        this.indicatorContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.questionContainer.setTag(null);
        this.answerInput.setTag(null);
        this.fifth.setTag(null);
        this.indicatorList.setTag(null);
        this.questionList.setTag(null);
        this.toolbar = (Toolbar) objArr[1];
        this.toolbar.setTag(null);
        this.expandIcon = (AppCompatImageView) objArr[12];
        this.expandIcon.setTag(null);
        this.emptyContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.overlayContainer.setTag(null);
        this.first.setTag(null);
        this.third.setTag(null);
        this.second.setTag(null);
        this.fourth.setTag(null);
        this.titleText.setTag(null);
        this.divider2.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick or
        // _internalCallbackOnFocusChange, and each id must match a case there. Id 4 is the only
        // focus listener, which is why the click switch has no case 4.
        this.showRecruitListener = new ClickListener(this, 6);
        this.addQnaListener = new ClickListener(this, 7);
        this.answerFocusListener = new FocusChangeListener(this, 4);
        this.correctionSheetListener = new ClickListener(this, 5);
        this.saveListener = new ClickListener(this, 2);
        this.handleListener = new ClickListener(this, 3);
        this.shieldListener = new ClickListener(this, 8);
        this.noticeListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Handles slot 0. Only field id 0, the whole-value notification, counts; it marks bit 1, which
     * executeBindings applies as questionContainer's background color.
     */
    private boolean onIndexChange(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Each answer-model property maps to its own bit so that executeBindings refreshes only its
     * view. Id 0 (all) sets 0x2, 25 sets 0x80 (expand state), 125 sets 0x100 (answer text), 24
     * sets 0x200 (answer count) and 124 sets 0x400 (count option).
     */
    private boolean onAnswerViewModelChange(ResumeAnswerViewModel resumeAnswerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 0x200;
            }
            return true;
        } else if (fieldId != 124) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x400;
            }
            return true;
        }
    }

    /**
     * Handles slot 3; bit 8 drives contentContainer's background color.
     */
    private boolean onCountChange(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Resume-model ids map to bits as follows: 0 (all) sets 0x4, 490 sets 0x800 (title), 411 sets
     * 0x1000 (AI flag), 326 sets 0x2000 (notice), 414 sets 0x4000 (save), 46 sets 0x8000 (block
     * state), 406 sets 0x10000 (resume) and 320 sets 0x20000 (user agreement).
     */
    private boolean onResumeViewModelChange(ResumeViewModel resumeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 490) {
            synchronized (this) {
                this.dirtyFlags |= 0x800;
            }
            return true;
        } else if (fieldId == 411) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000;
            }
            return true;
        } else if (fieldId == 326) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000;
            }
            return true;
        } else if (fieldId == 414) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000;
            }
            return true;
        } else if (fieldId == 406) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000;
            }
            return true;
        } else if (fieldId != 320) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x20000;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onCountChange((ObservableInt) object, fieldId);
                }
                return onResumeViewModelChange((ResumeViewModel) object, fieldId);
            }
            return onAnswerViewModelChange((ResumeAnswerViewModel) object, fieldId);
        }
        return onIndexChange((ObservableInt) object, fieldId);
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus) {
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> listener = this.mOnPageSelectListener;
        if (listener != null) {
            listener.invoke(hasFocus);
        }
    }

    /**
     * Source ids come from the listeners built in the constructor: 1 is indicatorContainer, 2
     * saveButton, 3 divider2, 5 submitButton, 6 jumpButton, 7 fifth and 8 overlayContainer. A null
     * view model turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ResumeViewModel resumeViewModel = this.mViewModel;
                if (resumeViewModel != null) {
                    resumeViewModel.onClickShowNotice();
                }
                break;
            }
            case 2: {
                ResumeViewModel resumeViewModel = this.mViewModel;
                if (resumeViewModel != null) {
                    resumeViewModel.onClickSave();
                }
                break;
            }
            case 3: {
                ResumeAnswerViewModel resumeAnswerViewModel = this.mAnswerViewModel;
                if (resumeAnswerViewModel != null) {
                    resumeAnswerViewModel.onClickHandle();
                }
                break;
            }
            case 5: {
                ResumeViewModel resumeViewModel = this.mViewModel;
                if (resumeViewModel != null) {
                    resumeViewModel.onClickResumeCorrectionBottomSheetFragment();
                }
                break;
            }
            case 6: {
                ResumeViewModel resumeViewModel = this.mViewModel;
                if (resumeViewModel != null) {
                    resumeViewModel.onClickShowRecruit();
                }
                break;
            }
            case 7: {
                ResumeViewModel resumeViewModel = this.mViewModel;
                if (resumeViewModel != null) {
                    resumeViewModel.onClickAddQnaButton();
                }
                break;
            }
            case 8: {
                ResumeViewModel resumeViewModel = this.mViewModel;
                if (resumeViewModel != null) {
                    resumeViewModel.onClickShield();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40000 is in the mask of every view update in executeBindings. This single bit
            // therefore refreshes all views and attaches the listeners and fixed drawables that
            // are bound only on that pass.
            this.dirtyFlags = 0x40000;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The id-to-setter mapping must match the variables the layout declares. Unknown ids
        // return false so the caller knows nothing was set.
        if (329 == variableId) {
            setExpandListener((kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) value);
        } else if (375 == variableId) {
            setHighlightColor((ObservableInt) value);
        } else if (26 == variableId) {
            setAnswerViewModel((ResumeAnswerViewModel) value);
        } else if (376 == variableId) {
            setIndicatorAdapter((IndicatorAdapter) value);
        } else if (372 == variableId) {
            setQuestionListAdapter((QuestionListAdapter) value);
        } else if (529 == variableId) {
            setResumeViewModel((ResumeViewModel) value);
        } else if (23 != variableId) {
            return false;
        } else {
            setBackgroundColorValue((ObservableInt) value);
        }
        return true;
    }

    /**
     * Registers the value in slot 0 and stores it in mSelectedIndex. executeBindings reads its int
     * as questionContainer's background color and uses 0 when it is null.
     */
    public void setHighlightColor(@Nullable ObservableInt observableInt) {
        updateRegistration(0, observableInt);
        this.mSelectedIndex = observableInt;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(375);
        super.requestRebind();
    }

    /**
     * executeBindings does not read this value. The focus callback calls it, so a new value takes
     * effect on the next focus change of answerInput.
     */
    public void setExpandListener(@Nullable kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> function1) {
        this.mOnPageSelectListener = function1;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    /**
     * Bit 0x20 (and 0x40 for the question list adapter) makes executeBindings call
     * setupRecyclerView on indicatorList or questionList with the new adapter.
     */
    public void setIndicatorAdapter(@Nullable IndicatorAdapter indicatorAdapter) {
        this.mIndicatorAdapter = indicatorAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(376);
        super.requestRebind();
    }

    public void setQuestionListAdapter(@Nullable QuestionListAdapter questionListAdapter) {
        this.mQuestionListAdapter = questionListAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }

    /**
     * Registers the value in slot 3 and stores it in mTotalCount; its int becomes
     * contentContainer's background color.
     */
    public void setBackgroundColorValue(@Nullable ObservableInt observableInt) {
        updateRegistration(3, observableInt);
        this.mTotalCount = observableInt;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Swapping the answer model re-registers slot 1 and sets bit 2. Every answer-derived mask in
     * executeBindings includes 0x2, so all answer getters are read again.
     */
    public void setAnswerViewModel(@Nullable ResumeAnswerViewModel resumeAnswerViewModel) {
        updateRegistration(1, resumeAnswerViewModel);
        this.mAnswerViewModel = resumeAnswerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 4 is in every resume-derived mask, so a new resume model re-reads all its getters and
     * re-applies every dependent view.
     */
    public void setResumeViewModel(@Nullable ResumeViewModel resumeViewModel) {
        updateRegistration(2, resumeViewModel);
        this.mViewModel = resumeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing happen together so that bits set during the pass are kept for the
        // next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableInt highlightColor = this.mSelectedIndex;
        ResumeAnswerViewModel answerViewModel = this.mAnswerViewModel;
        IndicatorAdapter indicatorAdapter = this.mIndicatorAdapter;
        QuestionListAdapter questionListAdapter = this.mQuestionListAdapter;
        ResumeViewModel resumeViewModel = this.mViewModel;
        ObservableInt backgroundColorValue = this.mTotalCount;
        int highlightColorInt = (flags & 0x40001L) != 0L && highlightColor != null ? highlightColor.get() : 0;
        int expandIconRes;
        boolean questionLayoutVisible;
        SpannableStringBuilder answerCount;
        SpannableStringBuilder countOption;
        String currentAnswer;
        // 0x40782 is the union of the answer-model bits and the full-rebind bit. Each answer
        // view's own mask is a subset of it, so when it is clear the defaults below are never
        // applied to a view.
        if ((0x40782L & flags) != 0L) {
            if ((flags & 0x40402L) != 0L && answerViewModel != null) {
                countOption = answerViewModel.getCountOption();
            } else {
                countOption = null;
            }
            if ((flags & 0x40102L) != 0L && answerViewModel != null) {
                currentAnswer = answerViewModel.getCurrentAnswer();
            } else {
                currentAnswer = null;
            }
            long answerExpandedFlags = flags & 0x40082L;
            if (answerExpandedFlags != 0L) {
                boolean answerExpanded;
                if (answerViewModel != null) {
                    answerExpanded = answerViewModel.getAnswerExpanded();
                } else {
                    answerExpanded = false;
                }
                if (answerExpandedFlags != 0L) {
                    flags |= answerExpanded ? 16777216L : 8388608L;
                }
                // When expanded, one drawable is chosen and questionContainer is hidden; when
                // collapsed, the other drawable is chosen and questionContainer is shown.
                if (answerExpanded) {
                    expandIconRes = 2131231060;
                } else {
                    expandIconRes = 2131231067;
                }
                questionLayoutVisible = !answerExpanded;
            } else {
                expandIconRes = 0;
                questionLayoutVisible = false;
            }
            if ((flags & 0x40202L) != 0L && answerViewModel != null) {
                answerCount = answerViewModel.getAnswerCount();
            } else {
                answerCount = null;
            }
        } else {
            answerCount = null;
            countOption = null;
            currentAnswer = null;
            expandIconRes = 0;
            questionLayoutVisible = false;
        }
        float correctionButtonMargin = 0.0F;
        int hasMivaVio;
        boolean blockView;
        boolean contentVisible;
        int saveTextColor;
        int titleStyleRes;
        boolean resumeIsAi;
        String title;
        boolean needUserAgreement;
        boolean hasNotice;
        boolean save;
        int titleTextColor;
        boolean notVeltaRo;
        // 0x7f804 covers 0x4, every resume-model property bit and the full-rebind bit.
        if ((flags & 0x7f804L) != 0L) {
            if ((flags & 0x40804L) != 0L && resumeViewModel != null) {
                title = resumeViewModel.getTitle();
            } else {
                title = null;
            }
            // The mask also includes the AI bit 0x1000, because jumpButton's visibility needs both
            // the id check and the AI flag; the resume is fetched when either changes.
            if ((flags & 0x51004L) != 0L) {
                Resume resume;
                if (resumeViewModel != null) {
                    resume = resumeViewModel.getResume();
                } else {
                    resume = null;
                }
                // Stored as 0/1. The resume counts as having a company whenever
                // getMivaVioId() is non-null.
                if ((resume != null ? resume.getMivaVioId() : null) != null) {
                    hasMivaVio = 1;
                } else {
                    hasMivaVio = 0;
                }
                if ((flags & 0x50004L) != 0L) {
                    flags |= hasMivaVio != 0 ? 67108864L : 33554432L;
                }
                if ((flags & 0x51004L) != 0L) {
                    // Bit 0x100000000 marks a non-null id so that the re-read after
                    // backgroundColorInt fetches resumeIsAi even when its own bit 0x1000 is clear.
                    flags |= hasMivaVio != 0 ? 4294967296L : 2147483648L;
                }
                // Only field 406, a model swap or a full rebind recompute the margin, which is why
                // this mask lacks 0x1000. hasMivaVio picks one of two dimension resources for
                // submitButton's end margin.
                if ((flags & 0x50004L) != 0L) {
                    correctionButtonMargin = hasMivaVio != 0 ? this.submitButton.getResources().getDimension(2131165290) : this.submitButton.getResources().getDimension(2131165277);
                }
            } else {
                hasMivaVio = 0;
            }
            // The mask includes 0x1000 because the blocked layout below also depends on
            // resumeIsAi; the 0x40000000 bit set when blocked triggers that later re-read.
            long blockViewFlags = flags & 0x49004L;
            if (blockViewFlags != 0L) {
                if (resumeViewModel != null) {
                    blockView = resumeViewModel.getBlockView();
                } else {
                    blockView = false;
                }
                if (blockViewFlags != 0L) {
                    flags |= blockView ? 1073741824L : 536870912L;
                }
                if ((flags & 0x48004L) != 0L) {
                    // contentContainer and this.bottomContainer are shown only while the view is not
                    // blocked.
                    contentVisible = !blockView;
                } else {
                    contentVisible = false;
                }
            } else {
                contentVisible = false;
                blockView = false;
            }
            long saveFlags = flags & 0x44004L;
            if (saveFlags != 0L) {
                if (resumeViewModel != null) {
                    save = resumeViewModel.getSave();
                } else {
                    save = false;
                }
                if (saveFlags != 0L) {
                    flags |= save ? 268435456L : 134217728L;
                }
                // save both enables clicks on saveButton and picks one of two color resources for
                // its text.
                saveTextColor = ViewDataBinding.getColorFromResource(saveButton, save ? 2131100302 : 2131099803);
            } else {
                saveTextColor = 0;
                save = false;
            }
            long noticeFlags = flags & 0x42004L;
            if (noticeFlags != 0L) {
                // A non-null notice shows indicatorContainer and first and picks one of two text
                // styles for titleText.
                if ((resumeViewModel != null ? resumeViewModel.getNotice() : null) != null) {
                    hasNotice = true;
                } else {
                    hasNotice = false;
                }
                if (noticeFlags != 0L) {
                    flags |= hasNotice ? 4194304L : 2097152L;
                }
                titleStyleRes = hasNotice ? 2131951974 : 2131951970;
            } else {
                titleStyleRes = 0;
                hasNotice = false;
            }
            long resumeIsAiFlags = flags & 0x41004L;
            if (resumeIsAiFlags != 0L) {
                if (resumeViewModel != null) {
                    resumeIsAi = resumeViewModel.getResumeIsAi();
                } else {
                    resumeIsAi = false;
                }
                if (resumeIsAiFlags != 0L) {
                    if (resumeIsAi) {
                        flags |= 0x100000L;
                    } else {
                        flags |= 0x80000L;
                    }
                }
                // The AI flag picks titleText's color, and submitButton is shown only when the
                // flag is false.
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, resumeIsAi ? 2131099694 : 2131099806);
                notVeltaRo = !resumeIsAi;
            } else {
                titleTextColor = 0;
                notVeltaRo = false;
                resumeIsAi = false;
            }
            if ((flags & 0x60004L) != 0L && resumeViewModel != null) {
                needUserAgreement = resumeViewModel.getNeedUserAgreement();
            } else {
                needUserAgreement = false;
            }
        } else {
            correctionButtonMargin = 0.0F;
            saveTextColor = 0;
            titleStyleRes = 0;
            titleTextColor = 0;
            save = false;
            contentVisible = false;
            blockView = false;
            hasMivaVio = 0;
            notVeltaRo = false;
            resumeIsAi = false;
            title = null;
            needUserAgreement = false;
            hasNotice = false;
        }
        // 0x40008 means a slot-3 change or a full rebind; a null ObservableInt yields 0, which is
        // a transparent background.
        int backgroundColorInt = (flags & 0x40008L) != 0L && backgroundColorValue != null ? backgroundColorValue.get() : 0;
        // The blocked layout and the recruit button also depend on resumeIsAi
        if ((flags & 0x140000000L) != 0L) {
            // 0x140000000 joins the blocked bit 0x40000000 and the has-id bit 0x100000000 set
            // above. For example, if only field 46 fires and getBlockView() is true, flags is
            // 0x8000 | 0x40000000. The 0x41004 block was skipped, leaving notVeltaRo false, but
            // this re-read restores it; with getResumeIsAi() false, emptyContainer becomes
            // visible.
            if (resumeViewModel != null) {
                resumeIsAi = resumeViewModel.getResumeIsAi();
            }
            if ((flags & 0x41004L) != 0L) {
                if (resumeIsAi) {
                    flags |= 0x100000L;
                } else {
                    flags |= 0x80000L;
                }
            }
            notVeltaRo = !resumeIsAi;
        }
        long blockedLayoutFlags = flags & 0x49004L;
        boolean blockedLayoutVisible;
        // emptyContainer shows only when the view is blocked and not AI.
        if (blockedLayoutFlags != 0L && blockView) {
            blockedLayoutVisible = notVeltaRo;
        } else {
            blockedLayoutVisible = false;
        }
        long recruitButtonFlags = flags & 0x51004L;
        boolean recruitButtonVisible;
        if (recruitButtonFlags != 0L) {
            // jumpButton needs both a non-null id and a false AI flag; for example, an id present
            // with getResumeIsAi() true gives false.
            recruitButtonVisible = hasMivaVio != 0 ? notVeltaRo : false;
        } else {
            recruitButtonVisible = false;
        }
        if ((flags & 0x40008L) != 0L) {
            this.contentContainer.setBackgroundColor(backgroundColorInt);
        }
        if ((flags & 0x48004L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.contentContainer, contentVisible);
            ViewBindingAdapters2.bindVisibility(this.bottomContainer, contentVisible);
        }
        if ((flags & 0x44004L) != 0L) {
            this.saveButton.setClickable(save);
            this.saveButton.setTextColor(saveTextColor);
        }
        // Listeners, the home indicator and the compound drawables of second are bound only on the
        // full-rebind pass, and later partial passes leave them in place. divider2 gets a plain
        // listener, while the others go through ClickBinding.bindThrottledClick.
        if ((0x40000L & flags) != 0L) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.saveButton, this.saveListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.submitButton, this.correctionSheetListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.jumpButton, this.showRecruitListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.indicatorContainer, this.noticeListener, null);
            this.answerInput.setOnFocusChangeListener(this.answerFocusListener);
            // answerTextWatcher sends each edit back through setCurrentAnswer. The model's text
            // returns to answerInput only when bit 0x100, 0x2 or 0x40000 is set.
            TextViewBindingAdapter.setTextWatcher(this.answerInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.answerTextWatcher);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.fifth, this.addQnaListener, null);
            Toolbar toolbar = this.toolbar;
            ToolbarBindingAdapters.setHomeIndicator(toolbar, AppCompatResources.getDrawable(toolbar.getContext(), 2131231064));
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.overlayContainer, this.shieldListener, null);
            AnchorTextView anchorTextView = this.second;
            TextBindingAdapters.setCompoundDrawables(anchorTextView, AppCompatResources.getDrawable(anchorTextView.getContext(), 2131231107), this.second.getResources().getDimension(2131165273), ViewDataBinding.getColorFromResource(this.second, 2131100318), AppCompatResources.getDrawable(this.second.getContext(), 2131231060), this.second.getResources().getDimension(2131165273), ViewDataBinding.getColorFromResource(this.second, 2131099804));
            this.divider2.setOnClickListener(this.handleListener);
        }
        if ((flags & 0x50004L) != 0L) {
            ViewBindingAdapters2.setLayoutMarginEnd(this.submitButton, correctionButtonMargin);
        }
        // Only 0x1000, a model swap or a full rebind reach this; the blocked layout and jumpButton
        // get the same flag through the re-read above.
        if ((flags & 0x41004L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.submitButton, notVeltaRo);
            this.titleText.setTextColor(titleTextColor);
        }
        if (recruitButtonFlags != 0L) {
            ViewBindingAdapters2.bindVisibility(this.jumpButton, recruitButtonVisible);
        }
        if ((flags & 0x42004L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.indicatorContainer, hasNotice);
            ViewBindingAdapters2.bindVisibility(this.first, hasNotice);
            TextBindingAdapters.setTextStyleRes(this.titleText, titleStyleRes);
        }
        if ((0x40001L & flags) != 0L) {
            this.questionContainer.setBackgroundColor(highlightColorInt);
        }
        if ((flags & 0x40082L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.questionContainer, questionLayoutVisible);
            ImageBindingAdapters.bindSrcCompat(this.expandIcon, expandIconRes);
        }
        if ((flags & 0x40102L) != 0L) {
            TextViewBindingAdapter.setText(this.answerInput, currentAnswer);
        }
        if ((0x40020L & flags) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.indicatorList, indicatorAdapter, null, null);
        }
        if ((0x40040L & flags) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.questionList, questionListAdapter, null, null);
        }
        if (blockedLayoutFlags != 0L) {
            ViewBindingAdapters2.bindVisibility(this.emptyContainer, blockedLayoutVisible);
        }
        if ((flags & 0x60004L) != 0L) {
            // overlayContainer is shown while user agreement is needed, and a click on it goes to
            // onClickShield.
            ViewBindingAdapters2.bindVisibility(this.overlayContainer, needUserAgreement);
        }
        if ((flags & 0x40402L) != 0L) {
            TextViewBindingAdapter.setText(this.third, countOption);
        }
        if ((0x40202L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.fourth, answerCount);
        }
        if ((flags & 0x40804L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
