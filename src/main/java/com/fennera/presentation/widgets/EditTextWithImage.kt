/*
 * Provides a compound LinearLayout that inflates a layout holding an EditText and an ImageView. It
 * looks those children up lazily by id through kotterknife. The text and hint setters resolve
 * either a literal string or a string resource. When XML attributes are supplied, the image, text,
 * hint, input type, IME options and gravity are read from them. Each constructor inflates before
 * init, because the lazy lookups need the children to exist.
 */
package com.fennera.presentation.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.fennera.presentation.R
import com.fennera.utilities.kotlin_extensions.safeLet

import kotterknife.bindView

/*
 * widget which provides edittext with image
 */
class EditTextWithImage : LinearLayout {
    /**
     * Resolved by id on first access, so it works only after the layout has been inflated into
     * this view.
     */
    val mEditText by bindView<EditText>(R.id.widget_edit_text_with_image_etxt)
    val mImageView by bindView<ImageView>(R.id.widget_edit_text_with_image_img)

    fun getText(): String {
        return mEditText.text.toString()
    }

    //sets text and hint of edittext from string/resource id
    fun setText(text: String = "", stringResId: Int = 0) {
        // A non-zero resource id wins over text; with both defaults the field is set to an empty
        // string.
        val s = if (stringResId != 0) context.getString(stringResId) else text
        mEditText.setText(s)
    }

    fun setHint(text: String = "", stringResId: Int = 0) {
        val s = if (stringResId != 0) context.getString(stringResId) else text
        mEditText.setHint(s)
    }

    fun setInputFilter(inputFilter: InputFilter) {
        // Replaces every existing filter, including any length limit already set on the EditText,
        // with this single one.
        mEditText.filters = arrayOf(inputFilter)
    }

    constructor(context: Context?) : super(context) {
        // With no attribute set, init is not called, so the children keep whatever the layout file
        // declares.
        inflate(context, R.layout.widget_edit_text_with_image, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.widget_edit_text_with_image, this)
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_edit_text_with_image, this)
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        safeLet(context, attrs) { safeContext, safeAttrs ->
            val themedAttrs = safeContext.theme.obtainStyledAttributes(
                    safeAttrs, R.styleable.EditTextWithImage, 0, 0)

            // getDrawable returns null when android:src is absent, which leaves the image empty.
            mImageView.setImageDrawable(themedAttrs.getDrawable(R.styleable.EditTextWithImage_android_src))
            mEditText.setText(themedAttrs.getString(R.styleable.EditTextWithImage_android_text))
            mEditText.setHint(themedAttrs.getString(R.styleable.EditTextWithImage_android_hint))
            // The second arguments are the values used when the attribute is absent: plain text,
            // the Done action and start gravity.
            mEditText.inputType = themedAttrs.getInt(R.styleable.EditTextWithImage_android_inputType,
                    InputType.TYPE_CLASS_TEXT)
            mEditText.imeOptions = themedAttrs.getInt(R.styleable.EditTextWithImage_android_imeOptions,
                    EditorInfo.IME_ACTION_DONE)
            mEditText.gravity = themedAttrs.getInt(R.styleable.EditTextWithImage_android_gravity,
                    Gravity.START)
            // Returns the TypedArray to the framework's pool, so it must come after the last read
            // from themedAttrs.
            themedAttrs.recycle()
        }
    }
}
