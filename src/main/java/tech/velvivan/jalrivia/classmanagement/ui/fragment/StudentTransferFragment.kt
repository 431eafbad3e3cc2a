/*
 * Shows a username form for moving a student and sends a valid username to a view model shared
 * with the host activity. An invalid entry marks the field and its hint view instead. The hint
 * helper is built on the first invalid submit. It is dropped in onDestroyView, so a recreated view
 * gets fresh lookups.
 */
package tech.velvivan.jalrivia.classmanagement.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.base.BaseFragment
import tech.velvivan.jalrivia.classmanagement.R
import tech.velvivan.jalrivia.classmanagement.util.HintHelper
import tech.velvivan.jalrivia.classmanagement.viewmodel.AddStudentViewModel
import java.util.regex.Pattern

class StudentTransferFragment : BaseFragment() {

    // Shared with the hosting activity
    private val addStudentViewModel: AddStudentViewModel by sharedViewModel()

    /**
     * These view lookups run on first use for each view, so this must not be touched while the
     * fragment has no view, or requireView throws.
     */
    private var hintHelper: HintHelper? = null
    /**
     * Caches the helper in hintHelper, so the two findViewById calls run once per view rather than
     * on each invalid click.
     */
    private val usernameHintHelper: HintHelper
        get() = hintHelper ?: HintHelper(requireView().findViewById(R.id.et_username_student_transfer), requireView().findViewById(R.id.tv_username_hint_student_transfer)).also { hintHelper = it }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.classmanagement_fragment_student_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.btn_positive_student_transfer).setOnClickListener {
            // Reads the field at click time, so any edit made after the view was created is
            // checked.
            val username = requireView().findViewById<EditText>(R.id.et_username_student_transfer).text.toString()
            // Username must be 8 to 14 letters or digits
            if (Pattern.compile("^[A-Za-z0-9]{8,14}\$").matcher(username).matches()) {
                // Only a matching username reaches the view model. For example, "abc12345" (8
                // characters) passes, while "abc 1234" fails because of the space.
                addStudentViewModel.transfer(username)
            }
            else {
                // Sets the activated state on both the field and the hint view, then shows the
                // helper's hint text.
                usernameHintHelper.editText.isActivated = true
                usernameHintHelper.hintView.isActivated = true
                usernameHintHelper.hintView.text = usernameHintHelper.hintText
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.btn_negative_student_transfer).setOnClickListener {
            // Cancel goes straight to the shared view model without reading or checking the field.
            addStudentViewModel.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here keeps a later view from reusing lookups tied to the destroyed
        // view.
        hintHelper = null
    }

}
