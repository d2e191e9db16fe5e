package tv.bus.model;

/**
 * A TV engine callback reposted on the EventBus: its name and the value it gave.
 */
public class TVBusEvent {

    public final String name;
    public final String value;

    public TVBusEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
