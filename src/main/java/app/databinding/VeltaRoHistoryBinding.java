/*
 * Abstract base that holds the header text and five RecyclerViews, one each for bachelors,
 * graduate schools, language exams, certificate exams and experiences. It also declares the view
 * model and the five adapters as bindable variables. VeltaRoHistoryBindingImpl stores those
 * variables in setVariable, watches the view model for header changes, and attaches each adapter
 * to the list of the same subject.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.VeltaRoHistoryViewModel;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIBachelorsAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AICertificateExamsAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIExperiencesAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIGraduateSchoolsAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AILanguageExamsAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Base of the AI resume history step (a_i_resume_history): the header and the user's bachelors,
 * graduate schools, language exams, certificate exams and experiences, one list each.
 */
public abstract class VeltaRoHistoryBinding extends ViewDataBinding {
    /**
     * Receives the view model's header in VeltaRoHistoryBindingImpl.
     */
    public final AnchorTextView headerText;
    public final RecyclerView bachelorsList;
    public final RecyclerView graduateSchoolsList;
    public final RecyclerView languageExamsList;
    public final RecyclerView certificateExamsList;
    public final RecyclerView experiencesList;
    /**
     * The implementation registers this view model as observed field 0, so its property changes
     * trigger a rebind of the header.
     */
    @Bindable
    protected VeltaRoHistoryViewModel mViewModel;
    /**
     * The adapters are plain references and are not observed. Replacing one takes effect only
     * through setVariable.
     */
    @Bindable
    protected AIBachelorsAdapter mAiBachelorsAdapter;
    @Bindable
    protected AIGraduateSchoolsAdapter mAiGraduateSchoolsAdapter;
    @Bindable
    protected AILanguageExamsAdapter mAiLanguageExamsAdapter;
    @Bindable
    protected AICertificateExamsAdapter mAiCertificateExamsAdapter;
    @Bindable
    protected AIExperiencesAdapter mAiExperiencesAdapter;

    /**
     * The list parameters follow the implementation's slots 2 to 6, with the header in slot 1.
     */
    protected VeltaRoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AnchorTextView headerText, RecyclerView bachelorsList, RecyclerView graduateSchoolsList,
            RecyclerView languageExamsList, RecyclerView certificateExamsList, RecyclerView experiencesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.bachelorsList = bachelorsList;
        this.graduateSchoolsList = graduateSchoolsList;
        this.languageExamsList = languageExamsList;
        this.certificateExamsList = certificateExamsList;
        this.experiencesList = experiencesList;
    }
}
