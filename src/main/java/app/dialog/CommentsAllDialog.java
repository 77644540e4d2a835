/*
 * Shows a paged list of user comments for one keyword inside a dialog, with a custom divider
 * between rows. Each row holds an avatar, name, date, order type, text and a five-star score.
 * search loads the first page, saves the returned offset and hasMore flag, and copies the items
 * into the shared scores list. Only then does it call setupAdapter, which builds the adapter over
 * that list, wraps it for load-more and shows the dialog. Each later load-more trigger runs
 * fetchComments with the saved offset and keyword and appends to the same list. DividerDecoration
 * is a standalone ItemDecoration that reserves space after each item and paints a drawable into
 * it.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.ConsultScoreBean;
import com.velleria.base.http.api.apibeans.UserQueryCommentAllBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.views.ListLoadingMoreView;

import utils.DensityUtils;
import util.DateUtils;
import util.ResourceUtils;
import util.StringUtils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.request.UserCommentListApi;
import v7.BaseDialog2;

public class CommentsAllDialog extends BaseDialog2 {
    /**
     * Requested page size for both the first and later loads. The offset returned by the server,
     * not this constant, decides where the next page starts.
     */
    private static final int PAGE_SIZE = 20;

    private LinearLayout outerLayout;
    private FrameLayout closeBtn;
    private RecyclerView listView;

    private CommonAdapter<ConsultScoreBean> adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private ListLoadingMoreView loadingView;

    /**
     * Backing list shared with the adapter: search replaces its contents, fetchComments appends to
     * it, and the adapter reads this same instance.
     */
    private List<ConsultScoreBean> scores = new ArrayList<>();

    /**
     * 0 means no first page has loaded yet, and search uses it as that flag. After a load it holds
     * the offset the server returned for the next page.
     */
    private int offset = 0;
    private boolean hasMore = false;
    /**
     * Stored by search and reused by fetchComments, so later pages query the same keyword.
     */
    private String keyword = null;

    public CommentsAllDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.consult_comments_all_list_dialog;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        outerLayout = (LinearLayout) rootView.findViewById(R.id.outer_layout);
        // Registering a listener makes the layout clickable, so taps on it are consumed there and
        // not passed to views behind it.
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        closeBtn = (FrameLayout) rootView.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        listView = (RecyclerView) rootView.findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // Vertical, with no divider after the last item. The theme divider read in the constructor
        // is replaced right away by the app's drawable.
        DividerDecoration dividerDecoration = new DividerDecoration(context, DividerDecoration.VERTICAL, false);
        dividerDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.wj_list_divider_shape));
        listView.addItemDecoration(dividerDecoration);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return true;
    }

    /**
     * Builds a new adapter and load-more wrapper each time it runs, applies the current hasMore to
     * both, and shows the dialog. search calls it only after the first page has been copied into
     * scores.
     */
    private void setupAdapter() {
        adapter = new CommonAdapter<ConsultScoreBean>(context, R.layout.consult_info_score_list_item_layout, scores) {
            @Override
            public void convert(ViewHolder holder, ConsultScoreBean bean, int position) {
                // Rows with no holder or no bean are left untouched.
                if (holder == null || bean == null) {
                    return;
                }

                // Only a non-empty avatar URL is applied. The text fields below are set to empty
                // when missing, so a reused row does not keep a previous item's text.
                if(StringUtils.isNotEmpty(bean.getAvatar())) {
                    holder.setImageUrl(R.id.avator, bean.getAvatar());
                }

                if(StringUtils.isNotEmpty(bean.getName())) {
                    holder.setText(R.id.name, bean.getName());
                } else {
                    holder.setText(R.id.name, "");
                }
                if(bean.getTime() > 0) {
                    // Time arrives in seconds and is scaled to milliseconds for formatting, e.g.
                    // 1700000000 becomes 1700000000000. Zero or negative shows no date.
                    String str = DateUtils.formatDate(bean.getTime() * 1000);
                    holder.setText(R.id.time, str);
                } else {
                    holder.setText(R.id.time, "");
                }
                if(StringUtils.isNotEmpty(bean.getOrderType())) {
                    holder.setText(R.id.order_type, bean.getOrderType());
                } else {
                    holder.setText(R.id.order_type, "");
                }

                if(StringUtils.isNotEmpty(bean.getContext())) {
                    holder.setText(R.id.content, bean.getContext());
                } else {
                    holder.setText(R.id.content, "");
                }

                // Score stars: filled icons up to the score, empty ones up to five
                int number = (int) bean.getScore();
                // The cast truncates, so a score of 4.7 gives 4 filled stars and 1 empty one.
                // Values below 0 or above 5 return before any star is drawn.
                if(number < 0 || number > 5) {
                    return;
                }
                // Each star is a 16 dp square, converted to pixels once per bind.
                int sidth = DensityUtils.dpToPx(16.0F);
                ((LinearLayout)holder.getView(R.id.score_layout)).removeAllViews();
                // The layout is emptied first so rebinding a recycled row does not stack new stars
                // on old ones. Filled icons then take indices 0 to number-1.
                for (int i = 0; i < number; i++) {
                    ImageView view = new ImageView(CommentsAllDialog.this.context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sidth, sidth);
                    view.setLayoutParams(params);
                    view.setImageResource(R.mipmap.icon_score_activity);
                    ((LinearLayout)holder.getView(R.id.score_layout)).addView(view);
                }
                // Empty icons fill from number up to index 4, so a drawn row has exactly five
                // stars; e.g. score 2 gives 2 filled, then 3 empty.
                for (int i = number; i < 5; i++) {
                    ImageView view = new ImageView(CommentsAllDialog.this.context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sidth, sidth);
                    view.setLayoutParams(params);
                    view.setImageResource(R.mipmap.icon_score_not_activity);
                    ((LinearLayout)holder.getView(R.id.score_layout)).addView(view);
                }
            }
        };

        loadMoreWrapper = new LoadMoreWrapper<ConsultScoreBean>(adapter);

        loadingView = new ListLoadingMoreView(context);
        loadMoreWrapper.setLoadMoreView(loadingView);

        // Load-more starts enabled only if the first page said more exists, and the footer view
        // shows the same state.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadingView.setHasMore(hasMore);
        // Each time the wrapper asks for more, the next page is fetched from the saved offset.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchComments();
            }
        });
        listView.setAdapter(loadMoreWrapper);
        loadMoreWrapper.notifyDataSetChanged();
        showDialog();
    }

    /**
     * An empty keyword is ignored. Only a call made while offset is still 0 hits the network.
     * After a page has loaded, later calls just store the new keyword and reshow the dialog with
     * the existing list, and fetchComments uses that keyword for the next page.
     */
    public void search(String keyword) {
        if(StringUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        if(offset == 0) {
            UserCommentListApi.loadUserComments(offset, PAGE_SIZE, keyword, new UserCommentListApi.UserCommentListCallback() {
                @Override
                public void onError(ApiException error) {
                    // On error only a toast appears and the dialog is not shown, because showing
                    // happens inside setupAdapter.
                    if(error != null) {
                        ToastUtils.show(error.getMessage());
                    }
                }

                @Override
                public void onSuccess(UserQueryCommentAllBean.DataBean bean) {
                    // A null page leaves scores unchanged and turns paging off, but still builds
                    // and shows the dialog.
                    if(bean != null) {
                        offset = bean.getOffset();
                        hasMore = bean.isHasMore();
                        // Clearing first makes the list hold only this first page.
                        scores.clear();
                        scores.addAll(bean.getList());
                    } else {
                        hasMore = false;
                    }
                    setupAdapter();
                }
            });
        } else {
            showDialog();
        }
    }

    /**
     * Appends the next page at the saved offset, then syncs the wrapper and footer with the new
     * hasMore. When paging ends, this also stops further triggers.
     */
    private void fetchComments() {
        UserCommentListApi.loadUserComments(offset, PAGE_SIZE, keyword, new UserCommentListApi.UserCommentListCallback() {
            @Override
            public void onError(ApiException error) {
                // Any error ends paging for this dialog, and no retry follows.
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingView.setHasMore(hasMore);
            }

            @Override
            public void onSuccess(UserQueryCommentAllBean.DataBean bean) {
                if(bean != null) {
                    offset = bean.getOffset();
                    hasMore = bean.isHasMore();
                    scores.addAll(bean.getList());
                    loadMoreWrapper.notifyDataSetChanged();
                } else {
                    // A null page also ends paging but leaves the list untouched.
                    hasMore = false;
                }
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingView.setHasMore(hasMore);
            }
        });
    }

    /**
     * Reserves room after each child (below it when VERTICAL, to its right when HORIZONTAL) and
     * draws the drawable inside that room. The last adapter position gets none unless
     * showLastDivider is set.
     */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        public static final String DIVIDER_TAG = "DividerItem";
        /**
         * Theme attribute read once in the constructor to obtain a default divider.
         */
        private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
        public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
        public static final int VERTICAL = LinearLayout.VERTICAL;
        private int orientation;
        private Drawable divider;
        private boolean showLastDivider;

        public DividerDecoration(Context context, int orientation, boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            final TypedArray ta = context.obtainStyledAttributes(ATTRS);
            this.divider = ta.getDrawable(0);
            ta.recycle();
            setOrientation(orientation);
        }

        /**
         * Rejects null at run time as well as through the annotation.
         */
        public void setDrawable(@NonNull Drawable drawable) {
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            divider = drawable;
        }

        /**
         * Only the two LinearLayout constants are accepted; any other value throws.
         */
        public void setOrientation(int orientation) {
            if (orientation != HORIZONTAL && orientation != VERTICAL) {
                throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
            }
            this.orientation = orientation;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Without a drawable, no space is reserved.
            if (divider == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            if (orientation == VERTICAL) {
                // itemCount here is the last index. With 5 items it is 4, so position 4 gets no
                // offset, while positions 0 to 3 get the drawable's intrinsic height (or width) at
                // their bottom (or right).
                int itemCount = state.getItemCount() - 1;
                int itemPosition = parent.getChildAdapterPosition(view);
                if (!showLastDivider && itemPosition >= itemCount) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
            } else {
                int itemCount = state.getItemCount() - 1;
                int itemPosition = parent.getChildAdapterPosition(view);
                if (!showLastDivider && itemPosition >= itemCount) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
                }
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The horizontal path asks the layout manager for child bounds, so drawing is skipped
            // when none is attached. It is also skipped when there is no drawable.
            if (parent.getLayoutManager() == null || divider == null) {
                return;
            }
            if (orientation == VERTICAL) {
                drawVertical(c, parent, state);
            } else {
                drawHorizontal(c, parent, state);
            }
        }

        private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            canvas.save();
            final int left, right;
            // With clipToPadding, the divider spans the padded width and drawing is clipped to the
            // padded area. Otherwise it spans the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            final int an = state.getItemCount() - 1;

            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final int position = parent.getChildAdapterPosition(child);
                // Same last-item rule as getItemOffsets, so a divider is drawn only where space
                // was reserved.
                if (showLastDivider || position < an) {
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    // The bottom follows the child's vertical translation, so the divider moves
                    // with item animations. It fills the last intrinsicHeight pixels of the
                    // decorated bounds, which is the offset reserved earlier.
                    final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
            // Restoring removes the clip, so later drawing is not limited by it.
            canvas.restore();
        }

        /**
         * Reused on every draw to avoid allocating a Rect per child per frame.
         */
        private final Rect bounds = new Rect();

        private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            canvas.save();
            final int top, bottom;
            // Mirror of drawVertical with x and y swapped: it uses the full or padded height and
            // draws dividers at each child's right edge.
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            final int childCount = parent.getChildCount();
            final int totalCount = state.getItemCount() - 1;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final int position = parent.getChildAdapterPosition(child);
                if (showLastDivider || position < totalCount) {
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                    // The right edge follows the child's horizontal translation, and the divider
                    // occupies the last intrinsicWidth pixels.
                    final int right = bounds.right + Math.round(child.getTranslationX());
                    final int left = right - divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
            canvas.restore();
        }
    }
}
