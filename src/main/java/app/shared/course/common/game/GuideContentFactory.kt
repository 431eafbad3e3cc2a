package app.shared.course.common.game

/** The games' guide content (its views are built by the game); its name keys the guide's guideline id. */
class GuideContentFactory
