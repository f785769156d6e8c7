package com.renneza.cmai.baselib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of fixed fragments titled from an array: page i is fragments.get(i) under titles[i].
 */
public class MFragmentAdapter extends MFragmentListAdapter {

    public MFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, Arrays.asList(titles));
    }
}
