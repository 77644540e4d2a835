/*
 * Shows a welcome pager and then sends the user to the login screen. onCreate inflates the layout,
 * binds the views and makes the status bar transparent. It fills the pager with one card view
 * whose image comes from placeholderCards. A scroll listener fades the indicator against the enter
 * button, but the final visibility calls leave only the enter button shown. Either button calls
 * enterApp, which records in UserSession that the welcome was shown, starts LoginActivity and
 * finishes this activity.
 */
package com.velleria.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.ui.indicators.LineIndicator;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.views.HorizontalViewPager;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import app.prefs.UserSession;
import statusbar.StatusBarUtils;

@Route(path = "/app/welcome")
public class WelComActivity extends BaseAppCompactActivity {

    public static final String TAG9 = "WelComActivity";
    /**
     * Offset from the previous nonzero scroll callback, compared with the new one to tell whether
     * the user is dragging forward or back.
     */
    public float lastPositionOffset = 0.0f;

    @BindView(R.id.jump_finish_btn)
    public TextView mJumpBtn;

    @BindView(R.id.view_pager)
    public HorizontalViewPager mScrollerViewPager;

    @BindView(R.id.indicator)
    public LineIndicator mSpringIndicator;

    @BindView(R.id.enter_btn)
    public TextView mEnterBtn;

    /**
     * Four static image/title/subtitle entries, shared by every instance and filled once when the
     * class loads.
     */
    public static List<WelComCard> cards = new ArrayList<>();

    static {
        cards.add(new WelComCard(R.mipmap.welcome_card_1, "圆桌发言", "作为talker您可以选择本人或临时身份来分享心情，同时您可以参与到群组讨论"));
        cards.add(new WelComCard(R.mipmap.welcome_card_2, "倾诉", "无论何时何事，在这里除了有与您共同经历的伙伴外，也有导师随时陪伴"));
        cards.add(new WelComCard(R.mipmap.welcome_card_3, "listener", "如果您是某专业领域经验丰富的导师，或您有亲身经历想要帮助更多有需要的伙伴，欢迎您与我们一同携手同行。"));
        cards.add(new WelComCard(R.mipmap.welcome_card_4, "我想说", "希望在未来的日子中，我们可以互相支持，陪伴共同成长。"));
    }

    /**
     * Serves prebuilt card views: each page object is the view itself, added to the pager on
     * instantiate and removed on destroy, so isViewFromObject can compare by identity.
     */
    public class CardPagerAdapter extends PagerAdapter {

        public List<WelComeCardView> cards = new ArrayList<>();

        public CardPagerAdapter(List<WelComeCardView> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ViewPager viewPager = (ViewPager) container;
            viewPager.addView(cards.get(position));
            return cards.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ViewPager viewPager = (ViewPager) container;
            viewPager.removeView((View) object);
        }
    }

    /**
     * Holds one entry, so 0 is the only valid card index.
     */
    public static List<WelComCard> placeholderCards = new ArrayList<>();

    static {
        placeholderCards.add(new WelComCard(R.mipmap.welcome_card_1,"",""));
    }


    public static List getPlaceholderCards(){
        return placeholderCards;
    }

    /*
     *  View*/
    public static class WelComeCardView extends LinearLayout {
        public SimpleDraweeView image;
        public TextView title;
        public TextView subTitle;
        public int index;

        public WelComeCardView(Context context) {
            super(context);
            bindViews(context);
        }

        /**
         * Index is set before bindViews because bindViews reads the placeholder entry at that
         * index; the other constructors leave it at 0.
         */
        public WelComeCardView(Context context, int index) {
            super(context);
            this.index = index;
            bindViews(context);
        }

        public WelComeCardView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindViews(context);
        }

        public WelComeCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindViews(context);
        }

        public WelComeCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            bindViews(context);
        }


        /**
         * Inflates the card layout into this view and fills image, title and subtitle from
         * placeholderCards at index. It then hides both texts so only the image shows. An index
         * other than 0 throws IndexOutOfBoundsException.
         */
        private void bindViews(Context context) {
            View view = LinearLayout.inflate(context, R.layout.welcome_card_view_layout, this);

            image = view.findViewById(R.id.card_img);
            title = view.findViewById(R.id.title);
            subTitle = view.findViewById(R.id.sub_title);

            image.setActualImageResource(((WelComCard) getPlaceholderCards().get(index)).imageRes);
            title.setText(((WelComCard) getPlaceholderCards().get(index)).title);
            subTitle.setText(((WelComCard) getPlaceholderCards().get(index)).subtitle);

            title.setVisibility(GONE);
            subTitle.setVisibility(GONE);
        }
    }

    public static class WelComCard {
        @DrawableRes
        public int imageRes;
        public String title;
        public String subtitle;

        public WelComCard(int imageRes, String title, String subtitle) {
            this.imageRes = imageRes;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    @Override
    public void onCustomMessageEvent(BaseEvent baseEvent) {

    }

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must follow setContentView, because the bound ids are looked up in the content
        // just set.
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        getSupportActionBar().hide();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(true, this);

        List<WelComeCardView> cards = new ArrayList<>();

        // Only one page is built, using placeholder index 0.
        cards.add(new WelComeCardView(this, 0));

        CardPagerAdapter cardPagerAdapter = new CardPagerAdapter(cards);
        mScrollerViewPager.setAdapter(cardPagerAdapter);

        mSpringIndicator.setViewPager(mScrollerViewPager);

        mScrollerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fading applies only while the pager scrolls between page 2 and the page after
                // it.
                if (position == 2) {
                    float scope = 0;

                    if (positionOffset != 0) {
                        if (positionOffset > lastPositionOffset) {
                            // Example: positionOffset 0.3 gives scope 0.7, so the indicator alpha
                            // is 0.7 and the enter button's is 0.3. Scope snaps to 0 below 0.01
                            // and to 1 above 0.99, so an offset of 0.995 yields 0 and hides the
                            // indicator fully.
                            scope = 1.0f - positionOffset;
                            scope = scope < 0.01f ? 0.f : scope;
                            scope = scope > 0.99f ? 1.f : scope;
                            mSpringIndicator.setAlpha(scope);

                            // Only a forward drag makes the enter button visible; dragging back
                            // just changes its alpha.
                            mEnterBtn.setVisibility(View.VISIBLE);
                            mEnterBtn.setAlpha(1.0f - scope);

                        } else {
                            scope = 1.0f - positionOffset;
                            scope = scope < 0.01f ? 0.f : scope;
                            scope = scope > 0.99f ? 1.f : scope;
                            mSpringIndicator.setAlpha(scope);

                            mEnterBtn.setAlpha(1.0f - scope);
                        }
                        // Offset 0 is skipped above, so this keeps the last nonzero value.
                        lastPositionOffset = positionOffset;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterApp();
            }
        });

        mJumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterApp();
            }
        });

        // These run after all setup and override the layout's defaults: no indicator or jump
        // button, only the enter button.
        mSpringIndicator.setVisibility(View.GONE);
        mJumpBtn.setVisibility(View.GONE);
        mEnterBtn.setVisibility(View.VISIBLE);
    }

    /*
     * 事件*/
    private void enterApp() {
        openLoginPage();
    }

    private void openLoginPage() {
        // The welcome is marked as shown before LoginActivity starts; finish then removes this
        // activity so Back does not return to it.
        UserSession.getInstance().markWelcomeShown();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
