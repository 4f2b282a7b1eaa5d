/*
 * Feeds a RecyclerView with rows for app entries, each showing a name, a description, an icon and
 * a lock or unlock image. setAppList keeps the full list in appList. filter then submits either
 * that list or a filtered copy to the ListAdapter, and AppDiffCallback decides which rows change.
 * Each AppViewHolder finds its views once, fills them through bind and loadIcon, and reports taps
 * to the AppClickListener given to the constructor, with the entry and its current position.
 */
package app.adapter;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import core.AppIconHelper;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.database.model.AppEntity;
import com.bumptech.glide.Glide;

import glidemodel.AppIconModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.AppUtils;

public final class AppListAdapter extends ListAdapter {
    /**
     * The unfiltered list from the last setAppList call. filter always searches this list and
     * never the one on screen, so narrowing a search and then widening it brings rows back.
     */
    private List appList;
    private final AppClickListener itemClickListener;

    /**
     * Rows are matched by package name, so a changed entry for the same package is animated as an
     * update rather than as a removal plus an insertion.
     */
    public static final class AppDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((AppEntity) oldItem, (AppEntity) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((AppEntity) oldItem, (AppEntity) newItem);
        }

        public boolean isSameItem(AppEntity appEntity, AppEntity other) {
            return Objects.equals(appEntity.getPackageName(), other.getPackageName());
        }

        // The row shows the lock flag, so a changed flag is changed content.
        public boolean isSameContent(AppEntity appEntity, AppEntity other) {
            return Objects.equals(appEntity.getPackageName(), other.getPackageName())
                    && appEntity.isNeedLock() == other.isNeedLock();
        }
    }

    public interface AppClickListener {
        void onAppClick(AppEntity appEntity, int position);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is found with findViewById on first use and then cached by its Lazy, so
         * rebinding a recycled holder does not search the row again.
         */
        private final Lazy nameViewLazy = LazyKt.lazy(() -> findName(AppViewHolder.this));
        private final Lazy versionViewLazy = LazyKt.lazy(() -> findVersion(AppViewHolder.this));
        private final Lazy lockIconViewLazy = LazyKt.lazy(() -> findLockIcon(AppViewHolder.this));
        private final Lazy thumbnailViewLazy = LazyKt.lazy(() -> findThumbnail(AppViewHolder.this));

        public AppViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder, and the entry is looked up only at tap time, so
            // a recycled holder reports whatever it shows at that moment.
            itemView.setOnClickListener(view -> notifyClick(AppListAdapter.this, this, view));
        }

        private static final ImageView findLockIcon(AppViewHolder holder) {
            return (ImageView) holder.itemView.findViewById(R.id.imv_lock);
        }

        private static final ImageView findThumbnail(AppViewHolder holder) {
            return (ImageView) holder.itemView.findViewById(R.id.imv_thumbnail);
        }

        private static final void notifyClick(AppListAdapter adapter, AppViewHolder holder, View view) {
            AppClickListener listener = adapter.getItemClickListener();
            // A row that is being removed or replaced has no position: the tap is ignored.
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // getItem reads the list currently submitted, so after filtering both the entry and
            // the position belong to the filtered list.
            AppEntity app = (AppEntity) adapter.getItem(holder.getAbsoluteAdapterPosition());
            listener.onAppClick(app, holder.getAbsoluteAdapterPosition());
        }

        private static final TextView findName(AppViewHolder holder) {
            return (TextView) holder.itemView.findViewById(R.id.tv_app_name);
        }

        private static final TextView findVersion(AppViewHolder holder) {
            return (TextView) holder.itemView.findViewById(R.id.tv_app_version);
        }

        private final ImageView getLockIconView() {
            return (ImageView) this.lockIconViewLazy.getValue();
        }

        private final TextView getNameView() {
            return (TextView) this.nameViewLazy.getValue();
        }

        private final ImageView getThumbnailView() {
            return (ImageView) this.thumbnailViewLazy.getValue();
        }

        private final TextView getVersionView() {
            return (TextView) this.versionViewLazy.getValue();
        }

        /**
         * An exception while setting any view is printed and swallowed. Views after the failing
         * step keep the content left over from recycling.
         */
        public final void bind(AppEntity app, Context context) {
            try {
                getNameView().setText(app.getName());
                getVersionView().setText(AppUtils.getAppDescription(context, app));
                AppListAdapter appListAdapter = AppListAdapter.this;
                ImageView thumbnail = getThumbnailView();
                appListAdapter.loadIcon(context, app, thumbnail);
                getLockIconView().setImageResource(app.isNeedLock() ? R.drawable.ic_lock : R.drawable.ic_unlock);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public AppListAdapter(AppClickListener itemClick) {
        super(new AppDiffCallback());
        this.itemClickListener = itemClick;
    }

    /**
     * Picks the icon source in order. First comes a drawable already held by the entry. Next, if
     * AppIconHelper reports a custom icon for the package, the icon it returns for the package
     * manager is used. Otherwise Glide asynchronously loads an AppIconModel for the package into
     * the view. The first two cases set the drawable directly.
     */
    private final void loadIcon(Context context, AppEntity app, ImageView thumbnail) {
        if (app.getIcon() != null) {
            Drawable icon = app.getIcon();
            setIcon(thumbnail, icon);
        } else if (AppIconHelper.hasCustomIcon(app.getPackageName())) {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = AppIconHelper.getAppIcon(packageManager).getIcon();
            setIcon(thumbnail, icon);
        } else {
            Glide.with(context).load(AppIconModel.forPackage(app.getPackageName())).into(thumbnail);
        }
    }

    private final void setIcon(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * An empty or null search text resubmits the full list. Otherwise a name is kept when it
     * contains the search text in effect ignoring case. For "Maps" and "MA", the start and end
     * tests compare "maps" with "MA" and fail, but the contains test lowercases both sides, finds
     * "ma" and keeps the entry. With no list set, null is submitted and shows no rows.
     */
    public final void filter(String newString) {
        Log.d("TAG", "filterListCheck: newString : " + newString);
        if (TextUtils.isEmpty(newString)) {
            submitList(this.appList);
            return;
        }

        List source = this.appList;
        ArrayList filtered;
        if (source != null) {
            filtered = new ArrayList();
            for (Object item : source) {
                AppEntity app = (AppEntity) item;
                String lowerName = app.getName().toString().toLowerCase(Locale.ROOT);
                // Matches when the name starts with, ends with or contains the search text.
                if (!StringsKt.startsWith(lowerName, newString, false)) {
                    String name = app.getName();
                    String doubleLowerName = name.toLowerCase(Locale.ROOT).toLowerCase(Locale.ROOT);
                    if (!StringsKt.endsWith(doubleLowerName, newString, false)) {
                        String name2 = app.getName();
                        String lowerName2 = name2.toLowerCase(Locale.ROOT);
                        String lowerSearch = newString.toLowerCase(Locale.ROOT);
                        if (!StringsKt.contains(lowerName2, lowerSearch, false)) {
                            continue;
                        }
                    }
                }

                filtered.add(item);
            }
        } else {
            filtered = null;
        }

        Log.d("TAG", "filterListCheck Size: " + (filtered != null ? Integer.valueOf(filtered.size()) : null));
        // A filtered result is always a new ArrayList, so ListAdapter diffs it against the shown
        // list. Resubmitting the same instance changes nothing, which is what happens when an
        // empty search hands back appList while it is already shown.
        this.submitList(filtered);
    }

    public final AppClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    /**
     * Any exception here, including a failed cast of the item, is dropped, and the row keeps what
     * it showed before.
     */
    public void onBindViewHolder(AppViewHolder holder, int position) {
        try {
            Object item = this.getItem(position);
            AppEntity app = (AppEntity) item;
            Context context = holder.itemView.getContext();
            holder.bind(app, context);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped overload. The cast holds because onCreateViewHolder only
        // creates AppViewHolder instances.
        this.onBindViewHolder((AppViewHolder) holder, position);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Stores the list as the source for filter and shows it in full, which discards any active
     * filter.
     */
    public final void setAppList(List appList) {
        this.appList = appList;
        this.submitList(appList);
    }
}
