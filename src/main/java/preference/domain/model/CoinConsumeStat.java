/*
 * Pair of coin totals, coins left and coins consumed, with equality and hashing on both values.
 */
package preference.domain.model;

public final class CoinConsumeStat {
    public final int leftCoin;
    public final int consumeCoins;

    public CoinConsumeStat(int leftCoin, int consumeCoins) {
        this.leftCoin = leftCoin;
        this.consumeCoins = consumeCoins;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoinConsumeStat)) {
            return false;
        }
        CoinConsumeStat other = (CoinConsumeStat) o;
        return leftCoin == other.leftCoin && consumeCoins == other.consumeCoins;
    }

    @Override
    public int hashCode() {
        // Order matters: left 10 and consumed 3 hash to 313, while left 3 and consumed 10 hash to
        // 103.
        return leftCoin * 31 + consumeCoins;
    }

    @Override
    public String toString() {
        return "CoinConsumeStat(leftCoin=" + leftCoin + ", consumeCoins=" + consumeCoins + ")";
    }
}
