/*
 * Two helpers for the user fragments. afterChanged turns a TextWatcher into one callback that gets
 * the text after each edit, and toast shows a short toast on the fragment's context.
 */
package tech.velvivan.jalrivia.user.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Calls [action] with the field's text after each change. */
internal fun EditText.afterChanged(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    // A null Editable becomes an empty string, so action never receives null.
    override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
})

/**
 * requireContext throws when the fragment is not attached, so call this only while it is.
 */
internal fun Fragment.toast(text: CharSequence) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
