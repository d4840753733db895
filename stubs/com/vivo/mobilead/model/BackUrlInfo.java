// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.mobilead.model;

/**
 * Where the ad's back button would lead; kept, not acted on.
 */
public class BackUrlInfo {
    final String url;
    final String btnName;

    public BackUrlInfo(String url, String btnName) {
        this.url = url;
        this.btnName = btnName;
    }
}
