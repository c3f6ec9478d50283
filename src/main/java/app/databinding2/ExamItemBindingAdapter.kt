/*
 * Builds the child views of a LinearLayout from a view model's observable item list and keeps them
 * in step with later changes to that list. Each item gets a binding from the supplied factory, has
 * the item set as its BR.component variable and is bound at once. A list callback then adds a view
 * for each inserted item and drops views for removed ones. The callback is tracked on the view
 * under a tag id, so rebinding first detaches the callback from the previous list before
 * registering on the current one.
 */
@file:JvmName("ExamItemBindingAdapter")

package app.databinding2

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ListenerUtil
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.needuserinfo.ItemInfoSource

/**
 * requireAll = true means this adapter only runs when both attributes are set on the layout.
 */
@BindingAdapter(value = ["examItemsFromViewModelList", "bindingFactory"], requireAll = true)
fun <T> LinearLayout.bindExamItems(
    viewModel: ItemInfoSource,
    bindingFactory: (ViewGroup) -> ViewDataBinding,
) {
    // Clearing first keeps child index i matched to list index i, which the insert and remove
    // callbacks depend on.
    removeAllViews()
    // The same list is both rendered here and observed below, so it must be the ObservableList
    // that later changes arrive on.
    val itemViewModels = viewModel.getItemInfoList<T>()
    itemViewModels.forEach { itemViewModel ->
        val itemBinding = bindingFactory.invoke(this)
        itemBinding.setVariable(BR.component, itemViewModel)
        itemBinding.executePendingBindings()
    }

    val listener: ObservableList.OnListChangedCallback<ObservableList<T>> =
        object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            override fun onChanged(sender: ObservableList<T>) {
            }

            override fun onItemRangeChanged(
                sender: ObservableList<T>,
                positionStart: Int,
                itemCount: Int,
            ) {
            }

            override fun onItemRangeInserted(
                sender: ObservableList<T>,
                positionStart: Int,
                itemCount: Int,
            ) {
                // Example: 2 items inserted at 3 become children at indexes 3 and 4, in list
                // order.
                for (offset in 0 until itemCount) {
                    val itemViewModel = sender[positionStart + offset]
                    val itemBinding = bindingFactory.invoke(this@bindExamItems)
                    itemBinding.setVariable(BR.component, itemViewModel)
                    itemBinding.executePendingBindings()
                    // Android throws if addView gets a view that already has a parent, so the root
                    // is first removed in case the factory attached it to this layout; removing a
                    // non-child changes nothing.
                    this@bindExamItems.removeView(itemBinding.root)
                    this@bindExamItems.addView(itemBinding.root, positionStart + offset)
                }
            }

            override fun onItemRangeMoved(
                sender: ObservableList<T>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int,
            ) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<T>,
                positionStart: Int,
                itemCount: Int,
            ) {
                // Removes the same index range from the children as from the list, keeping the two
                // aligned.
                this@bindExamItems.removeViews(positionStart, itemCount)
            }
        }
    // Detach the callback registered by an earlier binding of this view.
    val oldListener =
        ListenerUtil.trackListener(
            this,
            itemViewModels to listener,
            R.id.bindingAdapterDataChangedListener,
        )
    // The earlier pair may hold a different list than the current one, so the callback is removed
    // from that stored list.
    if (oldListener != null) {
        oldListener.first.removeOnListChangedCallback(oldListener.second)
    }
    // Registered only after the old callback is gone, so at most one tracked callback per view
    // stays attached.
    itemViewModels.addOnListChangedCallback(listener)
}
