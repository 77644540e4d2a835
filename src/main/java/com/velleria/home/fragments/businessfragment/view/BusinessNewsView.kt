/*
 * Shows a rotating line of announcement texts in a TextSwitcher driven by a SwitcherHelper, plus a
 * separate view whose click reports the announcement at the helper's current index. setData hides
 * the whole view when the list is empty; otherwise it copies the list into data and starts the
 * helper with only the non-empty content strings. pause, resume and restart share the paused flag:
 * pause sets it only while the view is visible, and resume or restart act only when it is set,
 * clearing it first.
 */
package com.velleria.home.fragments.businessfragment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher

import androidx.appcompat.widget.AppCompatTextView

import com.velleria.base.http.api.apibeans.UserLoudSpeakersBean
import com.velleria.home.R

import util.StringUtils

import switcher.SwitcherHelper

class BusinessNewsView : FrameLayout {

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initViews(context)
    }

    private lateinit var mCheckView: AppCompatTextView
    private lateinit var mTextSwitcher: TextSwitcher

    private fun initViews(context: Context) {
        val root = inflate(this.context, R.layout.business_news_view_layout, this)

        // Both lookups are forced non-null, so the inflated layout must contain check_view and
        // item_list or construction throws.
        mCheckView = root.findViewById<AppCompatTextView>(R.id.check_view)!!
        mTextSwitcher = root.findViewById<TextSwitcher>(R.id.item_list)!!

    }

    private var started = false
    /**
     * Public, so callers can read or set it; resume and restart do nothing unless it is true.
     */
    var paused = false
    private val switcherHelper = SwitcherHelper()
    fun resume() {
        if (paused) {
            paused = false
            switcherHelper.resume()
        }
    }

    fun pause() {
        if (visibility == View.VISIBLE) {
            paused = true
            switcherHelper.pause()
        }
    }

    fun restart() {
        if (paused) {
            paused = false
            // Restarting is skipped for a hidden view or a single item, but paused is cleared
            // either way.
            if (visibility == View.VISIBLE && data.size > 1) {
                switcherHelper.restart()
            }
        }
    }

    private val data = ArrayList<UserLoudSpeakersBean.DataBean>()
    interface ItemClickListener {
        fun onItemClick(item: UserLoudSpeakersBean.DataBean)
    }

    private var clickListener: ItemClickListener? = null
    fun setCheckViewClick(listener: ItemClickListener) {
        this.clickListener = listener
        // Reports the item currently shown by the switcher
        mCheckView.setOnClickListener {
            val index = switcherHelper.getCurrentIndex()
            // The index is bounds-checked against data, so a helper index of -1 or one past the
            // end is ignored instead of throwing.
            if (clickListener != null && index < data.size && index >= 0 && data.get(index) != null) {
                clickListener?.onItemClick(data.get(index))
            }
        }
    }

    fun setData(list: List<UserLoudSpeakersBean.DataBean>) {
        // Visibility is set first and then reused as the branch test, so an empty list gives GONE
        // and leaves the previous data as it was.
        visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (visibility == View.VISIBLE) {
            data.clear()
            data.addAll(list)
            val dataList = ArrayList<String>()
            data.forEach {
                // Null entries and those whose content fails StringUtils.isNotEmpty are left out
                // of the switcher's strings, though data still keeps them.
                if (it != null && StringUtils.isNotEmpty(it.content)) {
                    dataList.add(it.content)
                }
            }
            switcherHelper.start(context, mTextSwitcher, dataList)
        } else {
            switcherHelper.resume()
        }
    }

}
