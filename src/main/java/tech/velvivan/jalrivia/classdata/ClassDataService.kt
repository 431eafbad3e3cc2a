package tech.velvivan.jalrivia.classdata

import tech.velvivan.jalrivia.classdata.ui.model.StudentAttentionItem

/** Hands the teacher's running live-class service (its [listener]) to the dashboard's view models. */
class ClassDataService {
  var listener: Listener? = null

  interface Listener {
    val attentionItems: List<StudentAttentionItem>
  }
}
