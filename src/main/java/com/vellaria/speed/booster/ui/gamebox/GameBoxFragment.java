/*
 * Shows the user's chosen games in a grid, three highlighted game slots and a running boost total,
 * and launches a game when one is tapped. The binding is made in onCreateView and the grid adapter
 * in onViewCreated. Only after that does onActivityCreated fetch the activity-scoped
 * GameBoxViewModel and observe its LiveData, so each observer finds the binding and adapter
 * already in place. Data flows one way, from the view model's list, slot and count values into the
 * views through those observers. Launching a game sets returnedFromGame, and the next onResume
 * clears it and opens the result page once.
 */
package com.vellaria.speed.booster.ui.gamebox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.speed.booster.databinding.GameBoxBinding;
import com.vellaria.speed.booster.databinding.ItemGameAppBinding;
import com.vellaria.speed.booster.di.Injectable;
import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseFragment;
import com.vellaria.speed.booster.ui.common.DebouncedClickListener;
import com.vellaria.speed.booster.ui.main.OptimisizeResultActivity;
import com.vellaria.speed.booster.ui.common.SelectionListener;
import com.vellaria.speed.booster.util.AnalyticsUtils;
import com.vellaria.speed.booster.util.FragmentScopedValue;
import com.vellaria.speed.booster.util.ThreadUtils;
import com.vellaria.speed.booster.util.glide.GlideApp;
import com.phone.fast.boost.zclean.R;

import javax.inject.Inject;

import java.util.List;

public class GameBoxFragment extends BaseFragment implements Injectable {

    /**
     * Set by the members injector before use; onActivityCreated passes it to ViewModelProviders to
     * build or reuse the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Taken from the host activity's ViewModelStore, so it outlives this fragment's view and is
     * shared with anything else in that activity that asks for GameBoxViewModel.
     */
    private GameBoxViewModel viewModel;


    /**
     * Created in onViewCreated; the installed-games observer writes into it.
     */
    private FragmentScopedValue<GameAdapter> gameAdapterHolder;

    /**
     * Holds the inflated layout; launchGame's delayed task checks get() for null before touching
     * the view model.
     */
    private FragmentScopedValue<GameBoxBinding> bindingHolder;

    /**
     * True from a launch until the next onResume, which resets it and shows the result page, so
     * one launch yields one result page.
     */
    private boolean returnedFromGame = false;


    static class GameViewHolder extends RecyclerView.ViewHolder {
        private ItemGameAppBinding binding;

        GameViewHolder(ItemGameAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Grid adapter with one cell per game plus a trailing "add game" cell; clicks are forwarded to
     * the listener the fragment supplies.
     */
    static class GameAdapter extends RecyclerView.Adapter<GameViewHolder> {
        /**
         * Adds the add-cell callback to the plain per-game selection callback.
         */
        interface GameClickListener extends SelectionListener<InstalledApp> {
            void onAddGameClick();
        }

        private final GameClickListener clickListener;
        private List<InstalledApp> games;

        private GameAdapter(GameClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Replaces the whole list and redraws every cell; a null list leaves only the add cell.
         */
        void setGames(List<InstalledApp> games) {
            this.games = games;
            notifyDataSetChanged();
        }


        @androidx.annotation.NonNull
        @Override
        public GameViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {

            return new GameViewHolder(ItemGameAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Chooses the add cell or a game cell by position. With 3 games getItemCount is 4, so
         * positions 0 to 2 show games 0 to 2 and position 3 shows the add cell. Every bind resets
         * the click listener, name and icon, so a recycled holder never keeps the previous item's
         * state.
         */
        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull GameViewHolder holder, int position) {
            // The last item is the "add game" entry
            if (getItemCount() - 1 == position) {
                // A plain listener, not a DebouncedClickListener, so each tap reaches
                // onAddGameClick.
                holder.itemView.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onAddGameClick();
                    }
                });
                holder.binding.icon.setImageResource(R.drawable.icon_add_main);
                holder.binding.name.setText(R.string.game_add_tips);
            } else {
                // Indexing holds because position is below getItemCount() - 1, which equals
                // games.size(); with a null list the count is 1 and only the add branch runs.
                InstalledApp game = games.get(position);
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (clickListener != null) {
                            clickListener.onSelected(game);
                        }
                    }
                });
                holder.binding.name.setText(game.getName());
                // Loads the icon from the app's info, showing ic_others while it loads.
                com.bumptech.glide.Glide
                        .with(holder.binding.getRoot().getContext())
                        .load(game.getAppInfo())
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_others))
                        .into(holder.binding.icon);
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot for the add cell; a null list still yields that single cell.
            return games == null ? 1 : 1 + games.size();
        }
    }

    /**
     * Logs an analytics event, starts the booster activity for the app's path, marks the pending
     * return and calls loadInstalledGames. The view model's onGameBoosted runs one second later,
     * and only if the fragment still has a binding and a context then, so a fragment torn down in
     * the meantime skips the count update.
     */
    private void launchGame(InstalledApp app) {
        AnalyticsUtils.logEvent2("加速游戏次数");
        ThreadUtils.runDelayed(() -> {
            if (bindingHolder.get() == null || getContext() == null) {
                return;
            }

            viewModel.onGameBoosted(app);
        }, 1000);
        GameBoosterActivity.start(getContext(), app.getPath());
        // Set after the start call so that the onResume following the return from the game shows
        // the result page.
        returnedFromGame = true;
        // loadInstalledGames passes the package names of non-system apps other than this one to
        // DeviceUtils.killProcesses on a background thread.
        viewModel.loadInstalledGames();

    }

    /**
     * Slot one shows the view model's current game. With null it clears the label, shows ic_others
     * and removes the click handler, so an empty slot ignores taps; otherwise it binds the name,
     * icon and a launch handler.
     */
    private void bindGameSlotOne(@androidx.annotation.Nullable InstalledApp app) {
        if (app == null) {
            bindingHolder.get().textOne.setText("");
            bindingHolder.get().imageTwo.setImageResource(R.drawable.ic_others);
            bindingHolder.get().layoutOne.setOnClickListener(null);
        } else {
            bindingHolder.get().textOne.setText(app.getName());
            GlideApp.with(this)
                    .load(app.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(bindingHolder.get().imageTwo);
            bindingHolder.get().layoutOne.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    launchGame(app);
                }
            });

        }
    }

    /**
     * Slot two shows the longest-used game, with the same null handling as slot one, using
     * textTwo, imageThree and layoutTwo.
     */
    private void bindGameSlotTwo(@androidx.annotation.Nullable InstalledApp app) {
        if (app == null) {
            bindingHolder.get().textTwo.setText("");
            bindingHolder.get().imageThree.setImageResource(R.drawable.ic_others);
            bindingHolder.get().layoutTwo.setOnClickListener(null);
        } else {
            bindingHolder.get().textTwo.setText(app.getName());
            GlideApp.with(this)
                    .load(app.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(bindingHolder.get().imageThree);
            bindingHolder.get().layoutTwo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    launchGame(app);
                }
            });

        }
    }

    /**
     * Slot three shows the most-used game, with the same null handling, using textThree, imageFour
     * and layoutThree.
     */
    private void bindGameSlotThree(@androidx.annotation.Nullable InstalledApp app) {
        if (app == null) {
            bindingHolder.get().textThree.setText("");
            bindingHolder.get().imageFour.setImageResource(R.drawable.ic_others);
            bindingHolder.get().layoutThree.setOnClickListener(null);
        } else {
            bindingHolder.get().textThree.setText(app.getName());
            GlideApp.with(this)
                    .load(app.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(bindingHolder.get().imageFour);
            bindingHolder.get().layoutThree.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    launchGame(app);
                }
            });


        }
    }


    public static GameBoxFragment newInstance() {
        return new GameBoxFragment();
    }

    /**
     * Installs the layout's toolbar as the action bar with an empty title and an up arrow. Any
     * exception, such as a null action bar, is printed and the screen carries on without it.
     */
    private void setupToolbar() {
        try {
            bindingHolder.get().toolbar.setTitle("");
            getHostActivity().setSupportActionBar(bindingHolder.get().toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For users who are not VIP, starts loading an interstitial and a native ad before opening the
     * result activity. The result text embeds getBoostProgress, a third of the latest boost value
     * computed in onGameBoosted.
     */
    private void showResultPage() {
        AnalyticsUtils.logEvent2("加速游戏返回");
        if (!AppSettings.isVip(getContext())) {
            BidIntersAdManager.getInstance().requestInterstitialAd();
            NativeAdManager.getInstance(getString(R.string.slot_result), getString(R.string.admob_result), getString(R.string.facebook_result)).preloadAd();
        }

        OptimisizeResultActivity.start(getContext(), 11, getString(R.string.tutorial_page1_title), getString(R.string.gameboost),
                getString(R.string.gameboosted, String.valueOf(viewModel.getBoostProgress())));
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetched here, after onViewCreated, because the observers below use both holders set up
        // earlier.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(GameBoxViewModel.class);

        // Observers are tied to the fragment lifecycle, so each list from loadGames refills the
        // adapter while the fragment is started.
        viewModel.getInstalledGames().observe(this, games -> gameAdapterHolder.get().setGames(games));
        // loadGames also runs updateCurrentGame and loadLongestUsedGame, which feed slots one to
        // three through the observers below.
        viewModel.loadGames();

        viewModel.getMostUsedGame().observe(this, app -> bindGameSlotThree(app));
        viewModel.getLongestUsedGame().observe(this, app -> bindGameSlotTwo(app));
        viewModel.getCurrentGame().observe(this, app -> bindGameSlotOne(app));
        viewModel.getBoostCountLiveData().observe(this, count -> bindingHolder.get().textFour.setText(String.valueOf(count)));

        // The header icon adds the one-tap game shortcut straight away, without showing the
        // tutorial dialog.
        bindingHolder.get().imageOne.setOnClickListener(v -> {
            GameBoxShortcutDialog.addGameShortcut(getContext());
        });

    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the host attaches the returned root.
        bindingHolder = new FragmentScopedValue<>(this, GameBoxBinding.inflate(inflater, container, false));
        return bindingHolder.get().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes slots two and three on every resume. The view model returns early while no
        // installed games are loaded yet.
        viewModel.loadLongestUsedGame();

        // Cleared before showing so the page opens once per launch.
        if (returnedFromGame) {
            returnedFromGame = false;
            showResultPage();
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();

        gameAdapterHolder = new FragmentScopedValue<>(this, new GameAdapter(new GameAdapter.GameClickListener() {
            @Override
            public void onAddGameClick() {
                GameSelectDialog.show(getFragmentManager());
            }

            @Override
            public void onSelected(InstalledApp item) {
                launchGame(item);
            }
        }));

        // Nested scrolling is switched off for the grid, so it takes no part in nested scroll
        // dispatch with an enclosing scrolling parent.
        bindingHolder.get().recyclerView.setNestedScrollingEnabled(false);
        bindingHolder.get().recyclerView.setAdapter(gameAdapterHolder.get());
    }

}
