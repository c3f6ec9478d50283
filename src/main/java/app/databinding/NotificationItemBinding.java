/*
 * Binds one notification row: three text views show fields of a UserNotification, and a fourth
 * shows the view model's date. The container's background colour depends on whether the view
 * model's getRead() returns null, and the colour of one text view comes from the view model's
 * category colour. The view model is observed through registration slot 0, and onChangeViewModel
 * turns its property changes into dirty bits. executeBindings reads only the values whose bits are
 * set. A click on the container calls the view model with the current notification.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notification.NotificationItemViewModel;

import callback.ClickListener;

import com.caldetix.jasoseol.core.model.model.UserNotification;

public class NotificationItemBinding extends UserNotificationItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NotificationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views; slot 0 is the container and slots 1 to 4 are the four text
        // views, passed in the order the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            );
        this.itemContainer.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The click listener must exist before this call, because the first binding pass attaches
        // it when it sees the full-rebind bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 251 selects the notification and 529 the view model; any other id returns false so the
        // caller knows it was not handled.
        if (251 == variableId) {
            setNotification((com.caldetix.jasoseol.core.model.model.UserNotification) variable);
        }
        else if (529 == variableId) {
            setViewModel((NotificationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only a plain field is set here, not a registration, so later changes inside the same
     * notification object are not picked up until it is set again.
     */
    public void setNotification(@Nullable com.caldetix.jasoseol.core.model.model.UserNotification Notification) {
        this.notification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    public void setViewModel(@Nullable NotificationItemViewModel ViewModel) {
        // Registering in slot 0 moves the observer from any earlier view model to this one;
        // property changes then come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.handler = ViewModel;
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
                return onChangeViewModel((NotificationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationItemViewModel object, int fieldId) {
        // Field id 0 marks the whole view model as changed, which sets bit 0x1 and re-reads every
        // view-model value; the other ids each set just one bit: 378 sets 0x4, 68 sets 0x8 and 135
        // sets 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        UserNotification notification = this.notification;
        int viewModelCategoryColor = 0;
        int viewModelReadAndroidColorSurfaceElevatedAndroidColorBackground = 0;
        NotificationItemViewModel viewModel = this.handler;
        java.lang.String notificationDescription = null;
        java.lang.String notificationTitle = null;
        java.lang.String notificationTag = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelRead = null;
        boolean viewModelReadJavaLangStringNull = false;

        // 0x22 means the notification was replaced or a full rebind is pending; with a null
        // notification the three strings stay null and the text views are cleared.
        if ((dirtyFlags & 0x22L) != 0) {

                if(notification != null) {
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.tag
                    notificationTag = notification.getTag();
                    // read notification.description
                    notificationDescription = notification.getDescription();
                }
        }
        // 0x3d is the view model bit, its three property bits and the full-rebind bit, so a change
        // to the notification alone (0x2) skips this block.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDate()
                        viewModelDate = viewModel.getDate();
                    }
                }
                // 0x25 is the view model, the read property or a full rebind; for example, a
                // change to field 378 sets 0x4, and only the background is recomputed.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getRead()
                        viewModelRead = viewModel.getRead();
                    }
                    // A null view model also leaves viewModelRead null, so it gets the same colour
                    // as a null read value.
                    viewModelReadJavaLangStringNull = viewModelRead == null;
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelReadJavaLangStringNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // One of two colour resources is picked by the null check and resolved against
                    // the container's context.
                    viewModelReadAndroidColorSurfaceElevatedAndroidColorBackground = getColorFromResource(this.itemContainer, viewModelReadJavaLangStringNull ? 2131100354 : 2131099798);
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCategoryColor()
                        viewModelCategoryColor = viewModel.getCategoryColor();
                    }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The colour int is wrapped in a drawable before it is set, because the adapter sets a
            // background drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelReadAndroidColorSurfaceElevatedAndroidColorBackground));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full rebind; it reads the current fields when
            // clicked, so later setter calls need no new listener.
            this.itemContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDate);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, notificationDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, notificationTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, notificationTitle);
        }
        // 0x29 covers the view model, the category-colour property or a full rebind; with a null
        // view model the colour set is 0.
        if ((dirtyFlags & 0x29L) != 0) {
            this.timeText.setTextColor(viewModelCategoryColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read when the click happens, not when it is bound, so the click uses
        // whatever was set most recently.
        NotificationItemViewModel viewModel = this.handler;
        com.caldetix.jasoseol.core.model.model.UserNotification notification = this.notification;

        // With no view model the click does nothing; a null notification is still passed on if a
        // view model is set.
        if (viewModel != null) {
            viewModel.onItemClicked(callbackArg_0, notification);
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 notification, 0x4 viewModel.getRead(),
    // 0x8 viewModel.getCategoryColor(), 0x10 viewModel.getDate(), 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
