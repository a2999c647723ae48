// Stand-in for Play In-App Review's ReviewInfo (Play Core 1.x): the handle a review flow is
// launched with.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
