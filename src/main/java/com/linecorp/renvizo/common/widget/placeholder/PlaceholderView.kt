/*
 * Custom ConstraintLayout that shows a placeholder panel with a background, an icon, a label and
 * two icon buttons. The panel is inflated from a binding, added as a child and pinned to all four
 * parent edges. The init block then reads each XML attribute, falls back to a default resource or
 * string, and pushes the result through the public setters. Callers use the same setters to change
 * the panel later, and the click setters wrap a caller lambda so the button's View argument is
 * dropped.
 */
package com.linecorp.renvizo.common.widget.placeholder

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.binding.ButtonsPanelBinding
import app.resources2.AccountStrings
import resources.ColorIds
import app.resources2.StyleIds
import resources.StyleableIds

@SuppressLint("Recycle")
class PlaceholderView(
  context: Context,
  attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  companion object {
    private val DEFAULT_BACKGROUND_COLOR = ColorIds.PLACEHOLDER_BACKGROUND
    private val DEFAULT_ICON = AccountStrings.PLACEHOLDER_ICON
    private val DEFAULT_PRIMARY_BUTTON_ICON = AccountStrings.PRIMARY_BUTTON_ICON
    private val DEFAULT_SECONDARY_BUTTON_ICON = AccountStrings.SECONDARY_BUTTON_ICON
  }

  /**
   * Inflated with no parent; init attaches it with addView before any constraint refers to its id.
   */
  private val binding = ButtonsPanelBinding.inflate(LayoutInflater.from(getContext()))

  init {
    addView(binding.root)

    // Anchor root view
    val rootSet = ConstraintSet()
    // Cloning first copies the constraints of children already present, so applyTo keeps them
    // while adding the four edge links.
    rootSet.clone(this)
    rootSet.apply {
      connect(binding.root.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
      connect(binding.root.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
      connect(binding.root.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
      connect(binding.root.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    }.applyTo(this)

    val styledAttributes = context
      .obtainStyledAttributes(attrs, StyleableIds.PlaceholderView)

    // Missing attributes fall back to the companion defaults, so each setter receives a resource
    // id.
    var styleResId = styledAttributes.getResourceId(
      StyleableIds.PlaceholderBackgroundColor, DEFAULT_BACKGROUND_COLOR)
    this.setPlaceholderBackgroundColor(styleResId)
    styleResId = styledAttributes.getResourceId(
      StyleableIds.PlaceholderIcon, DEFAULT_ICON)
    this.setPlaceholderIcon(styleResId)
    // getString is null when the attribute is unset, so the elvis falls back to a string resource.
    var icuString = styledAttributes.getString(StyleableIds.PlaceholderText)
      ?: context.getString(StyleIds.PLACEHOLDER_TEXT)
    this.setPlaceholderText(icuString)

    styleResId = styledAttributes.getResourceId(
      StyleableIds.PlaceholderPrimaryButtonIcon, DEFAULT_PRIMARY_BUTTON_ICON)
    this.setPlaceholderPrimaryButtonIcon(styleResId)
    icuString = styledAttributes.getString(StyleableIds.PlaceholderPrimaryButtonText)
      ?: context.getString(StyleIds.PRIMARY_BUTTON_TEXT)
    this.setPlaceholderPrimaryButtonText(icuString)
    // Both buttons stay GONE unless the layout sets their visibility attribute to true.
    this.setPlaceholderPrimaryButtonVisible(styledAttributes
        .getBoolean(StyleableIds.PlaceholderPrimaryButtonVisible, false))

    styleResId = styledAttributes.getResourceId(
      StyleableIds.PlaceholderSecondaryButtonIcon, DEFAULT_SECONDARY_BUTTON_ICON)
    this.setPlaceholderSecondaryButtonIcon(styleResId)
    icuString = styledAttributes.getString(StyleableIds.PlaceholderSecondaryButtonText)
      ?: context.getString(StyleIds.SECONDARY_BUTTON_TEXT)
    this.setPlaceholderSecondaryButtonText(icuString)
    this.setPlaceholderSecondaryButtonVisible(styledAttributes
        .getBoolean(StyleableIds.PlaceholderSecondaryButtonVisible, false))
    // Recycling returns the TypedArray once all reads are done; it must not be read afterwards.
    styledAttributes.recycle()
      }

      /**
       * Receives the clicked view but only runs the caller's lambda.
       */
      private fun onPrimaryButtonClick(onClicked: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View) {
        onClicked.invoke()
      }

      private fun onSecondaryButtonClick(onClicked: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View) {
        onClicked.invoke()
      }

  /**
   * Expects a color resource id, not a color value; it is resolved through the context.
   */
  fun setPlaceholderBackgroundColor(@ColorRes colorResId: Int) {
    this.binding.container
      .setBackgroundColor(ContextCompat.getColor(this.context, colorResId))
  }

  fun setPlaceholderIcon(@DrawableRes drawableResId: Int) {
    this.binding.iconView
      .setImageDrawable(ContextCompat.getDrawable(this.context, drawableResId))
  }

  /**
   * Places the drawable to the left of the text and clears any drawables on the other three sides.
   */
  fun setPlaceholderPrimaryButtonIcon(@DrawableRes drawableResId: Int) {
    this.binding.firstButton.setCompoundDrawablesWithIntrinsicBounds(
      ContextCompat.getDrawable(this.context, drawableResId), null, null, null)
      }

      /**
       * Each call replaces the previous listener, so only the latest lambda runs.
       */
      fun setPlaceholderPrimaryButtonOnClicked(onClicked: () -> Unit) {
        this.binding.firstButton.setOnClickListener { view -> onPrimaryButtonClick(onClicked, view) }
      }

      fun setPlaceholderPrimaryButtonText(text: String) {
        this.binding.firstButton.text = text
      }

      fun setPlaceholderPrimaryButtonVisible(isVisible: Boolean) {
    // GONE, unlike INVISIBLE, frees the button's space in the layout.
    this.binding.firstButton.apply { visibility = if (isVisible) {
      VISIBLE
    } else {
      GONE
    }
  }}

  fun setPlaceholderSecondaryButtonIcon(@DrawableRes drawableResId: Int) {
    this.binding.secondButton.setCompoundDrawablesWithIntrinsicBounds(
      ContextCompat.getDrawable(this.context, drawableResId), null, null, null)
      }

      /**
       * As with the primary button, the newest lambda replaces any earlier one.
       */
      fun setPlaceholderSecondaryButtonOnClicked(onClicked: () -> Unit) {
        this.binding.secondButton.setOnClickListener { view -> onSecondaryButtonClick(onClicked, view) }
      }

      fun setPlaceholderSecondaryButtonText(text: String) {
        this.binding.secondButton.text = text
      }

      /**
       * Hidden means GONE here, so the button takes no space.
       */
      fun setPlaceholderSecondaryButtonVisible(isVisible: Boolean) {
    this.binding.secondButton.apply { visibility = if (isVisible) {
      VISIBLE
    } else {
      GONE
    }
  }}

  /**
   * Overrides the label text that init read from attributes.
   */
  fun setPlaceholderText(text: String) {
        this.binding.label.text = text
      }
    }
