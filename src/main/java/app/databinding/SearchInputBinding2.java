/*
 * Base binding that declares no bindable variable and holds one edit text, passed in as
 * searchEditText and exposed as editText.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding2 extends ViewDataBinding {

    public final EditText editText;

    protected SearchInputBinding2(Object obj, View view, int localFieldCount, EditText searchEditText) {
        super(obj, view, localFieldCount);
        this.editText = searchEditText;
    }
}
