/*
 * Screen that hosts NotificationAppsFragment in a single container and hands Dagger's fragment
 * injector to its fragments.
 */
package com.vellaria.speed.booster.ui.notificationclean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.R;
import com.vellaria.speed.booster.ui.common.BaseActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class NotificationAppsActivity extends BaseActivity implements HasSupportFragmentInjector {
    @javax.inject.Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        Intent starter = new Intent(context, NotificationAppsActivity.class);
        context.startActivity(starter);
    }


    /**
     * replace removes whatever already sits in the container before adding the new fragment.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the fully qualified app R class, while the container id resolves
        // through the imported material R.
        setContentView(com.phone.fast.boost.zclean.R.layout.activity_container);
        showFragment(NotificationAppsFragment.newInstance());
    }
}
