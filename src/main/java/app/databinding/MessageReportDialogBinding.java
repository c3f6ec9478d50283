/*
 * Binds a message-report dialog layout of sixteen views to a MessageReportViewModel, a dialog
 * fragment, a target id and a title string. Setters and view-model change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the groups whose bits are set: the confirm button, the five category rows, the reason text
 * and the title. Input flows back through numbered ClickListener and FocusChangeListener instances
 * that call this class with their source id, and through a text watcher that writes typed text to
 * the view model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickListener;
import callback.FocusChangeListener;

import com.caldetix.jasoseol.core.ui.base.BaseViewModel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.channel.dialog.MessageReportDialogFragment;
import com.caldetix.jasoseol.features.channel.dialog.MessageReportViewModel;
import com.caldetix.jasoseol.features.channel.dialog.model.ReportType;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Implements both handler interfaces so that every ClickListener built here ends in one switch on
 * its source id, and the one focus listener ends in a single method.
 */
public class MessageReportDialogBinding extends MessageReportBinding implements ClickListener.ClickHandler, FocusChangeListener.FocusHandler {

   /**
    * Neither included layouts nor id-only views are declared, so mapBindings finds every bound
    * view by its binding tag.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray includedViewIds = null;
   /**
    * Views that the base binding does not already expose. The constructor fills them from the
    * bindings array.
    */
   private final AppCompatImageView closeButton;
   private final AppCompatImageView unfitIcon;
   private final LinearLayout etcRow;
   private final AppCompatImageView etcIcon;
   private final AnchorTextView policyText;
   private final LinearLayout discomfortRow;
   private final AppCompatImageView discomfortIcon;
   private final LinearLayout disseminationRow;
   private final AppCompatImageView disseminationIcon;
   private final LinearLayout disturbanceRow;
   private final AppCompatImageView disturbanceIcon;
   private final LinearLayout unfitRow;
   /**
    * Each listener wraps this binding together with a source id. The click and focus callbacks
    * below use that id to tell the views apart.
    */
   private final View.OnClickListener etcClickListener;
   private final View.OnClickListener discomfortClickListener;
   private final View.OnClickListener policyClickListener;
   private final View.OnClickListener disseminationClickListener;
   private final View.OnFocusChangeListener reasonFocusListener;
   private final View.OnClickListener disturbanceClickListener;
   private final View.OnClickListener sendClickListener;
   private final View.OnClickListener unfitClickListener;
   private final View.OnClickListener closeClickListener;
   // Writes the text typed into reasonInput back to viewModel.reason
   private InverseBindingListener reasonWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
         // Reads the field's current content as a String, the form that setReason accepts.
         String reasonTextGet = TextViewBindingAdapter.getTextString(reasonInput);
         // Reads the field once, so the null check and the call use the same object.
         MessageReportViewModel viewModel = reportViewModel;
         // viewModel != null
         if (viewModel != null) {
            viewModel.setReason(reasonTextGet);
         }
      }
   };

   public MessageReportDialogBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree from root and fills a 16-slot array. Slot 0 is the root
      // ScrollView, and slots 1 to 15 are the views cast below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, includedViewIds));
   }

   private MessageReportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 tells the base class there is one observable local field. setViewModel registers the
      // view model as local field 0.
      super(bindingComponent, root, 1
            , (MaterialButton) bindings[15]
            , (EditText) bindings[14]
            , (ScrollView) bindings[0]
            , (AnchorTextView) bindings[2]
            );
      // Fails early if the binding component cannot supply ClickBinding, because executeBindings
      // calls mBindingComponent.getClickBinding() for three views.
      ensureBindingComponentIsNotNull(ClickBinding.class);
      // Clears the binding tag that mapBindings used to locate each view, so the tags stop
      // occupying the views' tag slot.
      this.confirmButton.setTag(null);
      this.closeButton = (AppCompatImageView) bindings[1];
      this.closeButton.setTag(null);
      this.unfitIcon = (AppCompatImageView) bindings[10];
      this.unfitIcon.setTag(null);
      this.etcRow = (LinearLayout) bindings[11];
      this.etcRow.setTag(null);
      this.etcIcon = (AppCompatImageView) bindings[12];
      this.etcIcon.setTag(null);
      this.policyText = (AnchorTextView) bindings[13];
      this.policyText.setTag(null);
      this.discomfortRow = (LinearLayout) bindings[3];
      this.discomfortRow.setTag(null);
      this.discomfortIcon = (AppCompatImageView) bindings[4];
      this.discomfortIcon.setTag(null);
      this.disseminationRow = (LinearLayout) bindings[5];
      this.disseminationRow.setTag(null);
      this.disseminationIcon = (AppCompatImageView) bindings[6];
      this.disseminationIcon.setTag(null);
      this.disturbanceRow = (LinearLayout) bindings[7];
      this.disturbanceRow.setTag(null);
      this.disturbanceIcon = (AppCompatImageView) bindings[8];
      this.disturbanceIcon.setTag(null);
      this.unfitRow = (LinearLayout) bindings[9];
      this.unfitRow.setTag(null);
      this.reasonInput.setTag(null);
      this.reasonScroll.setTag(null);
      this.titleText.setTag(null);
      setRootTag(root);
      // listeners
      this.etcClickListener = new ClickListener(this, 6);
      // Source ids are 1 close, 2 discomfort, 3 dissemination, 4 disturbance, 5 unfit, 6 etc, 7
      // policy text and 9 confirm button. They must match the cases in _internalCallbackOnClick.
      this.discomfortClickListener = new ClickListener(this, 2);
      this.policyClickListener = new ClickListener(this, 7);
      this.disseminationClickListener = new ClickListener(this, 3);
      // The reason field's focus listener uses id 8 and reaches _internalCallbackOnFocusChange,
      // which ignores the id.
      this.reasonFocusListener = new FocusChangeListener(this, 8);
      this.disturbanceClickListener = new ClickListener(this, 4);
      this.sendClickListener = new ClickListener(this, 9);
      this.unfitClickListener = new ClickListener(this, 5);
      this.closeClickListener = new ClickListener(this, 1);
      // Replaces the all-ones start value with 0x80 and schedules the first pass. That pass
      // attaches every listener and pushes every value.
      invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The flags are taken and cleared under the lock. A setter that runs during this pass sets
      // fresh bits and triggers another pass, so its change is not lost.
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      String messageText = this.messageText;
      MessageReportViewModel viewModel = this.reportViewModel;
      int etcIconTint;
      int unfitIconTint;
      int disturbanceIconTint;
      int disseminationIconTint;
      int discomfortIconTint;
      Drawable unfitIconDrawable;
      Drawable etcIconDrawable;
      Drawable discomfortIconDrawable;
      String reason;
      Drawable disseminationIconDrawable;
      int etcRowColor;
      boolean check;
      int discomfortRowColor;
      int disseminationRowColor;
      int disturbanceRowColor;
      int confirmButtonTint;
      int unfitRowColor;
      Drawable disturbanceIconDrawable;

      // Bits: 0x1 new view model, 0x2 target id, 0x4 dialog fragment, 0x8 title, 0x10 category,
      // 0x20 reason, 0x40 check, 0x80 full refresh. The mask 0xf1 covers every value read from the
      // view model.
      if ((dirtyFlags & 0xf1L) != 0) {
         // 0xc1 covers view model, check and full refresh, which are the inputs of the confirm
         // button.
         long checkFlags = dirtyFlags & 0xc1L;
         if (checkFlags != 0) {
            if (viewModel != null) {
               // read viewModel.check
               check = viewModel.getCheck();
            } else {
               // Without a view model, check counts as false. The confirm button then gets the
               // second colour and is made unclickable.
               check = false;
            }
            if (checkFlags != 0) {
               dirtyFlags |= check ? 131072L : 65536L;
            }
            // Picks one of two colour resources by check, resolved against the button's own
            // context.
            confirmButtonTint = getColorFromResource(confirmButton, check ? 2131100302 : 2131099802);
         } else {
            // These placeholders never reach the button, because the apply step below tests the
            // same 0xc1 mask.
            confirmButtonTint = 0;
            check = false;
         }
         // 0x91 covers view model, category and full refresh, which are the inputs of the five
         // category rows.
         long categoryFlags = dirtyFlags & 0x91L;
         if (categoryFlags != 0) {
            ReportType category;
            if (viewModel != null) {
               // read viewModel.category
               category = viewModel.getCategory();
            } else {
               category = null;
            }
            // At most one of these five flags is true. A null category, as when there is no view
            // model, leaves all five false, so every row takes its unselected look.
            boolean categoryEtc = category == ReportType.ETC;
            boolean categoryUnfit = category == ReportType.UNFIT;
            boolean categoryDisturbance = category == ReportType.DISTURBANCE;
            boolean categoryDissemination = category == ReportType.DISSEMINATION;
            boolean categoryDiscomfort = category == ReportType.DISCOMFORT;
            if (categoryFlags != 0) {
               dirtyFlags |= categoryEtc ? 137480896512L : 68740448256L;
            }
            if ((dirtyFlags & 0x91L) != 0) {
               dirtyFlags |= categoryUnfit ? 539000832L : 269500416L;
            }
            if ((dirtyFlags & 0x91L) != 0) {
               dirtyFlags |= categoryDisturbance ? 549756338688L : 274878169344L;
            }
            if ((dirtyFlags & 0x91L) != 0) {
               dirtyFlags |= categoryDissemination ? 8724154368L : 4362077184L;
            }
            if ((dirtyFlags & 0x91L) != 0) {
               dirtyFlags |= categoryDiscomfort ? 36507230208L : 18253615104L;
            }
            // Every row picks from the same two sets of background colour, icon tint and icon
            // drawable. For example, with category DISTURBANCE the disturbance row gets the first
            // set and the other four rows get the second.
            etcRowColor = categoryEtc ? getColorFromResource(etcRow, 2131100354)
                  : getColorFromResource(etcRow, 2131099798);
            etcIconTint = categoryEtc ? getColorFromResource(etcIcon, 2131099694)
                  : getColorFromResource(etcIcon, 2131099799);
            etcIconDrawable = categoryEtc ? AppCompatResources.getDrawable(etcIcon.getContext(), 2131231125)
                  : AppCompatResources.getDrawable(etcIcon.getContext(), 2131231126);
            Context context = unfitIcon.getContext();
            unfitIconDrawable = categoryUnfit ? AppCompatResources.getDrawable(context, 2131231125)
                  : AppCompatResources.getDrawable(context, 2131231126);
            unfitRowColor = categoryUnfit ? getColorFromResource(unfitRow, 2131100354)
                  : getColorFromResource(unfitRow, 2131099798);
            unfitIconTint = getColorFromResource(unfitIcon, categoryUnfit ? 2131099694 : 2131099799);
            disturbanceRowColor = getColorFromResource(disturbanceRow, categoryDisturbance ? 2131100354 : 2131099798);
            disturbanceIconTint = getColorFromResource(disturbanceIcon, categoryDisturbance ? 2131099694 : 2131099799);
            disturbanceIconDrawable = AppCompatResources.getDrawable(disturbanceIcon.getContext(), categoryDisturbance ? 2131231125 : 2131231126);
            disseminationRowColor = getColorFromResource(disseminationRow, categoryDissemination ? 2131100354 : 2131099798);
            disseminationIconDrawable = AppCompatResources.getDrawable(disseminationIcon.getContext(), categoryDissemination ? 2131231125 : 2131231126);
            disseminationIconTint = getColorFromResource(disseminationIcon, categoryDissemination ? 2131099694 : 2131099799);
            discomfortIconTint = getColorFromResource(discomfortIcon, categoryDiscomfort ? 2131099694 : 2131099799);
            discomfortIconDrawable = AppCompatResources.getDrawable(discomfortIcon.getContext(), categoryDiscomfort ? 2131231125 : 2131231126);
            discomfortRowColor = getColorFromResource(discomfortRow, categoryDiscomfort ? 2131100354 : 2131099798);
         } else {
            // Placeholders only. The row and icon updates below run under the same 0x91 mask, so
            // these values are never applied.
            etcRowColor = 0;
            discomfortRowColor = 0;
            disseminationIconTint = 0;
            unfitIconDrawable = null;
            discomfortIconDrawable = null;
            unfitIconTint = 0;
            etcIconDrawable = null;
            etcIconTint = 0;
            unfitRowColor = 0;
            disturbanceRowColor = 0;
            disseminationRowColor = 0;
            disseminationIconDrawable = null;
            discomfortIconTint = 0;
            disturbanceIconDrawable = null;
            disturbanceIconTint = 0;
         }
         // The reason is read only when view model, reason or full-refresh bits (0xa1) are set.
         // Otherwise it stays null and is not pushed.
         if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
            // read viewModel.reason
            reason = viewModel.getReason();
         } else {
            reason = null;
         }
      } else {
         // This branch runs when no view-model bit is set, for example when only setReasonText
         // fired (0x8). In that case only the title block below runs.
         disseminationIconDrawable = null;
         check = false;
         disseminationRowColor = 0;
         disturbanceIconDrawable = null;
         etcRowColor = 0;
         disseminationIconTint = 0;
         unfitIconDrawable = null;
         discomfortIconDrawable = null;
         unfitIconTint = 0;
         etcIconDrawable = null;
         etcIconTint = 0;
         unfitRowColor = 0;
         confirmButtonTint = 0;
         discomfortRowColor = 0;
         disturbanceRowColor = 0;
         reason = null;
         discomfortIconTint = 0;
         disturbanceIconTint = 0;
      }
      if ((dirtyFlags & 0xc1L) != 0) {
         // setBackgroundTintList exists only from API 21. Older devices keep the button's existing
         // tint but still get the clickable update.
         if (getBuildSdkInt() >= 21) {
            this.confirmButton.setBackgroundTintList(Converters.convertColorToColorStateList(confirmButtonTint));
         }
         // Taps on the confirm button are ignored until the view model's check becomes true.
         this.confirmButton.setClickable(check);
      }
      // one-time listener setup after invalidateAll()
      if ((dirtyFlags & 0x80L) != 0) {
         // The confirm button, close button and policy text go through the component's
         // bindThrottledClick. The five rows get plain click listeners.
         this.mBindingComponent.getClickBinding().bindThrottledClick(this.confirmButton, sendClickListener, null);
         this.mBindingComponent.getClickBinding().bindThrottledClick(this.closeButton, closeClickListener, null);
         this.etcRow.setOnClickListener(etcClickListener);
         this.mBindingComponent.getClickBinding().bindThrottledClick(this.policyText, policyClickListener, null);
         this.discomfortRow.setOnClickListener(discomfortClickListener);
         this.disseminationRow.setOnClickListener(disseminationClickListener);
         this.disturbanceRow.setOnClickListener(disturbanceClickListener);
         this.unfitRow.setOnClickListener(unfitClickListener);
         this.reasonInput.setOnFocusChangeListener(reasonFocusListener);
         // Registers reasonWatcher as the after-change callback, so each edit of the reason field
         // calls setReason on the view model.
         TextViewBindingAdapter.setTextWatcher(this.reasonInput, null, null, null, reasonWatcher);
      }
      if ((dirtyFlags & 0x91L) != 0) {
         // setImageTintList exists only from API 21. On older devices the icons still get their
         // drawables and the rows their backgrounds.
         if (getBuildSdkInt() >= 21) {
            this.unfitIcon.setImageTintList(Converters.convertColorToColorStateList(unfitIconTint));
            this.etcIcon.setImageTintList(Converters.convertColorToColorStateList(etcIconTint));
            this.discomfortIcon.setImageTintList(Converters.convertColorToColorStateList(discomfortIconTint));
            this.disseminationIcon.setImageTintList(Converters.convertColorToColorStateList(disseminationIconTint));
            this.disturbanceIcon.setImageTintList(Converters.convertColorToColorStateList(disturbanceIconTint));
         }
         ImageViewBindingAdapter.setImageDrawable(this.unfitIcon, unfitIconDrawable);
         // Each colour int is wrapped in a drawable before being set as the row background.
         ViewBindingAdapter.setBackground(this.etcRow, Converters.convertColorToDrawable(etcRowColor));
         ImageViewBindingAdapter.setImageDrawable(this.etcIcon, etcIconDrawable);
         ViewBindingAdapter.setBackground(this.discomfortRow, Converters.convertColorToDrawable(discomfortRowColor));
         ImageViewBindingAdapter.setImageDrawable(this.discomfortIcon, discomfortIconDrawable);
         ViewBindingAdapter.setBackground(this.disseminationRow, Converters.convertColorToDrawable(disseminationRowColor));
         ImageViewBindingAdapter.setImageDrawable(this.disseminationIcon, disseminationIconDrawable);
         ViewBindingAdapter.setBackground(this.disturbanceRow, Converters.convertColorToDrawable(disturbanceRowColor));
         ImageViewBindingAdapter.setImageDrawable(this.disturbanceIcon, disturbanceIconDrawable);
         ViewBindingAdapter.setBackground(this.unfitRow, Converters.convertColorToDrawable(unfitRowColor));
      }
      if ((dirtyFlags & 0xa1L) != 0) {
         // Pushes the view model's reason into the field. Together with reasonWatcher this keeps
         // text and view model in both directions.
         TextViewBindingAdapter.setText(this.reasonInput, reason);
      }
      if ((dirtyFlags & 0x88L) != 0) {
         // The title shows messageText, which setReasonText supplies, under its own bit 0x8 or a
         // full refresh.
         TextViewBindingAdapter.setText(this.titleText, messageText);
      }
   }

   /**
    * Stores the fragment that the close click later hands to viewModel.close. It then sets bit
    * 0x4, notifies observers of the property and requests a rebind.
    */
   public void setDialogFragment(MessageReportDialogFragment DialogFragment) {
      this.dialogFragment = DialogFragment;
      synchronized(this) {
         mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(145);
      super.requestRebind();
   }
   /**
    * Stores the value in maxLength. The confirm-button click reads that field and passes it to
    * onClickSendReport as the target id.
    */
   public void setTargetId(Integer TargetId) {
      this.maxLength = TargetId;
      synchronized(this) {
         mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(307);
      super.requestRebind();
   }
   /**
    * Stores the text in messageText, which the next pass writes to titleText.
    */
   public void setReasonText(String ReasonText) {
      this.messageText = ReasonText;
      synchronized(this) {
         mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(490);
      super.requestRebind();
   }
   @Override
   public boolean hasPendingBindings() {
      // Any set bit means a change that executeBindings has not yet applied.
      synchronized(this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }
   public void setViewModel(MessageReportViewModel ViewModel) {
      // Subscribes to the new view model as local field 0 and drops the previous subscription. Its
      // property changes then arrive in onFieldChange. Bit 0x1 makes the next pass recompute every
      // view-model value.
      updateRegistration(0, ViewModel);
      this.reportViewModel = ViewModel;
      synchronized(this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(529);
      super.requestRebind();
   }
   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs. Pending bits are replaced by 0x80, which every mask in
         // executeBindings includes, so the next pass recomputes everything and reattaches the
         // listeners.
         mDirtyFlags = 0x80L;
      }
      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the view model, is observed, so any other id returns false.
      switch (localFieldId) {
         case 0 :
            return onViewModelChanged((MessageReportViewModel) object, fieldId);
      }
      return false;
   }
   // fieldId is the bindable property of the view model that changed (0 = all)
   private boolean onViewModelChanged(MessageReportViewModel ViewModel, int fieldId) {
      // Maps the changed property to a dirty bit, with 0 meaning the whole object changed. For
      // example, property 67 sets 0x10, which matches 0xf1 and 0x91, so only the category rows are
      // recomputed. Returning true tells the base class to schedule a rebind, and unknown
      // properties return false.
      switch (fieldId) {
         case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
         }
         case 67: {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
         }
         case 380: {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
         }
         case 89: {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
      // false, and a value of the wrong type fails at the cast.
      boolean variableSet = true;
        if (307 == variableId) {
         setTargetId((Integer) variable);
        }
        else if (145 == variableId) {
         setDialogFragment((MessageReportDialogFragment) variable);
        }
        else if (490 == variableId) {
         setReasonText((String) variable);
        }
        else if (529 == variableId) {
         setViewModel((MessageReportViewModel) variable);
        }
        else {
         variableSet = false;
        }
      return variableSet;
   }

   // dirty flag
   private  long mDirtyFlags = 0xffffffffffffffffL;
   @Override
   public final void _internalCallbackOnFocusChange(int sourceId
   , View view, boolean hasFocus) {
      // Runs when the reason field gains or loses focus, since it is the only view with a focus
      // listener. notifyChange is called either way, and if that reports field id 0, every
      // view-model value is rebound.
      BaseViewModel viewModel = reportViewModel;
      // viewModel != null
      if (viewModel != null) {

            viewModel.notifyChange();
      }
   }
   @Override
   public final void _internalCallbackOnClick(int sourceId
   , View view) {
      // Each case first takes the view model and does nothing if it is null, so taps before
      // setViewModel have no effect.
      switch(sourceId) {
         case 9: {
            // The value comes from setTargetId and is null if that setter never ran.
            Integer targetId = this.maxLength;
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.onClickSendReport(view, targetId)
               viewModel.onClickSendReport(view, targetId);
            }
            break;
         }
         case 7: {
            // The policy text, id 7, forwards to onClickPolicy without any arguments.
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.onClickPolicy()
               viewModel.onClickPolicy();
            }
            break;
         }
         case 6: {
            // Ids 2 to 6 each select one ReportType. The view model's category change then
            // recolours the rows through onViewModelChanged.
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.setCategoryType(ReportType.ETC)
               viewModel.setCategoryType(ReportType.ETC);
            }
            break;
         }
         case 5: {
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.setCategoryType(ReportType.UNFIT)
               viewModel.setCategoryType(ReportType.UNFIT);
            }
            break;
         }
         case 4: {
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.setCategoryType(ReportType.DISTURBANCE)
               viewModel.setCategoryType(ReportType.DISTURBANCE);
            }
            break;
         }
         case 3: {
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.setCategoryType(ReportType.DISSEMINATION)
               viewModel.setCategoryType(ReportType.DISSEMINATION);
            }
            break;
         }
         case 2: {
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.setCategoryType(ReportType.DISCOMFORT)
               viewModel.setCategoryType(ReportType.DISCOMFORT);
            }
            break;
         }
         case 1: {
            // Comes from setDialogFragment and is null if that setter never ran.
            MessageReportDialogFragment dialogFragment = this.dialogFragment;
            MessageReportViewModel viewModel = reportViewModel;
            // viewModel != null
            if (viewModel != null) {
               // viewModel.close(dialogFragment)
               viewModel.close(dialogFragment);
            }
            break;
         }
      }
   }
}
