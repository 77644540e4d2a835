/*
 * An empty fragment that only inflates its layout, so that other screens can have placeholder
 * pages.
 */
package com.velleria.home.fragments.mefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velleria.home.databinding.FakeFragmentBinding;

/** An empty page: the consultant profile screens use three of them so their tab strip has pages to bind to. */
public class FakeFragment extends Fragment {
    public static FakeFragment newInstance() {
        return new FakeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FakeFragmentBinding.inflate(inflater, container, false).getRoot();
    }
}
