/*
 * Serializable models for app versions and changelog entries, with JsonResource and CacheField
 * annotations naming their resources and fields. AppVersion and ChangelogEntry order themselves by
 * descending versionCode, and Changelog holds a list of entries.
 */
package app.version;

import androidx.annotation.NonNull;

import app.diskcache.CacheField;
import app.diskcache.JsonResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VersionModels {
    public VersionModels() {
    }

    @JsonResource(name = "AppVersion")
    public static class AppVersion implements Comparable<AppVersion>, Serializable {
        @CacheField(name = "versionName")
        public String versionName;
        @CacheField(name = "versionCode")
        public Integer versionCode;
        public VersionModels changelog;
        public AppVersion() {
        }


        public String getVersionName() {
            return versionName;
        }


        public AppVersion(String versionName, int versionCode, VersionModels changelog) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        @Override
        public int compareTo(@NonNull AppVersion o) {
            // Compares the other object's code with this one, so a sort puts higher codes first,
            // for example 12 before 10; both codes must be non-null, because Integer.compareTo on
            // a null code throws.
            return o.versionCode.compareTo(versionCode);
        }

        public Integer getVersionCode() {
            return versionCode;
        }

        public AppVersion withName(String link) {
            return this;
        }

        public AppVersion withDescription(String description) {
            return this;
        }
    }

    @JsonResource(name = "ChangelogEntry")
    public static class ChangelogEntry implements Comparable<ChangelogEntry>, Serializable {
        @CacheField(name = "versionName")
        public String versionName;
        @CacheField(name = "changeLog")
        public String changeLog;
        @CacheField(name = "versionCode")
        public Integer versionCode;

        public ChangelogEntry(int versionCode, String versionName, String changeLog) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.changeLog = changeLog;
        }

        public ChangelogEntry() {
        }


        public String getVersionName() {
            return versionName;
        }


        public String getChangeLog() {
            return changeLog;
        }


        @Override
        public int compareTo(@NonNull ChangelogEntry o) {
            // Same descending order as AppVersion: entry 12 sorts before entry 10, and both codes
            // must be set.
            return o.versionCode.compareTo(versionCode);
        }

        public Integer getVersionCode() {
            return versionCode;
        }
    }

    @JsonResource(name = "Changelog")
    public static class Changelog implements Serializable {
        @CacheField(name = "versions", listClass = ChangelogEntry.class)
        public List<ChangelogEntry> versions = new ArrayList<>();


        public List<ChangelogEntry> getVersions() {
            return versions;
        }

    }
}
