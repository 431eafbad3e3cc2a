package tech.velvivan.jalrivia.classmanagement.ui.adapter.callback

import app.classmanagement.model.ClassModel

/** Told when the teacher picks another class as the current one. */
interface OnClassChangedListener {
    fun onClassChanged(classInfo: ClassModel)
}
