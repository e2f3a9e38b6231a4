/*
 * Runs the Play in-app review flow for the held Activity and reports a text outcome to the static
 * WelmeTixApiCore.onReviewCompleteListener. After the constructor stores the Activity, initiate()
 * requests review info and, when that succeeds, launches the flow from the first callback. The
 * second callback reports "success", while a failed request reports its error code instead. Both
 * callbacks run later, after initiate() has returned.
 */
package com.welmetix.welmetix.inapp.review;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.RuntimeExecutionException;
import com.google.android.play.core.tasks.Task;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.interfaces.OnReviewCompleteListener;
import com.welmetix.welmetix.internal.NVLogger;

import java.util.Objects;

/**
 * Wraps the Play in-app review flow and reports the outcome through
 * WelmeTixApiCore.onReviewCompleteListener.
 */
public class NVGoogleReviewAPI {


    private final String TAG = "NV-GRA";
    public Activity context;

    public NVGoogleReviewAPI(Activity context) {
        this.context = context;
    }

    public void initiate() {
        final ReviewManager manager = ReviewManagerFactory.create(context);
        com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
        // The request finishes asynchronously, so nothing is reported until this callback runs.
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewinfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(context, reviewinfo);

                    // Reports "success" once the launched flow completes, without checking that
                    // task's result.
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Google InApp Review API Flow done.", 0);
                            // The listener is read when the callback fires, so one set after
                            // initiate() still gets the outcome; if it is null the outcome is only
                            // logged.
                            OnReviewCompleteListener listener = WelmeTixApiCore.onReviewCompleteListener;
                            if (listener != null)
                                listener.onComplete("success");
                        }
                    });
                } else {
                    Exception e = task.getException();
                    // Uses the numeric Play error code when the exception carries one, and
                    // otherwise the exception's text, which is "null" when the task holds no
                    // exception.
                    String s = e instanceof RuntimeExecutionException
                            ? String.valueOf(((RuntimeExecutionException) e).getErrorCode())
                            : Objects.toString(e);
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Google InApp Review API Error Code = " + s, 1);
                    OnReviewCompleteListener listener = WelmeTixApiCore.onReviewCompleteListener;
                    if (listener != null)
                        listener.onComplete("failed with error code = " + s);
                }
            }
        });
    }

}
