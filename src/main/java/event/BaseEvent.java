/*
 * The type code is fixed at construction, and getType, getCode and getEventType all return it. The
 * data string is null unless it is passed in or set later with setContent.
 */
package event;

/**
 * An EventBus event: subscribers take BaseEvent and tell events apart by their type code.
 */
public class BaseEvent {

    private final int type;
    private String data;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public int getEventType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setContent(String content) {
        this.data = content;
    }
}
