/*
 * Renders a paged list of awards as rows with a banner image, name, stock, a coin price whose unit
 * is drawn smaller, and a count line. A row's stock decides whether it offers exchange or want.
 * readOnly decides whether those buttons show, and whether taps go to the whole row (edit or
 * delete) or to the image. AwardDiffCallback tells the paging base class which rows changed, and
 * the click listener classes read the item and this adapter's callbacks at tap time. Rows bind
 * from getItem, so positions not yet loaded arrive as null and are blanked.
 */
package app.preference.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preference.domain.model.AwardInfo;

import tech.velvivan.jalrivia.full.R;

public final class AwardAdapter extends PagedListAdapter<AwardInfo, RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Not final: EditOrDeleteClickListener reads it at tap time to choose between delete and edit,
     * while the minus group's visibility follows it only when a row is bound again.
     */
    public boolean deletable;
    /**
     * When true, the exchange and want buttons stay hidden, the whole row becomes the tap target,
     * and the image gets no listener.
     */
    public final boolean readOnly;
    /**
     * Each callback receives the bound AwardInfo from one of the click listener classes, which
     * drop taps coming within 1000 ms of the last accepted one.
     */
    public final Function1<AwardInfo, Unit> onClickExchange;
    public final Function1<AwardInfo, Unit> onClickWant;
    public final Function1<AwardInfo, Unit> onClickEdit;
    public final Function1<AwardInfo, Unit> onClickDelete;
    public final Function1<AwardInfo, Unit> onClickImage;
    public final LayoutInflater layoutInflater;

    public AwardAdapter(
            Context context,
            boolean deletable,
            boolean readOnly,
            Function1<? super AwardInfo, Unit> onClickExchange,
            Function1<? super AwardInfo, Unit> onClickWant,
            Function1<? super AwardInfo, Unit> onClickEdit,
            Function1<? super AwardInfo, Unit> onClickDelete,
            Function1<? super AwardInfo, Unit> onClickImage
    ) {
        // The diff callback goes to the paging base class, which uses it to decide row identity
        // and whether a row changed.
        super(new AwardDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickExchange, "onClickExchange");
        Intrinsics.checkNotNullParameter(onClickWant, "onClickWant");
        Intrinsics.checkNotNullParameter(onClickEdit, "onClickEdit");
        Intrinsics.checkNotNullParameter(onClickDelete, "onClickDelete");
        Intrinsics.checkNotNullParameter(onClickImage, "onClickImage");
        this.context = context;
        this.deletable = deletable;
        this.readOnly = readOnly;
        this.onClickExchange = (Function1<AwardInfo, Unit>) onClickExchange;
        this.onClickWant = (Function1<AwardInfo, Unit>) onClickWant;
        this.onClickEdit = (Function1<AwardInfo, Unit>) onClickEdit;
        this.onClickDelete = (Function1<AwardInfo, Unit>) onClickDelete;
        this.onClickImage = (Function1<AwardInfo, Unit>) onClickImage;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored
        // since every row uses the same layout.
        View view = layoutInflater.inflate(R.layout.preference_item_award, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026tem_award, parent, false)");
        return new AwardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AwardViewHolder awardViewHolder = (AwardViewHolder) holder;
        Intrinsics.checkNotNullParameter(awardViewHolder, "holder");
        // getItem returns null for a paged placeholder not loaded yet; the row is cleared until it
        // is bound again.
        AwardInfo item = getItem(position);
        if (item == null) {
            // Clearing the Glide request stops a pending banner load from landing in this recycled
            // view, and dropping every listener keeps taps on the blank row from firing for the
            // item it showed before.
            com.bumptech.glide.Glide.with(awardViewHolder.imageView).clear(awardViewHolder.imageView);
            awardViewHolder.nameView.setText(null);
            awardViewHolder.stockView.setText(null);
            awardViewHolder.coinView.setText(null);
            awardViewHolder.countView.setText(null);
            awardViewHolder.exchangeButton.setVisibility(View.GONE);
            awardViewHolder.wantButton.setVisibility(View.GONE);
            awardViewHolder.exchangeButton.setOnClickListener(null);
            awardViewHolder.wantButton.setOnClickListener(null);
            awardViewHolder.itemView.setOnClickListener(null);
            awardViewHolder.imageView.setOnClickListener(null);
            return;
        }

        // Glide center-crops the banner and shows the error drawable if the load fails; the
        // request is tied to the view, so a later load or clear on it replaces this one.
        com.bumptech.glide.Glide.with(awardViewHolder.imageView)
                .load(item.banner)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.base_ic_load_error).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                .into(awardViewHolder.imageView);

        awardViewHolder.stockView.setText(context.getString(R.string.preference_award_stock, item.stockCount));
        awardViewHolder.nameView.setText(item.name);

        // coin amount followed by a smaller unit label
        SpannableStringBuilder coinText = new SpannableStringBuilder();
        // Example: a coin value of 120 appends "120", so start is 3; after the unit text is
        // appended, end is 3 plus the unit's length, and the 0.7 span covers only the unit.
        SpannableStringBuilder spannableStringBuilder = coinText.append(String.valueOf(item.coin));
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, "append(item.coin.toString())");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);

        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(context.getString(R.string.preference_coin_unit));
        int end = spannableStringBuilder.length();

        // With INCLUSIVE_EXCLUSIVE, text later inserted at the start joins the smaller span, while
        // text appended at the end does not.
        spannableStringBuilder.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        awardViewHolder.coinView.setText(coinText);

        // Any stock above zero offers exchange and shows the exchange count. Zero or negative
        // stock offers want and shows the want count instead, so at most one of the two buttons is
        // visible.
        if (item.stockCount > 0) {
            awardViewHolder.countView.setText(context.getString(R.string.preference_exchange_count, item.exchangeCount));
            awardViewHolder.exchangeButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            awardViewHolder.wantButton.setVisibility(View.GONE);
            awardViewHolder.exchangeButton.setOnClickListener(new ExchangeClickListener(1000, item, this, awardViewHolder));
        } else {
            awardViewHolder.countView.setText(context.getString(R.string.preference_want_count, item.wantCount));
            awardViewHolder.exchangeButton.setVisibility(View.GONE);
            awardViewHolder.wantButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            awardViewHolder.wantButton.setOnClickListener(new WantClickListener(1000, item, this, awardViewHolder));
        }
        // In readOnly mode the whole row opens edit or delete; otherwise only the image is
        // clickable and reports to onClickImage.
        if (readOnly) {
            awardViewHolder.itemView.setOnClickListener(new EditOrDeleteClickListener(1000, item, this, awardViewHolder));
        } else {
            awardViewHolder.imageView.setOnClickListener(new ImageClickListener(1000, item, this, awardViewHolder));
        }
        // The minus group shows only when the list is both readOnly and deletable, the same case
        // in which a row tap goes to onClickDelete.
        awardViewHolder.minusGroup.setVisibility((readOnly && deletable) ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up each child view once per inflation so binding does not search the tree again; each
     * not-null check fails at construction if the layout lacks that id.
     */
    public final static class AwardViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView stockView;
        public final TextView coinView;
        public final TextView countView;
        public final Button exchangeButton;
        public final Button wantButton;
        public final ImageView imageView;
        public final Group minusGroup;

        public AwardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            AppCompatTextView nameText = (AppCompatTextView) view.findViewById(R.id.text_name);
            Intrinsics.checkNotNullExpressionValue(nameText, "view.text_name");
            this.nameView = nameText;
            AppCompatTextView stockText = (AppCompatTextView) view.findViewById(R.id.text_stock);
            Intrinsics.checkNotNullExpressionValue(stockText, "view.text_stock");
            this.stockView = stockText;
            AppCompatTextView coinText = (AppCompatTextView) view.findViewById(R.id.text_coin);
            Intrinsics.checkNotNullExpressionValue(coinText, "view.text_coin");
            this.coinView = coinText;
            AppCompatTextView countText = (AppCompatTextView) view.findViewById(R.id.text_count);
            Intrinsics.checkNotNullExpressionValue(countText, "view.text_count");
            this.countView = countText;
            AppCompatButton exchangeBtn = (AppCompatButton) view.findViewById(R.id.btn_exchange);
            Intrinsics.checkNotNullExpressionValue(exchangeBtn, "view.btn_exchange");
            this.exchangeButton = exchangeBtn;
            AppCompatButton wantBtn = (AppCompatButton) view.findViewById(R.id.btn_want);
            Intrinsics.checkNotNullExpressionValue(wantBtn, "view.btn_want");
            this.wantButton = wantBtn;
            AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(image, "view.image");
            this.imageView = image;
            Group group = (Group) view.findViewById(R.id.group_minus);
            Intrinsics.checkNotNullExpressionValue(group, "view.group_minus");
            this.minusGroup = group;
        }
    }
}
