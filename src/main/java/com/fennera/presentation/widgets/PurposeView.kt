/*
 * Inflates the item_purpose_grid layout into itself from every constructor, then forces a square
 * shape by measuring height with the width spec.
 */
package com.fennera.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennera.presentation.R

class PurposeView : ConstraintLayout {

    constructor(context: Context?): super(context) {
        View.inflate(getContext(), R.layout.item_purpose_grid, this)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        View.inflate(getContext(), R.layout.item_purpose_grid, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.item_purpose_grid, this)
    }

    /**
     * Both dimensions get the width spec. Under an exact 300px width the view measures 300 by 300,
     * whatever height the parent offered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec) // Square layout
    }
}
