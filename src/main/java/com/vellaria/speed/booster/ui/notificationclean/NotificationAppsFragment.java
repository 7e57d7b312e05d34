/*
 * Shows installed apps with a switch icon and lets the user pick which ones take part in
 * notification cleaning. onViewCreated sets up the toolbar, gets NotificationAppsViewModel scoped
 * to the host activity, wires clicks and starts loading. onActivityCreated then observes the clean
 * switch, which needs viewModel to be set already. Row clicks toggle the item's selection, store
 * it through the ViewModel and redraw that row only.
 */
package com.vellaria.speed.booster.ui.notificationclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.vellaria.speed.booster.databinding.FragmentNotificationAppListBinding;
import com.vellaria.speed.booster.di.Injectable;
import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.ui.common.BaseFragment;
import com.vellaria.speed.booster.ui.common.ItemClickListener;
import com.vellaria.speed.booster.ui.notificationclean.adapter.AppNotificationAdapter;
import com.vellaria.speed.booster.util.FragmentScopedValue;
import com.phone.fast.boost.zclean.R;

import javax.inject.Inject;

public class NotificationAppsFragment extends BaseFragment implements Injectable {

    private NotificationAppsViewModel viewModel;

    /**
     * Binding held in a FragmentScopedValue tied to this fragment, created in onCreateView.
     */
    private FragmentScopedValue<FragmentNotificationAppListBinding> binding;

    @Inject
    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    private AppNotificationAdapter adapter;

    /**
     * Relies on onViewCreated having assigned viewModel; it is called from onActivityCreated,
     * which runs later in the fragment lifecycle.
     */
    private void observeSwitchState() {
        viewModel.getClearImmediately().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean clearImmediately) {
                // Switch on shows setting_on_w and hides the empty view; off shows setting_off and
                // shows the empty view.
                binding.get().iconImage.setImageResource(clearImmediately ? R.drawable.setting_on_w : R.drawable.setting_off);
                binding.get().emptyView.setVisibility(clearImmediately ? View.GONE : View.VISIBLE);
            }
        });
    }

    public static NotificationAppsFragment newInstance() {
        Bundle args = new Bundle();
        NotificationAppsFragment fragment = new NotificationAppsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupToolbar() {

        // Any failure here, such as a null action bar, is printed and the screen carries on
        // without the up button.
        try {
            binding.get().toolBar.setTitle("");
            getHostActivity().setSupportActionBar(binding.get().toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeSwitchState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new FragmentScopedValue<>(
                this,
                DataBindingUtil.inflate(inflater, R.layout.fragment_notification_applist, container, false)
        );

        return binding.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();

        // Scoped to the host activity, so other fragments of the same activity get the same
        // instance.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(NotificationAppsViewModel.class);

        // The icon only asks the ViewModel to flip the stored switch; the new icon comes through
        // observeSwitchState.
        binding.get().iconImage.setOnClickListener(v -> viewModel.clearNotifications());

        adapter = new AppNotificationAdapter(new ItemClickListener<InstalledApp>() {
            @Override
            public void onItemClick(InstalledApp item) {
                // Selection flips on the item first, and its new state decides whether it is added
                // to or removed from the stored set.
                item.switchSelect();

                if (item.isSelected()) {
                    viewModel.selectApp(item);
                } else {
                    viewModel.unselectApp(item);
                }

                adapter.notifyItemChanged(adapter.getPosition(item));
            }
        });

        binding.get().appList.setAdapter(adapter);
        viewModel.getAppsData().observe(this, apps -> {
            // The loading indicator hides on the first delivered list and stays hidden on later
            // ones.
            binding.get().loadingIndicator.setVisibility(View.GONE);
            adapter.setItems(apps);
        });

        // Runs each time the view is created, so the list reloads after view recreation.
        viewModel.loadApps();
    }
}
