package app.player;

/**
 * An on-screen part of the player that OsdRegistry holds, shown and hidden through it.
 */
public abstract class OsdHandler {

    public abstract void setControlsVisibility(int visibility);

    public abstract int getControlBarVisibility();
}
