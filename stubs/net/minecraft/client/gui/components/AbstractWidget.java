// Stand-in for the game's widget: position, message and tooltip.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's widget, this stub keeps no height and never draws.
 */
public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected final int width;
    private Component message;
    private Tooltip tooltip;

    protected AbstractWidget(int width, Component message) {
        this.width = width;
        this.message = message;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }
}
