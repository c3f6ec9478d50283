/*
 * Abstract data-binding base for the experience history dialog. It holds final references to seven
 * views: a button, a separator, a frame, two linear layouts, a loading frame and a list container.
 * It also declares three bindable variables: the dialog fragment, the list adapter and the view
 * model. A subclass fills these variables and decides how they reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryDialogFragment;
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryViewModel;
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.AIExperienceHistoriesAdapter;
import com.google.android.material.button.MaterialButton;

public abstract class AIExperienceHistoryDialogBinding extends ViewDataBinding {
    public final MaterialButton addExperienceButton;

    public final View separatorView;

    public final FrameLayout experienceFrame;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final FrameLayout loadingFrame;

    public final FrameLayout listContainer;

    @Bindable
    protected AIExperienceHistoryDialogFragment dialogFragment;

    @Bindable
    protected AIExperienceHistoriesAdapter adapter;

    @Bindable
    protected AIExperienceHistoryViewModel viewModel;

    /**
     * The binding component, root and observable-slot count go up to ViewDataBinding first. The
     * seven views are then stored exactly as given, with no null checks. The bindable fields stay
     * null until a subclass setter assigns them.
     */
    protected AIExperienceHistoryDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton addExperienceButton, View separatorView,
            FrameLayout experienceFrame, LinearLayout contentLayout, LinearLayout footerLayout,
            FrameLayout loadingFrame, FrameLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addExperienceButton = addExperienceButton;
        this.separatorView = separatorView;
        this.experienceFrame = experienceFrame;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.loadingFrame = loadingFrame;
        this.listContainer = listContainer;
    }
}
