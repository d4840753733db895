// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.video;

/**
 * Kept as given.
 */
public class VideoAdParams {
    final Builder builder;

    VideoAdParams(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(this);
        }
    }
}
