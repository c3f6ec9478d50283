/*
 * Abstract binding base for a single name text bound to one LanguageExam, with a callback that
 * receives the exam.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.LanguageExam;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class LanguageExamBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AnchorTextView nameText;

    // variables
    @Bindable
    protected LanguageExam languageExam;
    /**
     * Function1<LanguageExam, Unit> is Kotlin's (LanguageExam) -> Unit type as seen from Java; it
     * stays null until assigned.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<LanguageExam, kotlin.Unit> onSelected;

    // constructor
    protected LanguageExamBinding(Object bindingComponent, View root, int localFieldCount, AnchorTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }
}
