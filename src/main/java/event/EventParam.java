package event;

/**
 * A bus payload naming what changed: a type and a key (e.g. the id of a package just bought).
 */
public class EventParam {

    public String type;
    public String key;

    public EventParam(String type, String key) {
        this.type = type;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
