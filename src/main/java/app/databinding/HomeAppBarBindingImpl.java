/*
 * Binds a home app bar to a HomeViewModel and a showAlert flag. Setters and observed changes only
 * mark bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and runs only the view updates whose masks match, so a single property
 * change touches only its own views. The view model is observed as local field 1 and its
 * badgeCount LiveData as local field 0, and both are routed through onFieldChange. Four click
 * listeners share this object as their handler and are dispatched by id in
 * _internalCallbackOnClick.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BadgeBindingAdapter;
import callback.ClickListener;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.HomeSettingBadge;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.features.main.home.HomeViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Implements ClickHandler so the four ClickListener objects built in the constructor can call back
 * into it.
 */
public class HomeAppBarBindingImpl extends HomeBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * There are no included layouts. sViewsWithIds lists views that are found by resource id instead
   * of by binding tag, each stored at the array index given.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // left_box and bottom_layout land at indices 10 and 11 of the bindings array, which the
    // private constructor casts to LinearLayout and ConstraintLayout.
    sViewsWithIds.put(R.id.left_box, 10);
    sViewsWithIds.put(R.id.bottom_layout, 11);
  }
  // views
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView logoImage;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView badgeImage;
  @NonNull
  private final AnchorTextView titleText2;
  // listeners
  private final android.view.View.OnClickListener developerClickListener;
  private final android.view.View.OnClickListener alarmClickListener;
  private final android.view.View.OnClickListener moreClickListener;
  private final android.view.View.OnClickListener searchRecruitClickListener;

  // pending rebind flags; 0x80 rebinds everything
  private long mDirtyFlags = -1L;

  public  HomeAppBarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // mapBindings walks the root and fills an array of 12 views, indices 0 through 11, which the
    // private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private  HomeAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The local field count is 2: slot 0 is the badgeCount LiveData and slot 1 is the view model,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (AnchorTextView) bindings[5]
        );
    // Fails at construction if no binding component is present, since executeBindings calls
    // getClickBinding on mBindingComponent.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    // Clears the tags that mapBindings used to find each view; setRootTag then marks the root so
    // the binding can be looked up from it.
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.bottomLayout.setTag(null);
    this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[0];
    this.appBarLayout.setTag(null);
    this.logoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.logoImage.setTag(null);
    this.badgeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
    this.badgeImage.setTag(null);
    this.titleText2 = (AnchorTextView) bindings[9];
    this.titleText2.setTag(null);
    this.bottomIcon.setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    developerClickListener = new ClickListener(this, 4);
    alarmClickListener = new ClickListener(this, 2);
    moreClickListener = new ClickListener(this, 3);
    searchRecruitClickListener = new ClickListener(this, 1);
    // Schedules the first full bind so every view gets its initial state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them. 0x80 alone is enough because every mask in
      // executeBindings includes it.
      mDirtyFlags = 128L;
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

  // 144 is the variable id of showAlert, 529 the one of viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids leave the binding untouched and return false. A value of the wrong type makes
    // the cast throw ClassCastException.
    boolean variableSet = true;
    if (144 == variableId) {
      setShowAlert((java.lang.Boolean) variable);
    }
    else if (529 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowAlert(@Nullable java.lang.Boolean ShowAlert) {
    this.mShowAlert = ShowAlert;
    synchronized(this) {
      // showAlert is a plain Boolean and is not observed, so only this setter marks 0x4. A null
      // value later unboxes to false.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    // Registering local field 1 before storing the field makes later property changes of this view
    // model arrive in onFieldChange case 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true reports that the change affects this binding and needs a rebind; returning
    // false ignores it.
    switch (localFieldId) {
      case 0 :
        return onBadgeCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onViewModelChanged((HomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onBadgeCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBadgeCount, int fieldId) {
    // Only field id 0 is handled. It sets 0x1, which appears only in the 0x83 mask, so just the
    // badge text and its visibility are recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field id 0 means the whole view model changed and sets 0x2, which every view-model mask
   * contains. Each other id sets one property bit, and unknown ids return false so no rebind is
   * requested.
   */
  private boolean onViewModelChanged(HomeViewModel ViewModel, int fieldId) {
    // whole view model
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // appbarBackground
    else if (fieldId == 27) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // logoAlpha
    else if (fieldId == 290) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // iconTint
    else if (fieldId == 235) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // badgeHomeSetting
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bits are 0x1 badgeCount value, 0x2 view model, 0x4 showAlert, 0x8 appbarBackground, 0x10
   * logoAlpha, 0x20 iconTint, 0x40 badgeHomeSetting and 0x80 everything. Every mask below includes
   * 0x80, and every view-model mask includes 0x2, so replacing the view model refreshes all its
   * derived views. A lone logoAlpha change (0x10), by contrast, passes only the 0x92 tests and
   * only sets the logo alpha.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared in one locked step. A change that arrives while the views are
    // being set then marks new bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals once, so each pass works with a single consistent view model and
    // showAlert value.
    java.lang.Boolean showAlert = mShowAlert;
    int iconTint = 0;
    boolean badgeCountBoolean1 = false;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelBadgeCount = null;
    int viewModelBadgeCountInt = 0;
    java.lang.String badgeCountText = null;
    HomeViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable viewModelAppbarBackground = null;
    float viewModelLogoAlpha = 0f;
    java.lang.Integer viewModelBadgeCountGetValue = null;
    boolean showAlertBoolean = false;
    HomeSettingBadge viewModelBadgeHomeSetting = null;

    if ((dirtyFlags & 0x84L) != 0) {
        // read safeUnbox(showAlert)
        showAlertBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showAlert);
    }

    // 0xfb is every bit except 0x4, so a change to showAlert alone skips all view-model reads.
    if ((dirtyFlags & 0xfbL) != 0) {


        // Runs for a new view model, a badge value change or a full bind.
        if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeCount
                    viewModelBadgeCount = viewModel.getBadgeCount();
                }
            // Re-registers slot 0 on every such pass, so badge updates follow the badgeCount
            // LiveData of whichever view model is current.
            updateLiveDataRegistration(0, viewModelBadgeCount);


                // For example, a value of 3 gives the text "3" and a true visibility flag, while a
                // null value unboxes to 0 and gives false.
                if (viewModelBadgeCount != null) {
                    // read viewModel.badgeCount.getValue()
                    viewModelBadgeCountGetValue = viewModelBadgeCount.getValue();
                }


                // read safeUnbox(viewModel.badgeCount.getValue())
                viewModelBadgeCountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeCountGetValue);
                // read String.valueOf(viewModel.badgeCount.getValue())
                badgeCountText = java.lang.String.valueOf(viewModelBadgeCountGetValue);
                // read safeUnbox(viewModel.badgeCount.getValue()) != 0
                badgeCountBoolean1 = (viewModelBadgeCountInt) != (0);
        }

        if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconTint
                    iconTint = viewModel.getIconTint();
                }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.appbarBackground
                    viewModelAppbarBackground = viewModel.getAppbarBackground();
                }
        }
        if ((dirtyFlags & 0x92L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logoAlpha
                    viewModelLogoAlpha = viewModel.getLogoAlpha();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeHomeSetting
                    viewModelBadgeHomeSetting = viewModel.getBadgeHomeSetting();
                }
        }
    }

    // The listeners and the home indicator never change, so they are bound only on a full rebind.
    if ((dirtyFlags & 0x80L) != 0) {
            // alarmClickListener
            mBindingComponent.getClickBinding().bindThrottledClick(this.rightIcon, this.alarmClickListener, null);
            // moreClickListener
            mBindingComponent.getClickBinding().bindThrottledClick(this.bottomLayout, this.moreClickListener, null);
            // developerClickListener
            mBindingComponent.getClickBinding().bindThrottledClick(this.titleText2, this.developerClickListener, null);
            // searchRecruitClickListener
            mBindingComponent.getClickBinding().bindThrottledClick(this.bottomIcon, this.searchRecruitClickListener, null);

            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, null);
    }
    if ((dirtyFlags & 0xa2L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindTint(this.leftIcon, iconTint);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindTint(this.rightIcon, iconTint);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindTint(this.bottomIcon, iconTint);
    }
    if ((dirtyFlags & 0x8aL) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBarLayout, viewModelAppbarBackground);
    }
    if ((dirtyFlags & 0x92L) != 0) {

        // Calling setAlpha on a view needs API level 11, so the build is checked first.
        if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
            this.logoImage.setAlpha(viewModelLogoAlpha);
        }
    }
    if ((dirtyFlags & 0xc2L) != 0) {


                BadgeBindingAdapter.bindHomeSettingBadge(this.badgeImage, viewModelBadgeHomeSetting);
    }
    // The visibility of titleText2 follows showAlert, and a null showAlert binds as false.
    if ((dirtyFlags & 0x84L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.titleText2, showAlertBoolean);
    }
    if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, badgeCountText);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.titleText, badgeCountBoolean1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    HomeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is read once into a local. With no view model a click does nothing, and ids
    // other than 1 to 4 are ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        switch(sourceId) {
            case 1: {
                // viewModel.moveToSearchRecruit()
                viewModel.moveToSearchRecruit();
                break;
            }
            case 2: {
                // viewModel.moveToAlarm()
                viewModel.moveToAlarm();
                break;
            }
            case 3: {
                // viewModel.moveToMore()
                viewModel.moveToMore();
                break;
            }
            case 4: {
                // viewModel.moveToDeveloperActivity()
                viewModel.moveToDeveloperActivity();
                break;
            }
        }
    }
  }
}
