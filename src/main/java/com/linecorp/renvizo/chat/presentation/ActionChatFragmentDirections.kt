/*
 * Builds the navigation directions for the four actions that leave the chat screen. Each companion
 * factory wraps a typed input in a private class. That class pairs a fixed action id with a Bundle
 * that stores the input under the key "input". The Bundle is rebuilt every time arguments is read.
 * The storage method is chosen from the declared input type, not from the runtime object. Equality
 * and hashing depend only on the input, so two directions built from equal inputs are
 * interchangeable.
 */
package com.linecorp.renvizo.chat.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.linecorp.renvizo.chat.note.presentation.ProfileNoteWebInput
import com.linecorp.renvizo.chat.order.presentation.ChatOrderWebInput
import com.linecorp.renvizo.chat.product.presentation.ChatProductWebInput
import com.linecorp.renvizo.chat.tag.presentation.TagManagerFragmentInput
import app.resources2.IdRes
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers reach the actions only through the
 * companion factories.
 */
class ActionChatFragmentDirections private constructor() {
    companion object {
        /**
         * The factory returns the NavDirections interface, which keeps the concrete private class
         * out of callers' view.
         */
        fun toChatNoteFragment(
            input: ProfileNoteWebInput,
        ): NavDirections = ActionToChatNoteFragment(input = input)

        fun toChatOrderFragment(
            input: ChatOrderWebInput,
        ): NavDirections = ActionToChatOrderFragment(input = input)

        fun toChatProductFragment(
            input: ChatProductWebInput,
        ): NavDirections = ActionToChatProductFragment(input = input)

        fun toTagManagerFragment(
            input: TagManagerFragmentInput,
        ): NavDirections = ActionToTagManagerFragment(input = input)
    }

    /**
     * The action id is a fixed resource constant, so every instance of this class points at the
     * same navigation action.
     */
    private class ActionToChatNoteFragment(val input: ProfileNoteWebInput) : NavDirections {
        override val actionId: Int = IdRes.actionChatFragmentToChatNoteFragment

        /**
         * There is no caching here: each read allocates a new Bundle and stores the same input
         * reference again.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the class literal, so the branch taken is the same for every
                // call with this type. Parcelable is tested first, so a type that implements both
                // interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ProfileNoteWebInput::class.java)) {
                    result.putParcelable("input", input as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileNoteWebInput::class.java)) {
                    result.putSerializable("input", input as Serializable)
                } else {
                    // The exception is raised when arguments is read, not when the factory builds
                    // the directions, so construction never fails on this path.
                    throw UnsupportedOperationException(ProfileNoteWebInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Only input is compared because actionId is the same for every instance of this class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChatNoteFragment) return false
            if (input != other.input) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses the same single field as equals, so equal directions hash alike.
            return input.hashCode()
        }

        override fun toString(): String {
            return "ActionChatFragmentToChatNoteFragment(input=" +
                    input +
                    ")"
        }
    }

    /**
     * This class follows the same pattern as the note action, with the order input and its own
     * action id.
     */
    private class ActionToChatOrderFragment(val input: ChatOrderWebInput) : NavDirections {
        override val actionId: Int = IdRes.actionChatFragmentToChatOrderFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatOrderWebInput::class.java)) {
                    result.putParcelable("input", input as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatOrderWebInput::class.java)) {
                    result.putSerializable("input", input as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatOrderWebInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChatOrderFragment) return false
            if (input != other.input) return false

            return true
        }

        override fun hashCode(): Int {
            return input.hashCode()
        }

        override fun toString(): String {
            return "ActionChatFragmentToChatOrderFragment(input=" +
                    input +
                    ")"
        }
    }

    /**
     * This class follows the same pattern as the note action, with the product input and its own
     * action id.
     */
    private class ActionToChatProductFragment(val input: ChatProductWebInput) : NavDirections {
        override val actionId: Int = IdRes.actionChatFragmentToChatProductFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatProductWebInput::class.java)) {
                    result.putParcelable("input", input as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatProductWebInput::class.java)) {
                    result.putSerializable("input", input as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatProductWebInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChatProductFragment) return false
            if (input != other.input) return false

            return true
        }

        override fun hashCode(): Int {
            return input.hashCode()
        }

        override fun toString(): String {
            return "ActionChatFragmentToChatProductFragment(input=" +
                    input +
                    ")"
        }
    }

    /**
     * This class follows the same pattern as the note action, with the tag manager input and its
     * own action id.
     */
    private class ActionToTagManagerFragment(val input: TagManagerFragmentInput) : NavDirections {
        override val actionId: Int = IdRes.actionChatFragmentToTagManagerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TagManagerFragmentInput::class.java)) {
                    result.putParcelable("input", input as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TagManagerFragmentInput::class.java)) {
                    result.putSerializable("input", input as Serializable)
                } else {
                    throw UnsupportedOperationException(TagManagerFragmentInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToTagManagerFragment) return false
            if (input != other.input) return false

            return true
        }

        override fun hashCode(): Int {
            return input.hashCode()
        }

        override fun toString(): String {
            return "ActionChatFragmentToTagManagerFragment(input=" +
                    input +
                    ")"
        }
    }
}
