/*
 * Binds a survey call-to-action card to a SurveyCta, which supplies its image and two texts, and
 * to a SurveyCtaViewModel, which handles clicks. The survey is not observed, so only setSurvey or
 * invalidateAll refreshes the image and texts. The view model is observed in slot 0, but no view
 * depends on it, because a click reads the current viewModel field at the moment it happens. The
 * card's click is wired through the binding component's ClickBinding, which is why the constructor
 * requires that component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.channel.viewmodel.SurveyCtaViewModel;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.main.chat.model.SurveyCta;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public class SurveyCtaBindingImpl extends SurveyCtaBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only topImage is id-mapped, at index 5, and the constructor hands it to the base class
        // first.
        sViewsWithIds.put(R.id.topImage, 5);
    }
    private final FrameLayout mboundView0;
    private final MaterialCardView mboundView1;
    private final AnchorTextView mboundView4;
    private final View.OnClickListener mCallback2;

    // one bit per binding that still has to be executed
    private long mDirtyFlags = -1L;

    public SurveyCtaBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private SurveyCtaBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Three views go to the base class in its parameter order rather than index order; indexes
        // 0, 1 and 4 stay private to this class.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[5],
              (AppCompatImageView) bindings[2],
              (AnchorTextView) bindings[3]
        );
        // Fails at construction if no binding component supplies ClickBinding, instead of at the
        // first rebind that calls getClickBinding.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.actionIcon.setTag(null);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((MaterialCardView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView4 = ((AnchorTextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (251 == variableId) {
            setSurvey((SurveyCta) variable);
        } else if (529 == variableId) {
            setViewModel((SurveyCtaViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurvey(SurveyCta Survey) {
        // Sets 0x2, which together with 0x4 forms mask 0x6, so a new survey rebinds the image and
        // both texts.
        this.surveyCta = Survey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    public void setViewModel(SurveyCtaViewModel ViewModel) {
        // A change reported on slot 0 sets 0x1, but no block in executeBindings tests 0x1, so
        // view-model changes cause a pass that updates no view.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SurveyCtaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SurveyCtaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String surveyGetImageUrl = null;
        String surveyGetTitle = null;
        String surveyGetSubtitle = null;
        SurveyCta survey = this.surveyCta;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null survey all three strings stay null, so bindImageUrl gets a null URL
                // and both setText calls get null.
                if (survey != null) {
                    // read survey.getImageUrl()
                    surveyGetImageUrl = survey.getImageUrl();
                    // read survey.getTitle()
                    surveyGetTitle = survey.getTitle();
                    // read survey.getSubtitle()
                    surveyGetSubtitle = survey.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the URL varies; the other bindImageUrl arguments are fixed at zero or null.
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.actionIcon, surveyGetImageUrl, 0f, null, null, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView4, surveyGetTitle);
            TextViewBindingAdapter.setText(this.actionText, surveyGetSubtitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // Runs only on full invalidation. mCallback2 is handed to bindThrottledClick
                    // rather than set with setOnClickListener, so clicks reach
                    // _internalCallbackOnClick through ClickBinding.
                    this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView1, mCallback2, null);
        }
    }

    /**
     * Reads viewModel at click time, so it uses the latest setViewModel value; when no view model
     * is bound the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        SurveyCtaViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {





            viewModel.onCtaClick();
        }
    }
}
