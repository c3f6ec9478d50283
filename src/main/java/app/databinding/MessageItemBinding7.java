/*
 * Abstract binding for a message item laid out in a ConstraintLayout with two Barrier helpers and
 * four text views, all held as final fields set once by the constructor. It declares three
 * bindable variables for a subclass to set: a boxed Boolean flag, a String and a Message entity.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class MessageItemBinding7 extends ViewDataBinding {
  public final Barrier startBarrier;

  public final Barrier endBarrier;

  public final ConstraintLayout rootLayout;

  public final AnchorTextView senderText;

  public final AnchorTextView timeText;

  public final AnchorTextView bodyText;

  public final AnchorTextView statusText;

  /**
   * Boxed Boolean, so it starts as null rather than false, and any code that reads it has to allow
   * for null.
   */
  @Bindable
  protected Boolean mShowFlag;

  @Bindable
  protected String mText;

  @Bindable
  protected Message mMessage;

  protected MessageItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier startBarrier, Barrier endBarrier, ConstraintLayout rootLayout,
      AnchorTextView senderText, AnchorTextView timeText, AnchorTextView bodyText,
      AnchorTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.rootLayout = rootLayout;
    this.senderText = senderText;
    this.timeText = timeText;
    this.bodyText = bodyText;
    this.statusText = statusText;
  }
}
