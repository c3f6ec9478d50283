package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmResults

/**
 * A RecyclerView adapter over live Realm results: while it is attached to a list and autoUpdate is
 * set, every change of the results redraws the list. updateData swaps the results (null empties
 * the list).
 */
abstract class RealmRecyclerAdapter<T : RealmObject, VH : RecyclerView.ViewHolder>(
    data: OrderedRealmCollection<T>?,
    private val autoUpdate: Boolean,
    private val updateOnModification: Boolean = true,
) : RecyclerView.Adapter<VH>() {

    var data: OrderedRealmCollection<T>? = data
        private set

    /** The current results, as the subclasses read them. */
    val items: OrderedRealmCollection<T>? get() = data

    private var attached = false

    private val listener = RealmChangeListener<RealmResults<T>> { notifyDataSetChanged() }

    override fun getItemCount(): Int = if (isDataValid()) data!!.size else 0

    fun getDataItem(index: Int): T? = if (isDataValid() && index in 0 until data!!.size) data!![index] else null

    fun updateData(newData: OrderedRealmCollection<T>?) {
        if (attached) removeListener(data)
        data = newData
        if (attached) addListener(newData)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attached = true
        addListener(data)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attached = false
        removeListener(data)
    }

    private fun isDataValid(): Boolean = data?.isValid == true

    private fun addListener(collection: OrderedRealmCollection<T>?) {
        if (autoUpdate) (collection as? RealmResults<T>)?.addChangeListener(listener)
    }

    private fun removeListener(collection: OrderedRealmCollection<T>?) {
        (collection as? RealmResults<T>)?.removeChangeListener(listener)
    }
}
