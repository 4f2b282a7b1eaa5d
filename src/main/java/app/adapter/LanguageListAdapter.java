/*
 * Shows the languages from LanguageList as radio-style rows and tracks which one is selected.
 * selectByCode sets the selected flag on the Language objects themselves, records the matching
 * index in selectedPosition and redraws every row. bind then draws each row from that flag. A row
 * tap only reports the holder's position to the callback given to the constructor; the adapter
 * changes no selection on its own.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PhotoItemBinding;

import com.apps.locker.fingerprint.lock.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.model.Language;

import app.util.LanguageList;

import kotlin.jvm.functions.Function1;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    private final Function1<Integer, kotlin.Unit> selectionCallback;
    private final ArrayList languages;
    /**
     * Index of the last entry whose code matched in selectByCode. It is 0 until a match occurs,
     * and it keeps its old value when a later call matches nothing.
     */
    private int selectedPosition;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final PhotoItemBinding binding;

        public LanguageViewHolder(View view) {
            super(view);
            PhotoItemBinding itemBinding = PhotoItemBinding.bind(view);
            this.binding = itemBinding;
        }

        /**
         * The selected flag sets both the background and the radio image, so the two always change
         * together.
         */
        public final void bind(Language language) {
            this.binding.titleText.setText(language.getName());
            if (language.isSelected()) {
                this.binding.contentLayout.setBackgroundResource(R.drawable.ic_gradient_item);
                this.binding.imageView.setImageResource(R.drawable.ic_round_radio_checked);
            } else {
                this.binding.contentLayout.setBackgroundResource(R.drawable.bg_edit_text);
                this.binding.imageView.setImageResource(R.drawable.ic_round_radio_unchecked);
            }

        }

    }

    public LanguageListAdapter(Function1<Integer, kotlin.Unit> callback) {
        super();
        this.selectionCallback = callback;
        this.languages = LanguageList.Companion.getLanguages();
    }

    private static final void dispatchSelection(LanguageListAdapter adapter, LanguageViewHolder holder, View view) {
        // Reads the position at tap time rather than the one used when the row was bound, so a row
        // that has moved since binding reports where it is now.
        adapter.selectionCallback.invoke(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        try {
            // Binds the position it is given; any failure is swallowed and the row keeps its
            // recycled content.
            Object item = this.languages.get(position);
            holder.bind((Language) item);
            holder.itemView.setOnClickListener(view -> dispatchSelection(this, holder, view));
        } catch (Exception ignore) {
        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout root = PhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        return new LanguageViewHolder(root);
    }

    public final void selectByCode(final String languageCode) {
        // An empty code leaves every flag as it was but still redraws the list. Otherwise each
        // entry's flag is set from an exact code comparison, so a code that matches no entry
        // clears every flag.
        if (!Objects.equals(languageCode, "") && languageCode.length() > 0) {
            int index = 0;

            for (Iterator iterator = this.languages.iterator(); iterator.hasNext(); ++index) {
                Object item = iterator.next();
                // Reached only if the counter wraps past Integer.MAX_VALUE; it then throws instead
                // of going on with a negative index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Language it = (Language) item;
                it.setSelected(Objects.equals(it.getCode(), languageCode));
                if (it.isSelected()) {
                    this.selectedPosition = index;
                }
            }
        }

        // All rows are redrawn, because any number of flags may have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((LanguageViewHolder) holder, position);
    }
}
