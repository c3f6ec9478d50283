/*
 * Binds one LanguageExamItemViewModel to a form row of three cards, an icon, two text views and an
 * editable field, and writes text typed into the field back through setScore. Setters and
 * property-change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes those bits under the lock and refreshes only the views whose bits are set. Bit 0x1
 * stands for the whole view model, bits 0x2 to 0x20 for single properties, and 0x40 for a full
 * pass, which is also the only pass that attaches the click listeners and the text watcher. Clicks
 * arrive as ClickListener ids and are forwarded to the view model current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import callback.ClickListener;
import app.viewmodels.items.LanguageExamItemViewModel;

public class InputFormBinding extends OptionCardsBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lets mapBindings find the view for binding slot 8 by its view id instead of by a binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362439, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout2;

  @NonNull
  private final AnchorTextView titleView;

  @NonNull
  private final AnchorTextView subtitleView;

  @NonNull
  private final AppCompatEditText inputField;

  @NonNull
  private final View.OnClickListener clearClickListener;

  @NonNull
  private final View.OnClickListener primaryClickListener;

  @NonNull
  private final View.OnClickListener secondaryClickListener;

  /**
   * The two-way half of the score binding: each text change in inputField reads the current text
   * and passes it to setScore on the view model read at that moment. It does nothing while no view
   * model is set. It is attached only in a pass where bit 0x40 is set.
   */
  private InverseBindingListener textChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of optionItem.score
        String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
        // localize variables for thread safety
        // optionItem
        LanguageExamItemViewModel OptionItem = optionItem;

        if (OptionItem != null) {
            // read optionItem.setScore(((java.lang.String) (textString)))
            OptionItem.setScore(textString);
        }
    }
  };

  // variables
  private long dirtyFlags = -1L;

  /**
   * mapBindings walks root and fills a 9-slot array, which the private constructor then unpacks by
   * index.
   */
  public InputFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(
        bindingComponent, root, 9, sIncludes, sViewsWithIds
    ));
  }

  /**
   * The 1 passed to super reserves one observable slot, which setViewModel uses as slot 0.
   */
  private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (MaterialCardView) bindings[4],
        (MaterialCardView) bindings[1],
        (MaterialCardView) bindings[6],
        (AppCompatImageView) bindings[8],
        (AppCompatImageView) bindings[3]
    );
    this.cardFirst.setTag(null);
    this.cardSecond.setTag(null);
    this.cardThird.setTag(null);
    this.iconSecond.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.titleView = (AnchorTextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (AnchorTextView) bindings[5];
    this.subtitleView.setTag(null);
    this.inputField = (AppCompatEditText) bindings[7];
    this.inputField.setTag(null);
    setRootTag(root);
    // listeners
    clearClickListener = new ClickListener(this, 3);
    // Ids 1, 2 and 3 are the sourceId values _internalCallbackOnClick switches on: 1 comes from
    // cardSecond, 2 from iconSecond and 3 from cardFirst.
    primaryClickListener = new ClickListener(this, 1);
    secondaryClickListener = new ClickListener(this, 2);
    // Replaces the -1 start value of dirtyFlags with 0x40 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 is part of every mask tested in executeBindings, so a full pass refreshes every
        // view and reattaches the listeners; it replaces any pending bits rather than adding to
        // them.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including one left over from the start value, counts as pending.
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
    // Only variable id 115 is handled; any other id returns false so the caller knows this binding
    // ignored it.
    if (115 == variableId) {
      setViewModel((LanguageExamItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(LanguageExamItemViewModel optionItem) {
    // Moves observable slot 0 to the new view model, so its property changes reach onFieldChange;
    // a null view model just clears the slot.
    updateRegistration(0, optionItem);
    this.optionItem = optionItem;
    synchronized(this) {
        // Bit 0x1 is in every view-model mask, so a new view model refreshes all bound views but
        // leaves the listeners alone.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other slot id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((LanguageExamItemViewModel) object, fieldId);
    }
    return false;
  }

  // Marks the dirty bit of the option item property that changed
  private boolean onViewModelChanged(LanguageExamItemViewModel ViewModel, int fieldId) {
    // Field id 0 means every property changed and marks the whole view model. Each other id maps
    // to one bit that executeBindings pairs with one getter: 315 to name (0x2), 220 to grades
    // (0x4), 213 to grade (0x8), 227 to hasScore (0x10) and 430 to score (0x20). Unknown ids
    // return false and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 315) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 220) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 213) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 227) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 430) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change made while the views are being
    // updated sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so the whole pass works on a single view model even if setViewModel runs
    // meanwhile.
    LanguageExamItemViewModel optionItem = this.optionItem;
    int optionItemHasScoreViewColorFromResourceCardThirdOptionItemHasScoreViewColorFromResourceCardThirdR = 0;
    boolean optionItemGradesIsEmpty = false;
    boolean optionItemHasScore = false;
    List<String> optionItemGrades = null;
    int optionItemGradeIsEmptyViewColorFromResourceCardFirstOptionItemGradeIsEmptyViewColorFromResourceCardFirstR = 0;
    String optionItemScoreText = null;
    String optionItemGrade = null;
    String optionItemName = null;

    // 0x7f covers every bit set outside this method. Values are read only for the masks that need
    // them, and a null view model leaves the defaults null, false and 0.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {

            if (optionItem != null) {
                // read optionItem.score
                optionItemScoreText = optionItem.getScore();
            }
        }
        // Worked case: a hasScore change sets 0x10. 0x10 & 0x51 is non-zero, while 0x10 & 0x61,
        // 0x45, 0x49 and 0x43 are all 0, so only this block and the one that tints cardThird and
        // enables inputField run.
        if ((dirtyFlags & 0x51L) != 0) {

                if (optionItem != null) {
                    // read optionItem.hasScore
                    optionItemHasScore = optionItem.getHasScore();
                }
                if (optionItemHasScore) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // When hasScore is true, cardThird gets the color cardFirst gets when grades are
                // not empty, and the reverse. The two cards use the same pair of color resources
                // in opposite order.
                optionItemHasScoreViewColorFromResourceCardThirdOptionItemHasScoreViewColorFromResourceCardThirdR = ((optionItemHasScore) ? (getColorFromResource(cardThird, 2131100354)) : (getColorFromResource(cardThird, 2131099797)));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            if (optionItem != null) {
                // read optionItem.grades
                optionItemGrades = optionItem.getGrades();
            }

            // A null grades list counts as not empty, so cardFirst stays enabled and takes its
            // non-empty color.
            if (optionItemGrades != null) {
                // read optionItem.grades.isEmpty()
                optionItemGradesIsEmpty = optionItemGrades.isEmpty();
            }
            if (optionItemGradesIsEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

                optionItemGradeIsEmptyViewColorFromResourceCardFirstOptionItemGradeIsEmptyViewColorFromResourceCardFirstR = ((optionItemGradesIsEmpty) ? (getColorFromResource(cardFirst, 2131099797)) : (getColorFromResource(cardFirst, 2131100354)));
        }
        if ((dirtyFlags & 0x49L) != 0) {

            if (optionItem != null) {
                // read optionItem.grade
                optionItemGrade = optionItem.getGrade();
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            if (optionItem != null) {
                // read optionItem.name
                optionItemName = optionItem.getName();
            }
        }
    }

    if ((dirtyFlags & 0x45L) != 0) {

        // setBackgroundTintList exists only from API 21, so older devices keep the card's default
        // background while its enabled state still updates.
        if (getBuildSdkInt() >= 21) {
            this.cardFirst.setBackgroundTintList(Converters.convertColorToColorStateList(optionItemGradeIsEmptyViewColorFromResourceCardFirstOptionItemGradeIsEmptyViewColorFromResourceCardFirstR));
        }
        // cardFirst carries the click that calls onGradeClick, so an empty grades list also turns
        // that click off.
        this.cardFirst.setEnabled(!optionItemGradesIsEmpty);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Listeners and the text watcher depend on no view-model data, so they are attached only
        // in a full pass. Each click reads the view model current at click time.
        this.cardFirst.setOnClickListener(clearClickListener);
        this.cardSecond.setOnClickListener(primaryClickListener);
        this.iconSecond.setOnClickListener(secondaryClickListener);
        // Passing null for the before, on and after hooks leaves textChangeListener as the only
        // hook called on each text change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangeListener);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        if (getBuildSdkInt() >= 21) {
            this.cardThird.setBackgroundTintList(Converters.convertColorToColorStateList(optionItemHasScoreViewColorFromResourceCardThirdOptionItemHasScoreViewColorFromResourceCardThirdR));
        }
        // The field accepts input only while hasScore is true; a null view model leaves it
        // disabled.
        this.inputField.setEnabled(optionItemHasScore);
    }
    if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, optionItemName);
    }
    if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, optionItemGrade);
    }
    // The score is written into the field on a score change, a new view model or a full pass;
    // typed text travels the other way through textChangeListener.
    if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, optionItemScoreText);
    }
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to each ClickListener: 1 from cardSecond calls onExamClick, 2
        // from iconSecond calls onRemoveClick, and 3 from cardFirst calls onGradeClick. Each case
        // does nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // optionItem
                LanguageExamItemViewModel optionItem = this.optionItem;
                // optionItem != null
                boolean optionItemJavaLangObjectNull = false;

                optionItemJavaLangObjectNull = (optionItem) != (null);
                if (optionItemJavaLangObjectNull) {
                    // read optionItem.onExamClick()
                    optionItem.onExamClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // optionItem
                LanguageExamItemViewModel optionItem = this.optionItem;
                // optionItem != null
                boolean optionItemJavaLangObjectNull = false;

                optionItemJavaLangObjectNull = (optionItem) != (null);
                if (optionItemJavaLangObjectNull) {
                    // read optionItem.onRemoveClick()
                    optionItem.onRemoveClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // optionItem != null
                boolean optionItemJavaLangObjectNull = false;
                // optionItem
                LanguageExamItemViewModel optionItem = this.optionItem;

                optionItemJavaLangObjectNull = (optionItem) != (null);
                if (optionItemJavaLangObjectNull) {
                    // read optionItem.onGradeClick()
                    optionItem.onGradeClick();
                }
                break;
            }
        }
    }
}
