package com.velveza.aimaster.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.search.database.RecordDatabase;
import com.velveza.aimaster.search.database.RecordEntity;

import java.util.List;

import unnamed.RecordDao;

/**
 * The search history list of BaseSearchActivity (the record rows of the shared multi-type adapter):
 * a row click stores the record with a fresh time and runs it as the search; its action icon deletes it.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
    public final BaseSearchActivity activity;
    /** Null when the keyword is empty: counts as no rows. */
    public List<RecordEntity> items;

    public RecordAdapter(BaseSearchActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View recordView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multi_type_record, viewGroup, false);
        return new RecordViewHolder(recordView);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        RecordEntity recordEntity = items.get(position);
        if (recordEntity != null) {
            holder.contentText.setText(recordEntity.getContent());
        }
        holder.itemView.setOnClickListener(view -> onRecordClick(holder, false));
        holder.actionIcon.setOnClickListener(view -> onRecordClick(holder, true));
    }

    public void onRecordClick(RecordViewHolder holder, boolean delete) {
        int position = holder.getBindingAdapterPosition();
        if (items == null || position < 0 || position >= items.size()) return;
        RecordEntity record = items.get(position);
        if (record == null) return;
        RecordDao dao = RecordDatabase.getInstance(activity.getApplicationContext()).recordDao();
        if (delete) {
            // The list reloads only when the delete removed a row.
            if (dao.delete(record) > 0) {
                activity.loadRecords();
            }
        } else {
            // The record's access time becomes the current time in milliseconds (as text), then it runs as the search.
            dao.updateAccessTime(String.valueOf(System.currentTimeMillis()), record.getContent(), record.getType());
            activity.query = record.getContent();
            activity.searchEditText.setText(activity.query);
            activity.dismissSearch();
            activity.onQuerySubmit(activity.query);
        }
    }

    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentText;
        public final ImageView actionIcon;

        public RecordViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.content_text);
            actionIcon = itemView.findViewById(R.id.action_icon);
        }
    }
}
