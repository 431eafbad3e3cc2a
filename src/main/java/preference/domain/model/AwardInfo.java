/*
 * Immutable value describing one award: its id, a name, two image strings, a coin price and three
 * counters. equals and hashCode cover all eight fields, so two instances match only when every
 * field matches. toString prints each field in declaration order.
 */
package preference.domain.model;

import java.util.Objects;

public final class AwardInfo {
    public final long id;
    public final String name;
    public final String banner;
    public final String image;
    public final int coin;
    public final int exchangeCount;
    public final int wantCount;
    public final int stockCount;

    public AwardInfo(long id,
                     String name,
                     String banner,
                     String image,
                     int coin,
                     int exchangeCount,
                     int wantCount,
                     int stockCount) {
        this.id = id;
        this.name = name;
        this.banner = banner;
        this.image = image;
        this.coin = coin;
        this.exchangeCount = exchangeCount;
        this.wantCount = wantCount;
        this.stockCount = stockCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for null. Because the class is final, no subclass
        // can make equality one-sided.
        if (!(o instanceof AwardInfo)) {
            return false;
        }
        AwardInfo other = (AwardInfo) o;
        // The counters are part of equality, so the same award with a changed stockCount or
        // wantCount is no longer equal to its earlier copy.
        return id == other.id
                && Objects.equals(name, other.name)
                && Objects.equals(banner, other.banner)
                && Objects.equals(image, other.image)
                && coin == other.coin
                && exchangeCount == other.exchangeCount
                && wantCount == other.wantCount
                && stockCount == other.stockCount;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits of id into the low ones, and each later field is
        // added after multiplying by 31, with int overflow wrapping. With id 1 and every other
        // field null or zero, the result is 31 to the seventh power wrapped to int, 1742810335.
        int result = Long.hashCode(id);
        result = result * 31 + Objects.hashCode(name);
        result = result * 31 + Objects.hashCode(banner);
        result = result * 31 + Objects.hashCode(image);
        result = result * 31 + coin;
        result = result * 31 + exchangeCount;
        result = result * 31 + wantCount;
        result = result * 31 + stockCount;
        return result;
    }

    @Override
    public String toString() {
        return "AwardInfo(id=" + id + ", name=" + name + ", banner=" + banner + ", image=" + image
                + ", coin=" + coin + ", exchangeCount=" + exchangeCount + ", wantCount=" + wantCount
                + ", stockCount=" + stockCount + ")";
    }
}
