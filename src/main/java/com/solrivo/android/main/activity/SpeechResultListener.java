/*
 * Speech recognition callbacks for two activities, chosen by variant: 0 serves ActivityProntest
 * and any other value is cast to ActivityReadingAssistant. For variant 0, readiness shows the
 * recognition views and starts a fresh ProntestTimer, while final results and a no-match error
 * both end in evaluateResults, the latter with a null bundle. For the reading assistant,
 * recognised strings from partial or final results go to markRead and recognition is restarted, so
 * listening carries on after each result or no-match error.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.mobtop.android.filipino.R;

import speech.RecognitionListenerAdapter;

public final class SpeechResultListener extends RecognitionListenerAdapter {
    public final int variant;
    public final DBhandlerActivity activity;

    public SpeechResultListener(DBhandlerActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Only ERROR_NO_MATCH is acted on; any other error code is ignored in both variants.
     */
    @Override
    public final void onError(int errorCode) {
        DBhandlerActivity activity = this.activity;
        switch (variant) {
            case 0: {
                if (errorCode == SpeechRecognizer.ERROR_NO_MATCH) {
                    ActivityProntest.evaluateResults((ActivityProntest) activity, null);
                }
                break;
            }
            default: {
                if (errorCode == SpeechRecognizer.ERROR_NO_MATCH) {
                    ((ActivityReadingAssistant) activity).restartRecognition();
                }
            }
        }
    }

    /**
     * Unlike the other callbacks, partial results act only for variant exactly 1; variant 0 and
     * values above 1 do nothing here.
     */
    @Override
    public void onPartialResults(Bundle bundle) {
        switch (variant) {
            case 1: {
                ActivityReadingAssistant activityReadingAssistant = (ActivityReadingAssistant) this.activity;
                if (bundle != null) {
                    activityReadingAssistant.getClass();
                    activityReadingAssistant.markRead(bundle.getStringArrayList("results_recognition"));
                }
                // Recognition restarts after every partial result, even when the bundle is null.
                activityReadingAssistant.restartRecognition();
                break;
            }
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        switch (variant) {
            case 0: {
                ActivityProntest activityProntest = (ActivityProntest) this.activity;
                activityProntest.findViewById(R.id.recognition_view).setVisibility(View.VISIBLE);
                activityProntest.findViewById(R.id.tap).setVisibility(View.VISIBLE);


                // A timer left from an earlier round is cancelled first, so only the newest timer
                // can reach onFinish and call evaluateResults.
                CountDownTimer countDownTimer = activityProntest.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                ProntestTimer prontestTimer = new ProntestTimer(activityProntest);
                activityProntest.countDownTimer = prontestTimer;
                // timeLimit gets 2000 ms per word, e.g. 5 words give 10000, while the
                // ProntestTimer itself always counts down a fixed 10 seconds.
                activityProntest.timeLimit = activityProntest.wordCount * 2000;
                prontestTimer.start();
                break;
            }
            default: {
                ActivityReadingAssistant activityReadingAssistant = (ActivityReadingAssistant) this.activity;
                activityReadingAssistant.findViewById(R.id.recognition_view).setVisibility(View.VISIBLE);
                activityReadingAssistant.findViewById(R.id.tap).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onResults(Bundle bundle) {
        DBhandlerActivity activity = this.activity;
        switch (variant) {
            case 0: {
                ActivityProntest.evaluateResults((ActivityProntest) activity, bundle);
                break;
            }
            default: {
                ActivityReadingAssistant activityReadingAssistant = (ActivityReadingAssistant) activity;
                if (bundle != null) {
                    activityReadingAssistant.getClass();
                    activityReadingAssistant.markRead(bundle.getStringArrayList("results_recognition"));
                }
                activityReadingAssistant.restartRecognition();
            }
        }
    }
}
