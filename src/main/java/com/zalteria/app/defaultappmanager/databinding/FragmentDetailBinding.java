/*
 * Holds the detail screen's views, found by id once after inflation: the state layout, the title,
 * icon, action button, the package text and the list.
 */
package com.zalteria.app.defaultappmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StateLayout;

import com.zalteria.app.defaultappmanager.R;

public final class FragmentDetailBinding {
    public final View root;
    public final StateLayout layoutState;
    public final TextView titleView;
    public final ImageView iconView;
    public final Button actionButton;
    public final TextView packageView;
    public final RecyclerView listView;

    private FragmentDetailBinding(View root) {
        this.root = root;
        this.layoutState = root.findViewById(R.id.layoutState);
        this.titleView = root.findViewById(R.id.titleView);
        this.iconView = root.findViewById(R.id.iconView);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.packageView = root.findViewById(R.id.packageView);
        this.listView = root.findViewById(R.id.listView);
    }

    /**
     * With attachToParent true, LayoutInflater hands back parent, which then becomes root and the
     * view the ids are looked up in. With false, parent only supplies layout params.
     */
    public static FragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDetailBinding(inflater.inflate(R.layout.fragment_detail, parent, attachToParent));
    }
}
