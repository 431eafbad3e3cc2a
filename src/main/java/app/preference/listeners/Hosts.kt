package app.preference.listeners

import tech.velvivan.jalrivia.preference.ui.activities.AwardPoolActivity

/** The award pool screen, as the award pool's actions hold it. */
class AwardPoolHost(@JvmField val host: AwardPoolActivity)

class ConsumeAwardHost(@JvmField val host: AwardPoolActivity)

class WantAwardHost(@JvmField val host: AwardPoolActivity)

class AgeFieldsHost(@JvmField val host: AwardPoolActivity)

class GenderFieldsHost(@JvmField val host: AwardPoolActivity)
