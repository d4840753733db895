// Stand-in for the vivo ad SDK, which no registry serves: a plain placeholder ad, no ad service.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADPresent();

    void onADClicked();

    void onADDismissed();

    void onNoAD(AdError error);
}
