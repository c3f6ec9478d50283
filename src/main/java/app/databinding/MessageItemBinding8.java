/*
 * Binds one chat message row: a Message, a summary string and a mine flag drive the row's barrier
 * margins, horizontal bias, visibility, texts and colors. Each setter stores its value in a
 * base-class field, sets a dirty bit and requests a rebind, and the Message is also observed, so
 * its property notifications arrive through onFieldChange and set bits too. executeBindings takes
 * the bits under the lock, adds branch bits to its local copy as it evaluates conditions, and then
 * applies only the groups of view updates whose masks intersect those bits.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;

public class MessageItemBinding8 extends MessageItemBinding7 {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 message replaced or fully changed, 0x2 summary, 0x4 mine, 0x8 message property 398,
   * 0x10 full rebind; higher bits appear only in executeBindings' local copy.
   */
  private long dirtyFlags = -1L;

  public MessageItemBinding8(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven view slots are mapped from tags, since no id table is given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
  }

  private MessageItemBinding8(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    // The 1 is the count of observed local fields: only the Message, in slot 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
        );
    this.bodyText.setTag(null);
    this.endBarrier.setTag(null);
    this.rootLayout.setTag(null);
    this.senderText.setTag(null);
    this.startBarrier.setTag(null);
    this.statusText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit; each group of view updates in executeBindings tests a mask
      // that includes it.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 135, 521 and 304 select summary, mine and message; any other id returns false.
    if (135 == variableId) {
      setSummary((java.lang.String) variable);
    }
    else if (521 == variableId) {
      setMine((java.lang.Boolean) variable);
    }
    else if (304 == variableId) {
      setMessage((com.caldetix.jasoseol.core.db.entity.Message) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSummary(@Nullable java.lang.String Summary) {
    // Stored in mText; executeBindings writes it into both bodyText and timeText.
    this.mText = Summary;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }
  public void setMine(@Nullable java.lang.Boolean Mine) {
    this.mShowFlag = Mine;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(521);
    super.requestRebind();
  }
  public void setMessage(@Nullable com.caldetix.jasoseol.core.db.entity.Message Message) {
    // Slot 0 observes the Message so its property changes reach onMessageChanged; registering here
    // replaces whatever message slot 0 observed before.
    updateRegistration(0, Message);
    this.mMessage = Message;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(304);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMessageChanged((com.caldetix.jasoseol.core.db.entity.Message) object, fieldId);
    }
    return false;
  }
  private boolean onMessageChanged(com.caldetix.jasoseol.core.db.entity.Message Message, int fieldId) {
    // Field id 0 stands for the whole object and marks it as replaced; property 398 sets only 0x8,
    // which reruns the remove-status color block but not content or name; any other property
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 398) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means changes made during this pass set new bits for the
    // next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String summary = mText;
    java.lang.Boolean mine = mShowFlag;
    Message message = mMessage;
    boolean booleanSafeUnboxMine = false;
    android.view.View mineSenderText = null;
    float endBarrierMargin = 0;
    float startBarrierMargin = 0;
    android.view.View notMineSenderText = null;
    float senderTextHorizontalBias = 0;
    boolean notMine = false;
    boolean messageNotRemoved = false;
    int senderTextColor = 0;
    int senderTextBackgroundColor = 0;
    ChatUser messageChatUser = null;
    java.lang.String messageContent = null;
    boolean messageChatUserNotNull = false;
    java.lang.String messageChatUserName = null;
    int statusTextColor = 0;

    // Runs when mine changed or on full rebind; safeUnbox turns a null mine into false, so an
    // unset flag lays the row out as not mine.
    if ((dirtyFlags & 0x14L) != 0) {

            // read safeUnbox(mine)
            booleanSafeUnboxMine = safeUnbox(mine);
            if ((dirtyFlags & 0x14L) != 0) {
                // These higher bits record which mine branch was taken; they go only into the
                // local copy and none of the masks tested below includes them.
                dirtyFlags |= booleanSafeUnboxMine ? 0x140540L : 0xa02a0L;
            }

            // statusText is later anchored to senderText's end for mine rows and to its start
            // otherwise; the unused anchor stays null.
            mineSenderText = booleanSafeUnboxMine ? senderText : null;
            endBarrierMargin = booleanSafeUnboxMine ? endBarrier.getResources().getDimension(2131165285) : endBarrier.getResources().getDimension(2131165265);
            startBarrierMargin = booleanSafeUnboxMine ? startBarrier.getResources().getDimension(2131165265) : startBarrier.getResources().getDimension(2131165291);
            notMineSenderText = booleanSafeUnboxMine ? null : senderText;
            // Bias 1.0 moves senderText toward the end for mine rows; 0.0 moves it toward the
            // start.
            senderTextHorizontalBias = booleanSafeUnboxMine ? 1.0f : 0.0f;
            notMine = safeUnbox(Boolean.valueOf(!booleanSafeUnboxMine));
    }
    if ((dirtyFlags & 0x19L) != 0) {

            // read message.removeStatus != 1
            messageNotRemoved = (message != null ? message.getRemoveStatus() : 0) != 1;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= messageNotRemoved ? 0x410000L : 0x208000L;
            }

            // Example: status 1 picks the second text color and the second tint resource; any
            // other status or a null message picks the first of each.
            senderTextColor = messageNotRemoved ? getColorFromResource(senderText, 2131099802) : getColorFromResource(senderText, 2131099805);
            senderTextBackgroundColor = getColorFromResource(senderText, messageNotRemoved ? 2131099797 : 2131099690);
            // Content and chat user are read only when the message itself changed or on full
            // rebind, so a property-398 change leaves them untouched.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (message != null) {
                        // read message.chatUser
                        messageChatUser = message.getChatUser();
                        // read message.content
                        messageContent = message.getContent();
                    }
                    messageChatUserNotNull = messageChatUser != null;
                    if ((dirtyFlags & 0x11L) != 0) {
                        // A present chat user sets 0x1000 and 0x4000, which gate the name and
                        // color reads below; an absent one sets neither, so those reads are
                        // skipped.
                        dirtyFlags |= messageChatUserNotNull ? 0x5000L : 0x2800L;
                    }
            }
    }

    if ((dirtyFlags & 0x1000L) != 0 && messageChatUser != null) {
        // read message.chatUser.name
        messageChatUserName = messageChatUser.getName();
    }
    if ((dirtyFlags & 0x4000L) != 0) {
        // read message.chatUser.color
        statusTextColor = Color.parseColor(messageChatUser != null ? messageChatUser.getColor() : null);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // without a chat user the name is blank and the default color is used
        if (!messageChatUserNotNull) {
            messageChatUserName = "";
            statusTextColor = getColorFromResource(statusText, 2131099681);
        }
    }
    else {
        // These values are unused on this path, because the block that writes them is skipped
        // without 0x1 or 0x10.
        messageChatUserName = null;
        statusTextColor = 0;
    }

    if ((dirtyFlags & 0x14L) != 0) {

        // The two barriers take swapped margin resources for mine and other rows, shifting the
        // bubble to one side.
        ConstraintLayoutBindingAdapter.setBarrierMargin(this.startBarrier, startBarrierMargin);
        ConstraintLayoutBindingAdapter.setBarrierMargin(this.endBarrier, endBarrierMargin);
        ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(this.senderText, senderTextHorizontalBias);
        // Exactly one of bodyText and timeText is visible: bodyText for other rows, timeText for
        // mine rows.
        ViewBindingAdapters2.bindVisibility(this.bodyText, notMine);
        ViewBindingAdapters2.bindVisibility(this.timeText, booleanSafeUnboxMine);
        ConstraintLayoutBindingAdapter.setConstraintEndToEndOf(this.statusText, mineSenderText);
        ConstraintLayoutBindingAdapter.setConstraintStartToStartOf(this.statusText, notMineSenderText);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            // setBackgroundTintList exists from API 21, so older builds get only the text color
            // change.
            if (getBuildSdkInt() >= 21) {
                this.senderText.setBackgroundTintList(Converters.convertColorToColorStateList(senderTextBackgroundColor));
            }
        this.senderText.setTextColor(senderTextColor);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // A null message leaves content null, and a missing chat user gives an empty name in the
        // default color.
        TextViewBindingAdapter.setText(this.senderText, messageContent);
        TextViewBindingAdapter.setText(this.statusText, messageChatUserName);
        this.statusText.setTextColor(statusTextColor);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // Both views receive the same summary; the visibility set above decides which one is
        // shown.
        TextViewBindingAdapter.setText(this.bodyText, summary);
        TextViewBindingAdapter.setText(this.timeText, summary);
    }
  }

}
