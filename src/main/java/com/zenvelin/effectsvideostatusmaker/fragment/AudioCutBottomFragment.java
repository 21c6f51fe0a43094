/*
 * Shows a bottom sheet for picking a section of an audio track on a range seek bar measured in
 * whole seconds. onCreateView reads the track duration and a fixed gap from the fragment
 * arguments, sets up the seek bar, fills the end-time labels through formatTime, and hands the
 * fragment to a change listener and a final-value listener. The annotated view fields are filled
 * by the generated binding during ButterKnife.bind, so they can be used only after that call.
 */
package com.zenvelin.effectsvideostatusmaker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.zenvelin.effectsvideostatusmaker.R;

import app.ui.audiocut.AudioCutFinalValueListener;
import app.ui.audiocut.AudioCutValueLogger;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AudioCutBottomFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tv_cut_start)
    public TextView cutStartTextView;
    @BindView(R.id.tv_cut_end)
    public TextView cutEndTextView;
    @BindView(R.id.tv_audio_end)
    public TextView audioEndTextView;
    @BindView(R.id.rangeSeekbar)
    public CrystalRangeSeekbar crystalRangeSeekbar;
    public int audioDuration;
    public int fixGap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_audio_cut_bottom, container, false);
        ButterKnife.bind(this, v);
        // getArguments() must be non-null, so whoever creates the fragment has to call
        // setArguments first; a missing key makes getInt return 0.
        Bundle arg = getArguments();
        audioDuration = arg.getInt("duration");
        fixGap = arg.getInt("fixGap");
        // Integer division turns the duration into whole seconds, so 95500 becomes 95 and the
        // remainder is dropped; the seek bar's maximum and the audio end label both use this
        // value.
        int maxValue = audioDuration / 1000;

        crystalRangeSeekbar.setFixGap(fixGap);
        crystalRangeSeekbar.setMaxValue(maxValue);
        crystalRangeSeekbar.setMinStartValue(0f);


        crystalRangeSeekbar.setLeft(0);
        crystalRangeSeekbar.setRight(12);

        // The setters above are applied together here, so any new setting has to be made before
        // this call.
        crystalRangeSeekbar.apply();

        String audioDurValue = formatTime(maxValue);
        // fixGap is formatted as seconds, in the same unit as maxValue.
        String cutDurValue = formatTime(fixGap);
        audioEndTextView.setText(audioDurValue);
        cutEndTextView.setText(cutDurValue);

        // Both listeners receive this fragment.
        crystalRangeSeekbar.setOnRangeSeekbarChangeListener(new AudioCutValueLogger(this));

        //set final value listener
        crystalRangeSeekbar.setOnRangeSeekbarFinalValueListener(new AudioCutFinalValueListener(this));


        return v;
    }

    /**
     * Turns a count of seconds into mm:ss below 3599 and hh:mm:ss otherwise: 125 gives 02:05, and
     * 3700 gives 61 minutes and 40 seconds, with the 61 minutes split into 1 hour and 1 minute, so
     * 01:01:40. Exactly 3599 takes the second branch and prints 00:59:59. Each add_ value parses a
     * single 0 digit from a zero pattern, so the sums leave the numbers unchanged.
     */
    public String formatTime(int time) {
        NumberFormat twoDigits = new DecimalFormat("00");
        if (time < 3599) {
            int min = time / 60;
            int add_min = Integer.parseInt("00:00".substring(0, 1));
            min = min + add_min;
            int sec = time % 60;
            int add_sec = Integer.parseInt("00:00".substring(3, 4));
            sec = sec + add_sec;

            return twoDigits.format(min) + ":" + twoDigits.format(sec);
        } else {
            //for getting three zone
            int min = time / 60;
            int add_min = Integer.parseInt("00:00:00".substring(0, 1));
            min = min + add_min;
            int sec = time % 60;
            int add_sec = Integer.parseInt("00:00:00".substring(6, 7));
            sec = sec + add_sec;


            //for getting hour from minute
            int hour = min / 60;
            int add_hour = Integer.parseInt("00:00:00".substring(0, 1));
            hour = hour + add_hour;

            min = min % 60;
            int add_min1 = Integer.parseInt("00:00:00".substring(3, 4));
            min = min + add_min1;

            return twoDigits.format(hour) + ":" + twoDigits.format(min) + ":" + twoDigits.format(sec);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
