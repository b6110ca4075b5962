package tagmanager

import androidx.compose.runtime.Composable
import app.chat.thread.ThreadSummary
import chat.tag.presentation.TagManager
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result

/**
 * The tag manager's lists under the names its fragment gives them: the thread's [tags] (a tap takes one off), the
 * channel's other tags that start with the typed [inputText] (a tap adds one) and the thread's customer as the title.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TagList(
    inputText: String,
    tags: Result<List<TagDomainModel>>,
    searchedTags: Result<List<TagDomainModel>>,
    tagSummary: Result<ThreadSummary?>,
    onTagClick: (String) -> Unit,
    onTagAdd: (String) -> Unit,
    tagCount: Int?,
) = TagManager(
    queryString = inputText,
    selectedTags = tags,
    unselectedTags = searchedTags,
    thread = tagSummary as Result<ThreadSummary>,
    onSelectedTagClick = onTagClick,
    onUnselectedTagClick = onTagAdd,
    limit = tagCount,
)
