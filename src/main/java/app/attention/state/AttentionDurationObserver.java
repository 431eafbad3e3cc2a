/*
 * Turns each attention score it receives into a time span and passes it to the callback as a new
 * deadline.
 */
package app.attention.state;

import x0.n.f0;

public final class AttentionDurationObserver<T> implements f0 {
    public final AttentionViewModel viewModel;
    public final ElapsedTimeCallback callback;

    @Override
    public void a(Object obj) {
        Double d = (Double)obj;
        // Unboxing throws a NullPointerException if a null score arrives.
        double attention = d;
        // Higher attention gives a shorter interval
        long duration = attention <= 10 ? 4000L
                : attention <= 20 ? 3500L
                : attention <= 30 ? 3000L
                : attention <= 40 ? 2500L
                : attention <= 50 ? 2000L : attention <= 60 ? 1500L : attention <= 70 ? 1000L : 500L;
        // Each band is 10 wide. For example, 35 is above 30 and at most 40, so 2500 is passed on.
        // Negative scores give 4000, while scores above 70 and NaN give 500.
        this.callback.updateDeadline(duration);
    }

    public AttentionDurationObserver(AttentionViewModel viewModel, ElapsedTimeCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
