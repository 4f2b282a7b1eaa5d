/*
 * Lists recording files by name, with a delete icon on each row. The files are held in recordings
 * and replaced through setRecordings. A row tap passes the file at the holder's position to the
 * FileCallback, and a tap on the icon passes it to the delete function given to the constructor.
 * When a row fails to bind, its status text shows an unreadable-recording message instead.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.callback.FileCallback;

import com.apps.locker.fingerprint.lock.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RecordingListAdapter extends RecyclerView.Adapter {
    private final FileCallback itemClickListener;
    private final Function1 deleteListener;
    /**
     * Null before the first setRecordings call, and in that case the list shows no rows.
     */
    private ArrayList recordings;

    /**
     * Handles the whole-row tap itself; the delete icon gets its own listener in onBindViewHolder.
     */
    public final class RecordingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleView;
        private final TextView statusView;
        private final ImageView actionIcon;

        public RecordingViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.statusView = (TextView) itemView.findViewById(R.id.progress);
            this.actionIcon = (ImageView) itemView.findViewById(R.id.delete);
            itemView.setOnClickListener(this);
        }

        public final ImageView getActionIcon() {
            return this.actionIcon;
        }

        public final TextView getStatusView() {
            return this.statusView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        @Override
        public void onClick(View v) {
            // With no list set, the callback receives null instead of a file.
            FileCallback listener = RecordingListAdapter.this.getItemClickListener();
            ArrayList list = RecordingListAdapter.this.getRecordings();
            File file;
            if (list != null) {
                file = (File) list.get(this.getAbsoluteAdapterPosition());
            } else {
                file = null;
            }
            listener.onFileAvailable(file);
        }
    }

    public RecordingListAdapter(FileCallback adapterItemClick, Function1 onDeleteClick) {
        super();
        this.itemClickListener = adapterItemClick;
        this.deleteListener = onDeleteClick;
    }

    /**
     * Receives the position captured when the row was bound. Null entries are skipped, so the
     * delete function only ever receives a real file.
     */
    private static final void dispatchDelete(RecordingListAdapter adapter, int position, View view) {
        ArrayList list = adapter.recordings;
        if (list != null) {
            File file = (File) list.get(position);
            if (file != null) {
                adapter.deleteListener.invoke(file);
            }
        }

    }

    @Override
    public int getItemCount() {
        return this.recordings != null ? this.recordings.size() : 0;
    }

    public final FileCallback getItemClickListener() {
        return this.itemClickListener;
    }

    public final ArrayList getRecordings() {
        return this.recordings;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((RecordingViewHolder) holder, position);
    }

    @Override
    public RecordingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new RecordingViewHolder(view);
    }

    /**
     * The previous list is emptied in place before it is replaced, so any other holder of that
     * list sees it empty afterwards. Every row is redrawn, because the old and new lists are not
     * compared.
     */
    public final void setRecordings(ArrayList value) {
        if (this.recordings != null) {
            this.recordings.clear();
        }

        this.recordings = value;
        this.notifyDataSetChanged();
    }

    public void onBindViewHolder(RecordingViewHolder holder, int position) {
        try {
            TextView titleView = holder.getTitleView();
            StringBuilder builder = new StringBuilder();
            ArrayList list = this.recordings;
            File file;
            String name;
            if (list != null && (file = (File) list.get(position)) != null) {
                name = file.getName();
            } else {
                name = null;
            }
            // The title is the file name with ".mp3" appended; for example, "take1" becomes
            // "take1.mp3".
            titleView.setText(builder.append(name).append(".mp3").toString());
            // The position is fixed at bind time. Rows are rebound after setRecordings calls
            // notifyDataSetChanged, and that renews the captured position.
            holder.getActionIcon().setOnClickListener(view -> {
                RecordingListAdapter.dispatchDelete(this, position, view);
            });
        } catch (Exception e) {
            TextView statusView = holder.getStatusView();
            Context context = holder.itemView.getContext();
            statusView.setText(context.getString(R.string.recording_unreadable));
        }
    }
}
