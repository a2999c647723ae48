package io.realm;

/**
 * Stand-in for Realm's CompactOnLaunchCallback. The in-memory store has no file to compact, so
 * the callback is kept in the configuration but never asked.
 */
public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
