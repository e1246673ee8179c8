package com.lib.data.usage.data;

import java.util.List;

/**
 * Response payload of the device actions; actions stays null until set.
 */
public class ActionData {
    private List<ActionItem> actions;

    public List<ActionItem> getActions() {
        return actions;
    }

    public void setActions(List<ActionItem> actions) {
        this.actions = actions;
    }
}
