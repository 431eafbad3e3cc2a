/*
 * Shows the success or failure text chosen by a boolean argument and gives one button that leaves.
 */
package tech.velvivan.jalrivia.user.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import tech.velvivan.jalrivia.full.R

/** The register graph's success and failure pages (argument "success"); both lead back to the login screen. */
class RegisterResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_fragment_register_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getBoolean returns false for a missing key, so a fragment opened without
        // "success" shows the failure text.
        val success = requireArguments().getBoolean("success")
        view.findViewById<TextView>(R.id.tv_result).setText(if (success) R.string.user_register_success else R.string.user_register_failure)
        // Both pages leave by finishing the host activity, not by popping the navigation stack.
        view.findViewById<View>(R.id.btn_back).setOnClickListener { requireActivity().finish() }
    }
}
