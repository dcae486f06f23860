package com.zalteria.app.defaultappmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StateLayout;

import com.zalteria.app.defaultappmanager.R;

public final class FragmentFileTypeBinding {
    public final View root;
    public final StateLayout layoutState;
    public final RecyclerView recyclerView;

    private FragmentFileTypeBinding(View root) {
        this.root = root;
        this.layoutState = root.findViewById(R.id.layoutState);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentFileTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentFileTypeBinding(inflater.inflate(R.layout.fragment_file_type, parent, attachToParent));
    }
}
