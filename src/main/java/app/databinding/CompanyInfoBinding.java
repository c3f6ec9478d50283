/*
 * Binds a view model's observable Datalab to a company card: it loads the logo, shows the resume
 * count, the average grade and TOEIC score, and the group name, and hides the card when the group
 * name is empty. Dirty bits hold pending work: 0x1 means the Datalab LiveData changed, 0x2 means
 * the view model changed, and 0x4 means a full invalidation. setViewModel and field-change
 * callbacks set these bits, and executeBindings reads and clears them to recompute every value.
 * Clicks on the card pass through a ClickListener created with source id 1 and end at the view
 * model's openCompanyInformation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.Datalab;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import app.main.viewmodels.DatalabViewModel;

public class CompanyInfoBinding extends ChannelInfoBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    includedLayouts = null;
    viewIdToIndex = new SparseIntArray();
    // These views map to binding-array slots 6 to 9 by id, so the array size of 10 passed to
    // mapBindings covers indices 0 to 9.
    viewIdToIndex.put(R.id.channel_item_space, 6);
    viewIdToIndex.put(R.id.fifth_divider, 7);
    viewIdToIndex.put(R.id.label_third, 8);
    viewIdToIndex.put(R.id.title_fifth, 9);
  }

  @NonNull
  private final MaterialCardView cardView;

  @NonNull
  private final View.OnClickListener clickListener;

  private long dirtyFlags;

  public CompanyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the root's views into a 10-slot array, and the private constructor then
    // casts each slot to its widget type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
  }

  private CompanyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local observable slots: 0 for the Datalab LiveData and 1 for the view
    // model, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (View) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (AnchorTextView) bindings[3]
        , (AnchorTextView) bindings[7]
        , (AnchorTextView) bindings[4]
        , (AnchorTextView) bindings[8]
        , (AnchorTextView) bindings[5]
        , (AnchorTextView) bindings[9]
        , (AnchorTextView) bindings[1]
        );
    // All bits start set so the binding counts as pending until invalidateAll narrows the flags to
    // 0x4.
    this.dirtyFlags = -1L;
    // executeBindings calls getClickBinding when bit 0x4 is set, so the component must provide a
    // ClickBinding.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.icon.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.label.setTag(null);
    this.thirdText.setTag(null);
    this.fifthText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the flags with 0x4 instead of OR-ing it in. That is enough
        // because the 0x7 mask in executeBindings includes this bit, so all text is recomputed and
        // the click listener is attached.
        dirtyFlags = 4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration(0, ...) or
    // updateRegistration(1, ...). Any other id returns false, and no rebind is requested.
    switch (localFieldId) {
        case 0 :
            return onDatalabChanged((LiveData<Datalab>) object, fieldId);
        case 1 :
            return onViewModelChanged((DatalabViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onDatalabChanged(LiveData<Datalab> Datalab, int fieldId) {
    // Only fieldId 0, a whole-object change, marks the Datalab dirty. Changes to single properties
    // are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(DatalabViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared while holding the lock, so a change that arrives during
    // binding sets new bits and leads to another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String javaLangStringIconImage2 = null;
    com.caldetix.jasoseol.core.model.model.Datalab datalabGetValue = null;
    double toeicDouble = 0.0;
    com.caldetix.jasoseol.core.model.model.Average average = null;
    androidx.lifecycle.LiveData<com.caldetix.jasoseol.core.model.model.Datalab> Datalab = null;
    java.lang.String companyGroupNameDatalab = null;
    double gradeDouble = 0.0;
    java.lang.String javaLangStringThirdTextAverageToeicJava = null;
    java.lang.String companyLogoImageUrlDatalab = null;
    java.lang.String javaLangStringTitleTextDatalabResumesCountJava = null;
    java.lang.String javaLangStringLabelDatalabAverageGradeJava = null;
    boolean companyGroupNameNotEmpty = false;
    DatalabViewModel viewModel = state;
    boolean viewModelDatalabcompanyGroupNameIsEmpty = false;
    int resumesCountDatalabPointer = 0;

    // Any of the three bits causes every value to be recomputed, because there is no finer split
    // by source.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read ViewModel.datalab
            Datalab = viewModel.getDatalab();
        }
        // The LiveData is registered again on every pass, so the binding follows whichever
        // LiveData the current view model returns. A null view model registers null.
        updateLiveDataRegistration(0, Datalab);


        if (Datalab != null) {
            // read ViewModel.datalab.getValue()
            datalabGetValue = Datalab.getValue();
        }


        if (datalabGetValue != null) {
            // read ViewModel.datalab.getValue().average
            average = datalabGetValue.getAverage();
            // read ViewModel.datalab.getValue().companyGroupName
            companyGroupNameDatalab = datalabGetValue.getCompanyGroupName();
            // read ViewModel.datalab.getValue().companyLogoImageUrl
            companyLogoImageUrlDatalab = datalabGetValue.getCompanyLogoImageUrl();
            // read ViewModel.datalab.getValue().resumesCount
            resumesCountDatalabPointer = datalabGetValue.getResumesCount();
        }


        if (average != null) {
            // read ViewModel.datalab.getValue().average.toeic
            toeicDouble = average.getToeic();
            // read ViewModel.datalab.getValue().average.grade
            gradeDouble = average.getGrade();
        }
        // read ViewModel.datalab.getValue().companyGroupName.isEmpty()
        viewModelDatalabcompanyGroupNameIsEmpty = companyGroupNameDatalab != null ? companyGroupNameDatalab.isEmpty() : false;
        // read ViewModel.datalab.getValue().resumesCount + "명"
        javaLangStringTitleTextDatalabResumesCountJava = (resumesCountDatalabPointer) + ("명");
        if (viewModel != null) {
            // read ViewModel.formatNumber(ViewModel.datalab.getValue().average.toeic)
            javaLangStringThirdTextAverageToeicJava = viewModel.formatNumber(toeicDouble);
        }
        // read ViewModel.datalab.getValue().average.grade + "점"
        javaLangStringLabelDatalabAverageGradeJava = (gradeDouble) + ("점");
        // read ViewModel.formatNumber(ViewModel.datalab.getValue().average.toeic) + "점"
        javaLangStringIconImage2 = (javaLangStringThirdTextAverageToeicJava) + ("점");
        // read !ViewModel.datalab.getValue().companyGroupName.isEmpty()
        companyGroupNameNotEmpty = !viewModelDatalabcompanyGroupNameIsEmpty;
    }

    if ((dirtyFlags & 0x7L) != 0) {

        ImageBindingAdapters.bindImageUrl(this.icon, companyLogoImageUrlDatalab, 0.0f, null, null, null, 0, 0, null, null);
        ViewBindingAdapters2.bindVisibility(this.cardView, companyGroupNameNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringTitleTextDatalabResumesCountJava);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, javaLangStringLabelDatalabAverageGradeJava);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, javaLangStringIconImage2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, companyGroupNameDatalab);
    }
    // The click listener is attached only on bit 0x4, which is set by the constructor and by
    // invalidateAll. Data changes alone do not attach it again.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardView, this.clickListener, null);
    }
  }

  public void setViewModel(@Nullable DatalabViewModel ViewModel) {
    // Slot 1 tracks the new view model, so its whole-object changes reach onViewModelChanged.
    updateRegistration(1, ViewModel);
    this.state = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // 529 is the same variable id that setVariable accepts.
    notifyPropertyChanged(529);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is rejected by returning false.
    if (529 == variableId) {
      setViewModel((DatalabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View viewClick) {
    // localize variables for thread safety
    // viewModel
    DatalabViewModel viewModel = state;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // state is read once into a local variable, so the null check and the call use the same
    // reference. sourceId is not consulted.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.openCompanyInformation();
    }
  }
}
