/*
 * Holds a destination route path and a GameLevel in final fields and compares them by value.
 * Because equals and hashCode both use the two fields, separately built instances with the same
 * path and level match as map keys or set members.
 */
package app.game.index;

import b1.t.c.Intrinsics;

public final class GameIndex {
    public final String destRoutePath;

    public final GameLevel gameLevel;

    /**
     * The no-argument form uses the path "/default/no_dispatcher" at GameLevel.ONE.
     */
    public GameIndex() {
        this("/default/no_dispatcher", GameLevel.ONE);
    }

    public GameIndex(String destRoutePath, GameLevel gameLevel) {
        Intrinsics.e(destRoutePath, "destRoutePath");
        Intrinsics.e(gameLevel, "gameLevel");
        this.destRoutePath = destRoutePath;
        this.gameLevel = gameLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GameIndex) {
                GameIndex other = (GameIndex) o;
                if (Intrinsics.a(this.destRoutePath, other.destRoutePath) && Intrinsics.a(this.gameLevel, other.gameLevel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.destRoutePath;
        // The hash is 31 times the path hash plus the level hash, and a null field counts as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        GameLevel gameLevel = this.gameLevel;
        return hashCode + (gameLevel != null ? gameLevel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return y0.c.a.a.a.A("GameIndex(destRoutePath=").append(this.destRoutePath).append(", gameLevel=").append(this.gameLevel).append(")").toString();
    }
}
