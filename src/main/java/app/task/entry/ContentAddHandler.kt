/*
 * Puts a new content string at the front of the current entry's contents, keeps at most 12,
 * selects it and saves the entry; nothing happens when no entry is loaded.
 */
package app.task.entry

class ContentAddHandler(private val outer: EntryFragment) : (String) -> Unit {
    override fun invoke(content: String) {
        with(outer) {
            // Position 0 is where the new item is inserted.
            contentAdapter?.checkedPosition = 0
            viewModel.run {
                entries.value?.run {
                    val list = contents.toMutableList().also { it.add(0, content) }
                    val entry = copy(contents = if (list.size > 12) list.take(12) else list)
                    setGrade(content)
                    entries.value = entry
                    preference.putObject("KEY_ENTRY", entry)
                }
            }
        }
    }
}
