// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.unified.base;

/**
 * Kept as given.
 */
public class AdParams {
    final Builder builder;

    AdParams(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        final String posId;
        int refreshIntervalSeconds;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            this.refreshIntervalSeconds = refreshIntervalSeconds;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
