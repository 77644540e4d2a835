/*
 * Shows a pull-to-refresh, paged list of mentors with names, avatars, ratings, tags, note-driven
 * price labels, optional voice introductions and a live-room badge, plus a banner of speaker items
 * above the list. A pull, or the automatic refresh at start, resets the offset and reloads both
 * the banner and the first page. Scrolling to the footer fetches the next 10 items through the
 * same loadData, which appends them and works out whether more exist. All rows share one
 * AudioPlayer singleton for voice clips, while live-room badges keep one looping drawable per
 * position in animationDrawables. Lifecycle and page-change callbacks pause the clip and the
 * animations, and onDestroyView releases the player.
 */
package com.velleria.home.fragments.businessfragment

import androidx.recyclerview.widget.DividerItemDecoration
import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.request.LiveRoomInfoApi
import app.api.request.UserConsultListApi
import app.api.request.UserLoudSpeakersProApi
import app.chat.AppConfig
import app.prefs.UserSession
import com.google.gson.Gson
import com.scwang.smartrefresh.header.MaterialHeader
import com.we4.whisper.ui.dialog.MAlertDialog
import com.velleria.androidxlazyload.LazyFragment
import com.velleria.base.http.api.apibeans.UserListConsultBean
import com.velleria.base.http.api.apibeans.UserListConsultBean.DataBean
import com.velleria.base.http.api.apibeans.UserLoudSpeakersBean
import com.velleria.base.http.exception.ApiException
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.velleria.home.R
import com.velleria.home.databinding.FindBusinessSubPageProfessionFragmentBinding
import com.velleria.home.fragments.businessfragment.view.BusinessNewsView
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity
import com.velleria.home.fragments.mefragment.MyUserProfileActivity
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices
import com.velleria.home.views.ListLoadingMoreView
import utils.DensityUtils
import dc.NetworkUtils
import util.ResourceUtils
import util.StringUtils
import toast.ToastUtils
import org.json.JSONArray
import org.json.JSONObject
import android.net.Uri
import app.push.ArouterManager

class SubProfessionItemFragment : LazyFragment() {

    private lateinit var binding: FindBusinessSubPageProfessionFragmentBinding;

    /**
     * Binds DataBean rows. It is wrapped first by emptyWrapper and then by loadMoreWrapper, and
     * only the outermost wrapper is set on the RecyclerView and notified of changes.
     */
    private lateinit var adapter: CommonAdapter<DataBean>
    private lateinit var emptyWrapper: EmptyWrapper<Any>
    private lateinit var loadMoreWrapper: LoadMoreWrapper<Any>
    private lateinit var loadingMoreView: ListLoadingMoreView
    /**
     * True when the last fetch returned a full batch of 10; it gates further load-more requests
     * and the footer.
     */
    private var hasMore = false
    /**
     * Offset of the next item to fetch, not a page index: it grows by the size of each returned
     * batch, e.g. 0, then 10, then 20, then 24, and a refresh puts it back to 0.
     */
    private var page: Int = 0
    /**
     * Set by stopAnimations; onResume restarts the stored badge animations only once this is true.
     */
    private var paused: Boolean = false

    /**
     * Tip text inside the empty-list view; replaced with a failure message when the first page
     * fails or comes back empty.
     */
    private var emptyTipView: TextView? = null

    private var dataList: MutableList<DataBean> = ArrayList()
    /**
     * Looping live-room badge drawables keyed by adapter position, so rebinding a position reuses
     * its drawable. Cleared whenever the first page is reloaded, because positions then refer to
     * new items.
     */
    private val animationDrawables = HashMap<Int, AnimationDrawable?>()

    // Shared player for the mentors' voice introductions; animates the icon of the item being played.
    class AudioPlayer private constructor() {
        // Created lazily by play() and set back to null by release(), so a null value means the
        // next play() starts from scratch.
        private var mediaPlayer: MediaPlayer? = null
        // URL last given to the player; play() compares against it to tell a toggle on the same
        // clip from a switch to another one.
        private var audioUrl: String? = null
        // Icon of the row that owns the current clip; it receives the animation and is reset to
        // the still frame on pause or completion.
        private var imageView: ImageView? = null
        // Built once and then moved between icons, so only one row animates at a time.
        private var animation: AnimationDrawable? = null
        // True from prepareAsync() until the prepared or completion callback. While it is set,
        // taps on the same URL are ignored and pause() releases instead of pausing.
        private var preparing = false


        // The nested object is initialised on first access, so the single AudioPlayer is created
        // lazily and only once.
        private object SingleTonHolder {
            val singleInstance = AudioPlayer()
        }

        // stop() is skipped while an asynchronous prepare is still pending. The player is then
        // released and nulled, so the next play() builds a new one; audioUrl, imageView and the
        // animation are left as they are.
        fun release() {
            try {
                if (mediaPlayer != null) {
                    if (!preparing) mediaPlayer!!.stop()
                    preparing = false
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Does nothing unless a clip is playing or still buffering, so calling it on every page
        // switch or pause is harmless. A buffering clip is dropped, so it cannot start afterwards.
        fun pause() {
            try {
                // Releasing during buffering discards the pending prepare, and with mediaPlayer
                // now null the check below is false.
                if (preparing) release()
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    if (animation != null) {
                        animation!!.stop()
                    }
                    // Replacing the drawable removes the animation from the view and leaves the
                    // first frame as the idle icon.
                    imageView!!.setImageResource(R.mipmap.icon_audio_gif_1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Four frames at 300 ms each give a 1.2 s loop that repeats until stopped. The drawable is
        // attached to whichever icon is current before it starts.
        private fun showAnimation() {
            if (animation == null) {
                animation = AnimationDrawable()
                animation!!.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_1), 300)
                animation!!.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_2), 300)
                animation!!.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_3), 300)
                animation!!.addFrame(ResourceUtils.getDrawable(R.mipmap.icon_audio_gif_4), 300)
                animation!!.isOneShot = false
            }
            imageView!!.setImageDrawable(animation)
            animation!!.start()
        }

        // The player is not released here. A later tap on the same URL finds it not playing and
        // calls start(), which plays the finished clip again from the beginning.
        private fun onPlaybackComplete(mediaPlayer: MediaPlayer) {
            preparing = false
            if (animation != null) {
                animation!!.stop()
            }
            if (imageView != null) {
                imageView!!.setImageResource(R.mipmap.icon_audio_gif_1)
            }
        }

        // Tapping the same URL toggles pause and resume; a different URL resets the one player,
        // restores the previous icon to its still frame and starts the new clip. The source is
        // prepared asynchronously and playback starts once it is ready.
        fun play(url: String?, imageView: ImageView?) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer()
                    this.audioUrl = url
                    this.imageView = imageView
                    mediaPlayer!!.setDataSource(this.audioUrl)
                    // Playback and the animation start only once the source is ready, which is why
                    // the buffering flag is cleared here.
                    mediaPlayer!!.setOnPreparedListener { mp ->
                        preparing = false
                        mp.start()
                        showAnimation()
                    }
                    // Set before prepareAsync() so that a tap arriving while the clip buffers is
                    // recognised.
                    preparing = true
                    mediaPlayer!!.prepareAsync()
                    mediaPlayer!!.setOnCompletionListener { mediaPlayer -> onPlaybackComplete(mediaPlayer) }

                } else {
                    if (StringUtils.isEqual(audioUrl, url)) {
                        // The same clip is still buffering, so the tap is ignored and the prepare
                        // is not interrupted.
                        if (preparing) return
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            if (animation != null) {
                                animation!!.stop()
                            }

                            if (this.imageView != null) {
                                this.imageView!!.setImageResource(R.mipmap.icon_audio_gif_1)
                            }

                        } else {
                            // Covers both a paused clip and one that has finished; start() resumes
                            // or replays it.
                            mediaPlayer!!.start()
                            showAnimation()
                        }
                    } else {
                        // Only a playing clip still shows the animation; a paused one already
                        // shows its still frame.
                        if (mediaPlayer!!.isPlaying) {
                            if (animation != null) {
                                animation!!.stop()
                            }
                            if (this.imageView != null) {
                                this.imageView!!.setImageResource(R.mipmap.icon_audio_gif_1)
                            }
                        }

                        this.audioUrl = url
                        this.imageView = imageView
                        // reset() returns the player to its idle state, which setDataSource()
                        // requires before a new source can be set.
                        mediaPlayer!!.reset()
                        mediaPlayer!!.setDataSource(this.audioUrl)
                        preparing = true
                        mediaPlayer!!.prepareAsync()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        companion object {

            /**
             * Typed as nullable but always returns the same holder instance; callers still use
             * safe calls.
             */
            val instance: AudioPlayer?
                get() = SingleTonHolder.singleInstance
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FindBusinessSubPageProfessionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot()
    }

    /**
     * The shared player is released along with the view, so the first play() after the view comes
     * back creates a fresh MediaPlayer.
     */
    override fun onDestroyView() {
        AudioPlayer.instance?.release()
        binding.businessTipLayout.resume()
        super.onDestroyView()
    }

    /**
     * Pauses the voice clip, freezes every badge animation and pauses the speaker banner while the
     * fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.instance?.pause()
        stopAnimations()
        binding.businessTipLayout.pause()
    }

    /**
     * Badge animations are restarted only after a pause has stopped them; the speaker banner is
     * restarted on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            resumeAnimations()
        }
        binding.businessTipLayout.restart()
    }

    /**
     * Any position other than 0 pauses the shared voice clip; position 0 leaves playback
     * untouched.
     */
    fun onPageChanged(position: Int) {
        if (position != 0) {
            AudioPlayer.instance?.pause()
        }
    }

    /**
     * Runs on first visibility rather than in onCreateView. Order matters here: adapter must exist
     * before initEmptyView wraps it, and emptyWrapper must exist before loadMoreWrapper wraps
     * that.
     */
    override fun lazyInit() {
        binding.refreshLayout.setEnableRefresh(true)
        val header: MaterialHeader = binding.refreshLayout.refreshHeader as MaterialHeader
        header.setColorSchemeResources(R.color.white)
        header.setProgressBackgroundColorSchemeResource(R.color.wj_main_color)

        val layoutManager = LinearLayoutManager(context)
        binding.idRecyclerview.setLayoutManager(layoutManager)
        // 1 is the vertical orientation, so dividers are drawn between rows.
        binding.idRecyclerview.addItemDecoration(DividerItemDecoration(context, 1))

        adapter = object : CommonAdapter<DataBean>(
            context,
            R.layout.find_bussiness_sub_profession_page_item_list1, dataList
        ) {

            override fun convert(holder: ViewHolder?, icon: DataBean?, position: Int) {

                // Rows whose item or info is missing are skipped entirely and keep whatever an
                // earlier bind left in them.
                if (holder == null || icon == null || icon.info == null) {
                    return
                }
                holder.setText(R.id.nick, icon.info.nick_name)

                // The live badge shows only when the user's room info exists and reports the room
                // as open.
                val voiceOpening =
                    icon.info != null && icon.info.userRoomInfo != null && icon.info.userRoomInfo.isOpen
                holder.setVisible(R.id.live_opening_layout, voiceOpening)

                if (voiceOpening) {
                    val gif = holder.getView<View>(R.id.live_opening_gif)

                    // Keyed by position, so the badge reuses any drawable already stored for this
                    // row.
                    playLiveOpeningAnimation(gif as ImageView, position)

                    // For a user with an open room, tapping the avatar joins the voice room
                    // instead of opening the profile.
                    holder.setOnClickListener(R.id.header) { view ->
                        val roomId = icon.info.userRoomInfo.roomId
                        val uId = icon.info.u_id
                        joinLiveRoom(roomId, uId)
                    }

                } else {


                    // When hasAnyUserInfo() is true, the tap shows the dialog and stops there; the
                    // profile opens only when it is false. The same check guards the name and
                    // slogan taps below.
                    holder.setOnClickListener(R.id.header) { view ->
                        if (UserSession.getInstance().hasAnyUserInfo()) {
                            showCompleteProfileDialog()
                            return@setOnClickListener
                        }
                        // The item is read from the adapter data by the position captured at bind
                        // time.
                        val uId = mDatas[position].info.u_id
                        openProfile(uId)

                    }
                }

                holder.setOnClickListener(R.id.info_layout) { view ->
                    if (UserSession.getInstance().hasAnyUserInfo()) {
                        showCompleteProfileDialog()
                        return@setOnClickListener
                    }
                    val uId = mDatas[position].info.u_id
                    openProfile(uId)
                }

                holder.setOnClickListener(R.id.slogan_txt) { view ->
                    if (UserSession.getInstance().hasAnyUserInfo()) {
                        showCompleteProfileDialog()
                        return@setOnClickListener
                    }
                    val uId = mDatas[position].info.u_id
                    openProfile(uId)
                }

                if (!TextUtils.isEmpty(icon.info.getAvatar())) {
                    holder.setImageUrl(R.id.header, icon.info.getAvatar())
                }

                if (StringUtils.isNotEmpty(icon.info.getAudio())) {
                    holder.setVisible(R.id.audio_layout, true)
                    // Shows the duration followed by two apostrophes, e.g. 15 becomes 15''.
                    holder.setText(
                        R.id.audio_time,
                        String.format("%s''", icon.info.getAudioTime())
                    )
                    // This row's audio icon is passed along so the shared player animates it;
                    // tapping another row's clip moves the animation there.
                    holder.getView<View>(R.id.audio_layout).setOnClickListener {
                        val player = AudioPlayer.instance
                        if (player != null)
                            player.play(
                                icon.info.getAudio(),
                                holder.getView(R.id.audio_gif) as ImageView
                            )
                    }
                } else {
                    holder.setVisible(R.id.audio_layout, false)
                }
                holder.setText(R.id.helper_persions, "" + icon.help)
                // Formats to one decimal place, e.g. 4.66 shows as 4.7.
                holder.setText(
                    R.id.score_value,
                    String.format("%.1f", icon.avgEvaluationScore)
                )
                var slogan = icon.info.getIntroduct()
                // An empty introduction falls back to a fixed default line.
                if (StringUtils.isEmpty(slogan)) slogan = "期待与你寻找更好的自己"

                holder.setText(R.id.slogan_txt, slogan);

                // The three note-driven views start hidden on every bind and are shown only for
                // matching note entries.
                holder.setVisible(R.id.lowest_price, false)
                holder.setVisible(R.id.original_price, false)
                holder.setVisible(R.id.operate_tips, false)
                try {
                    val note = icon.note;
                    if (StringUtils.isNotEmpty(note)) {
                        // The note holds a bare JSON array; it is wrapped as {"list": [...]} so
                        // Gson can fill the list field of DataBeanNoteList.
                        val arr = JSONArray(note);
                        val jsonObject = JSONObject();
                        jsonObject.put("list", arr);
                        val mGson = Gson();
                        val listBean = mGson.fromJson(
                            jsonObject.toString().trim(),
                            UserListConsultBean.DataBeanNoteList::class.java
                        );
                        if (listBean != null && listBean.list != null && listBean.list.size > 0) {
                            // Tag blank fills lowest_price, underline fills original_price and
                            // background fills operate_tips. Entries with empty content are
                            // ignored, and a later entry with the same tag overwrites an earlier
                            // one. For example, [{"tag":"underline","content":"99"}] shows only
                            // original_price, with the text 99.
                            for (dataBean in listBean.list) {
                                if (StringUtils.isEqual("blank", dataBean.tag) && !StringUtils.isEmpty(
                                        dataBean.content
                                    )
                                ) {
                                    holder.setVisible(R.id.lowest_price, true)
                                    holder.setText(R.id.lowest_price, dataBean.content);
                                }
                                if (StringUtils.isEqual("underline", dataBean.tag) && !StringUtils.isEmpty(
                                        dataBean.content
                                    )
                                ) {
                                    holder.setVisible(R.id.original_price, true)
                                    holder.setText(R.id.original_price, dataBean.content)
                                }

                                if (StringUtils.isEqual("background", dataBean.tag) && !StringUtils.isEmpty(
                                        dataBean.content
                                    )
                                ) {
                                    holder.setVisible(R.id.operate_tips, true)
                                    holder.setText(R.id.operate_tips, dataBean.content)
                                }
                            }
                        }
                    }


                } catch (ex: Exception) {
                    // A malformed note is only logged. Views already set keep their state, so a
                    // failure before the loop leaves all three hidden.
                    ex.printStackTrace();
                }
//绑定标签

                if (icon.info == null) return
                // Up to three labels are shown, each mapped to a title through AppConfig. A tag
                // view stays hidden when its title is empty, labels past the third are ignored,
                // and an empty or missing label list hides the whole tag row.
                if (icon.info.label != null && icon.info.label
                        .size > 0
                ) {
                    holder.setVisible(R.id.tag_layout, true)
                    holder.setVisible(R.id.tag_1, false)
                    holder.setVisible(R.id.tag_2, false)
                    holder.setVisible(R.id.tag_3, false)

                    if (icon.info.label.size >= 3) {
                        val tag1 = AppConfig.getInstance().getTitle(icon.info.label[0] as String)
                        val tag2 = AppConfig.getInstance().getTitle(icon.info.label[1] as String)
                        val tag3 = AppConfig.getInstance().getTitle(icon.info.label[2] as String)

                        holder.setVisible(R.id.tag_1, !StringUtils.isEmpty(tag1))
                        holder.setText(R.id.tag_1, tag1)
                        holder.setVisible(R.id.tag_2, !StringUtils.isEmpty(tag2))
                        holder.setText(R.id.tag_2, tag2)
                        holder.setVisible(R.id.tag_3, !StringUtils.isEmpty(tag3))
                        holder.setText(R.id.tag_3, tag3)
                    } else if (icon.info.label.size == 1) {
                        val tag1 = AppConfig.getInstance().getTitle(icon.info.label[0] as String)
                        holder.setVisible(R.id.tag_1, !StringUtils.isEmpty(tag1))
                        holder.setText(R.id.tag_1, tag1)
                    } else if (icon.info.label.size == 2) {
                        val tag1 = AppConfig.getInstance().getTitle(icon.info.label[0] as String)
                        holder.setVisible(R.id.tag_1, !StringUtils.isEmpty(tag1))
                        holder.setText(R.id.tag_1, tag1)
                        val tag2 = AppConfig.getInstance().getTitle(icon.info.label[1] as String)
                        holder.setVisible(R.id.tag_2, !StringUtils.isEmpty(tag2))
                        holder.setText(R.id.tag_2, tag2)
                    }
                } else {
                    holder.setVisible(R.id.tag_layout, false)
                }
            }
        }


        // Wraps the item adapter, so it must run after adapter is assigned.
        initEmptyView()
        loadMoreWrapper = LoadMoreWrapper<Any>(emptyWrapper)
        loadingMoreView = ListLoadingMoreView(context)
        loadMoreWrapper.setLoadMoreView(loadingMoreView)
        // hasMore is still false here, so paging stays off until the first page reports a full
        // batch.
        loadMoreWrapper.setLoadMoreEnabled(hasMore)
        // Paging goes through the same loadData as a refresh; with page above 0 it appends rather
        // than replaces.
        loadMoreWrapper.setOnLoadMoreListener(object : LoadMoreWrapper.OnLoadMoreListener { override fun onLoadMoreRequested() { loadData() } })

        binding.idRecyclerview.setAdapter(loadMoreWrapper)

        // A pull resets paging, so loadData treats the next result as the first page and replaces
        // the list; the banner is reloaded alongside it.
        binding.refreshLayout.setOnRefreshListener { refreshlayout ->
            page = 0
            hasMore = false
            loadBusinessNews()
            loadData()
        }
        // Fires the refresh listener after 200 ms, which makes the first load of both the list and
        // the banner.
        binding.refreshLayout.autoRefresh(200)

    }

    /**
     * Uses the loading layout as the empty view and keeps a handle on its tip text, so loadData
     * can swap in a failure message.
     */
    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper<Any>(adapter)

        val inflater = LayoutInflater.from(context)
        val loadingView = inflater.inflate(
            R.layout.empty_loading_view,
            binding.idRecyclerview, false
        )
        emptyTipView = loadingView.findViewById<TextView>(R.id.tip_tv)
        emptyWrapper.setEmptyView(loadingView)
    }


    /**
     * Equivalent to page == 0 || hasMore: the first page is always requested, and later ones only
     * after a full batch. Each request asks for 10 items starting at offset page.
     */
    private fun loadData() {
        if (page == 0 || page != 0 && hasMore) {
            UserConsultListApi.fetchConsultList(
                page, 10,
                object : UserConsultListApi.Callback {
                    override fun onSuccess(list: List<DataBean>?) {
                        binding.refreshLayout.finishRefresh()
                        // page is read when the response arrives, so a reply counts as the first
                        // page whenever the offset is still 0 at that moment.
                        if (page == 0) {
                            // A first-page reply replaces every row, so the clip is paused and the
                            // position-keyed badges are dropped before the data changes.
                            AudioPlayer.instance?.pause()
                            stopAnimations()
                            animationDrawables.clear()
                            dataList.clear()
                            dataList.addAll(list!!)
                            // An empty first page is shown through the empty view, with the same
                            // text as a failed request.
                            if (dataList.size == 0) {
                                emptyTipView?.text = "数据请求失败, 请稍后再试"
                            }
                        } else {
                            dataList.addAll(list!!)
                        }
                        // Worked example: the first reply has 10 items, so hasMore is true and
                        // page becomes 10. The next reply has 4, so hasMore is false, page becomes
                        // 14 and the footer is hidden.
                        hasMore = list.size >= 10
                        page += list.size
                        loadMoreWrapper.setLoadMoreEnabled(hasMore)
                        loadingMoreView.setContentVisible(hasMore)
                        // Notifies the outermost wrapper so the empty view and footer are
                        // recomputed along with the rows.
                        loadMoreWrapper.notifyDataSetChanged()

                    }

                    override fun onError(e: ApiException?) {
                        binding.refreshLayout.finishRefresh()
                        // Only a failed first page changes the tip; a failed load-more leaves the
                        // list, offset and hasMore unchanged.
                        if (page == 0) {
                            emptyTipView?.text = "数据请求失败, 请稍后再试"
                        }
                    }
                }
            )

        }
    }

    /**
     * A non-empty speaker list shows the banner and pushes the refresh layout down 32 dp to make
     * room. An empty list or an error hides the banner and sets the margin back to 0. The margin
     * is changed on the existing layout params object.
     */
    private fun loadBusinessNews() {
        UserLoudSpeakersProApi.fetchProSpeakers(object : UserLoudSpeakersProApi.UserLoudSpeakersProListener {
            override fun onSuccess(list: List<UserLoudSpeakersBean.DataBean>?) {

                if (list == null || list.isEmpty()) {
                    binding.businessTipLayout.setVisibility(View.GONE)

                    val layoutParams =
                        binding.refreshLayout.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.topMargin = 0

                } else {
                    binding.businessTipLayout.setVisibility(View.VISIBLE)
                    val layoutParams =
                        binding.refreshLayout.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.topMargin = DensityUtils.dp2px(32f)
                    binding.businessTipLayout.setData(list)
                    // Banner taps go to SpeakerClickListener, which routes the item's link.
                    binding.businessTipLayout.setCheckViewClick(SpeakerClickListener())
                }
            }

            override fun onError(e: ApiException?) {
                binding.businessTipLayout.setVisibility(View.GONE)

                val layoutParams =
                    binding.refreshLayout.getLayoutParams() as FrameLayout.LayoutParams
                layoutParams.topMargin = 0
            }
        });

    }

    /**
     * The signed-in user's own id opens MyUserProfileActivity, and any other id opens
     * OtherUserProfileActivity with 1. Both analytics calls run afterwards, each in its own try,
     * so a failure in one does not skip the other.
     */
    private fun openProfile(uId: String) {
        if (StringUtils.isEqual(
                UserSession.getInstance().availableUserId, uId
            )
        ) {
            MyUserProfileActivity.openOtherUserProfile(activity, uId)
        } else {
            OtherUserProfileActivity.start(activity, uId, 1)
        }
        try {
            val values: MutableMap<String, Any> = HashMap()
            values["find_action"] = "look_mentor_profile"
            AnalyticsTracker.getInstance().trackObjectEvent("find_event", values)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            AnalyticsTracker.getInstance().trackEvent("find_look_mentor_profile")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun joinLiveRoom(roomId: String?, uId: String?) {
        // While the floating voice-room window is showing, the user is told they are already in a
        // room and nothing is joined.
        if (VoiceLiveFloatWinfowServices.isFloatShowing){
            ToastUtils.show("您当前正在聊天室")
            return;
        }
        // Missing ids end the call silently; uId is only checked here and is not sent on.
        if (StringUtils.isEmpty(roomId) || StringUtils.isEmpty(uId)) {
            return
        }

        // RoomJoinCallback joins the returned room or toasts the error.
        LiveRoomInfoApi.queryRoomInfo(roomId, RoomJoinCallback())
    }


    /**
     * Returns without a dialog when hasAnyUserInfo() is false, mirroring the checks in the tap
     * handlers. The confirm button dismisses the dialog and opens the profile editor.
     */
    private fun showCompleteProfileDialog() {
        if (!UserSession.getInstance().hasAnyUserInfo()) {
            return
        }
        MAlertDialog.create(
            context,
            "请补充个人资料后，再进行此操作",
            "取消",
            "前往",
            { dialog, which -> dialog.dismiss() },
            { dialog, which ->
                dialog.dismiss()
                goEditProfile()
            }).show()

    }

    private fun goEditProfile() {
        val intent = Intent(activity, FindmeEditProfileActivity::class.java)
        activity!!.startActivity(intent)

    }

    /**
     * Follows a banner item's gotoStr link only when it is non-empty and the network is connected;
     * otherwise the tap does nothing. The text is parsed as a URI and passed to the router, and
     * the analytics event is logged only if routing did not throw. Parse or routing errors are
     * dropped without logging.
     */
    private class SpeakerClickListener : BusinessNewsView.ItemClickListener {
        override fun onItemClick(bean: UserLoudSpeakersBean.DataBean) {
            val url = bean.gotoStr
            if (StringUtils.isNotEmpty(url)) {
                if (NetworkUtils.isConnected()) {
                    try {
                        val uri = Uri.parse(url)
                        ArouterManager.getInstance().handleUri(uri)
                        try {
                            val values: MutableMap<String, Any> = HashMap()
                            values["find_action"] = "consult_speak_click"
                            AnalyticsTracker.getInstance().trackObjectEvent("find_event", values)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Three frames at 300 ms each loop every 0.9 s. A drawable already stored for the position is
     * restarted where it is; only a newly built one is set on the view passed in.
     */
    fun playLiveOpeningAnimation(view: ImageView, position: Int) {
        try {
            if (animationDrawables[position] != null) {
                animationDrawables[position]!!.start()
            } else {

                val animation = AnimationDrawable()
                animation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_1), 300)
                animation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_2), 300)
                animation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_3), 300)
                animation.isOneShot = false
                animationDrawables[position] = animation


                view.setImageDrawable(animation)

                animation.start()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets paused so onResume knows to restart. The drawables are stopped but kept in the map for
     * resumeAnimations.
     */
    private fun stopAnimations() {
        paused = true
        try {
            for (position in animationDrawables.keys) {
                if (animationDrawables.get(position) != null) {
                    animationDrawables.get(position)!!.stop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts every stored badge drawable, whether or not its row is still on screen.
     */
    private fun resumeAnimations() {
        try {
            for (position in animationDrawables.keys) {
                if (animationDrawables.get(position) != null) {
                    animationDrawables.get(position)!!.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(): SubProfessionItemFragment {
            return SubProfessionItemFragment()
        }
    }
}
