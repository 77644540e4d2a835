/*
 * Type 37 event, the same code that EmojiEvent uses; the chosen emoji's name is kept in emojiName.
 */
package events;

import event.BaseEvent;

/**
 * Type 37: today's mood emoji was chosen.
 */
public class MoodEmojiEvent extends BaseEvent {

    public final String emojiName;

    public MoodEmojiEvent(String emojiName) {
        super(37);
        this.emojiName = emojiName;
    }
}
