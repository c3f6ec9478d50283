/*
 * Holds a screen with a save button, two divider views, two RecyclerViews and three
 * AnchorTextViews. It also holds one bindable UserCareerDutyViewModel variable. The protected
 * constructor forwards the ViewDataBinding arguments and assigns each view once to its final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserCareerDutyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Two separate lists are kept, one for duties and one for duty details, each a RecyclerView in
     * its own field.
     */
    @NonNull
    public final RecyclerView dutyList;
    @NonNull
    public final RecyclerView dutyDetailList;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView emptyText;
    @Bindable
    protected com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel mUserCareerDutyViewModel;

    /**
     * The dividers share the plain View type, the lists share RecyclerView, and the texts share
     * AnchorTextView. Within each pair or trio, arguments in the wrong order compile but swap
     * fields, so callers must keep top before bottom, list before detail list, and title,
     * subtitle, empty text.
     */
    protected UserCareerDutyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton saveButton
        , android.view.View topDivider
        , android.view.View bottomDivider
        , androidx.recyclerview.widget.RecyclerView dutyList
        , androidx.recyclerview.widget.RecyclerView dutyDetailList
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.dutyList = dutyList;
        this.dutyDetailList = dutyDetailList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
    }
}
