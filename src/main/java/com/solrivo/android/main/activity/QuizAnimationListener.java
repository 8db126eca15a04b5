/*
 * When a QuizActivity animation ends, toggles answerShown and, on the hidden-to-shown step, hides
 * question, show button and hint and reveals the answer; then it starts the stored animation on
 * the stored view, chaining a second animation after the first.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.animation.Animation;

public final class QuizAnimationListener implements Animation.AnimationListener{

    public final QuizActivity activity;
    public final Animation animation;
    public final View view;

    public QuizAnimationListener(QuizActivity quizActivity, View view, Animation animation) {
        this.activity = quizActivity;
        this.view = view;
        this.animation = animation;
    }

    /**
     * The ended animation passed in is not used; this.animation, set in the constructor, is the
     * one started.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        QuizActivity quizActivity = activity;
        boolean answerWasShown = quizActivity.answerShown;
        // When the answer was already shown the flag goes back to false but no view changes; only
        // the animation restarts.
        quizActivity.answerShown = !answerWasShown;
        if (!answerWasShown) {
            // INVISIBLE rather than GONE, so hidden views keep their layout space.
            quizActivity.questionView.setVisibility(View.INVISIBLE);
            quizActivity.answerView.setVisibility(View.VISIBLE);
            quizActivity.showButton.setVisibility(View.INVISIBLE);
            quizActivity.hintView.setVisibility(View.INVISIBLE);
        }
        this.view.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
