/*
 * Opens the update's app through MarketLauncher.openApp, passing the owner's activity and the
 * appId parsed from the update response.
 */
package app.main;

import android.view.View;

public class GoClickListener implements View.OnClickListener {

    public final UpdateChecker owner;
    public final UpdateInfo info;

    public GoClickListener(UpdateChecker owner, UpdateInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        MarketLauncher.openApp(owner.activity, info.appId);
    }
}
