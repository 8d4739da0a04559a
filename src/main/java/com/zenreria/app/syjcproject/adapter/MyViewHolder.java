package com.zenreria.app.syjcproject.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of MyRecycleAdapter: a tap on the row goes to the adapter's item click listener.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    OnItemClickListener listener;

    public MyViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition(), v);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
