/*
 * Looks up the category layout's state layout and list once, right after inflation, and keeps them
 * with the root.
 */
package com.zalteria.app.defaultappmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StateLayout;

import com.zalteria.app.defaultappmanager.R;

/**
 * The layout both tabs use: a list with its loading and error states.
 */
public final class FragmentCategoryBinding {
    public final View root;
    public final StateLayout layoutState;
    public final RecyclerView recyclerView;

    private FragmentCategoryBinding(View root) {
        this.root = root;
        this.layoutState = root.findViewById(R.id.layoutState);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent itself, so root is then the
        // parent and the views are searched from it.
        return new FragmentCategoryBinding(inflater.inflate(R.layout.fragment_category, parent, attachToParent));
    }
}
