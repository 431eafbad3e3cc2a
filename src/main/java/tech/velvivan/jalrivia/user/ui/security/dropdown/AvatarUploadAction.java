package tech.velvivan.jalrivia.user.ui.security.dropdown;

import java.io.File;
import java.util.Objects;

import app.account.viewmodel.UpdateAvatarCoroutine;
import app.account.viewmodel.UserInfoViewModel;

import b1.t.c.j;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.user.ui.activities.ProfileActivity;

/**
 * Two-argument callback for a picked avatar. It receives the image file and its file name.
 */
public final class AvatarUploadAction extends Lambda implements Function2 {
	
	public AvatarUploadAction(AvatarUploadHost host) {
		super(2);
		this.owner = host;
	}
	
	public final AvatarUploadHost owner;
	
	@Override
	public Object invoke(Object first, Object second) {
		File file = (File) first;
		String fileName = (String) second;
		// Only the file is checked for null. fileName is passed on unchecked.
		j.e(file, "file");
		ProfileActivity activity = this.owner.activity;
		ProfileActivity.Companion companion = ProfileActivity.Companion;
		UserInfoViewModel viewModel = activity.getViewModel();
		Objects.requireNonNull(viewModel);
		j.e(file, "file");
		// Oversized avatars are rejected with a message instead of being uploaded
		if (file.length() > UserInfoViewModel.ONE_MB) {
			viewModel.progressSubject.onNext(R.string.user_avatar_oversize);
		} else {
			// A file of exactly ONE_MB bytes still gets here, because the size check is
			// strictly greater than. Such files go to UpdateAvatarCoroutine together with
			// fileName.
			y0.o.a.i.l0(x0.h.b.f.F(viewModel), null, null, new UpdateAvatarCoroutine(viewModel, file, fileName, null), 3, null);
		}
		return Unit.INSTANCE;
	}
}
