/*
 * Binds a RecommendedAd, a RecommendedAdItemViewModel presenter, two Integer values and an item
 * callback to an ad card with an image, a badge icon and four text views. Setters and presenter
 * property changes OR bits into dirtyFlags and request a rebind. executeBindings takes those bits
 * under the lock and refreshes only the matching views. Bit 0x1 marks a new presenter, 0x2 the ad,
 * 0x4 positionEnd, 0x8 the callback, 0x10 positionStart, 0x20 to 0x80 single presenter properties,
 * and 0x100 a full pass that also attaches the click listeners. Clicks from the card and the badge
 * go to the presenter together with the current ad and callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import callback.ClickListener;
import app.mivavio.item.RecommendedAdItemViewModel;

import com.caldetix.jasoseol.core.constant.RecruitListType;
import com.caldetix.jasoseol.core.model.model.MivaVio;
import com.caldetix.jasoseol.core.model.model.RecommendedAd;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RecommendedAdBinding2 extends RecommendedAdBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lets mapBindings find the view for binding slot 8 by its view id instead of by a binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362036, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout4;

  @NonNull
  private final View.OnClickListener itemClickListener;

  @NonNull
  private final View.OnClickListener actionClickListener;

  // variables
  private long dirtyFlags = -1L;

  /**
   * mapBindings fills a 9-slot array from root, which the private constructor unpacks by index.
   */
  public RecommendedAdBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(
        bindingComponent, root, 9, sIncludes, sViewsWithIds
    ));
  }

  private RecommendedAdBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which setPresenter uses as slot 0. The ad and the two
    // Integer values are plain fields and are not observed.
    super(bindingComponent, root, 1,
        (ConstraintLayout) bindings[8],
        (MaterialCardView) bindings[2],
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[7],
        (AnchorTextView) bindings[1],
        (AnchorTextView) bindings[6],
        (AnchorTextView) bindings[4],
        (AnchorTextView) bindings[5]
    );
    this.cardAd.setTag(null);
    this.imageAd.setTag(null);
    this.imageBadge.setTag(null);
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    this.textTitle.setTag(null);
    this.textDescription.setTag(null);
    this.textLabel.setTag(null);
    this.textAction.setTag(null);
    setRootTag(root);
    // listeners
    itemClickListener = new ClickListener(this, 1);
    // Id 1 comes from cardAd and id 2 from imageBadge; _internalCallbackOnClick switches on these
    // ids.
    actionClickListener = new ClickListener(this, 2);
    // Replaces the -1 start value with 0x100 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is part of every mask tested in executeBindings except 0x800, which is set only
        // inside the pass. A full pass therefore refreshes all views and reattaches both click
        // listeners.
        dirtyFlags = 0x100L;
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
    // Each known variable id routes to one setter; unknown ids return false so the caller knows
    // nothing was set.
    if (251 == variableId) {
      setRecommendedAd((RecommendedAd) variable);
    }
    else if (362 == variableId) {
      setCount((Integer) variable);
    }
    else if (198 == variableId) {
      setItemCallback((Function2<Integer, Boolean, Unit>) variable);
    }
    else if (510 == variableId) {
      setListType((Integer) variable);
    }
    else if (529 == variableId) {
      setPresenter((RecommendedAdItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the presenter is registered, at slot 0, so any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onPresenterChanged((RecommendedAdItemViewModel) object, fieldId);
    }
    return false;
  }

  // Marks the dirty bit of the presenter property that changed
  private boolean onPresenterChanged(RecommendedAdItemViewModel Presenter, int fieldId) {
    // Field 0 means every presenter property changed. 304 maps to message (0x20, label text), 185
    // to endTime (0x40, description text) and 197 to favorite (0x80, badge tint). Other ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 304) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 185) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 197) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so changes arriving during the pass set fresh
    // bits and cause another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecommendedAd recommendedAd = this.recommendedAd;
    Integer positionEnd = this.positionEnd;
    Integer positionStart = this.positionStart;
    // The presenter is held in the adStyle field and is read once here, so the pass works on one
    // value.
    RecommendedAdItemViewModel presenter = this.adStyle;
    String imageAdImageUrl = null;
    String presenterEndTime = null;
    String textTitleText = null;
    String presenterMessage = null;
    MivaVio recommendedAdEmployment = null;
    boolean recommendedAdEmploymentNull = false;
    int imageBadgeColorInt = 0;
    String recommendedAdEmploymentName = null;
    String textActionText = null;
    boolean positionEndBoolean = false;

    // A new ad or a full pass reads the employment. A null ad or a null employment leaves the
    // image URL null and the action text empty.
    if ((dirtyFlags & 0x102L) != 0) {

        if (recommendedAd != null) {

            // read recommendedAd.employment
            recommendedAdEmployment = recommendedAd.getEmployment();
        }

        // read recommendedAd.employment == null
        recommendedAdEmploymentNull = (recommendedAdEmployment) == (null);
        // the name is read below only when the employment is present
        if (recommendedAdEmploymentNull) {
                // These bits live only in the local copy: 0x800 lets the later block read
                // employment.name, and neither bit is stored back to the field.
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
        if (recommendedAdEmployment != null) {

            // read recommendedAd.employment.imageUrl
            imageAdImageUrl = recommendedAdEmployment.imageUrl;
        }
    }
    // safeUnbox turns a null positionEnd into 0, so null sets positionEndBoolean to true just as 0
    // does.
    if ((dirtyFlags & 0x104L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(positionEnd) == 0
        positionEndBoolean = (ViewDataBinding.safeUnbox(positionEnd)) == (0);
    }
    if ((dirtyFlags & 0x110L) != 0) {

        // read RecruitListType.TOTAL.getValue()
        int textTitleRecruitListTypeTOTALValue = RecruitListType.TOTAL.getValue();

        // positionStart, also unboxed with null as 0, is compared with the value of
        // RecruitListType.TOTAL, and the result picks one of two string resources for textTitle.
        boolean textTitlePositionStartRecruitListTypeTOTALValuePositionStart = (ViewDataBinding.safeUnbox(positionStart)) == (textTitleRecruitListTypeTOTALValue);
        if (textTitlePositionStartRecruitListTypeTOTALValuePositionStart) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
        textTitleText = textTitle.getResources().getString(textTitlePositionStartRecruitListTypeTOTALValuePositionStart ? 2131887019 : 2131887018);
    }
    // 0x1e1 gathers the presenter-related bits: a new presenter (0x1), its three properties (0x20,
    // 0x40, 0x80) and a full pass (0x100).
    if ((dirtyFlags & 0x1e1L) != 0) {

        if ((dirtyFlags & 0x181L) != 0) {

            boolean favorite = false;
            if (presenter != null) {
                // read presenter.getFavorite()
                favorite = presenter.getFavorite();
            }
            if (favorite) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            // A favorite presenter picks one color resource for the badge. Any other state,
            // including a null presenter, picks the other.
            imageBadgeColorInt = getColorFromResource(imageBadge, favorite ? 2131100361 : 2131099801);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            if (presenter != null) {
                // read presenter.getMessage()
                presenterMessage = presenter.getMessage();
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            if (presenter != null) {
                // read presenter.getEndTime()
                presenterEndTime = presenter.getEndTime();
            }
        }
    }
    // Worked case: with a non-null employment, 0x800 was set above, so the name is read. With a
    // null employment only 0x1000 was set and the name stays null, which the next block replaces
    // with an empty string.
    if ((dirtyFlags & 0x800L) != 0) {
        if (recommendedAdEmployment != null) {
            // read recommendedAd.employment.name
            recommendedAdEmploymentName = recommendedAdEmployment.name;
        }
    }
    if ((dirtyFlags & 0x102L) != 0) {

        // read recommendedAd.employment == null ? "" : recommendedAd.employment.name
        textActionText = ((recommendedAdEmploymentNull) ? ("") : (recommendedAdEmploymentName));
    }
    // Listeners are attached only in a full pass. They read the presenter, ad and callback at
    // click time, which is why setting the callback (0x8) updates no view.
    if ((dirtyFlags & 0x100L) != 0) {

            this.cardAd.setOnClickListener(itemClickListener);
            this.imageBadge.setOnClickListener(actionClickListener);
    }
    if ((dirtyFlags & 0x102L) != 0) {

            // The image URL is rebound on a new ad or a full pass; it is null when there is no
            // employment.
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(imageAd, imageAdImageUrl, 0.0F, null, null, null, 0, 0, 4, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textAction, textActionText);
    }
    // setImageTintList exists from API 21, so on older devices the favorite state does not change
    // the badge color.
    if ((dirtyFlags & 0x181L) != 0 && getBuildSdkInt() >= 21) {

            this.imageBadge.setImageTintList(Converters.convertColorToColorStateList(imageBadgeColorInt));
    }
    if ((dirtyFlags & 0x110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(textTitle, textTitleText);
    }
    // Visibility of textTitle follows positionEnd, set through setCount, while its text follows
    // positionStart, set through setListType.
    if ((dirtyFlags & 0x104L) != 0) {

        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(textTitle, positionEndBoolean);
    }
    if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(textDescription, presenterEndTime);
    }
    if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(textLabel, presenterMessage);
    }
  }

  /**
   * Stores the callback and sets bit 0x8, which no block in executeBindings tests, so only the
   * notification and a rebind request follow.
   */
  public void setItemCallback(Function2<Integer, Boolean, Unit> onItemClick) {
    this.onItemClick = onItemClick;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(198);
    super.requestRebind();
  }

  /**
   * The ad is not registered as an observable, so views that depend on it refresh only when this
   * setter is called again.
   */
  public void setRecommendedAd(RecommendedAd recommendedAd) {
    this.recommendedAd = recommendedAd;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  /**
   * setCount stores into positionEnd, which drives textTitle visibility through bit 0x4.
   */
  public void setCount(Integer positionEnd) {
    this.positionEnd = positionEnd;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(362);
    super.requestRebind();
  }

  /**
   * setListType stores into positionStart, which selects textTitle's string through bit 0x10.
   */
  public void setListType(Integer positionStart) {
    this.positionStart = positionStart;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(510);
    super.requestRebind();
  }

  public void setPresenter(RecommendedAdItemViewModel adStyle) {
    // Moves observable slot 0 to the new presenter, so its property changes reach
    // onPresenterChanged; the value itself is kept in adStyle.
    updateRegistration(0, adStyle);
    this.adStyle = adStyle;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Both cases skip the call when no presenter is set. The ad and the callback are passed as
        // they are, so either may be null, and case 2 also passes the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onItemClick
                Function2<Integer, Boolean, Unit> onItemClick = this.onItemClick;
                // recommendedAd
                RecommendedAd recommendedAd = this.recommendedAd;
                // presenter
                RecommendedAdItemViewModel presenter = this.adStyle;

                if (presenter != null) {
                    // read presenter.handleItemClick(recommendedAd, onItemClick)
                    presenter.handleItemClick(recommendedAd, onItemClick);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onItemClick
                Function2<Integer, Boolean, Unit> onItemClick = this.onItemClick;
                // recommendedAd
                RecommendedAd recommendedAd = this.recommendedAd;
                // presenter
                RecommendedAdItemViewModel presenter = this.adStyle;

                if (presenter != null) {
                    // read presenter.onFavoriteClick(view, recommendedAd, onItemClick)
                    presenter.onFavoriteClick(callbackArg_0, recommendedAd, onItemClick);
                }
                break;
            }
        }
    }
}
