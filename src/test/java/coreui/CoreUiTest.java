/*
 * Exercises shared list and menu widgets in a bare AppCompatActivity under the plain Application,
 * so the app's own start-up never runs. The paging test lays a RecyclerView out by hand twice with
 * a looper drain in between. The load-more callback fires in the first pass, and the rows it posts
 * are bound in the second. The other two tests check that the refresh indicator draws with
 * balanced canvas saves, and that an action sheet passes the tapped item to its callback and
 * closes.
 */
package coreui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.ui.RefreshHeaderView.NewRefreshView;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;

/** The shared list and menu pieces: paging through LoadMoreWrapper, choosing in an ActionSheetDialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreUiTest {

    @Test
    public void loadMoreWrapperAsksForNextPageUntilNoMore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) items.add("row " + i);
        // Binds each string to the text1 view of the platform's one-line layout.
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, s);
            }
        };
        final LoadMoreWrapper<String> wrapper = new LoadMoreWrapper<>(adapter);
        // A footer view gives the wrapper something to bind at the end of the list; binding it is
        // what leads to onLoadMore here.
        wrapper.setLoadMoreView(new TextView(activity));
        // A page counter in an array so the callback can change it; it starts at 1 for the three
        // rows already present.
        final int[] pages = {1};
        wrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The update is posted rather than run inline, because RecyclerView rejects
                // adapter change notifications while it is still computing a layout.
                new Handler(Looper.getMainLooper()).post(() -> {
                    pages[0]++;
                    // Appends three rows named after the current size: sizes 3, 4 and 5 give row
                    // 3, row 4 and row 5.
                    for (int i = 0; i < 3; i++) items.add("row " + items.size());
                    // pages is now 2, and 2 < 2 is false, so hasMore turns off after this one page
                    // and the footer drops out.
                    wrapper.setHasMore(pages[0] < 2);
                    wrapper.notifyDataSetChanged();
                });
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(wrapper);
        activity.setContentView(list);
        // An exact height of 5000 pixels holds all six rows, so every row gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // The first pass binds the footer and fires onLoadMore, and draining the looper runs the
        // posted page; the second pass then binds the new rows.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one extra page: six rows and no footer in the count, with child 5 being the last
        // new row.
        assertEquals(2, pages[0]);
        assertEquals(6, wrapper.getItemCount());
        assertEquals("row 5", ((TextView) list.getChildAt(5).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refreshIndicatorDrawsAndLeavesTheCanvasAsItWas() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewRefreshView indicator = new NewRefreshView(activity);
        // AT_MOST lets the indicator choose its own size up to 500 by 500, and the bitmap is made
        // to match.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getMeasuredWidth(), indicator.getMeasuredHeight(), Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        // A new Canvas starts at save count 1, so a count of 1 after drawing means every save the
        // indicator made was restored.
        assertEquals(1, canvas.getSaveCount());
    }

    @Test
    public void actionSheetReportsChosenItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final String[] chosen = {null};
        // Each item's callback records its own text, so the assertion shows which one ran.
        MenuItem cancel = new MenuItem("取消", item -> chosen[0] = item.getText());
        MenuItem report = new MenuItem("举报", item -> chosen[0] = item.getText());
        MenuItem block = new MenuItem("拉黑", item -> chosen[0] = item.getText());
        ActionSheetDialog sheet = new ActionSheetDialog(activity);
        // Shows the sheet with an empty title, passing cancel, report and block in that order.
        sheet.show("", false, cancel, report, block);

        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case; the first
        // hit is taken as the block row.
        decor.findViewsWithText(found, "拉黑", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();

        assertEquals("拉黑", chosen[0]);
        // The tap also dismisses the sheet.
        assertEquals(false, sheet.isShowing());
    }
}
