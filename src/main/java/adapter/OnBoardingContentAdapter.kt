/*
 * Shows one intro page per item in a RecyclerView, with each page's views built in code and no
 * layout file. A page is a vertical LinearLayout: an image takes the spare height and a centred
 * description sits below it. Binding loads the item's image URL with Glide and sets its text.
 * setItems swaps the whole list and rebinds every page.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.linecorp.renvizo.onboarding.presentation.model.OnBoardingContentItemUiModel

/** The intro pager's pages (OnBoardingFragment): each page's picture over its description. */
class OnBoardingContentAdapter : RecyclerView.Adapter<OnBoardingContentAdapter.PageHolder>() {
    private var items: List<OnBoardingContentItemUiModel> = emptyList()

    fun setItems(items: List<OnBoardingContentItemUiModel>) {
        this.items = items
        // The list is replaced wholesale without diffing, so every visible page rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val image = ImageView(parent.context)
        val description = TextView(parent.context).apply { gravity = Gravity.CENTER }
        // A height of 0 with weight 1 lets the image fill whatever height the description leaves.
        page.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        page.addView(description, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return PageHolder(page, image, description)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        // Glide ties the request to the view, so a recycled holder's earlier load is replaced by
        // this one.
        Glide.with(holder.image).load(item.imgUrl).into(holder.image)
        // A null description shows as empty text, so a recycled page does not keep the previous
        // page's text.
        holder.description.text = item.description.orEmpty()
    }

    /**
     * Holds the two child views, so binding reaches them without looking them up.
     */
    class PageHolder(view: LinearLayout, val image: ImageView, val description: TextView) : RecyclerView.ViewHolder(view)
}
