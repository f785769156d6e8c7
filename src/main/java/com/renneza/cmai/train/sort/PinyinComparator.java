package com.renneza.cmai.train.sort;

import com.renneza.cmai.train.bean.TrainFilterBean;

import java.util.Comparator;

/**
 * Orders rows by their sort letter, A to Z with "#" (no letter) last, so the rows of one letter sit
 * together under one header. Rows of the same letter keep their order (Collections.sort is stable).
 */
public class PinyinComparator implements Comparator<TrainFilterBean> {

    @Override
    public int compare(TrainFilterBean o1, TrainFilterBean o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean hash1 = "#".equals(l1);
        boolean hash2 = "#".equals(l2);
        if (hash1 || hash2) {
            return hash1 == hash2 ? 0 : (hash1 ? 1 : -1);
        }
        return l1.compareTo(l2);
    }
}
