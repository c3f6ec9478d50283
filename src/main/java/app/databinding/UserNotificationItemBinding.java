/*
 * Base binding for one user-notification row. It holds the item container and the title, content,
 * time and badge text views. It declares a bindable UserNotification and a
 * NotificationItemViewModel handler that a subclass applies to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationItemViewModel;
import com.caldetix.jasoseol.core.model.model.UserNotification;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class UserNotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final AnchorTextView titleText;

    @NonNull
    public final AnchorTextView contentText;

    @NonNull
    public final AnchorTextView timeText;

    @NonNull
    public final AnchorTextView badgeText;

    @Bindable
    protected UserNotification notification;
    /**
     * Bindable handler field, typed as NotificationItemViewModel.
     */
    @Bindable
    protected NotificationItemViewModel handler;

    /**
     * The four text views share a type and are assigned by position, so the order of the subclass
     * call decides which view gets which value.
     */
    protected UserNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout itemContainer, AnchorTextView titleText, AnchorTextView contentText, AnchorTextView timeText, AnchorTextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.badgeText = badgeText;
    }
}
