/*
 * Shows a word's content list in a RecyclerView, one row per entry of data.contentModelList. Each
 * row shows the word text and either its 1-based number or, once the entry is spelled, its photo
 * loaded with Glide. Each bind also attaches a WordCheckListener to the row's voice checkbox and
 * restores the checkbox from the entry's ttsEnabled flag. The listener writes the checkbox state
 * back into the entry and hands position and entry to onTtsClick, so the callback owner decides
 * whether sound plays or stops.
 */
package app.core.course.main.game.zenrinex.finger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.model.WordContentModel;
import app.learning.model.WordModel;

import b1.t.c.j;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.velvivan.jalrivia.full.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class WordContentAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final WordModel data;
    /**
     * Receives the row position and its entry whenever that row's voice checkbox is tapped; the
     * constructor's wildcard type is cast to this exact type because only an Integer and a
     * WordContentModel are ever passed.
     */
    public final Function2<Integer, WordContentModel, Unit> onTtsClick;

    public WordContentAdapter(Context context, WordModel data,
                              Function2<? super Integer, ? super WordContentModel, Unit> onTtsClick) {
        super();

        j.e(context, "context");
        j.e(data, "data");
        j.e(onTtsClick, "onTtsClick");

        this.context = context;
        this.data = data;
        this.onTtsClick = (Function2<Integer, WordContentModel, Unit>) onTtsClick;
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so whoever changes the list must notify the
        // adapter afterwards.
        return data.contentModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");

        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.course_item_word_content, parent, false);
        j.d(inflate, "itemView");
        return new WordViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        j.e(holder, "holder");
        WordViewHolder wordHolder = (WordViewHolder) holder;

        WordContentModel wordContent = data.contentModelList.get(position);
        wordHolder.wordText.setText(wordContent.word);
        // position is 0-based, so the first row shows 1 and the fifth row shows 5.
        wordHolder.numberText.setText(String.valueOf(position + 1));
        if (wordContent.spelled) {
            wordHolder.numberText.setVisibility(View.GONE);
            RequestBuilder<android.graphics.drawable.Drawable> requestBuilder =
                    Glide.with(wordHolder.itemView).load(wordContent.photoUrl);
            // 300 ms cross-fade when the photo appears
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            transitionOptions.crossFade(300);
            Objects.requireNonNull(requestBuilder);
            requestBuilder.transition(transitionOptions);
            j.d(requestBuilder.into(wordHolder.photo), "GlideApp.with(holder.ite…    .into(holder.ivPhoto)");
        } else {
            // Rows are recycled, so a photo left from an earlier spelled entry must be cleared
            // here or it would appear on this unspelled row.
            wordHolder.photo.setImageDrawable(null);
            wordHolder.numberText.setVisibility(View.VISIBLE);
        }
        // A new listener on every bind captures this row's entry and position, so a recycled
        // holder never reports the entry it showed before.
        wordHolder.voiceCheck.setOnClickListener(new WordCheckListener(wordContent, this, wordHolder, position));
        // setChecked does not fire the click listener, so restoring the saved state here starts no
        // playback.
        wordHolder.voiceCheck.setChecked(wordContent.ttsEnabled);
    }

    /**
     * Keeps the four child views of a course_item_word_content row so each bind reuses them
     * instead of looking them up again.
     */
    public static final class WordViewHolder extends RecyclerView.ViewHolder {

        public final TextView wordText;
        public final ImageView photo;
        public final TextView numberText;
        public final CheckBox voiceCheck;

        public WordViewHolder(View itemView) {
            super(itemView);

            j.e(itemView, "itemView");

            AppCompatTextView wordView = (AppCompatTextView) itemView.findViewById(R.id.tv_word);
            j.d(wordView, "itemView.tv_word");
            this.wordText = wordView;
            AppCompatImageView photoView = itemView.findViewById(R.id.iv_word_photo);
            j.d(photoView, "itemView.iv_word_photo");
            this.photo = photoView;
            AppCompatCheckBox voiceBox = itemView.findViewById(R.id.cb_word_voice);
            j.d(voiceBox, "itemView.cb_word_voice");
            this.voiceCheck = voiceBox;
            AppCompatTextView numberView = itemView.findViewById(R.id.tv_word_number);
            j.d(numberView, "itemView.tv_word_number");
            this.numberText = numberView;
        }
    }
}
