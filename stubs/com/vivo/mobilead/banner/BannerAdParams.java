// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.banner;

/**
 * Kept as given.
 */
public class BannerAdParams {
    final Builder builder;

    BannerAdParams(Builder builder) {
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

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
