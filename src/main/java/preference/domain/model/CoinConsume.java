/*
 * Immutable record of one coin spend: the message tab it belongs to, an order id, its
 * ConsumeState, a student name, the coins spent, an award name and a creation time as a long.
 * equals and hashCode use all seven fields, and toString prints them in declaration order.
 */
package preference.domain.model;

import java.util.Objects;

public final class CoinConsume {
    public final MessageTab messageTab;
    public final long orderId;
    public final ConsumeState state;
    public final String studentName;
    public final int coin;
    public final String awardName;
    public final long createdAt;

    public CoinConsume(MessageTab messageTab,
                       long orderId,
                       ConsumeState state,
                       String studentName,
                       int coin,
                       String awardName,
                       long createdAt) {
        this.messageTab = messageTab;
        this.orderId = orderId;
        this.state = state;
        this.studentName = studentName;
        this.coin = coin;
        this.awardName = awardName;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoinConsume)) {
            return false;
        }
        CoinConsume other = (CoinConsume) o;
        // Objects.equals compares the two enum fields and the strings, and it treats null on both
        // sides as equal. A null on only one side makes them differ.
        return Objects.equals(messageTab, other.messageTab)
                && orderId == other.orderId
                && Objects.equals(state, other.state)
                && Objects.equals(studentName, other.studentName)
                && coin == other.coin
                && Objects.equals(awardName, other.awardName)
                && createdAt == other.createdAt;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(messageTab);
        result = result * 31 + Long.hashCode(orderId);
        result = result * 31 + Objects.hashCode(state);
        result = result * 31 + Objects.hashCode(studentName);
        result = result * 31 + coin;
        result = result * 31 + Objects.hashCode(awardName);
        // Long.hashCode computes (int)(v ^ (v >>> 32)), so high bits of createdAt still change the
        // hash. For example, a createdAt of 2 to the 32nd hashes to 1.
        result = result * 31 + Long.hashCode(createdAt);
        return result;
    }

    @Override
    public String toString() {
        return "CoinConsume(messageTab=" + messageTab + ", orderId=" + orderId + ", state=" + state
                + ", studentName=" + studentName + ", coin=" + coin + ", awardName=" + awardName
                + ", createdAt=" + createdAt + ")";
    }
}
