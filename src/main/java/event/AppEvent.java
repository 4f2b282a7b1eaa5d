package event;

/**
 * Events posted on the EventBus, alone or inside an AppEventMessage.
 */
public enum AppEvent {
    UNLOCK_MEDIA_SUCCESS,
    APPS_LOCKED_CHANGED
}
