/*
 * Puts a new subject at the front of the current entry's subjects, selects it and saves the entry
 * under the same key as contents.
 */
package app.task.entry

class SubjectAddHandler(private val outer: EntryFragment) : (String) -> Unit {
    override fun invoke(subject: String) {
        with(outer) {
            subjectAdapter?.checkedPosition = 0
            viewModel.run {
                entries.value?.run {
                    val list = subjects.toMutableList().also { it.add(0, subject) }
                    // Thirteen subjects after the insert are cut to the first 12, so the oldest
                    // one at the end is dropped.
                    val entry = copy(subjects = if (list.size > 12) list.take(12) else list)
                    setSubject(subject)
                    entries.value = entry
                    preference.putObject("KEY_ENTRY", entry)
                }
            }
        }
    }
}
