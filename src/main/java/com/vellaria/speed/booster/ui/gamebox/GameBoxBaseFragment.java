/*
 * Game box fragment base that adds no behaviour to BaseFragment: onCreateView hands all three
 * arguments to the parent and returns that view unchanged.
 */
package com.vellaria.speed.booster.ui.gamebox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.speed.booster.ui.common.BaseFragment;

public class GameBoxBaseFragment extends BaseFragment {

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
