package home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velleria.home.fragments.businessfragment.SubProfessionItemFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;

/** The feed tab and the Discover tab list what the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Test
    public void consultantsAreListedFromTheBackend() {
        HomeJobsTest.signInNewUser();
        BackendStore.User pro = BackendStore.newUser("林导师");
        pro.userType = "8";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubProfessionItemFragment page = SubProfessionItemFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        HomeJobsTest.waitFor("consultant listed", () -> shows(page.getView(), "林导师"));
        assertTrue(shows(page.getView(), "林导师"));
    }

    @Test
    public void theNewestTabListsAFeedSomeonePublished() {
        HomeJobsTest.signInNewUser();
        BackendStore.User author = BackendStore.newUser("写信人");
        BackendStore.insert("home.feeds", BackendStore.map("feedId", String.valueOf(BackendStore.nextId()), "userId", author.userId,
                "content", "新的一天", "identity", "0", "tempUserName", "", "feedType", "text", "publicComment", true,
                "tagList", new java.util.ArrayList<String>(), "imgUrlList", new java.util.ArrayList<String>(),
                "createTime", System.currentTimeMillis(), "likes", new java.util.LinkedHashSet<String>(), "visits", 0L, "deleted", false));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment tab =
                com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNewestFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        HomeJobsTest.waitFor("feed listed", () -> shows(tab.getView(), "新的一天"));
    }
}
