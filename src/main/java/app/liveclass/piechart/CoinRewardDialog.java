/*
 * Shows a reward dialog whose title highlights the student and item names, whose message shows the
 * running coin total, and whose coin image can be tapped to add coins. The public fields
 * addedCoins and totalCoins hold the state: CoinRewardAnimatorListener raises them on each
 * animation start, and CoinDialogClickListener reads addedCoins on confirm. Views are looked up in
 * onCreate after setContentView, so text and listeners are wired only once the content is set.
 */
package app.liveclass.piechart;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import b1.t.c.Intrinsics;

import androidx.core.content.ContextCompat;

import tech.velvivan.jalrivia.full.R;

public final class CoinRewardDialog extends x0.b.c.g {
    /**
     * Coins added while this dialog is open; it starts at 0 and is the value the confirm button
     * reports.
     */
    public int addedCoins;
    public final Function1<Integer, Unit> onConfirmClick;
    public final String itemName;
    public final String studentName;
    /**
     * Running total shown in the message; it starts at the value passed in and grows by the same
     * steps as addedCoins.
     */
    public int totalCoins;
    public final int highlightColor;

    public CoinRewardDialog(Context context, String itemName, String studentName, int totalCoins, Function1<? super Integer, Unit> onConfirmClick) {
        super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
        Intrinsics.e(context, "context");
        Intrinsics.e(itemName, "itemName");
        Intrinsics.e(studentName, "studentName");
        Intrinsics.e(onConfirmClick, "onConfirmClick");
        this.itemName = itemName;
        this.studentName = studentName;
        this.totalCoins = totalCoins;
        this.onConfirmClick = (Function1<Integer, Unit>) onConfirmClick;
        // The highlight colour is resolved from the caller's context, not from the wrapped context
        // handed to the superclass.
        this.highlightColor = ContextCompat.getColor(context, R.color.base_colorTextYellow);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.liveclass_layout_coin_dialog, null);
        this.setContentView(dialogView);

        SpannableStringBuilder spannableTitle= new SpannableStringBuilder();

        spannableTitle.append(this.getContext().getString(R.string.liveclass_reward_prefix));

        int highlightColor = this.highlightColor;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
        int startIndex;
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.33F);
        // The spans run from the end of the prefix to the end of the name: with a 6-character
        // prefix and the name "Ann", both spans cover 6 to 9.
        startIndex = spannableTitle.length();
        spannableTitle.append(this.studentName);
        spannableTitle.setSpan(sizeSpan, startIndex, spannableTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableTitle.setSpan(colorSpan, startIndex, spannableTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableTitle.append(this.getContext().getString(R.string.liveclass_reward_middle));

        // Fresh span objects are needed for the item name, because setting a span that is already
        // attached to the same text moves it instead of adding a second one.
        highlightColor = this.highlightColor;
        colorSpan = new ForegroundColorSpan(highlightColor);
        sizeSpan = new RelativeSizeSpan(1.33F);
        startIndex = spannableTitle.length();
        spannableTitle.append(this.itemName);
        spannableTitle.setSpan(sizeSpan, startIndex, spannableTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableTitle.setSpan(colorSpan, startIndex, spannableTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableTitle.append(this.getContext().getString(R.string.liveclass_reward_end));

        SpannedString spannedTitle = new SpannedString(spannableTitle);
        AppCompatTextView tv_coin_title = this.findViewById(R.id.tv_coin_title);
        Intrinsics.d(tv_coin_title, "tv_coin_title");
        tv_coin_title.setText(spannedTitle);

        AppCompatTextView coinTextView = this.findViewById(R.id.tv_coin_message);
        Intrinsics.d(coinTextView, "tv_coin_message");
        // The first message uses the total given at construction; later updates come from
        // CoinRewardAnimatorListener with the same format string.
        coinTextView.setText(this.getContext().getString(R.string.liveclass_reward_with_format, this.totalCoins));


        AppCompatImageView iv_coin = this.findViewById(R.id.iv_coin);
        // Indices 0, 1 and 2 select the coin tap, confirm and close behaviour in
        // CoinDialogClickListener.
        iv_coin.setOnClickListener(new CoinDialogClickListener(0, this));


        Intrinsics.d(dialogView, "dialogView");
        AppCompatTextView btn_positive = dialogView.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new CoinDialogClickListener(1, this));

        AppCompatImageView image_close = this.findViewById(R.id.image_close);
        image_close.setOnClickListener(new CoinDialogClickListener(2, this));
    }
}
