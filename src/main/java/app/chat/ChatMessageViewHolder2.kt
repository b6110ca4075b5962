/*
 * Builds the view for one chat message by its type and gives subclasses helpers to place it and to
 * label its day. createMessageView clears the item's message container and inflates a text, image,
 * sticker or flex view. Flex content that fails and any other type get a text bubble holding an
 * error string. The caller attaches whatever view is returned. Image and sticker loads share one
 * lazily made spinner as their placeholder and stop it through the listener from stopWhenReplaced.
 * Flex images go through a Coil-based loader held per holder, while the other images use Glide.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import app.chat2.ChatMessage
import app.chat2.MessageType
import app.chat2.SendingStatus
import app.common.isToday
import app.common.isYesterday
import app.flex2.FlexActionListener
import app.flex2.FlexMessageView
import app.flex2.FlexParser
import app.flex2.ImageLoader
import app.resources2.AccountStrings
import app.resources2.DimenRes
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StyleIds

import coil.Coil
import coil.request.ErrorResult
import coil.request.SuccessResult

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.d0_2
import com.bumptech.glide.load.resource.bitmap.k_2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

open class ChatMessageViewHolder2(
  view: View,
  private val timezone: ZoneId,
) : RecyclerView.ViewHolder(view) {

  /**
   * Pixel sizes are read once per holder. The larger one pads the bubble's right side for admin
   * messages and its left side otherwise.
   */
  private val paddingSmall =
    itemView.context.resources.getDimensionPixelSize(DimenRes.bubblePaddingSmall)
  private val paddingLarge =
    itemView.context.resources.getDimensionPixelSize(DimenRes.bubblePaddingLarge)

  /**
   * One loader per holder, handed to every flex view this holder builds.
   */
  private val imageLoader = CoilFlexImageLoader(itemView.context)

  @SuppressLint("InflateParams", "CutPasteId")
  fun createMessageView(
    message: ChatMessage,
    isAdmin: Boolean,
    flexViewActionListener: FlexActionListener
  ): View {
    itemView.run {
      val inflater = LayoutInflater.from(context)
      // The container is emptied before each build, so views from an earlier message are removed.
      findViewById<ViewGroup>(IdRes.messageContainer).removeAllViews()

      // One spinner is made per call, only when a load needs it, and used as the placeholder for
      // both the image and sticker loads. It is started here so it animates while shown.
      val defaultLoading by lazy {
        CircularProgressDrawable(context).apply {
          strokeWidth = 5.0f
          centerRadius = 30.0f
          start()
        }
      }

      // Every branch inflates with a null parent, so the view it returns has no parent until the
      // caller adds it.
      return when (message.type) {
        MessageType.Text -> inflater.inflate(LayoutRes.textMessage, null).also {
          val textView = it.findViewById<AppCompatTextView>(IdRes.messageText).apply {
            text = message.text
          }
          // The link click listener returns false, which leaves opening the link to the default
          // handling. The long-click listener returns true, so a long press on a link is taken as
          // handled.
          Linkify.addLinks(textView, Linkify.ALL)
          val movementMethod = BetterLinkMovementMethod.newInstance().apply {
            setOnLinkClickListener { _, _ -> false }
            setOnLinkLongClickListener { _, _ -> true }
          }
          textView.movementMethod = movementMethod

          if (isAdmin) {
            textView.setBackgroundResource(AccountStrings.adminBubble)
            textView.setPadding(paddingSmall, paddingSmall, paddingLarge, paddingSmall)
          } else {
            textView.setBackgroundResource(AccountStrings.userBubble)
            textView.setPadding(paddingLarge, paddingSmall, paddingSmall, paddingSmall)
          }
        }
        MessageType.Image -> {
          // The radius is in pixels and is passed to the second transformation.
          val cornerRadius: Int = context.resources.getDimensionPixelSize(DimenRes.imageCornerRadius)
          inflater.inflate(LayoutRes.imageMessage, null).also { view ->

            val imageView = view.findViewById<ImageView>(IdRes.messageImage)
            val progressBar = view.findViewById<ProgressBar>(IdRes.imageProgress)
            val cancelButton = view.findViewById<ImageButton>(IdRes.cancelButton)
            val errorIcon = view.findViewById<ImageView>(IdRes.errorIcon)

            // onError = false leaves the spinner turning if the preview fails, because this
            // request sets no error image.
            Glide.with(itemView)
              .load(message.previewImageUrl)
              .placeholder(defaultLoading)
              .listener(stopWhenReplaced(defaultLoading, onError = false))
              .transform(k_2(), d0_2(cornerRadius))
              .into(imageView)

            if (message.sendingStatus == SendingStatus.Sending) {
              progressBar.visibility = View.VISIBLE
              // uploadProgress is a fraction, so 0.426 becomes 42.6 and is truncated to 42. A null
              // progress shows 0.
              progressBar.progress = message.uploadProgress?.times(100)?.toInt() ?: 0
              imageView.foreground = ContextCompat.getDrawable(context, AccountStrings.imageOverlay)
              cancelButton.visibility = View.VISIBLE
              // Only a value of exactly 1.0 switches the cancel button to the upload-complete
              // look. Any smaller fraction just clears the button's background.
              if (message.uploadProgress == 1.0) {
                cancelButton.background = ContextCompat.getDrawable(context, AccountStrings.uploadCompleteBackground)
                cancelButton.setImageResource(AccountStrings.uploadCompleteIcon)
              } else {
                cancelButton.background = null
              }
            } else if (message.sendingStatus == SendingStatus.Error) {
              imageView.foreground = ContextCompat.getDrawable(context, AccountStrings.imageOverlay)
              errorIcon.visibility = View.VISIBLE
            } else {
              progressBar.visibility = View.GONE
              cancelButton.visibility = View.GONE
              errorIcon.visibility = View.GONE
              imageView.foreground = null
            }
          }
        }
        MessageType.Sticker -> {
          // The sticker id is inserted into a URL pattern taken from the string resources.
          val url = String.format(context.resources.getString(StyleIds.stickerUrlFormat), message.stickerId)
          inflater.inflate(LayoutRes.stickerMessage, null).also { view ->
            val stickerView = view.findViewById<ImageView>(IdRes.stickerImage)
            // Unlike the image request, this one sets an error drawable, so onError = true lets
            // the spinner stop when that drawable replaces it.
            Glide.with(itemView)
              .load(url)
              .error(AccountStrings.stickerError)
              .placeholder(defaultLoading)
              .listener(stopWhenReplaced(defaultLoading, onError = true))
              .into(stickerView)
          }
        }
        // The !! on flexContent and on the parsed container throws when either is null. That
        // throw, like any parse exception, lands in the catch, which shows an error text bubble
        // instead of a flex view.
        MessageType.Flex -> try {
          FlexParser().parseContainer(message.flexContent!!)
            .let { container ->
              FlexMessageView(context).also { flexView ->
                flexView.bindMessage(container!!, isAdmin, imageLoader)
                flexView.setOnFlexViewActionListener(flexViewActionListener)
                // Each new flex view starts scrolled to its left edge.
                flexView.initialScrollPositionX = 0
              }
            }
        } catch (e: Exception) {
          inflater.inflate(LayoutRes.textMessage, null).also {
            val textView = it.findViewById<TextView>(IdRes.messageText).apply {
              text = context.getString(StyleIds.flexMessageError)
            }
            if (isAdmin) {
              textView.setBackgroundResource(AccountStrings.adminBubble)
              textView.setPadding(paddingSmall, paddingSmall, paddingLarge, paddingSmall)
            } else {
              textView.setBackgroundResource(AccountStrings.userBubble)
              textView.setPadding(paddingLarge, paddingSmall, paddingSmall, paddingSmall)
            }
          }
        }

        else -> inflater.inflate(LayoutRes.textMessage, null).also {
          val textView = it.findViewById<TextView>(IdRes.messageText).apply {
            text = context.getString(StyleIds.unsupportedMessageType, "'${message.type}'")
          }
          if (isAdmin) {
            textView.setBackgroundResource(AccountStrings.adminBubble)
            textView.setPadding(paddingSmall, paddingSmall, paddingLarge, paddingSmall)
          } else {
            textView.setBackgroundResource(AccountStrings.userBubble)
            textView.setPadding(paddingLarge, paddingSmall, paddingSmall, paddingSmall)
          }
        }
      }
    }
  }

  /**
   * Stops the spinner once the image takes its place, and on a failure when an error image does
   * (without one, the spinner stays shown and keeps turning).
   */
  private fun stopWhenReplaced(spinner: CircularProgressDrawable, onError: Boolean) = object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) =
      false.also { if (onError) spinner.stop() }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean) =
      false.also { spinner.stop() }
  }

  /**
   * Today is checked before yesterday, both in the holder's zone. Older dates show a two-digit
   * day, the full month name and the short weekday in parentheses.
   */
  fun formatTimestamp(timestamp: ZonedDateTime): String {
    return when {
      timestamp.isToday(timezone) -> itemView.context.getString(StyleIds.today)
      timestamp.isYesterday(timezone) -> itemView.context.getString(StyleIds.yesterday)
      else -> timestamp.format(DateTimeFormatter.ofPattern("dd MMMM(E)"))
    }
  }

  private class CoilFlexImageLoader(
    private val context: Context
  ) : ImageLoader {
    /**
     * execute suspends until the load ends, and the result is then set on targetView by hand. That
     * is either the image or, on error, the placeholder resource. Hardware bitmaps are turned off,
     * so the drawable holds a software bitmap.
     */
    override fun loadImage(targetView: ImageView, request: ImageLoader.ImageRequest) {
      CoroutineScope(Dispatchers.Main).launch {
        Coil.imageLoader(context).run {
          execute(
            coil.request.ImageRequest.Builder(context)
              .data(request.url)
              .allowHardware(false)
              .placeholder(AccountStrings.flexImagePlaceholder)
              .build()
          )
        }.let { result ->
          when (result) {
            is SuccessResult -> {
              targetView.setImageDrawable(result.drawable)
            }
            is ErrorResult -> {
              targetView.setImageResource(AccountStrings.flexImagePlaceholder)
            }
          }
        }
      }
    }
  }

  companion object {
    const val defaultSpacing = 8
  }
}
