/*
 * Pairs a list of UsageItem records with a String-to-String map named backupName, the same two
 * values OnUsageActionCallback.onSuccess delivers. Both fields are null until set, and the setters
 * store the references they are given.
 */
package com.lib.data.usage.data;

import java.util.List;
import java.util.Map;

/**
 * Usage data model
 */
public class UsageData {

    private Map<String, String> backupName;
    private List<UsageItem> usageStats;

    public Map<String, String> getBackupName() {
        return backupName;
    }

    public void setBackupName(Map<String, String> backupName) {
        this.backupName = backupName;
    }

    public List<UsageItem> getUsageStats() {
        return usageStats;
    }

    public void setUsageStats(List<UsageItem> usageStats) {
        this.usageStats = usageStats;
    }
}
