// Stand-in for Jake Wharton's kotterknife (kotterknife.bindView): a read-only property delegate
// that looks its view up by id on first read (in a View, a RecyclerView.ViewHolder's itemView or a
// Fragment's view) and keeps it. A view that is not there throws IllegalStateException.
package kotterknife

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
        ViewBinding(id) { findViewById(it) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        ViewBinding(id) { itemView.findViewById(it) }

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
        ViewBinding(id) { view?.findViewById(it) }

private class ViewBinding<in T, V : View>(
        private val id: Int,
        private val find: T.(Int) -> View?
) : ReadOnlyProperty<T, V> {

    private var view: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        view?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val found = thisRef.find(id) as V?
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        view = found
        return found
    }
}
