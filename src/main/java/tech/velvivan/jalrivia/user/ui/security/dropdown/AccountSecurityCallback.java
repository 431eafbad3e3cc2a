/*
 * Wraps a no-argument callback that calls AccountSecurityActivity.logoutAndNavigate with the
 * activity held by its AccountSecurityHost when invoked. It returns Unit, as a Kotlin Function0
 * must.
 */
package tech.velvivan.jalrivia.user.ui.security.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.user.ui.activities.AccountSecurityActivity;
import tech.velvivan.jalrivia.user.ui.activities.AccountSecurityHost;

public final class AccountSecurityCallback extends Lambda implements Function0 {
	
	public final AccountSecurityHost owner;
	
	public AccountSecurityCallback(AccountSecurityHost host) {
		super(0);
		this.owner = host;
	}
	
	@Override
	public Object invoke() {
		AccountSecurityActivity.logoutAndNavigate(this.owner.activity);
		return Unit.INSTANCE;
	}
}
