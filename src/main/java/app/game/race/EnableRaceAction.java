/*
 * A no-argument callback that, when invoked, starts the game by calling startGame(true) on the
 * object reached through its AgeFieldsHost owner's this$0 field.
 */
package app.game.race;

public final class EnableRaceAction extends b1.t.c.k implements b1.t.b.a<kotlin.Unit> {
    public final AgeFieldsHost owner;

    public EnableRaceAction(AgeFieldsHost ageFieldsHost) {
        super(0);
        this.owner = ageFieldsHost;
    }

    @Override
    public kotlin.Unit a() {
        this.owner.this$0.startGame(true);
        return b1.m.a;
    }
}
