package sample.bpositive.sparkleappz.frags.splash;

import sample.bpositive.sparkleappz.frags.splash.base.SplashBase;

/**
 * The first screen of SplashActivity; its class name tags the login screen there.
 */
public abstract class SplashFragment extends SplashBase {
}
