package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.LanguageExam;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binds one language exam row. onSelected takes the LanguageExam and is null until set.
 */
public abstract class LanguageExamBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AnchorTextView nameText;

    // variables
    @Bindable
    protected LanguageExam languageExam;
    @Bindable
    protected V9.l_2<LanguageExam, K9.v_2> onSelected;

    // constructor
    protected LanguageExamBinding(Object bindingComponent, View root, int localFieldCount, AnchorTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }
}
