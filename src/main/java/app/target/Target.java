package app.target;

/** What a Command is applied to. */
public interface Target {
}
