/*
 * Shows a pull-to-refresh, load-more list of partner rows, each with nickname, avatar, level icon,
 * follower count, slogan, an optional voice clip, a live-room badge and price notes parsed from a
 * JSON string. A refresh resets the offset, then fetches the banner strip above the list and the
 * first page of partners. Load-more fetches later pages of ten, appends them and advances the
 * offset by the number returned. The nested AudioPlayer is one shared instance used by every row,
 * so only one clip is active at a time, and lifecycle callbacks pause or release it. Live-badge
 * animations are cached per adapter position: they are stopped on pause, restarted on resume and
 * dropped when the first page reloads.
 */
package com.velleria.home.fragments.businessfragment

import androidx.recyclerview.widget.DividerItemDecoration
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.google.gson.Gson
import com.scwang.smartrefresh.header.MaterialHeader
import com.we4.whisper.ui.dialog.MAlertDialog
import com.velleria.androidxlazyload.LazyFragment
import com.velleria.base.http.api.apibeans.LiveRoomListBean
import com.velleria.base.http.api.apibeans.UserListPartnerBean
import com.velleria.base.http.api.apibeans.UserLoudSpeakersBean
import com.velleria.base.http.exception.ApiException
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.velleria.home.R
import com.velleria.home.databinding.FindBusinessSubPageSuperHuobanFragmentBinding
import com.velleria.home.fragments.businessfragment.view.BusinessNewsView
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity
import com.velleria.home.fragments.mefragment.MyUserProfileActivity
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices
import com.velleria.home.views.ListLoadingMoreView
import com.velleria.home.webviews.BrowserActivity
import utils.DensityUtils
import dc.NetworkUtils
import util.ResourceUtils
import util.StringUtils
import app.webbridge.JsBridge
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import event.BaseEvent
import toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import analytics.AnalyticsTracker
import app.api.request.LiveRoomInfoApi
import app.api.request.UserLoudSpeakersHotApi
import app.api.request.UserPartnerListApi
import app.chat.message2.VoiceLiveRoomLauncher
import app.push.ArouterManager
import app.prefs.UserSession

/**
 * Views are inflated in onCreateView, while the list, wrappers and refresh handling are wired in
 * lazyInit, which reads binding and so needs onCreateView to have run first.
 */
class SubSuperHuobanItemFragment : LazyFragment() {
    /**
     * Set in onCreateView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FindBusinessSubPageSuperHuobanFragmentBinding

    /**
     * Shared player for the partners' voice introductions.
     */
    class AudioPlayer {
        companion object {
            private var instance: AudioPlayer? = null

            /**
             * Creates the player on the first call, under a class lock and with a second null
             * check, and returns that same object on every later call, which is why callers
             * dereference the result with !!.
             */
            fun getInstance(): AudioPlayer? {
                if (instance == null) {
                    synchronized(AudioPlayer::class.java) {
                        if (instance == null) {
                            instance = AudioPlayer()
                        }
                    }
                }
                return instance
            }
        }

        /**
         * Null means no clip is loaded; release() sets it back to null so that the next play()
         * builds a fresh MediaPlayer.
         */
        private var player: MediaPlayer? = null
        /**
         * Built once in startAnimation and then reused for every clip and every row icon.
         */
        private var animation: AnimationDrawable? = null
        /**
         * Icon of the row whose clip is current; it is replaced whenever a different URL is
         * played.
         */
        private var audioImage: ImageView? = null
        /**
         * Compared with the next URL passed to play() to decide between toggling the current clip
         * and switching to a new one.
         */
        private var audioUrl: String? = null
        /**
         * True from prepareAsync() until the prepared callback, completion or release; while it is
         * true, release() skips stop() and a same-URL play() returns without toggling.
         */
        private var preparing = false

        /**
         * Four frames of 300 ms each give a 1200 ms loop that repeats until stopped; the drawable
         * is attached to whichever icon is current, so audioImage must be set before this runs.
         */
        private fun startAnimation() {
            if (animation == null) {
                val ad = AnimationDrawable()
                ad.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_1), 300)
                ad.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_2), 300)
                ad.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_3), 300)
                ad.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_4), 300)
                ad.isOneShot = false
                animation = ad
            }
            audioImage!!.setImageDrawable(animation)
            animation!!.start()
        }

        /**
         * Frees the native player and nulls it. The animation and icon are left as they are, and
         * any exception is only printed.
         */
        fun release() {
            try {
                if (player != null) {
                    if (!preparing) player!!.stop()
                    preparing = false
                    player!!.release()
                    player = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Pausing while nothing plays leaves the icon and animation untouched; a clip still
         * buffering is dropped, so it cannot start afterwards.
         */
        fun pause() {
            try {
                // After release the player is null, so the playing check below is skipped.
                if (preparing) release()
                if (player != null && player!!.isPlaying) {
                    player!!.pause()
                    animation?.stop()
                    audioImage!!.setImageResource(R.mipmap.icon_audio_gif_1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Handles three cases: with no player yet, it creates one and prepares the URL; with the
         * same URL, it toggles play and pause; with a different URL, it resets the existing player
         * and prepares the new clip.
         */
        fun play(url: String?, imageView: ImageView?) {
            try {
                if (player == null) {
                    player = MediaPlayer()
                    audioUrl = url
                    audioImage = imageView
                    // prepareAsync() buffers without blocking the calling thread; playback and the
                    // animation start from the prepared listener. Any failure is only printed and
                    // the player stays in whatever state it reached.
                    player!!.setDataSource(audioUrl)
                    player!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
                        preparing = false
                        mp.start()
                        startAnimation()
                    })
                    preparing = true
                    player!!.prepareAsync()
                    // Registered after prepareAsync() but only on this creation path; when the
                    // clip ends it restores the first frame on the current icon.
                    player!!.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                        preparing = false
                        animation?.stop()
                        audioImage?.setImageResource(R.mipmap.icon_audio_gif_1)
                    })
                } else {
                    // Reached only when a player already exists, so the prepared and completion
                    // listeners set at creation are not set again on this path.
                    if (StringUtils.isEqual(audioUrl, url)) {
                        // the same clip toggles between playing and paused
                        if (preparing) return
                        if (player!!.isPlaying) {
                            player!!.pause()
                            animation?.stop()
                            audioImage?.setImageResource(R.mipmap.icon_audio_gif_1)
                        } else {
                            player!!.start()
                            startAnimation()
                        }
                    } else {
                        // The old row's icon is reset only if it is still playing; afterwards the
                        // new row's icon becomes the current one.
                        if (player!!.isPlaying) {
                            animation?.stop()
                            audioImage!!.setImageResource(R.mipmap.icon_audio_gif_1)
                        }
                        audioUrl = url
                        audioImage = imageView
                        // reset() returns the player to the idle state, which setDataSource needs
                        // before a new clip can be loaded.
                        player!!.reset()
                        player!!.setDataSource(audioUrl)
                        preparing = true
                        player!!.prepareAsync()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wraps dataList. It is itself wrapped by emptyWrapper and then by loadMoreWrapper, and the
     * RecyclerView is given the outermost wrapper, so data changes are announced through
     * loadMoreWrapper.
     */
    private var adapter: CommonAdapter<UserListPartnerBean.DataBean>? = null

    /**
     * Text view inside the empty view; it shows the failure message when the first page comes back
     * empty or fails.
     */
    private var tipView: TextView? = null
    private var emptyWrapper: EmptyWrapper<Any>? = null
    private var loadMoreWrapper: LoadMoreWrapper<Any>? = null
    private var loadMoreView: ListLoadingMoreView? = null
    /**
     * True when the last page returned at least ten items; it gates further page requests.
     */
    private var hasMore: Boolean = false

    // offset of the next item to request
    private var page: Int = 0
    /**
     * Set by stopLivingGifs, so onResume restarts the badges only after a pause has actually
     * stopped them.
     */
    private var paused: Boolean = false

    /**
     * The same list object is handed to the adapter, so it is cleared and filled in place rather
     * than reassigned.
     */
    private var dataList: MutableList<UserListPartnerBean.DataBean> = ArrayList<UserListPartnerBean.DataBean>()

    /**
     * Keyed by adapter position, not by user; it is cleared when the first page reloads because
     * the positions then refer to new rows.
     */
    private val mLivingGifDrawableMap: HashMap<Int, AnimationDrawable> = HashMap<Int, AnimationDrawable>()

    /**
     * The first bind of a position, say 3, builds a three-frame 300 ms loop, caches it under 3,
     * attaches it and starts it. A later bind of position 3 only restarts the cached drawable and
     * does not reassign it to the image view passed in.
     */
    private fun startLivingGif(img: ImageView, pos: Int) {
        try {
            var gif: AnimationDrawable? = mLivingGifDrawableMap.get(pos)
            if (gif != null) {
                gif.start()
            } else {
                gif = AnimationDrawable()
                gif.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_1), 300)
                gif.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_2), 300)
                gif.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_3), 300)
                gif.isOneShot = false
                mLivingGifDrawableMap.put(pos, gif)
                img.setImageDrawable(gif)
                gif.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the dialog only when hasAnyUserInfo() returns true; the left button just dismisses,
     * while the right one dismisses and opens the profile editor.
     */
    private fun showCompleteProfileDialog() {
        if (UserSession.getInstance().hasAnyUserInfo()) {
            MAlertDialog.createDialog(
                activity,
                "请补充个人资料后，再进行此操作",
                "取消",
                "前往",
                { dialog, which ->
                    dialog.dismiss()
                },
                { dialog, which ->
                    dialog.dismiss()
                    openEditProfile()
                }).show()
        }
    }

    /**
     * Uses activity!!, so it throws if the fragment is not attached.
     */
    private fun openEditProfile() {
        var i = Intent(activity, FindmeEditProfileActivity::class.java)
        activity!!.startActivity(i)
    }

    /**
     * Refuses with a toast while the floating live window is showing, and silently ignores a blank
     * room or user id. Otherwise it queries the room and passes the result to the launcher, and on
     * error it toasts the message. The user id is checked but never sent.
     */
    private fun openLiveRoom(roomId: String, uId: String) {
        if (VoiceLiveFloatWinfowServices.isFloatShowing) {
            ToastUtils.show("您当前正在聊天室")
            return
        }

        if (StringUtils.isEmpty(roomId) || StringUtils.isEmpty(uId)) {
            return
        }
        LiveRoomInfoApi.queryRoomInfo(
            roomId,
            object : LiveRoomInfoApi.RoomInfoCallback {
                override fun onSuccess(chatModel: LiveRoomListBean.ListBean) {
                    VoiceLiveRoomLauncher.getInstance().joinRoom(chatModel)
                }

                override fun onError(e: ApiException) {
                    ToastUtils.show(e.message)
                }
            })
    }

    /**
     * Opens the browser page with the titles URL from JsBridge, the current user id, mode 1 and
     * the click time; the transition is set before the activity starts.
     */
    private fun openBrowser() {
        var intent = Intent(activity, BrowserActivity::class.java)
        intent.putExtra("param_url", JsBridge.getMasterTitlesUrl())
        intent.putExtra("userDetailType", -1)
        intent.putExtra(
            "param_user_id", UserSession.getInstance().getAvailableUserId()
        )
        intent.putExtra("param_mode", 1)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("clickTime", System.currentTimeMillis())
        activity!!.overridePendingTransition(
            R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out
        )
        activity!!.startActivity(intent)
    }

    /**
     * A non-empty result shows the banner strip and pushes the list down by 32 dp, while an empty
     * result or an error hides the strip and sets the margin back to 0. The cast requires the
     * refresh layout's parent to use FrameLayout.LayoutParams.
     */
    private fun loadBanners() {
        UserLoudSpeakersHotApi.fetchHotSpeakers(object :
            UserLoudSpeakersHotApi.UserLoudSpeakersHotListener {
            override fun onSuccess(list: List<UserLoudSpeakersBean.DataBean>?) {
                if (list != null && !list.isEmpty()) {
                    binding.businessTipLayout?.visibility = View.VISIBLE;
                    (binding.refreshLayout.layoutParams as FrameLayout.LayoutParams).topMargin =
                        DensityUtils.dpToPx(32f);

                    binding.businessTipLayout?.setData(list);
                    binding.businessTipLayout.setCheckViewClick(object :
                        BusinessNewsView.ItemClickListener {
                        // Acts only when the banner has a non-empty target and the network is
                        // available. The target is parsed as a URI and routed, and the analytics
                        // event is sent only after routing returns. Any failure in parsing or
                        // routing is swallowed without a message.
                        override fun onItemClick(bean: UserLoudSpeakersBean.DataBean) {
                            var gotoString: String = bean.gotoStr
                            if (StringUtils.isNotEmpty(gotoString)) {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    try {
                                        val uri = Uri.parse(gotoString)
                                        ArouterManager.getInstance().handleUri(uri)
                                        try {
                                            val dParams: MutableMap<String, Any> =
                                                HashMap()
                                            dParams.put(
                                                "find_action",
                                                "huoban_speak_click"
                                            )
                                            AnalyticsTracker.getInstance().trackObjectEvent(
                                                "find_event",
                                                dParams
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    })
                } else {
                    binding.businessTipLayout?.visibility = View.GONE;
                    (binding.refreshLayout.layoutParams as FrameLayout.LayoutParams).topMargin = 0;
                }
            }

            override fun onError(e: ApiException?) {
                binding.businessTipLayout?.visibility = View.GONE;
                (binding.refreshLayout.layoutParams as FrameLayout.LayoutParams).topMargin = 0;
            }
        })
    }

    /**
     * The user's own id opens the own-profile screen and any other id opens the other-user
     * profile. Each of the two analytics calls has its own try, so a failure in one does not skip
     * the other.
     */
    private fun openUserProfile(uId: String) {
        if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), uId)) {
            MyUserProfileActivity.openOtherUserProfile(activity, uId)
        } else {
            OtherUserProfileActivity.start(activity, uId, 1)
        }
        try {
            val dParams: MutableMap<String, Any> = HashMap()
            dParams.put("find_action", "look_huoban_profile")
            AnalyticsTracker.getInstance()
                .trackObjectEvent("find_event", dParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            AnalyticsTracker.getInstance().trackEvent("find_look_partner_profile")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets paused even when the map is empty, so the next onResume still runs resumeLivingGifs.
     */
    private fun stopLivingGifs() {
        paused = true
        try {
            val it: MutableIterator<Int> = mLivingGifDrawableMap.keys.iterator()
            while (it.hasNext()) {
                mLivingGifDrawableMap.get(it.next())?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must run after adapter is assigned, because EmptyWrapper receives it here.
     */
    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper<Any>(adapter)

        var inflater = LayoutInflater.from(context)
        // Inflated against the RecyclerView for layout params but not attached (false); the
        // wrapper attaches it itself.
        var emptyView =
            inflater.inflate(R.layout.empty_loading_view, binding.idRecyclerview, false)
        tipView = emptyView.findViewById(R.id.tip_tv)

        emptyWrapper?.setEmptyView(emptyView)
    }

    /**
     * Pauses the shared clip for every page index except 1.
     */
    fun onPageChanged(pageIndex: Int) {
        if (pageIndex != 1) {
            AudioPlayer.getInstance()!!.pause()
        }
    }

    /**
     * Order matters: the adapter is built first, initEmptyView wraps it, and the load-more wrapper
     * then wraps the empty wrapper. Only after that does the refresh listener start the first
     * load.
     */
    override fun lazyInit() {
        binding.refreshLayout.setEnableRefresh(true)
        (binding.refreshLayout.refreshHeader as MaterialHeader).setColorSchemeResources(R.color.white)
        (binding.refreshLayout.refreshHeader as MaterialHeader).setProgressBackgroundColorSchemeResource(R.color.wj_main_color)

        binding.idRecyclerview.layoutManager = LinearLayoutManager(context)
        // Orientation 1 is DividerItemDecoration.VERTICAL, which puts a divider between rows.
        binding.idRecyclerview.addItemDecoration(
            DividerItemDecoration(context, 1)
        )

        // Captured so that the companion helpers, which have no outer instance, can reach this
        // fragment.
        var fragment = this@SubSuperHuobanItemFragment;
        adapter = object :
            CommonAdapter<UserListPartnerBean.DataBean>(
                context, R.layout.find_bussiness_sub_super_huoban_page_item_list1, dataList
            ) {
            // Every branch sets or hides its views because holders are recycled.
            override fun convert(holder: ViewHolder, chatModel: UserListPartnerBean.DataBean, position: Int) {
                // Every view in the row is bound only when info is present.
                if (chatModel.info != null) {
                    holder.setText(R.id.nick, chatModel.info.nick_name)
                    // Hidden first and shown further down only when a level icon URL exists.
                    holder.setVisible(R.id.level_icon, false)

                    // True only when room info exists and reports the room as open; the header
                    // then leads to the room instead of the profile.
                    val opening: Boolean =
                        chatModel.info != null && chatModel.info.userRoomInfo != null && chatModel.info.userRoomInfo.isOpen
                    holder.setVisible(R.id.live_opening_layout, opening)
                    if (opening) {
                        var gif: ImageView = holder.getView(R.id.live_opening_gif) as ImageView
                        startLivingGif(gif, position)
                        holder.setOnClickListener(
                            R.id.header,
                            View.OnClickListener { v ->
                                onRoomClick(fragment, chatModel, v)
                            })
                    } else {
                        holder.setOnClickListener(
                            R.id.header, View.OnClickListener {
                                if (UserSession.getInstance().hasAnyUserInfo()) {
                                    showCompleteProfileDialog()
                                    return@OnClickListener
                                }
                                // The row is looked up through mDatas by the bound position at
                                // click time, not through the chatModel captured at bind time.
                                openUserProfile(
                                    mDatas[position]!!.info.u_id
                                )
                            })
                    }

                    holder.setOnClickListener(
                        R.id.info_layout,
                        View.OnClickListener {
                            if (UserSession.getInstance().hasAnyUserInfo()) {
                                showCompleteProfileDialog()
                                return@OnClickListener
                            }
                            openUserProfile(
                                mDatas[position]!!.info.u_id
                            )
                        })

                    if (chatModel.info.userLevel != null) {
                        if (StringUtils.isNotEmpty(
                                chatModel.info.userLevel.iconProfile
                            )
                        ) {
                            holder.setVisible(R.id.level_icon, true)
                            holder.setImageUrl(
                                R.id.level_icon,
                                chatModel.info.userLevel.iconProfile
                            )
                        }
                    }

                    // Opens the titles page whether or not the icon is visible.
                    holder.setOnClickListener(
                        R.id.level_icon, View.OnClickListener { openBrowser() })
                    // With an empty avatar the header keeps whatever image the recycled holder
                    // already had.
                    if (!TextUtils.isEmpty(chatModel.info.avatar)) {
                        holder.setImageUrl(R.id.header, chatModel.info.avatar)
                    }

                    if (StringUtils.isNotEmpty(chatModel.info.audio)) {
                        holder.setVisible(R.id.audio_layout, true)
                        // For example, an audioTime of 15 is shown as 15''.
                        holder.setText(
                            R.id.audio_time,
                            String.format("%s''", chatModel.info.audioTime)
                        )
                        holder.getView<View>(R.id.audio_layout)
                            .setOnClickListener {
                                // Every row passes its own URL and icon to the one shared player,
                                // so tapping a second row switches clips, and tapping the same row
                                // again toggles pause.
                                AudioPlayer.getInstance()!!.play(
                                    chatModel.info.audio,
                                    holder.getView(R.id.audio_gif) as ImageView
                                )
                            }
                    } else {
                        holder.setVisible(R.id.audio_layout, false)
                    }

                    // Concatenated to produce text, so a follower count of 120 shows as "120".
                    holder.setText(R.id.fans_num, "" + chatModel.follower)
                    var introduction: String? = chatModel.info.introduct
                    if (StringUtils.isEmpty(introduction)) {
                        introduction = "期待与你寻找更好的自己"
                    }
                    holder.setText(R.id.slogan_txt, introduction)

                    // All three note views are hidden before parsing, so rows with no note or a
                    // malformed note show none of them.
                    holder.setVisible(R.id.lowest_price, false)
                    holder.setVisible(R.id.original_price, false)
                    holder.setVisible(R.id.operate_tips, false)
                    try {
                        // The note is a JSON array string. It is wrapped as {"list": [...]} so
                        // that Gson can map it to DataBeanNoteList. For example,
                        // [{"tag":"blank","content":"x"}] shows x in lowest_price.
                        var noteStr: String? = chatModel.note
                        if (StringUtils.isNotEmpty(noteStr)) {
                            var notes: JSONArray = JSONArray(noteStr)
                            var jsonObject: JSONObject = JSONObject()
                            jsonObject.put("list", notes)
                            var gson: Gson = Gson()
                            var beanNoteList: UserListPartnerBean.DataBeanNoteList? =
                                gson.fromJson<UserListPartnerBean.DataBeanNoteList>(
                                    jsonObject.toString().trim { it <= ' ' },
                                    UserListPartnerBean.DataBeanNoteList::class.java
                                )
                            if (beanNoteList != null && beanNoteList.list != null && beanNoteList.list.size > 0) {
                                // Tags other than blank, underline and background are ignored, and
                                // a later entry with the same tag overwrites the earlier text.
                                for (j in 0 until beanNoteList.list.size) {
                                    var noteBean: UserListPartnerBean.DataBeanNoteBean = beanNoteList.list.get(j)
                                    if (StringUtils.isEqual("blank", noteBean.tag)) {
                                        if (!StringUtils.isEmpty(noteBean.content)) {
                                            holder.setVisible(R.id.lowest_price, true)
                                            holder.setText(R.id.lowest_price, noteBean.content)
                                        }
                                    }
                                    if (StringUtils.isEqual("underline", noteBean.tag)) {
                                        if (!StringUtils.isEmpty(noteBean.content)) {
                                            holder.setVisible(R.id.original_price, true)
                                            holder.setText(R.id.original_price, noteBean.content)
                                        }
                                    }
                                    if (StringUtils.isEqual("background", noteBean.tag)) {
                                        if (!StringUtils.isEmpty(noteBean.content)) {
                                            holder.setVisible(R.id.operate_tips, true)
                                            holder.setText(R.id.operate_tips, noteBean.content)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Builds emptyWrapper from adapter, which must already be set.
        initEmptyView()
        loadMoreWrapper = LoadMoreWrapper(emptyWrapper)
        loadMoreView = ListLoadingMoreView(context)

        loadMoreWrapper?.setLoadMoreView(loadMoreView)
        // Starts as false, so the footer does not ask for more until the first page reports a full
        // batch.
        loadMoreWrapper?.setHasMore(hasMore)
        // Load-more goes through the companion helper to loadPartners, which does nothing while
        // hasMore is false.
        loadMoreWrapper?.setOnLoadMoreListener(object : LoadMoreWrapper.OnLoadMoreListener { override fun onLoadMoreRequested() { onLoadMore(fragment) } })
        binding.idRecyclerview.adapter = loadMoreWrapper

        // Resetting page and hasMore first makes loadPartners take the first-page branch and
        // replace the list.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                hasMore = false
                loadBanners()
                loadPartners()
            }
        })
        // Starts the first load through the refresh listener after a 200 ms delay.
        binding.refreshLayout.autoRefresh(200);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            FindBusinessSubPageSuperHuobanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The shared player is released here, so the next play() after the view is recreated
        // builds a new MediaPlayer.
        AudioPlayer.getInstance()!!.release()
        binding.businessTipLayout.resume()
        super.onDestroyView()
    }

    /**
     * Pauses the shared clip, stops every cached badge animation and pauses the banner strip.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance()!!.pause()
        stopLivingGifs()
        binding.businessTipLayout?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Badges restart only if onPause stopped them first.
        if (paused) {
            paused = false
            resumeLivingGifs()
        }
        binding.businessTipLayout?.restart()
    }

    private fun resumeLivingGifs() {
        try {
            val it: MutableIterator<Int> = mLivingGifDrawableMap.keys.iterator()
            while (it.hasNext()) {
                mLivingGifDrawableMap.get(it.next())?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered from start to stop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent?) {
    }

    companion object {
        fun newInstance(): SubSuperHuobanItemFragment {
            return SubSuperHuobanItemFragment()
        }

        /**
         * Called only from rows whose room is open, so userRoomInfo is non-null here.
         */
        private fun onRoomClick(
            fragment: SubSuperHuobanItemFragment, chatModel: UserListPartnerBean.DataBean, v: View
        ) {
            var roomId: String = chatModel.info.userRoomInfo.roomId
            var uId: String = chatModel.info.u_id
            fragment.openLiveRoom(roomId, uId)
        }

        private fun onLoadMore(fragment: SubSuperHuobanItemFragment) {
            fragment.loadPartners()
        }
    }

    /**
     * The first page is always requested, and later pages only while hasMore is true. For example,
     * from page 0 a result of 10 sets hasMore to true and page to 10; a later result of 4 sets
     * hasMore to false and page to 14, after which load-more does nothing until a refresh.
     */
    private fun loadPartners() {
        if (page == 0 || (page != 0 && hasMore)) {
            UserPartnerListApi.getPartnerList(
                page,
                10,
                object : UserPartnerListApi.PartnerListCallback {
                    override fun onSuccess(list: List<UserListPartnerBean.DataBean>) {
                        binding.refreshLayout.finishRefresh()
                        // The first page replaces the list: the clip is paused and the badge
                        // animations are stopped and forgotten, because their positions will be
                        // rebound to new rows.
                        if (page == 0) {
                            AudioPlayer.getInstance()!!.pause()
                            stopLivingGifs()
                            mLivingGifDrawableMap.clear()
                            dataList.clear()
                            dataList.addAll(list)
                            if (dataList.size == 0) {
                                tipView?.setText("数据请求失败, 请稍后再试")
                            }
                        } else {
                            dataList.addAll(list)
                        }
                        hasMore = list.size >= 10
                        page = page + list.size
                        loadMoreWrapper!!.setHasMore(hasMore)
                        loadMoreView!!.setHasMore(hasMore)
                        loadMoreWrapper!!.notifyDataSetChanged()
                    }

                    // Only the refresh indicator is finished; page and hasMore stay unchanged, so
                    // a later load-more asks for the same offset again. The tip text changes only
                    // for the first page.
                    override fun onError() {
                        binding.refreshLayout.finishRefresh()
                        if (page == 0) {
                            tipView?.setText("数据请求失败, 请稍后再试")
                        }
                    }
                })
        }
    }
}
