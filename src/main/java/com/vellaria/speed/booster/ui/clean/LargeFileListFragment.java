/*
 * Lists large files so the user can narrow them by type, tick them and delete them. newInstance
 * keeps only entries whose path still exists; initViews copies them into displayedFiles, the list
 * the adapter draws, while allFiles stays the full set. Selection is a flag on each LargeFileModel
 * and both lists hold the same objects, so row taps, the select-all toggle, the clean-button total
 * and deletion all read the same flags. A filter choice clears displayedFiles and refills it from
 * allFiles with the matching files unticked; a confirmed delete removes files from disk and from
 * both lists.
 */
package com.vellaria.speed.booster.ui.clean;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.vellaria.speed.booster.appcache.LargeFileScanUseCase;
import com.vellaria.speed.booster.databinding.FragmentLargeFilesBinding;
import com.vellaria.speed.booster.di.Injectable;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.ui.common.BaseFragment;
import com.vellaria.speed.booster.ui.common.OnBackPressListener;
import com.vellaria.speed.booster.util.FileSizeUtils;
import com.vellaria.speed.booster.util.FileTypeUtils;
import com.vellaria.speed.booster.feature.dialog.BottomDialogFragment;
import com.vellaria.speed.booster.feature.dialog.FileDeleteInfoDialogFragment;
import com.phone.fast.boost.zclean.R;

import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeFileListFragment extends BaseFragment implements Injectable, OnBackPressListener {
    private FragmentLargeFilesBinding binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FileAdapter adapter;
    /**
     * Every file still on disk when newInstance ran, minus those deleted here; each filter starts
     * from this list.
     */
    private List<LargeFileModel> allFiles = new ArrayList<>();
    /**
     * The files currently shown, in adapter order; a subset of allFiles sharing the same model
     * objects.
     */
    private List<LargeFileModel> displayedFiles = new ArrayList<>();

    /**
     * Select-all toggle state; it is flipped on each tap, not derived from the rows, so it can
     * disagree with the rows after single rows are ticked.
     */
    private boolean allSelected = false;

    /**
     * Filter codes, passed to and received from BottomDialogFragment; applyFilter switches on
     * them.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_DOCUMENT = 4;
    public static final int TYPE_OTHER = 5;
    private int filterType = TYPE_ALL;

    public static LargeFileListFragment newInstance(List<LargeFileModel> fileList) {
        LargeFileListFragment fragment = new LargeFileListFragment();

        // keep only files that still exist on disk
        io.reactivex.Observable.fromIterable(fileList)
                .filter(fileModel -> new File(fileModel.getPath()).exists())
                .toList()
                .subscribe(list -> {
                    // Without a scheduler this chain runs on the calling thread, so allFiles is
                    // set before newInstance returns; files are checked on disk at that moment.
                    fragment.allFiles = list;
                });

        return fragment;
    }

    private void initViews() {
        try {
            Toolbar toolbar = binding.toolbar;
            toolbar.setTitle("");
            // Toolbar setup is wrapped so that a failure here, such as a null support action bar,
            // only prints the error and the list is still set up.
            getHostActivity().setSupportActionBar(toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // updateList appends, so displayedFiles is reset first; the adapter does not exist yet, so
        // updateList skips its refresh and the adapter reads the filled list once attached.
        displayedFiles = new ArrayList<>();
        updateList(allFiles);

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new FileAdapter();
        binding.list.setAdapter(adapter);

        binding.container.setOnClickListener(v -> {
            if (displayedFiles == null || adapter == null) {
                return;
            }
            // Flips allSelected and applies it to shown files only; files hidden by the filter
            // keep their flags.
            allSelected = !allSelected;

            for (int i = 0; i < displayedFiles.size(); i++) {
                displayedFiles.get(i).setSelected(allSelected);
            }
            binding.icon.setImageResource(allSelected ? R.drawable.checked : R.drawable.check);
            updateCleanButton();
            adapter.notifyDataSetChanged();
        });

        // The title view acts as the clean button: tapping it starts deletion of the ticked files.
        binding.title.setOnClickListener(v -> deleteSelected());

        // Tapping the empty view opens the type filter.
        binding.emptyView.setOnClickListener(v -> showFilterDialog());
    }

    private void showFilterDialog() {
        BottomDialogFragment.show(
                getParentFragmentManager(),
                filterType,
                new BottomDialogFragment.OnTypeSelectedListener() {
                    @Override
                    public void onTypeSelected(int type) {
                        // Stored before applyFilter, since the document/other test reads
                        // filterType while filtering.
                        filterType = type;
                        applyFilter();
                    }
                }
        );
    }

    private void updateCleanButton() {
        if (displayedFiles == null) {
            return;
        }

        // Sums bytes of ticked shown files: ticked files of 3000 and 2000 bytes give 5000, passed
        // to FileSizeUtils.formatSize for the label; with none ticked the plain clean label is
        // shown.
        long size = 0;
        for (int i = 0; i < displayedFiles.size(); i++) {
            LargeFileModel fileModel = displayedFiles.get(i);
            if (fileModel.isSelected()) {
                size += fileModel.size();
            }
        }
        if (size == 0) {
            binding.title.setText(R.string.clean);
        } else {
            binding.title.setText(getString(R.string.clean_junk_format, FileSizeUtils.formatSize(size)));
        }
    }

    private void applyFilter() {
        // Cleared up front because updateList only appends; each branch then refills it.
        displayedFiles.clear();
        // A filterType outside TYPE_ALL to TYPE_OTHER matches no case: the list is cleared but
        // updateList is not called, so neither the empty view nor the adapter is refreshed.
        switch (filterType) {
            case TYPE_ALL: {
                // Only this case resets allSelected and unticks every file; the typed cases untick
                // just the files they match.
                allSelected = false;
                for (int i = 0; i < allFiles.size(); i++) {
                    allFiles.get(i).setSelected(false);
                }
                updateList(allFiles);
                binding.subtitle.setText(R.string.big_file_type_all);
                break;
            }
            case TYPE_IMAGE: {
                // The chain runs on this thread until observeOn, which hands the list to
                // updateList on the main thread, possibly after the subtitle below is already set.
                io.reactivex.Observable.fromIterable(allFiles)
                        .filter(model -> FileTypeUtils.isImage(FileUtils.getFileExtension(model.getPath())))
                        .doOnNext(model -> model.setSelected(false))
                        .toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateList);
                binding.subtitle.setText(R.string.big_file_type_image);
                break;
            }
            case TYPE_VIDEO: {
                io.reactivex.Observable.fromIterable(allFiles)
                        .filter(model -> FileTypeUtils.isVideo(FileUtils.getFileExtension(model.getPath())))
                        .doOnNext(model -> model.setSelected(false))
                        .toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateList);
                binding.subtitle.setText(R.string.big_file_type_video);
                break;
            }
            case TYPE_AUDIO: {

                io.reactivex.Observable.fromIterable(allFiles)
                        .filter(model -> FileTypeUtils.isAudio(FileUtils.getFileExtension(model.getPath())))
                        .doOnNext(model -> model.setSelected(false))
                        .toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateList);
                binding.subtitle.setText(R.string.big_file_type_audio);
                break;
            }
            // Document and other both leave out audio, image and video; documents are the files
            // with a document extension, others the rest.
            case TYPE_DOCUMENT:
            case TYPE_OTHER: {
                // The last test keeps a file when isDocument agrees with the chosen filter: a
                // non-media file with isDocument true passes under TYPE_DOCUMENT (true == true)
                // and fails under TYPE_OTHER (true == false).
                io.reactivex.Observable.fromIterable(allFiles)
                        .filter(model -> {
                            String type = FileUtils.getFileExtension(model.getPath());
                            return !FileTypeUtils.isAudio(type) && !FileTypeUtils.isImage(type) && !FileTypeUtils.isVideo(type)
                                    && FileTypeUtils.isDocument(type) == (filterType == TYPE_DOCUMENT);
                        })
                        .doOnNext(model -> model.setSelected(false))
                        .toList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateList);
                binding.subtitle.setText(filterType == TYPE_DOCUMENT ? R.string.big_file_type_document : R.string.big_file_type_other);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must exist before initViews, which reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_large_files, container, false);
        initViews();
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    private void deleteSelected() {
        // Collects the ticked shown files and asks for confirmation; with nothing ticked the
        // dialog is still shown, with an empty list.
        io.reactivex.Observable.fromIterable(displayedFiles)
                .filter(MediaInfoModel::isSelected)
                .toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(selectedModels -> {
                    FileDeleteInfoDialogFragment.show(
                            getChildFragmentManager(),
                            selectedModels, file -> {
                                // The dialog hands back the models to delete; their paths go to
                                // deleteFiles and the same models are then removed from the lists.
                                io.reactivex.Observable.fromIterable(file)
                                        .map(LargeFileModel::getPath)
                                        .toList()
                                        .toObservable()
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(selected -> {
                                            try {
                                                // Any exception from deleting or the toast is
                                                // printed, and the lists then stay as they were.
                                                LargeFileScanUseCase.deleteFiles(getContext(), selected);
                                                Toast.makeText(getContext(), "Delete finished.", Toast.LENGTH_SHORT).show();
                                                if (displayedFiles != null) {
                                                    // Removed from allFiles too, so a later filter
                                                    // does not bring them back.
                                                    displayedFiles.removeAll(file);
                                                    // removeAll compares with equals; the models are the
                                                    // ones taken from displayedFiles, so they match even
                                                    // without an equals override.
                                                    allFiles.removeAll(file);
                                                }
                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged();
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        });
                            }
                    );
                });
    }

    private void updateList(List<LargeFileModel> models) {
        try {
            // Appends rather than replaces, so callers clear displayedFiles first; a null list
            // adds nothing but still refreshes the views.
            if (models != null) {
                displayedFiles.addAll(models);
            }
            // frame is shown only when nothing is listed, for example after a filter that matches
            // no file.
            binding.frame.setVisibility(displayedFiles == null || displayedFiles.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            // The clean label drops any size total here; updateCleanButton recomputes it on the
            // next tick.
            binding.title.setText(R.string.clean);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never handles back itself.
        return false;
    }

    private class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {

        @NonNull
        @Override
        public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_large_file_holder, null);
            return new FileViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
            LargeFileModel fileModel = displayedFiles.get(position);
            // Images and videos get a Glide thumbnail cropped to fill, with a photo or video
            // placeholder while loading; audio and other files get a fixed icon.
            if (FileTypeUtils.isImage(fileModel.getPath()) || FileTypeUtils.isVideo(fileModel.getPath())) {
                Glide.with(holder.itemView).load(fileModel.getPath()).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(FileTypeUtils.isImage(fileModel.getPath()) ? R.drawable.ic_file_photo : R.drawable.ic_file_video)).into(holder.iconImage);
            } else if (FileTypeUtils.isAudio(fileModel.getPath())) {
                holder.iconImage.setImageResource(R.drawable.ic_file_audio);
            } else {
                holder.iconImage.setImageResource(R.drawable.ic_file_other);
            }
            holder.titleText.setText(fileModel.getName());
            // createData is read as milliseconds by TimeUtils.millis2String.
            holder.dateText.setText(TimeUtils.millis2String(fileModel.createData));

            FileSizeUtils.FormattedSize size = FileSizeUtils.toFileSize(fileModel.size);
            // Value and unit are joined with no space between them.
            holder.sizeText.setText(String.format("%s%s", size.value, size.unit));
            holder.tagImage.setImageResource(fileModel.isSelected() ? R.drawable.checked : R.drawable.check);

            // Toggles this row's file only, then recomputes the clean label and redraws every row,
            // since the label depends on the whole list.
            holder.itemView.setOnClickListener(v -> {
                fileModel.setSelected(!fileModel.isSelected());
                updateCleanButton();
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list.
            return displayedFiles == null ? 0 : displayedFiles.size();
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row so later binds reuse them.
     */
    private static class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView titleText;
        TextView dateText;
        TextView sizeText;
        ImageView tagImage;

        FileViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.icon_image);
            titleText = itemView.findViewById(R.id.tv_title);
            dateText = itemView.findViewById(R.id.tv_date);
            sizeText = itemView.findViewById(R.id.tv_size);
            tagImage = itemView.findViewById(R.id.img_tag);
        }
    }
}
