// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (com.chad.library.adapter.base),
// written from this app's callers: VBViewHolder.kt and the adapters' convert methods.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private BaseQuickAdapter<?, ?> mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        mAdapter = adapter;
    }

    /**
     * Routes clicks on these child views to the adapter's child-click listener. Ids not found in
     * the row are skipped; calling again on each bind replaces, not adds, the view's listener.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            View child = itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    if (mAdapter != null && position != RecyclerView.NO_POSITION) {
                        mAdapter.dispatchChildClick(v, position);
                    }
                });
            }
        }
        return this;
    }

    /** Same as addOnClickListener, for the adapter's child long-click listener. */
    public BaseViewHolder addOnLongClickListener(int... viewIds) {
        for (int id : viewIds) {
            View child = itemView.findViewById(id);
            if (child != null) {
                child.setOnLongClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    return mAdapter != null && position != RecyclerView.NO_POSITION
                            && mAdapter.dispatchChildLongClick(v, position);
                });
            }
        }
        return this;
    }
}
