/*
 * Shows tags in a RecyclerView, one Compose row per tag, each labelled by
 * ThreadFilterTagRepositoryImpl.tagLabel. ListAdapter diffs every submitted list through Diff,
 * matching rows by id and redrawing a row only when its tag no longer compares equal. A holder's
 * held flag is Compose state, so setting it changes the row's elevation without a rebind.
 */
package app.selravex

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import thread.quickfilter.repository.ThreadFilterTagRepositoryImpl

/** The quick filter's pinned tags in the order the seller moves them into, one row a tag; a held (dragged) row is raised. */
class SelraVexListViewAdapter : ListAdapter<TagDomainModel, SelraVexListViewAdapter.TagViewHolder>(Diff) {

    class TagViewHolder(val view: ComposeView) : RecyclerView.ViewHolder(view) {
        /**
         * Read inside the composition, so flipping it recomposes only this row's Surface. It
         * starts false, and binding another tag leaves its value as it was.
         */
        val held = mutableStateOf(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagViewHolder(ComposeView(parent.context))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position)
        // Each bind replaces the composition's content with the new tag's row.
        holder.view.setContent {
            Surface(Modifier.fillMaxWidth(), elevation = if (holder.held.value) 4.dp else 0.dp) {
                Text(ThreadFilterTagRepositoryImpl.tagLabel(tag), Modifier.padding(16.dp))
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<TagDomainModel>() {
        /**
         * An equal id means the same row, so a tag that moved is shown as a move, not a removal
         * and an insert.
         */
        override fun areItemsTheSame(oldItem: TagDomainModel, newItem: TagDomainModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TagDomainModel, newItem: TagDomainModel) = oldItem == newItem
    }
}
