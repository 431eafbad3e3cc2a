/*
 * Shows a paged list of coin consumption records, each with an award name and a creation time.
 * Records in the WAIT_CONFIRM tab show the student name and coin count and expose cancel and
 * confirm views. They also have a swipeable layout whose state is kept in a helper keyed by order
 * id plus tab. Every other record gets a title built from its state and a locked swipe layout.
 * CoinConsumeDiffCallback uses the same order id and tab pair as row identity.
 */
package app.preference.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import preference.domain.model.CoinConsume;
import preference.domain.model.MessageTab;

import tech.velvivan.jalrivia.full.R;

import unnamed.ItemClickListener;

public final class CoinConsumeAdapter extends PagedListAdapter<CoinConsume, RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * One helper per adapter lasts across rebinds. This adapter uses its b map to link a key to
     * the layout bound for it, its a map to store an int per key, and its c set to decide which
     * keys lock dragging.
     */
    public y0.h.a.c viewBinderHelper;

    public final Function1<CoinConsume, Unit> onClickCancel;
    public final Function1<CoinConsume, Unit> onClickConfirm;
    public final LayoutInflater layoutInflater;
    public final SimpleDateFormat dateFormat;

    public CoinConsumeAdapter(
            Context context,
            Function1<? super CoinConsume, Unit> onClickCancel,
            Function1<? super CoinConsume, Unit> onClickConfirm
    ) {
        super(new CoinConsumeDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickCancel, "onClickCancel");
        Intrinsics.checkNotNullParameter(onClickConfirm, "onClickConfirm");

        this.context = context;
        this.onClickCancel = (Function1<CoinConsume, Unit>) onClickCancel;
        this.onClickConfirm = (Function1<CoinConsume, Unit>) onClickConfirm;
        this.layoutInflater = LayoutInflater.from(context);
        // Formats createdAt as month, day, hour and minute, with the pattern's literal characters,
        // in the default locale.
        this.dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

        y0.h.a.c helper = new y0.h.a.c();
        helper.d = true;
        this.viewBinderHelper = helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot stays false because RecyclerView adds the row itself.
        View view = layoutInflater.inflate(
                R.layout.preference_item_coin_consume,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n\u2026      false\n            )");
        return new CoinConsumeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinConsumeViewHolder coinConsumeViewHolder = (CoinConsumeViewHolder) holder;
        Intrinsics.checkNotNullParameter(coinConsumeViewHolder, "holder");
        CoinConsume item = getItem(position);
        if (item == null) {
            return;
        }
        // The tab, not the state, chooses the branch: WAIT_CONFIRM rows are interactive, and every
        // other tab gets a read-only title.
        if (item.messageTab == MessageTab.WAIT_CONFIRM) {
            coinConsumeViewHolder.titleView.setText(item.studentName);
            coinConsumeViewHolder.coinCountView.setText(String.valueOf(item.coin));

            // The two listeners differ only in their first argument, 0 on the cancel view and 1 on
            // the confirm view. Both carry the item bound now, so a recycled row does not report
            // an earlier record.
            coinConsumeViewHolder.cancelView.setOnClickListener(new ItemClickListener(
                    0,
                    item,
                    this,
                    coinConsumeViewHolder
            ));
            coinConsumeViewHolder.confirmView.setOnClickListener(new ItemClickListener(
                    1,
                    item,
                    this,
                    coinConsumeViewHolder
            ));

            // bind the swipe layout to the helper and restore its saved open/closed state
            y0.h.a.c helper = viewBinderHelper;
            SwipeRevealLayout swipeLayout = coinConsumeViewHolder.swipeLayout;
            // The key matches the diff identity: order 42 in two different tabs yields two
            // different keys, so each keeps its own stored state.
            String key = item.orderId + item.messageTab.toString();

            if (swipeLayout.y < 2) {
                swipeLayout.requestLayout();
            }
            // A recycled layout may still be mapped under the key of the record it showed before;
            // removing that entry first leaves it registered under only its new key.
            helper.b.values().remove(swipeLayout);
            helper.b.put(key, swipeLayout);
            swipeLayout.i = true;
            swipeLayout.u.a();

            // The drag listener captures this key and layout, so it is replaced on every bind
            // rather than reporting for the previous record.
            swipeLayout.setDragStateChangeListener(new y0.h.a.b(helper, key, swipeLayout));
            // A key seen for the first time is stored as 0 and gets the same e(false) call as a
            // stored 0. Stored 0, 1 and 4 call e(false), and any other stored value calls
            // f(false).
            if (!helper.a.containsKey(key)) {
                helper.a.put(key, 0);
                swipeLayout.e(false);
            } else {
                int state = helper.a.get(key);
                if (
                        state == 0 ||
                        state == 1 ||
                        state == 4
                ) {
                    swipeLayout.e(false);
                } else {
                    swipeLayout.f(false);
                }
            }
            // Dragging is locked only when the helper's c set holds this key; the non-waiting
            // branch below always locks it.
            swipeLayout.setLockDrag(helper.c.contains(key));
        } else {
            TextView titleView = coinConsumeViewHolder.titleView;
            String title;
            // The title resource is chosen by the state's ordinal, 0 to 3. Only the success title
            // also formats the coin amount, and any ordinal above 3 throws
            // NoWhenBranchMatchedException instead of leaving the title unset.
            switch (item.state.ordinal()) {
                case 0: {
                    title = context.getString(
                            R.string.preference_coin_consume_state_want,
                            item.studentName
                    );
                    break;
                }
                case 1: {
                    title = context.getString(
                            R.string.preference_coin_consume_state_suc,
                            item.studentName,
                            item.coin
                    );
                    break;
                }
                case 2: {
                    title = context.getString(
                            R.string.preference_coin_consume_state_fail,
                            item.studentName
                    );
                    break;
                }
                case 3: {
                    title = context.getString(
                            R.string.preference_coin_consume_state_wait_confirm,
                            item.studentName
                    );
                    break;
                }
                default: throw new NoWhenBranchMatchedException();
            }
            titleView.setText(title);
            // Every non-waiting bind locks dragging and calls e(false), whatever row the layout
            // showed before.
            coinConsumeViewHolder.swipeLayout.setLockDrag(true);
            coinConsumeViewHolder.swipeLayout.e(false);
        }
        coinConsumeViewHolder.awardNameView.setText(item.awardName);
        // createdAt is passed to Date as epoch milliseconds.
        coinConsumeViewHolder.timeView.setText(dateFormat.format(new Date(item.createdAt)));
        // Uses the same tab test as the branch above, so cancel and confirm show only on
        // WAIT_CONFIRM rows.
        coinConsumeViewHolder.confirmGroup.setVisibility(
                item.messageTab == MessageTab.WAIT_CONFIRM ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    /**
     * Finds the row's views once per inflation; a layout missing any id fails at construction.
     */
    public static final class CoinConsumeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView coinCountView;
        public final TextView awardNameView;
        public final TextView timeView;
        public final Group confirmGroup;
        public final TextView cancelView;
        public final SwipeRevealLayout swipeLayout;
        public final TextView confirmView;

        public CoinConsumeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            AppCompatTextView titleText = (AppCompatTextView) view.findViewById(R.id.text_title);
            Intrinsics.checkNotNullExpressionValue(titleText, "view.text_title");
            this.titleView = titleText;

            AppCompatTextView coinCountText = (AppCompatTextView) view.findViewById(R.id.text_coin_count);
            Intrinsics.checkNotNullExpressionValue(coinCountText, "view.text_coin_count");
            this.coinCountView = coinCountText;

            AppCompatTextView  awardNameText = (AppCompatTextView) view.findViewById(R.id.text_award_name);
            Intrinsics.checkNotNullExpressionValue(awardNameText, "view.text_award_name");
            this.awardNameView = awardNameText;

            AppCompatTextView timeText = (AppCompatTextView) view.findViewById(R.id.text_time);
            Intrinsics.checkNotNullExpressionValue(timeText, "view.text_time");
            this.timeView = timeText;

            Group confirmGroup = (Group) view.findViewById(R.id.group_confirm);
            Intrinsics.checkNotNullExpressionValue(confirmGroup, "view.group_confirm");
            this.confirmGroup = confirmGroup;

            AppCompatTextView cancelText = (AppCompatTextView) view.findViewById(R.id.text_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "view.text_cancel");
            this.cancelView = cancelText;

            SwipeRevealLayout swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_reveal);
            Intrinsics.checkNotNullExpressionValue(swipeLayout, "view.swipe_reveal");
            this.swipeLayout = swipeLayout;

            AppCompatTextView confirmText = (AppCompatTextView) view.findViewById(R.id.text_confirm);
            Intrinsics.checkNotNullExpressionValue(confirmText, "view.text_confirm");
            this.confirmView = confirmText;
        }
    }

}
