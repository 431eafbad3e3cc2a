package tech.velvivan.jalrivia.user.ui.activities


// The screens that the dropdown and upload listeners act on, as those listeners hold them (host.activity).

class LoginDropdownHost(@JvmField val activity: LoginActivity)

class AccountSecurityHost(@JvmField val activity: AccountSecurityActivity)
