/*
 * Extension functions for Android views that inflate layouts, fade views with ViewCompat
 * animators, load images through Glide, switch visibility, hit-test MotionEvents against children
 * and ancestors, watch and validate EditText input, and hide the soft keyboard. The functions keep
 * no state of their own. showView and setTextIfNotEmpty build on the visibility helpers, and
 * validate builds on afterTextChanged. Hit tests compare rounded event coordinates with each
 * view's left, top, right and bottom without translating them.
 */
package com.fennera.utilities.kotlin_extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.bumptech.glide.Glide

fun ViewGroup?.inflate(
    layoutRes: Int,
    root: ViewGroup? = this,
    attachToRoot: Boolean = false,
    inflater: LayoutInflater? = null
): View? {

    // A passed inflater always wins. The receiver's context is used only when no inflater is
    // given, and if both are null the result is null.
    return if (inflater == null && this != null)
        LayoutInflater.from(this.context).inflate(layoutRes, root, attachToRoot)
    else
        inflater?.inflate(layoutRes, root, attachToRoot)

}

fun View.fadeIn(
    initialAlpha: Float = 0f, duration: Int = 200,
    startCallback: (View) -> Unit = {},
    endCallback: (View) -> Unit = {},
    cancellationCallback: (View) -> Unit = {}
) {
    // Alpha and visibility are set before the animation starts, so a gone or invisible view fades
    // from initialAlpha instead of from its current alpha.
    alpha = initialAlpha
    visibility = View.VISIBLE
    ViewCompat.animate(this)
        .alpha(1f)
        .setDuration(duration.toLong())
        .setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                // The drawing cache is enabled only while the animation runs and is cleared again
                // in onAnimationEnd.
                view.isDrawingCacheEnabled = true
                startCallback.invoke(view)
            }

            override fun onAnimationEnd(view: View) {
                view.isDrawingCacheEnabled = false
                endCallback.invoke(view)
            }

            override fun onAnimationCancel(view: View) {
                cancellationCallback.invoke(view)
            }
        })
}

fun View.fadeOut(
    initialAlpha: Float = 1f, targetAlpha: Float = 0f, duration: Int = 200,
    startCallback: (View) -> Unit = {},
    endCallback: (View) -> Unit = {},
    cancellationCallback: (View) -> Unit = {}
) {
    alpha = initialAlpha
    // The view stays VISIBLE after fading to targetAlpha. Callers that want it hidden must do that
    // in endCallback.
    visibility = View.VISIBLE
    ViewCompat.animate(this)
        .alpha(targetAlpha)
        .setDuration(duration.toLong())
        .setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                view.isDrawingCacheEnabled = true
                startCallback.invoke(view)
            }

            override fun onAnimationEnd(view: View) {
                view.isDrawingCacheEnabled = false
                endCallback.invoke(view)
            }

            override fun onAnimationCancel(view: View) {
                cancellationCallback.invoke(view)
            }
        })
}

/**
 * Loads an image from a URL to an image view using Glide
 */
fun ImageView.loadUrl(url: String) {
    Glide.with(this.context).load(url).into(this)
}


fun ImageView.loadResId(drawableResId: Int) {
    Glide.with(this.context).load(drawableResId).into(this)
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.showView(show: Boolean) {
    if (show) makeVisible() else makeGone()
}

//function to ensure that a text view gets "gone" if its text was set to none or remains empty
fun TextView.setTextIfNotEmpty(textResId: Int?) {
    // A null or 0 id hides the view without calling setText. A real resource whose string is empty
    // hides it too. No branch makes the view visible, so a view that is already gone stays gone.
    if (textResId == 0 || textResId == null) {
        makeGone()
    } else {
        setText(textResId)
        if (text.isEmpty()) {
            makeGone()
        }
    }
}

fun ViewGroup.getChildren() =
    (0 until childCount).map {
        getChildAt(it)
    }

fun ViewGroup.isChildClicked(ev: MotionEvent): Boolean {
    return getChildren().any { it.isClicked(ev) }
}

fun View.isClicked(e: MotionEvent?): Boolean {
    if (e == null) return false

    val ex = Math.round(e.x)
    val ey = Math.round(e.y)

    // The inequalities are strict, so a point on an edge counts as outside. With left=10 and
    // right=50, x=10.4 rounds to 10 and misses, while x=10.6 rounds to 11 and hits.
    return ex > left && ex < right && ey > top && ey < bottom
}

private fun View.isViewClicked(ev: MotionEvent): Boolean {
    return isClicked(ev)
}

fun ViewGroup.clickedChild(e: MotionEvent?): View? {
    if (e == null) return null

    // Children are searched from last to first, so when children overlap, the one drawn on top is
    // returned.
    for (it in getChildren().reversed()) {
        if (it.isClicked(e))
            return it
    }
    return null
}

fun ViewGroup.getClickedParent(e: MotionEvent): View? {
    val ex = Math.round(e.x)
    val ey = Math.round(e.y)
    // Ancestors are checked from the nearest parent outward, and the first one whose bounds
    // contain the point is returned. Parents that are not Views are skipped.
    for (parent in getParents()) {
        if (parent is View) {
            if (ex > parent.left && ex < parent.right && ey > parent.top && ey < parent.bottom)
                return parent
        }
    }
    return null
}


fun View.getParents(): List<ViewParent> {
    val list = mutableListOf<ViewParent>()
    var parent: ViewParent? = this.parent
    // The walk stops at the top of the hierarchy, so a detached view yields an empty list.
    while (parent != null) {
        list.add(parent)
        parent = parent.parent
    }
    return list.toList()
}

//invokes the callback with the new text after every change
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable becomes the string "null" through Kotlin's nullable toString.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

//validation function: shows the error message while the validator rejects the text
fun EditText.validate(validator: (String) -> Boolean, errorMessage: String) {
    // Each call adds another watcher, so calling validate twice stacks both validators on the same
    // field.
    this.afterTextChanged {
        this.error = if (validator(it)) null else errorMessage
    }

    // The current text is validated once right away, so the error reflects the initial content
    // before any edit.
    this.error = if (validator(this.text.toString())) null else errorMessage
}

fun Context.inflateView(resId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(this).inflate(resId, root, attachToRoot)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A flags value of 0 passes no hide options.
    imm.hideSoftInputFromWindow(windowToken, 0)
}
