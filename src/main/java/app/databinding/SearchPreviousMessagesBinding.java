/*
 * Abstract binding base for a message search screen: it exposes a search bar with an EditText
 * input, clear and back buttons, a result label, recent, empty and message-list containers, and a
 * RecyclerView, all fixed in the constructor, plus one nullable bindable view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessagesViewModel;

public abstract class SearchPreviousMessagesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView resultText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchBar;
    /**
     * searchInput is a plain EditText, not an AnchorTextView like resultText, so text entry goes
     * through the standard widget API.
     */
    @NonNull
    public final android.widget.EditText searchInput;
    /**
     * recentContainer, emptyContainer and messageListContainer are separate LinearLayouts, so
     * showing one state and hiding the others is up to whoever binds them.
     */
    @NonNull
    public final android.widget.LinearLayout recentContainer;
    @NonNull
    public final android.widget.LinearLayout emptyContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputContainer;
    @NonNull
    public final android.widget.LinearLayout messageListContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageList;
    /**
     * The only bindable variable; while it is null, nothing in this class supplies data to the
     * views.
     */
    @Nullable
    @Bindable
    protected SearchPreviousMessagesViewModel viewModel;

    /**
     * Arguments are stored in declaration order into the matching final fields.
     */
    protected SearchPreviousMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView resultText
        , androidx.constraintlayout.widget.ConstraintLayout searchBar
        , android.widget.EditText searchInput
        , android.widget.LinearLayout recentContainer
        , android.widget.LinearLayout emptyContainer
        , androidx.appcompat.widget.AppCompatImageView clearButton
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.constraintlayout.widget.ConstraintLayout inputContainer
        , android.widget.LinearLayout messageListContainer
        , androidx.recyclerview.widget.RecyclerView messageList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultText = resultText;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.recentContainer = recentContainer;
        this.emptyContainer = emptyContainer;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.inputContainer = inputContainer;
        this.messageListContainer = messageListContainer;
        this.messageList = messageList;
    }
}
