/*
 * Click handler for one row's voice checkbox: it copies the checkbox's state into that row's word
 * entry, then calls the adapter's onTtsClick with the row position and the entry, leaving play or
 * stop to the callback.
 */
package app.core.course.main.game.zenrinex.finger.adapter;

import android.view.View;

import app.learning.model.WordContentModel;

public final class WordCheckListener implements View.OnClickListener {

    public final WordContentModel word;
    public final WordContentAdapter adapter;
    public final WordContentAdapter.WordViewHolder holder;
    public final int position;

    public WordCheckListener(WordContentModel word, WordContentAdapter adapter, WordContentAdapter.WordViewHolder holder, int position) {
        this.word = word;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The checkbox toggles before onClick runs, so isChecked is already the new state, and the
        // callback sees it through word.ttsEnabled.
        this.word.ttsEnabled = this.holder.voiceCheck.isChecked();
        this.adapter.onTtsClick.invoke(this.position, this.word);
    }
}
