// Stand-in for Play In-App Review's ReviewManagerFactory (Play Core 1.x): a manager whose review
// flow shows nothing, which the real API is also free to do. Requesting a flow succeeds with a
// ReviewInfo; launching it completes at once.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new CompletedTask<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return new CompletedTask<>(null);
            }
        };
    }

    private static final class CompletedTask<ResultT> extends Task<ResultT> {

        private final ResultT result;

        CompletedTask(ResultT result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public ResultT getResult() {
            return result;
        }

        @Override
        public Exception getException() {
            return null;
        }
    }
}
