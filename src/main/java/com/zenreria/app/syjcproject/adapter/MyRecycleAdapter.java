/*
 * Generic RecyclerView adapter over one row layout. Each row is inflated from layoutId, wrapped in
 * the subclass's MyViewHolder, and handed its item through onBindItem. The click listener is
 * copied into each holder as it is created, so onItemClick must be called before rows are made for
 * the listener to reach them.
 */
package com.zenreria.app.syjcproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over one row layout: the subclass makes the holder and binds each item.
 */
public abstract class MyRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept without copying. Its size is the row count, so changes show only after a notify call.
     */
    private List<T> list;
    private int layoutId;
    private Context context;
    private MyViewHolder.OnItemClickListener listener;

    public MyRecycleAdapter(List<T> list, int layoutId, Context context) {
        this.list = list;
        this.layoutId = layoutId;
        this.context = context;
    }

    public abstract MyViewHolder setViewHolder(View view, int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, T item);

    public void onItemClick(MyViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = setViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), viewType);
        // This is the only place a holder gets the listener, so holders made earlier keep the old
        // one.
        holder.listener = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
