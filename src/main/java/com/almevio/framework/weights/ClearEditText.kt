/*
 * An edit field with a clear icon in the right compound-drawable slot. The icon shows only while
 * the field has focus and text; releasing a touch over that slot empties the field. The init block
 * registers the view as its own focus listener and text watcher. The focus callback updates
 * hasFocus, and onTextChanged uses it to decide whether to act. If another focus listener is set,
 * it replaces this one and hasFocus stops updating. setClearIconVisible changes only the right
 * slot and keeps the other three drawables.
 */
package com.almevio.framework.weights

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.almevio.framework.R

/**
 * 为EditText增加一个一键清除按钮的功能
 * 当获得焦点且有内容的时候显示一键清除按钮，否则不显示
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {

    private var clearDrawable: Drawable? = null

    /**
     * Written only by onFocusChange; it starts false, so text set before the first focus never
     * shows the icon.
     */
    private var hasFocus = false

    //一进来，先判断right位置是否设置了图片，有就获取到,没有，用默认的删除图标
    init {
        clearDrawable = compoundDrawables[2]
        if (clearDrawable == null) clearDrawable =
            ContextCompat.getDrawable(context, R.mipmap.ic_delete_gray)

        //设置显示的大小
        clearDrawable?.setBounds(
            0,
            0,
            clearDrawable?.intrinsicWidth ?: 0,
            clearDrawable?.intrinsicHeight ?: 0
        )
        // The drawable stays in clearDrawable, so taking it out of the slot loses nothing. Later
        // calls can put it back.
        setClearIconVisible(false)
        //设置焦点改变监听
        onFocusChangeListener = this
        ///设置输入监听
        addTextChangedListener(this)

    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            //如果输入框中有内容，就显示删除按钮
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            //没有焦点就隐藏删除按钮
            setClearIconVisible(false)
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }


    /**
     * Runs only while focused, so edits made without focus leave the icon as it was. The icon
     * chosen at init is kept here.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            if (clearDrawable == null) clearDrawable =
                ContextCompat.getDrawable(context, R.mipmap.ic_delete_gray)

            clearDrawable?.setBounds(
                0,
                0,
                clearDrawable?.intrinsicWidth ?: 0,
                clearDrawable?.intrinsicHeight ?: 0
            )
            ///先画好，再显示
            setClearIconVisible(s.isNotEmpty())
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        //ACTION_UP（手指松开）的位置落在右侧图标区域内（右内边距之内），我们就把EditText里的内容清空
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The tap test runs only while the icon is in the slot, that is, while it is
                // visible.
                if (compoundDrawables[2] != null) {
                    val eventX = event.x
                    // The hit zone covers the drawable and its drawable padding. For example, with
                    // width 400, paddingRight 16 and totalPaddingRight 64, x must fall strictly
                    // between 336 and 384.
                    val left: Int = width - totalPaddingRight
                    val right: Int = width - paddingRight
                    //点击在清除图标上
                    if (eventX > left && eventX < right) {
                        // While focused, clearing the text calls onTextChanged with empty text,
                        // which hides the icon.
                        setText("")
                    }
                }
            }
            else -> {

            }
        }
        // The parent class still handles every event, including the clearing tap, so cursor and
        // focus behaviour stay the same.
        return super.onTouchEvent(event)
    }

    /**
     * 设置清除图标的显示与隐藏
     *
     */
    fun setClearIconVisible(visible: Boolean) {
        // The result always equals visible.
        val hasVisible = false != visible
        //参数列表：左上右下
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            if (hasVisible) clearDrawable else null,
            compoundDrawables[3]
        )
    }


}
