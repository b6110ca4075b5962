/*
 * Shows a dialog built from up to five int resource ids (style, title, message, positive and
 * negative text) and reports button clicks to a listener found on the parent fragment or the host
 * activity. The ids travel from Builder or Factory.newInstance into the fragment arguments and are
 * read into fields in onCreate. They are written back on save, so a recreated fragment reads them
 * from saved state instead. A value of 0 means unset, and onCreateDialog leaves the matching part
 * off the dialog.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

class MessageDialogFragment : DialogFragment() {

    /**
     * Only message and positive have setters, so style, title and negative stay 0; for example
     * Builder().message(m).positive(p).build() yields a dialog with the default style, no title,
     * message m and a single positive button.
     */
    class Builder {
        @StyleRes
        private var style: Int = 0
        @StringRes
        private var title: Int = 0
        @StringRes
        private var message: Int = 0
        @StringRes
        private var positive: Int = 0
        @StringRes
        private var negative: Int = 0

        fun message(message: Int) = apply {
            this@Builder.message = message
        }

        fun positive(positive: Int) = apply {
            this@Builder.positive = positive
        }

        /**
         * Delegates to Factory.newInstance, so a built dialog and one created directly store the
         * same argument keys.
         */
        fun build(): MessageDialogFragment {
            return Factory.newInstance(
                style,
                title,
                message,
                positive,
                negative
            )
        }
    }

    companion object Factory {
        private const val ARG_KEY_STYLE = "key_style"
        private const val ARG_KEY_TITLE = "key_title"
        private const val ARG_KEY_MESSAGE = "key_message"
        private const val ARG_KEY_POSITIVE = "key_positive"
        private const val ARG_KEY_NEGATIVE = "key_negative"

        /**
         * Packs every id into the arguments Bundle, zeros included, so restoreArguments can read
         * all five keys back.
         */
        fun newInstance(
            @StyleRes style: Int,
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes positive: Int,
            @StringRes negative: Int
        ): MessageDialogFragment {
            return MessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_STYLE, style)
                    putInt(ARG_KEY_TITLE, title)
                    putInt(ARG_KEY_MESSAGE, message)
                    putInt(ARG_KEY_POSITIVE, positive)
                    putInt(ARG_KEY_NEGATIVE, negative)
                }
            }
        }
    }

    /**
     * A callback interface of [MessageDialogFragment].
     *
     *
     * A class which implements this interface must satisfy one of below rules.
     * * its parent fragment implements the interface
     * * or the parent activity of the fragment implements it
     *
     */
    interface OnMessageDialogListener {
        /**
         * Notifies a click event against the positive button.
         */
        fun onPositiveClick()

        /**
         * Notifies a click event against the negative button.
         */
        fun onNegativeClick()
    }

    @StyleRes
    private var style: Int = 0
    @StringRes
    private var title: Int = 0
    @StringRes
    private var message: Int = 0
    @StringRes
    private var positive: Int = 0
    @StringRes
    private var negative: Int = 0

    /**
     * Checks the parent fragment first; if one exists but does not implement the interface, the
     * cast throws and null is returned without trying the activity. The activity is cast only when
     * there is no parent fragment.
     */
    private fun findListener(): OnMessageDialogListener? {
        return try {
            parentFragment?.let { it as OnMessageDialogListener }
                ?: activity as OnMessageDialogListener
        } catch (e: ClassCastException) {
            Log.e("RenviZoMessageDialog", "Parent fragment or activity have not implemented the interface yet.")
            null
        }
    }

    private fun notifyPositive(listener: OnMessageDialogListener?, di: DialogInterface, which: Int) {
        listener?.onPositiveClick()
    }

    private fun notifyNegative(listener: OnMessageDialogListener?, di: DialogInterface, which: Int) {
        listener?.onNegativeClick()
    }

    /**
     * getInt yields 0 for a missing key, which onCreateDialog treats as unset.
     */
    private fun restoreArguments(arguments: Bundle) {
        this.style = arguments.getInt(ARG_KEY_STYLE)
        this.title = arguments.getInt(ARG_KEY_TITLE)
        this.message = arguments.getInt(ARG_KEY_MESSAGE)
        this.positive = arguments.getInt(ARG_KEY_POSITIVE)
        this.negative = arguments.getInt(ARG_KEY_NEGATIVE)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        this.style = savedInstanceState.getInt(ARG_KEY_STYLE)
        this.title = savedInstanceState.getInt(ARG_KEY_TITLE)
        this.message = savedInstanceState.getInt(ARG_KEY_MESSAGE)
        this.positive = savedInstanceState.getInt(ARG_KEY_POSITIVE)
        this.negative = savedInstanceState.getInt(ARG_KEY_NEGATIVE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated fragment uses the values written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            arguments?.let(this::restoreArguments)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Looked up once per dialog creation and captured by both click lambdas; a null listener
        // makes the clicks do nothing.
        val listener = findListener()

        // A nonzero style is passed along to the builder, while 0 selects the one-argument call.
        val builder = if (style != 0) {
            le.b_2(requireContext(), style)
        } else {
            le.b_2(requireContext())
        }

        if (title != 0) {
            builder.z(title)
        }

        if (message != 0) {
            builder.e(message)
        }

        if (positive != 0) {
            builder.setPositiveButton(positive) { di, which ->
                notifyPositive(listener, di, which)
            }
        }

        if (negative != 0) {
            builder.setNegativeButton(negative) { di, which ->
                notifyNegative(listener, di, which)
            }
        }

        return builder.create()
    }

    /**
     * Writes with the same keys as the arguments, so restoreState can read them back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_KEY_STYLE, style)
        outState.putInt(ARG_KEY_TITLE, title)
        outState.putInt(ARG_KEY_MESSAGE, message)
        outState.putInt(ARG_KEY_POSITIVE, positive)
        outState.putInt(ARG_KEY_NEGATIVE, negative)
    }
}
