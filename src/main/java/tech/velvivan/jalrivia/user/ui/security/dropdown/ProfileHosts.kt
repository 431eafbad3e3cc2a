package tech.velvivan.jalrivia.user.ui.security.dropdown

import tech.velvivan.jalrivia.user.ui.activities.ProfileActivity

// The profile screen, as its dropdown and avatar listeners hold it (host.activity).

class AgeFieldClickHost(@JvmField val activity: ProfileActivity)

class AgeFieldsHost(@JvmField val activity: ProfileActivity)

class GenderFieldClickHost(@JvmField val activity: ProfileActivity)

class GenderFieldsHost(@JvmField val activity: ProfileActivity)

class AvatarUploadHost(@JvmField val activity: ProfileActivity)
