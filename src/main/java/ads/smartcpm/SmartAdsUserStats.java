/*
 * Keeps a per-network history of ad results that the iterator reads to choose prices and the
 * manager saves to disk. Each NetworkStats holds its entries newest first, because addEntry puts
 * the new entry at the head and drops anything a week old or more. lastSuccess and lastFailed are
 * not among the annotated fields; they are rebuilt from the entries after loading. Looking a
 * network up creates an empty record on first use, so reads can also grow the list.
 */
package ads.smartcpm;

import app.diskcache.CacheField;
import app.diskcache.Cacheable;
import app.diskcache.JsonResource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonResource(name = "SmartAdsUserStats")
public class SmartAdsUserStats {
    @CacheField(listClass = NetworkStats.class, name = "networks")
    public List<NetworkStats> networks = new ArrayList<>();

    public SmartAdsUserStats() {
    }

    public NetworkStats getOrCreateNetwork(String network) {
        for (NetworkStats networkStats : networks) {
            if (network.equals(networkStats.name)) {
                return networkStats;
            }
        }

        NetworkStats stats = new NetworkStats(network);
        networks.add(stats);
        return stats;
    }

    @Override
    public String toString() {
        return "SmartAdsUserStats{" +
                "networks=" + networks +
                '}';
    }

    /**
     * Copies the network list but shares the NetworkStats objects inside it.
     */
    public SmartAdsUserStats(SmartAdsUserStats networks) {
        this.networks = new ArrayList<>(networks.networks);
    }

    @JsonResource(name = "NetworkStats")
    public static class NetworkStats {
        @CacheField(name = "name")
        public String name;
        @CacheField(listClass = Entry.class, name = "entries")
        public List<Entry> entries = new ArrayList<>();

        @CacheField(name = "lastIncreaseTime")
        public long lastIncreaseTime;
        public Entry lastSuccess;
        public Entry lastFailed;

        public NetworkStats() {
        }

        @Cacheable
        public void afterDeserialize() {
            // Entries are newest first, so the first success and the first failure met are the
            // most recent of each.
            for (Entry entry : entries) {
                if (lastSuccess == null && entry.isSuccess()) {
                    lastSuccess = entry;
                } else if (lastFailed == null && !entry.isSuccess()) {
                    lastFailed = entry;
                }
            }
        }

        public Entry getLatest() {
            // Newest entry; callers check isEmpty() first, because an empty list throws here.
            return entries.get(0);
        }

        public Entry getLastFailed() {
            return lastFailed;
        }

        public long getLastIncreaseTime() {
            return lastIncreaseTime;
        }

        public Entry getLastSuccess() {
            return lastSuccess;
        }

        /**
         * The first success met is taken whatever its age, and later ones replace it only if they
         * pay more and fall within five days. For example, successes newest first at 1.0 (today),
         * 2.0 (3 days) and 3.0 (6 days) give 2.0.
         */
        public Entry getBestRecentSuccess() {
            Entry recentSuccess = null;
            long start = System.currentTimeMillis() - (5 * 24 * 60 * 60 * 1000);

            for (Entry entry : entries) {
                if (entry.isSuccess()) {
                    if (recentSuccess == null || (entry.getCpm() > recentSuccess.getCpm() && entry.getDate() >= start)) {
                        recentSuccess = entry;
                    }
                }
            }

            return recentSuccess;
        }

        public boolean hasEntries() {
            return (entries != null) && !entries.isEmpty();
        }

        public boolean isEmpty() {
            return entries.isEmpty();
        }

        @Override
        public String toString() {
            return "NetworkStats{" +
                    "entries=" + entries +
                    ", lastIncreaseTime=" + new Date(lastIncreaseTime).toString() +
                    ", lastSuccess=" + lastSuccess +
                    ", lastFailed=" + lastFailed +
                    '}';
        }

        public void recordResult(AdUnit unit, boolean success) {
            // The entry records the unit's cpm at this moment, which for the facebook unit is the
            // country price set by the iterator.
            Entry entry = new Entry(System.currentTimeMillis(), unit.getCpm(), success);
            addEntry(entry);
        }

        public NetworkStats(String name) {
            this.name = name;
        }

        public void addEntry(Entry entry) {
            // Building a fresh list keeps the newest-first order and prunes old entries on every
            // write.
            List<Entry> newList = new ArrayList<>();
            newList.add(entry);

            // remove older week
            long startTime = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000;
            for (Entry oldEntry : entries) {
                if (oldEntry.getDate() > startTime) {
                    newList.add(oldEntry);
                }
            }

            this.entries = newList;

            if (entry.isSuccess()) {
                lastSuccess = entry;
            } else {
                lastFailed = entry;
            }
        }

        public void setLastIncreaseTime(long lastIncreaseTime) {
            this.lastIncreaseTime = lastIncreaseTime;
        }

        public List<Entry> getEntries() {
            return entries;
        }

        /**
         * Counts failures at or below price in the run of failures at the head of the list,
         * stopping at the first success or at anything older than five days. Failures within one
         * hour of the last counted one are skipped; for example, failures 0h, 0.5h and 2h back
         * give 2.
         */
        public int countRecentFailures(double price) {
            long start = System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000;
            long lastTime = 0;
            int count = 0;

            for (Entry entry : entries) {
                if (entry.isSuccess()) {
                    break;
                }
                if (entry.getDate() < start) {
                    break;
                }

                if (entry.getCpm() <= price) {
                    if (Math.abs(lastTime - entry.getDate()) >= 1 * 60 * 60 * 1000) {
                        lastTime = entry.getDate();
                        count++;
                    }
                }
            }

            return count;
        }
    }

    /**
     * One result: when it happened in epoch milliseconds, at what cpm, and whether it succeeded.
     */
    @JsonResource(name = "Entry")
    public static class Entry {
        @CacheField(name = "date")
        public long date;
        @CacheField(name = "cpm")
        public double cpm;
        @CacheField(name = "success")
        public boolean success;

        public Entry() {
        }

        public double getCpm() {
            return cpm;
        }

        public long getDate() {
            return date;
        }

        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "Entry{" +
                    "date=" + new Date(date).toString() +
                    ", cpm=" + cpm +
                    ", success=" + success +
                    '}';
        }

        public Entry(long date, double cpm, boolean success) {
            this.date = date;
            this.cpm = cpm;
            this.success = success;
        }
    }
}
