/*
 * Tints the ImageView children of a ConstraintLayout so that the one last touched takes the
 * selected color and every other ImageView takes the unselected color, like a tab bar. init reads
 * the colors and a starting position from XML attributes, and the starting position is painted
 * once inflation finishes. After that, each touch that reaches dispatchTouchEvent repaints all
 * ImageView children before the event is passed on unchanged.
 */
package com.fennera.presentation.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennera.presentation.R
import com.fennera.utilities.kotlin_extensions.getChildren
import com.fennera.utilities.kotlin_extensions.isChildClicked
import com.fennera.utilities.kotlin_extensions.safeLet

/**
 * Custom implementation of ConstraintLayout which highlights the single clicked ImageView child,
 * like a tab bar
 */
class SingleClickConstraintLayout : ConstraintLayout {

    /**
     * These defaults stay in effect when the one-argument constructor runs, because that path
     * never calls init.
     */
    private var unselectedColor = Color.GREEN
    private var selectedColor = Color.GRAY
    /**
     * Index in the getChildren sequence, where non-ImageView children are counted too; -1 means
     * nothing is selected.
     */
    private var selectedPosition = -1

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // With the default of -1, setSelected returns at once, so no tint is applied until the
        // first touch.
        setSelected(selectedPosition)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if(isChildClicked(it)) {
                // Touch coordinates are relative to this layout, the same frame as each child's
                // left, top, right and bottom, so they compare directly. The bounds are strict, so
                // a touch exactly on a child's edge leaves every ImageView unselected.
                val xPos = Math.round(it.x)
                val yPos = Math.round(it.y)

                val childViews = this.getChildren()

                childViews.withIndex().forEach { imageViewWithIndex ->
                    val imageView = imageViewWithIndex.value

                    if (imageView is ImageView) {
                        if (xPos > imageView.left
                                && xPos < imageView.right
                                && yPos > imageView.top
                                && yPos < imageView.bottom) {
                            changeColorFilter(imageView, selectedColor)
                            selectedPosition = imageViewWithIndex.index
                        } else {
                            changeColorFilter(imageView, unselectedColor)
                        }
                    }
                }

                // The event still goes to super after the repaint, so children get their normal
                // click handling.
                return super.dispatchTouchEvent(it)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setSelected(position: Int) {
        // This only repaints the children: selectedPosition is left as it was and changes only on
        // a touch.
        if (position !in 0..childCount) return

        val childViews = this.getChildren()

        childViews.withIndex().forEach { imageViewWithIndex ->
            val imageView = imageViewWithIndex.value

            if (imageView is ImageView) {
                val color = if (imageViewWithIndex.index == position) {
                    selectedColor
                } else {
                    unselectedColor
                }
                changeColorFilter(imageView, color)
            }
        }
    }

    private fun changeColorFilter(imageView: ImageView, color: Int) {
        // SRC_ATOP paints the color over the drawable's non-transparent pixels, which keeps its
        // shape and alpha.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        // safeLet runs the block only when both context and attrs are non-null; otherwise the
        // field defaults stay.
        safeLet(context, attrs) { c: Context, a: AttributeSet ->
            val styledAttrs = c.obtainStyledAttributes(a, R.styleable.SingleClickConstraintLayout)

            unselectedColor = styledAttrs.getColor(
                    R.styleable.SingleClickConstraintLayout_unselectedColor, Color.GRAY)
            selectedColor = styledAttrs.getColor(
                    R.styleable.SingleClickConstraintLayout_selectedColor, Color.GREEN)
            selectedPosition = styledAttrs.getInt(
                    R.styleable.SingleClickConstraintLayout_selectedPosition, -1)

            // A TypedArray must be recycled after use, so this call comes only after all three
            // values are copied out.
            styledAttrs.recycle()
        }
    }

}
