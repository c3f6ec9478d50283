/*
 * Abstract data-binding base that exposes twelve final view handles and declares three bindable
 * variables: an activity, a view model and a list adapter. The handles are a RecyclerView, two
 * AppCompatImageViews, a scroll frame, a toolbar and seven AnchorTextViews. A concrete subclass
 * reads the variables in its bind pass and supplies every view, already resolved from the inflated
 * root, to the constructor, so the handles stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.inquiry.InquiryActivity;
import com.caldetix.jasoseol.features.inquiry.InquiryViewModel;
import com.caldetix.jasoseol.features.inquiry.listadapter.PicSelectListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class InquiryBinding2 extends ViewDataBinding {
    /**
     * The variables are protected so the subclass's bind pass can read them, and each stays null
     * until a setter assigns it.
     */
    @Bindable
    protected InquiryActivity mActivity;
    @Bindable
    protected InquiryViewModel mViewModel;
    @Bindable
    protected PicSelectListAdapter mAdapter;
    public final RecyclerView addFilesRecyclerView;
    public final AppCompatImageView addPicButton;
    public final AppCompatImageView backBtn;
    public final NestedScrollView inquiryFragmentFrame;
    public final Toolbar inquiryToolbar;
    public final AnchorTextView sendInquiry;
    public final AnchorTextView title;
    public final AnchorTextView uploadAnnotation;
    public final AnchorTextView uploadAnnotation2;
    public final AnchorTextView uploadAnnotation3;
    public final AnchorTextView uploadAnnotation4;
    public final AnchorTextView uploadTextViewCount;
    /**
     * The seven AnchorTextView parameters share one type, so the subclass must pass views in
     * exactly this order; swapping two still compiles and silently binds the wrong view.
     */
    protected InquiryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView addFilesRecyclerView
        , AppCompatImageView addPicButton
        , AppCompatImageView backBtn
        , NestedScrollView inquiryFragmentFrame
        , Toolbar inquiryToolbar
        , AnchorTextView sendInquiry
        , AnchorTextView title
        , AnchorTextView uploadAnnotation
        , AnchorTextView uploadAnnotation2
        , AnchorTextView uploadAnnotation3
        , AnchorTextView uploadAnnotation4
        , AnchorTextView uploadTextViewCount
    ) {
        // The superclass call must come first; _localFieldCount sets how many observable slots
        // ViewDataBinding allocates for this layout's property listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.addFilesRecyclerView = addFilesRecyclerView;
        this.addPicButton = addPicButton;
        this.backBtn = backBtn;
        this.inquiryFragmentFrame = inquiryFragmentFrame;
        this.inquiryToolbar = inquiryToolbar;
        this.sendInquiry = sendInquiry;
        this.title = title;
        this.uploadAnnotation = uploadAnnotation;
        this.uploadAnnotation2 = uploadAnnotation2;
        this.uploadAnnotation3 = uploadAnnotation3;
        this.uploadAnnotation4 = uploadAnnotation4;
        this.uploadTextViewCount = uploadTextViewCount;
    }
}
