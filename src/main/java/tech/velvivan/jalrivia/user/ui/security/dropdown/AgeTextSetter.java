/*
 * Writes a chosen age string into the host activity's age field. As a one-argument Kotlin function
 * it receives the value as Object, casts it to String and returns Unit.
 */
package tech.velvivan.jalrivia.user.ui.security.dropdown;

import androidx.appcompat.widget.AppCompatEditText;

import b1.t.c.j;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;

public final class AgeTextSetter extends Lambda implements Function1 {
	
	public AgeTextSetter(AgeFieldsHost host) {
		super(1);
		this.owner = host;
	}
	
	public final AgeFieldsHost owner;
	
	@Override
	public Object invoke(Object value) {
		String text = (String) value;
		j.e(text, "it");
		AppCompatEditText ageField = (AppCompatEditText)this.owner.activity.findCachedView(R.id.et_age);
		ageField.setText(text);
		return Unit.INSTANCE;
	}
}
