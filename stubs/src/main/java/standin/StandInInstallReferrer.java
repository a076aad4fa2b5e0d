/*
 * Stand-in for the Play Store's install-referrer service (com.android.vending's
 * GetInstallReferrerService), which the real com.android.installreferrer client binds to; the
 * Play Store is not on a Robolectric device. Not a library class: a run installs a "Play Store"
 * package, registers this binder for the service (in Robolectric: ShadowApplication
 * .setComponentNameAndServiceForBindService) and chooses the referrer string the app was
 * installed with.
 */
package standin;

import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class StandInInstallReferrer extends IGetInstallReferrerService.Stub {
  private final String referrer;

  public StandInInstallReferrer(String referrer) {
    this.referrer = referrer;
  }

  /** getInstallReferrer: the referrer details ReferrerDetails reads. */
  @Override
  public Bundle c(Bundle request) {
    long now = System.currentTimeMillis() / 1000;
    Bundle details = new Bundle();
    details.putString("install_referrer", referrer);
    details.putLong("referrer_click_timestamp_seconds", now - 120);
    details.putLong("install_begin_timestamp_seconds", now - 60);
    return details;
  }
}
