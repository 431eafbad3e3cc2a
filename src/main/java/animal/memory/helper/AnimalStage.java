/*
 * Immutable description of one stage: a name, memorize and answer times in seconds, and upper and
 * lower score bounds. equals, hashCode and toString cover all five fields, so stages with the same
 * values are equal and hash alike.
 */
package animal.memory.helper;

public final class AnimalStage {
    public final String stageName;
    public final int memorySecond;
    /**
     * AnimalStageFinishAction adds this back when scoring, so finishing within answerSecond
     * seconds yields at least scoreMax before the cap.
     */
    public final int answerSecond;
    public final int scoreMax;
    public final int scoreMin;

    public AnimalStage(String stageName, int memorySecond, int answerSecond, int scoreMax, int scoreMin) {
        b1.t.c.j.e(stageName, "stageName");
        this.stageName = stageName;
        this.memorySecond = memorySecond;
        this.answerSecond = answerSecond;
        this.scoreMax = scoreMax;
        this.scoreMin = scoreMin;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise the value must be an AnimalStage with all five
        // fields equal.
        if (this != o) {
            if (o instanceof AnimalStage) {
                AnimalStage other = (AnimalStage) o;
                if (b1.t.c.j.a(stageName, other.stageName) && memorySecond == other.memorySecond
                        && answerSecond == other.answerSecond && scoreMax == other.scoreMax && scoreMin == other.scoreMin) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.stageName;
        // Combines the fields in declaration order with the usual multiplier 31; a null name
        // contributes 0.
        return ((((name != null ? name.hashCode() : 0) * 31 + memorySecond) * 31 + answerSecond) * 31 + scoreMax) * 31 + scoreMin;
    }

    @Override
    public String toString() {
        // Produces text such as AnimalStage(stageName=..., memorySecond=2, answerSecond=2,
        // scoreMax=3, scoreMin=0).
        return y0.c.a.a.a.r(y0.c.a.a.a.A("AnimalStage(stageName=").append(stageName).append(", memorySecond=").append(memorySecond)
                .append(", answerSecond=").append(answerSecond).append(", scoreMax=").append(scoreMax).append(", scoreMin="), scoreMin, ")");
    }
}
