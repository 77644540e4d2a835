/*
 * A type 35 event with no payload, so one signal covers both new and edited diaries.
 */
package event;

/**
 * Type 35: a mood diary was added or edited.
 */
public class DiaryChangedEvent extends BaseEvent {

    public DiaryChangedEvent() {
        super(35);
    }
}
