package zenrinex.simple.sound

import tech.velvivan.jalrivia.full.R

/** The sound a right tap on the number grid plays, by its key (ProgressViewModel.soundName). */
enum class ZenrinexClickSound(val soundKey: String, val soundRes: Int) {
    CLICK("click", R.raw.course_zenrinex_click)
}
