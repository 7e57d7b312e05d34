/*
 * Holds the CPU cooler screen's state as LiveData: a scan result, a measured temperature, a target
 * cooling temperature and a cooled flag. The setters call setValue, which LiveData allows only on
 * the main thread. Only the RxBus subscription made in the constructor sets the cooled flag, and
 * onCleared disposes that subscription.
 */
package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vellaria.speed.booster.model.MemoryUsage;
import com.vellaria.speed.booster.rx.status.Code;
import com.vellaria.speed.booster.rx.transform.EmptyOnError;

import io.reactivex.disposables.Disposable;

public class CpuCoolerViewModel extends ViewModel {

    private MutableLiveData<MemoryUsage> scanResultData = new MutableLiveData<>();
    private MutableLiveData<Float> temperatureData = new MutableLiveData<>();
    private MutableLiveData<Boolean> cooledData = new MutableLiveData<>(); //cooled

    private MutableLiveData<Float> coolingTempData = new MutableLiveData<>();

    private Disposable subscription;

    /**
     * The bus subscription starts when the view model is built, so it sees every Code event posted
     * while the view model lives. Only value 0 sets cooledData to true, other values are ignored,
     * and nothing here sets it back to false.
     */
    @javax.inject.Inject
    CpuCoolerViewModel(){

        subscription = lib.common.rx.bus.RxBus.getDefault()
                .toObservable(Code.class)
                .compose(EmptyOnError.getInstance())
                .subscribe(code -> {
                    if (code.value == 0) {
                        cooledData.setValue(true);
                    }
                });
    }

    void setCoolingTemp(Float t){
        coolingTempData.setValue(t);
    }

    LiveData<MemoryUsage> getScanResultData(){
        return scanResultData;
    }

    LiveData<Boolean> getCooledData() { return cooledData;}


    @Override
    protected void onCleared() {
        super.onCleared();
        // The check skips an already disposed subscription, so a second dispose is never
        // attempted.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    LiveData<Float> getCoolingTemp() {
        return coolingTempData;
    }


    void setScanResult(MemoryUsage result){
        this.scanResultData.setValue(result);
    }

    void setTemperature(Float temperature) {
        this.temperatureData.setValue(temperature);
    }

    LiveData<Float> getTemperature(){
        return temperatureData;
    }
}
