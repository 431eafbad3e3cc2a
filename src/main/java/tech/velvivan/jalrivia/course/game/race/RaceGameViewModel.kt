package tech.velvivan.jalrivia.course.game.race

import app.game.race.GroupViewModel

/** The race's view model: the class's students the group dialog lists, and whether the course runs as a group. */
typealias RaceGameViewModel = GroupViewModel
