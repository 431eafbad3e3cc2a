/*
 * Shared stateless action whose a() only returns b1.m.a; LetterGameModel uses it as the default
 * callback.
 */
package app.learning.model;

/**
 * <pre>
 * 空方法
 * </pre>
 */
public final class NoOpAction extends b1.t.c.k implements b1.t.b.a {
	public static final NoOpAction INSTANCE = new NoOpAction();

	public NoOpAction() {
		super(0);
	}

	public Object a() {
		return b1.m.a;
	}
}
