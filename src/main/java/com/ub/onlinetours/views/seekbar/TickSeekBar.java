package com.ub.onlinetours.views.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The rating slider of the review form: a seek bar over whole steps. */
public class TickSeekBar extends AppCompatSeekBar {

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
