/*
 * Binds one Certificate row: the certificate's name goes into titleText, and a throttled click on
 * the root FrameLayout passes the current certificate to the stored callback. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings later takes the bits under the
 * object's lock and writes only the views whose inputs changed. Bit 0x1 stands for the
 * certificate, 0x2 for the callback and 0x4 for the full rebind from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.caldetix.jasoseol.core.model.model.Certificate;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CertificateItemBinding2 extends CertificateItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with only the
     * full-rebind bit 0x4.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;
    private final FrameLayout frameLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CertificateItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int view, View sourceView) {
        // Reads the certificate and callback when the click happens, so values set after the last
        // rebind still arrive; with no callback the click does nothing, and a null certificate is
        // passed on as null.
        com.caldetix.jasoseol.core.model.model.Certificate certificate = this.certificate;
        Function1<com.caldetix.jasoseol.core.model.model.Certificate, kotlin.Unit> funcInvoke = this.onCertificateClick;
        if (funcInvoke != null) {
            funcInvoke.invoke(certificate);
        }
    }

    private CertificateItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AnchorTextView) bindings[1]);

        // Fails at construction if no binding component was supplied, because executeBindings
        // binds the click through its ClickBinding.
        this.ensureBindingComponentIsNotNull(ClickBinding.class);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    public void setCertificate(com.caldetix.jasoseol.core.model.model.Certificate certificate) {
        this.certificate = certificate;
        // The lock keeps this bit from being lost while executeBindings is reading and clearing
        // the flags.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.caldetix.jasoseol.core.model.model.Certificate certificate = this.certificate;
        // Mask 5 covers the certificate bit 0x1 and the full-rebind bit 0x4; right after
        // construction the flags are 0x4, so 0x4 & 5 = 4 and the title is written, left empty when
        // the certificate is null.
        long dirtyFlags2 = dirtyFlags & 5L;
        String formattedName = null;
        if (dirtyFlags2 != 0L && certificate != null) {
            String name = certificate.getName();
            formattedName = name;
        }
        // The click handler is bound only on a full rebind; since it reads its data lazily, later
        // certificate or callback changes need no rebinding here.
        if ((dirtyFlags & 0x4L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.frameLayout, this.clickListener, null);
        }
        if (dirtyFlags2 != 0L) {
            String txtvNameText = formattedName;
            TextViewBindingAdapter.setText(this.titleText, txtvNameText);
        }
    }

    /**
     * Bit 0x2 is in no mask executeBindings tests, so no view changes; the new callback simply
     * takes effect on the next click.
     */
    public void setClickListener(Function1<Certificate, Unit> clickListener) {
        this.onCertificateClick = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(339);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int dirtyFlags, Object sourceValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        boolean variableSet = true;
        // Property ids 251 and 339 go to their setters; any other id returns false to tell the
        // caller this layout has no such variable.
        if (251 == variable) {
            this.setCertificate((Certificate) value);
        } else if (339 == variable) {
            this.setClickListener((Function1<Certificate, kotlin.Unit>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
