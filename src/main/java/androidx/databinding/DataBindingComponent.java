package androidx.databinding;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

/**
 * The app's binding component (written by the data-binding compiler in a Gradle build): the
 * instance binding adapters that the layouts use, here the throttled click of
 * {@link ClickBinding}.
 */
public interface DataBindingComponent {
    ClickBinding getClickBinding();
}
