/*
 * Opens the diary screen and taps its weather field to show the emoji dialog. It then checks that
 * clicking a row writes that emoji's description into the field. A user is signed in first, but IM
 * is not started.
 */
package chat;

import static chat.ChatTestSupport.login;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleria.home.R;
import com.velleria.mood.MoodAddNewOrEditOneDiaryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import emoji.EmojiProvider;

/** The emoji picker (EmojiDialog), as the diary screen opens it for the weather field. */
@RunWith(RobolectricTestRunner.class)
public class EmojiPickerTest {

    @BeforeClass
    public static void backend() {
        ChatTestSupport.backend();
    }

    @Test
    public void pickedEmojiGoesIntoTheField() {
        login("13900000701");
        MoodAddNewOrEditOneDiaryActivity diary = Robolectric.buildActivity(MoodAddNewOrEditOneDiaryActivity.class).setup().get();
        diary.findViewById(R.id.mood_add_one_diary_weather).performClick();
        RecyclerView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.weather_list);
        ChatTestSupport.layoutNow(emojis);
        // The dialog's list follows EmojiProvider's order, so row 2 matches the provider's item 2
        // checked below.
        emojis.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(EmojiProvider.getEmojis().get(2).getDesc(), ((TextView) diary.mWeatherTv).getText().toString());
    }
}
