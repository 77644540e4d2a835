/*
 * Type 36 event that keeps the deleted diary's id in its own final field instead of the base data.
 */
package event;

/**
 * Type 36: a mood diary was deleted.
 */
public class DiaryDeletedEvent extends BaseEvent {

    public final int diaryId;

    public DiaryDeletedEvent(int diaryId) {
        super(36);
        this.diaryId = diaryId;
    }
}
