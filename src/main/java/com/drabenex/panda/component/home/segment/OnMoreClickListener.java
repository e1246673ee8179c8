/*
 * Callbacks for the "more" actions: record list icon and footer call onRecordMoreClick, guard list
 * icon calls onUsageMoreClick.
 */
package com.drabenex.panda.component.home.segment;

public interface OnMoreClickListener {

    void onRecordMoreClick();

    void onUsageMoreClick();
}
