package app.game.race

import tech.velvivan.jalrivia.course.game.race.RaceGameActivity

/** The race screen, as the group dialog's start action holds it (owner.this$0). */
class AgeFieldsHost(@JvmField val `this$0`: RaceGameActivity)
