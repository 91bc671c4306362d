/*
 * Shows a fixed success screen by inflating its layout binding and returning the root, with no
 * further setup.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentIdCardVerifiedSuccessBinding;

public class IdCardVerifiedSuccessFragment extends Fragment {

    /**
     * Set in onCreateView; no other code in this class reads it.
     */
    public FragmentIdCardVerifiedSuccessBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIdCardVerifiedSuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
