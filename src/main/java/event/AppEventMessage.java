package event;

/**
 * An AppEvent with the item it concerns (for UNLOCK_MEDIA_SUCCESS, the restored MediaItem).
 */
public class AppEventMessage {
    private final AppEvent event;
    private Object data;

    public AppEventMessage(AppEvent event) {
        this.event = event;
    }

    public AppEvent getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
