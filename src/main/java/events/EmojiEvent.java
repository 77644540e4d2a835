/*
 * Type 37 event that carries the chosen emoji in a final field rather than in the base data.
 */
package events;

import event.BaseEvent;

/**
 * Type 37: today's mood emoji was chosen.
 */
public class EmojiEvent extends BaseEvent {

    public final String emoji;

    public EmojiEvent(String emoji) {
        super(37);
        this.emoji = emoji;
    }
}
